/*
 * Model-side contract for editing a baby's info. bindData and the two selector methods report back
 * through an OnEditBabyInfoInitDataListener, while the other methods take no callback; submit
 * receives only the nickname.
 */
package com.aldanor.baby.ui.fragment.editbabyinfo;

import android.net.Uri;
import android.support.annotation.NonNull;

import com.aldanor.baby.ui.base.BaseInteractor;

public interface EditBabyInfoInteractor extends BaseInteractor {
    void bindAvatar(@NonNull final Uri pAvatar);

    void bindData(final EditBabyInfoFragment.BindEditBabyInfoOrder pOrder, @NonNull final OnEditBabyInfoInitDataListener pListener);

    void filterSexSelector(@NonNull final OnEditBabyInfoInitDataListener pListener);

    void filterBornSelector(@NonNull final OnEditBabyInfoInitDataListener pListener);

    void navigateToSelectAvatar();

    void onBack();

    void submit(@NonNull String pNickName);
}
