/*
 * Presenter for the post screen that passes showEditPostInfoPage straight to its view. initView
 * does nothing, so the activity calls showEditPostInfoPage itself, as PostActivity.onCreate does.
 * Both constructors hand a context or fragment, plus the view, to the base class.
 */
package com.aldanor.baby.ui.activity.post;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.View;

import com.aldanor.baby.ui.base.BasePresenterImpl;

public class PostPresenterImpl extends BasePresenterImpl<PostView> implements PostPresenter {

    public PostPresenterImpl(@NonNull Context pContext, @NonNull PostView pBaseView) {
        super(pContext, pBaseView);
    }

    public PostPresenterImpl(@NonNull Fragment pFragment, @NonNull PostView pBaseView) {
        super(pFragment, pBaseView);
    }

    @Override
    public void initView(@NonNull View view) {

    }


    @Override
    public void showEditPostInfoPage() {
        mBaseView.showEditPostInfoPage();
    }
}
