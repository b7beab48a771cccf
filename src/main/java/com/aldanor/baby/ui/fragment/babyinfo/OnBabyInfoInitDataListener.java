/*
 * Callback by which the interactor hands the presenter a baby's data, already converted to an
 * image Uri and display strings.
 */
package com.aldanor.baby.ui.fragment.babyinfo;

import android.net.Uri;
import android.support.annotation.NonNull;

public interface OnBabyInfoInitDataListener {

    void setBabyInfo(@NonNull Uri pUri, @NonNull String pNickName,
                     @NonNull String pSex, @NonNull String pBorn, @NonNull String pAge);
}
