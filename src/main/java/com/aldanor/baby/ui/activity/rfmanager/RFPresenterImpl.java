/*
 * Presenter for the page-manager activity. showSwitchRFPage only forwards to the view held by the
 * base class and initView is empty, so the navigation itself lives in the activity.
 */
package com.aldanor.baby.ui.activity.rfmanager;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.View;

import com.aldanor.baby.ui.base.BasePresenterImpl;

public class RFPresenterImpl
        extends BasePresenterImpl<RFView>
        implements RFPresenter {

    public RFPresenterImpl(@NonNull Context pContext, @NonNull RFView pBaseView) {
        super(pContext, pBaseView);
    }

    /**
     * Fragment-based variant; RFActivity uses the context form.
     */
    public RFPresenterImpl(@NonNull Fragment pFragment, @NonNull RFView pBaseView) {
        super(pFragment, pBaseView);
    }

    @Override
    public void initView(@NonNull View view) {

    }

    @Override
    public void showSwitchRFPage() {
        mBaseView.showSwitchRFPage();
    }
}
