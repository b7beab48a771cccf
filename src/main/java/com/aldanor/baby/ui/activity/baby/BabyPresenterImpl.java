/*
 * Presenter for the baby screen that passes showBabyInfoPage straight back to the view held by
 * BasePresenterImpl, so the activity decides how the info page is added.
 */
package com.aldanor.baby.ui.activity.baby;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.aldanor.baby.ui.base.BasePresenterImpl;

public class BabyPresenterImpl extends BasePresenterImpl<BabyView> implements BabyPresenter {

    public BabyPresenterImpl(@NonNull Context pContext, @NonNull BabyView pBaseView) {
        super(pContext, pBaseView);
    }

    public BabyPresenterImpl(@NonNull Fragment pFragment, @NonNull BabyView pBaseView) {
        super(pFragment, pBaseView);
    }

    @Override
    public void showBabyInfoPage() {
        mBaseView.showBabyInfoPage();
    }
}
