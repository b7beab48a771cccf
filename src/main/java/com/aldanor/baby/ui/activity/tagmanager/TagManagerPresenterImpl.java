/*
 * Presenter for the tag screen that holds no logic. showEditTagManagerPage goes straight to the
 * view held by the base class, and initView does nothing.
 */
package com.aldanor.baby.ui.activity.tagmanager;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.View;

import com.aldanor.baby.ui.base.BasePresenterImpl;

public class TagManagerPresenterImpl
        extends BasePresenterImpl<TagManagerView>
        implements TagManagerPresenter {

    public TagManagerPresenterImpl(@NonNull Context pContext, @NonNull TagManagerView pBaseView) {
        super(pContext, pBaseView);
    }

    /**
     * Fragment-based variant; TagManagerActivity uses the context form.
     */
    public TagManagerPresenterImpl(@NonNull Fragment pFragment, @NonNull TagManagerView pBaseView) {
        super(pFragment, pBaseView);
    }

    @Override
    public void initView(@NonNull View view) {

    }

    @Override
    public void showEditTagManagerPage() {
        mBaseView.showEditTagManagerPage();
    }
}
