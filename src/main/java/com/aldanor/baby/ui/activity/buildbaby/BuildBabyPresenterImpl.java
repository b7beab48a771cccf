/*
 * Presenter for the build-baby screen whose constructors only hand a context, or a context or
 * fragment with a view, up to the raw, untyped BasePresenterImpl.
 */
package com.aldanor.baby.ui.activity.buildbaby;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.View;

import com.aldanor.baby.ui.base.BasePresenterImpl;
import com.aldanor.baby.ui.base.BaseView;

public class BuildBabyPresenterImpl extends BasePresenterImpl implements BuildBabyPresenter {


    public BuildBabyPresenterImpl(@NonNull Context pContext) {
        super(pContext);
    }

    public BuildBabyPresenterImpl(@NonNull Context pContext, @NonNull BaseView pBaseView) {
        super(pContext, pBaseView);
    }

    public BuildBabyPresenterImpl(@NonNull Fragment pFragment, @NonNull BaseView pBaseView) {
        super(pFragment, pBaseView);
    }

    /**
     * Overridden view hook left empty; no setup happens for the given view.
     */
    @Override
    public void initView(@NonNull View view) {

    }
}
