/*
 * Sits between the follow-code view and its interactor. verifyFollowCode passes the code to the
 * interactor with this presenter as listener, and onBack calls the view's back().
 */
package com.aldanor.baby.ui.fragment.inputfollowcode;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.View;

import com.aldanor.baby.ui.base.BasePresenterImpl;

/**
 * @实现"输入关注码"的Presenter
 */
public class InputFollowCodePresenterImpl extends BasePresenterImpl<InputFollowCodeView> implements InputFollowCodePresenter, OnInputFollowCodeListener {
    /**
     * Built in every constructor from the same context or fragment the presenter was given.
     */
    private InputFollowCodeInteractor mInputFollowCodeInteractor;

    public InputFollowCodePresenterImpl(@NonNull Context pContext) {
        super(pContext);
        mInputFollowCodeInteractor = new InputFollowCodeInteractorImpl(pContext);
    }

    public InputFollowCodePresenterImpl(@NonNull Context pContext, @NonNull InputFollowCodeView pBaseView) {
        super(pContext, pBaseView);
        mInputFollowCodeInteractor = new InputFollowCodeInteractorImpl(pContext);
    }

    /**
     * InputFollowCodeFragment uses this form; the fragment is passed on so the interactor's
     * network request is tied to it.
     */
    public InputFollowCodePresenterImpl(@NonNull Fragment pFragment, @NonNull InputFollowCodeView pBaseView) {
        super(pFragment, pBaseView);
        mInputFollowCodeInteractor = new InputFollowCodeInteractorImpl(pFragment);
    }

    @Override
    public void initView(@NonNull View view) {

    }

    @Override
    public void verifyFollowCode(@NonNull String pFollowCode) {
        mInputFollowCodeInteractor.verifyFollow(pFollowCode, this);
    }

    @Override
    public void onBack() {
        // Precondition: the presenter must have been built with one of the constructors that takes
        // a view.
        mBaseView.back();
    }
}
