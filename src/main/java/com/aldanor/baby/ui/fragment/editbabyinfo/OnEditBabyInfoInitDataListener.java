/*
 * Callback the interactor uses to hand loaded and newly chosen values back. The presenter
 * implements it and forwards them to the view.
 */
package com.aldanor.baby.ui.fragment.editbabyinfo;

import android.net.Uri;
import android.support.annotation.NonNull;

public interface OnEditBabyInfoInitDataListener {

    void setBabyInfo(@NonNull Uri pAvatar, @NonNull String nickname, @NonNull String pSex, @NonNull String pBorn
            , @NonNull String pAge);

    void setSex(@NonNull String pSex);

    void setBorn(@NonNull String pBorn);

}
