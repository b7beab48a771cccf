/*
 * Presenter for the detail screen that holds no logic of its own. Its page request goes straight
 * to the view held by the base class, and initView does nothing.
 */
package com.aldanor.baby.ui.activity.rfcirclerfdetail;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.View;

import com.aldanor.baby.ui.base.BasePresenterImpl;

public class RFCircleRFDetailPresenterImpl
        extends BasePresenterImpl<RFCircleRFDetailView>
        implements RFCircleRFDetailPresenter {

    public RFCircleRFDetailPresenterImpl(@NonNull Context pContext, @NonNull RFCircleRFDetailView pBaseView) {
        super(pContext, pBaseView);
    }

    /**
     * Variant built from a fragment rather than a context; the activity uses the context form.
     */
    public RFCircleRFDetailPresenterImpl(@NonNull Fragment pFragment, @NonNull RFCircleRFDetailView pBaseView) {
        super(pFragment, pBaseView);
    }

    @Override
    public void initView(@NonNull View view) {

    }

    @Override
    public void showRFCircleRFInfoPage() {
        mBaseView.showRFCircleRFInfoPage();
    }


}
