/*
 * Screen-side operations the presenter calls to show the avatar preview, birth date, default boy
 * selection and relation name, or to leave.
 */
package com.aldanor.baby.ui.fragment.createbaby;

import android.net.Uri;
import android.support.annotation.NonNull;

import com.aldanor.baby.ui.base.BaseView;

public interface CreateBabyView extends BaseView {

    void setBabyAvatar( @NonNull Uri pAvatarUri );

    void setBorn( @NonNull String pBorn );

    void setBoyCheck();

    void setRelName( @NonNull String pRelation );

    void back();
}
