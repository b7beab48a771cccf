/*
 * Keeps the name and role from the opening order and turns finished input into events. Empty input
 * posts a toast request; any other input posts a sticky CustomRelFinishOrder.
 */
package com.aldanor.baby.ui.fragment.customrel;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.aldanor.baby.R;
import com.aldanor.baby.ui.base.BaseActivity;
import com.aldanor.baby.ui.base.BaseInteractorImpl;

import de.greenrobot.event.EventBus;

public class CustomRelInteractorImpl extends BaseInteractorImpl implements CustomRelInteractor {
    private String mRelName;
    private String mRelRole;

    public CustomRelInteractorImpl(@NonNull Context pContext) {
        super(pContext);
    }

    public CustomRelInteractorImpl(@NonNull Fragment pFragment) {
        super(pFragment);
    }

    @Override
    public void bindData(final CustomRelFragment.NavigateToCustomRelPageOrder pOrder) {
        mRelName = pOrder.getRelName();
        mRelRole = pOrder.getRelRole();
    }

    @Override
    public void customFinish(@NonNull String pInput) {
        // Only a zero-length string counts as empty; an input of " " passes and becomes the name.
        if (pInput.isEmpty()) {
            EventBus.getDefault().post(new BaseActivity.ShowToastOrder(mContext.getString(R.string.custom_relative_please_input)));
        } else {
            // The role comes from the last bindData call and is null if none ran; posting sticky
            // lets a receiver that registers later still get it.
            EventBus.getDefault().postSticky(new CustomRelFragment.CustomRelFinishOrder(pInput, mRelRole));
        }

    }
}
