/*
 * Connects the message view to its interactor. The constructors pass the context or fragment on to
 * the base presenter and build a matching interactor. initView, through initMessageList, fetches a
 * new adapter from the interactor and gives it to the view, and bindDataFromNet starts a load into
 * that adapter. initView has to run before bindDataFromNet so that an adapter exists for the load
 * to fill.
 */
package com.aldanor.baby.ui.fragment.message;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.View;

import com.aldanor.baby.ui.base.BasePresenterImpl;

public class MessagePresenterImpl extends BasePresenterImpl<MessageView> implements MessagePresenter {

    private MessageInteractor messageInteractor;

    public MessagePresenterImpl(@NonNull final Context pContext, @NonNull final MessageView pBaseView) {
        super(pContext, pBaseView);

        // The interactor is built from the same context or fragment as the base presenter, and the
        // two constructors differ only in which one they use.
        messageInteractor = new MessageInteractorImpl(pContext);
    }

    public MessagePresenterImpl(@NonNull final Fragment pFragment, @NonNull final MessageView pBaseView) {
        super(pFragment, pBaseView);

        messageInteractor = new MessageInteractorImpl(pFragment);
    }

    @Override
    public void initView(@NonNull final View view) {
        // The view argument is not used; list setup depends only on the interactor and the stored
        // view.
        initMessageList();
    }

    @Override
    public void initMessageList() {
        // Every call creates a new adapter, so the view's list is always attached to the adapter
        // that later loads will fill.
        mBaseView.initMessageList(messageInteractor.getMessageAdapter());

    }

    @Override
    public void bindDataFromNet() {
        messageInteractor.loadMessageDataFromNet();
    }


}
