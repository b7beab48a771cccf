/*
 * Loads new notices from the network and puts them into the adapter that it hands out.
 * getMessageAdapter must run before loadMessageDataFromNet, because the load writes into the
 * adapter stored by the most recent getMessageAdapter call. The request subscribes with a success
 * action that replaces the adapter's whole list and an error action that defers to the base
 * handler.
 */
package com.aldanor.baby.ui.fragment.message;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.aldanor.baby.network.si.BaseErrorAction;
import com.aldanor.baby.network.si.notice.getnewnotice.NoticeGetNewNoticeRequestData;
import com.aldanor.baby.network.si.notice.getnewnotice.NoticeGetNewNoticeResponseData;
import com.aldanor.baby.network.si.notice.getnewnotice.SINoticeGetNewNotice;
import com.aldanor.baby.ui.base.BaseInteractorImpl;

import java.util.ArrayList;

import rx.functions.Action1;

public class MessageInteractorImpl extends BaseInteractorImpl implements MessageInteractor {

    /**
     * The most recently created adapter; it is null until getMessageAdapter has been called.
     */
    private MessageAdapter messageAdapter;

    public MessageInteractorImpl(@NonNull final Fragment pFragment) {
        super(pFragment);
    }

    public MessageInteractorImpl(@NonNull final Context pContext) {
        super(pContext);
    }

    @NonNull
    @Override
    public MessageAdapter getMessageAdapter() {
        // Each call builds a new adapter with an empty list and replaces the stored one, so loads
        // after this point fill only the newest adapter.
        messageAdapter = new MessageAdapter(mContext, new ArrayList<NoticeItem>());
        return messageAdapter;
    }

    @Override
    public void loadMessageDataFromNet() {
        final NoticeGetNewNoticeRequestData noticeGetNewNoticeRequestData = new NoticeGetNewNoticeRequestData();
        final SINoticeGetNewNotice siNoticeGetNewNotice = new SINoticeGetNewNotice(mFragment, noticeGetNewNoticeRequestData);
        // The response is handled in the subscriber; the request data object is created with no
        // fields set.
        siNoticeGetNewNotice.getNewNotice().subscribe(new Action1<NoticeGetNewNoticeResponseData>() {
            @Override
            public void call(final NoticeGetNewNoticeResponseData noticeGetNewNoticeResponseData) {
                // Clears the list and then refills it so that a reload replaces the old notices
                // rather than appending to them, then notifies so every row is redrawn.
                messageAdapter.getNoticeItems().clear();
                messageAdapter.getNoticeItems().addAll(noticeGetNewNoticeResponseData.getData().getNoticeItems());
                messageAdapter.notifyDataSetChanged();
            }
        }, new BaseErrorAction() {
            @Override
            public void call(final Throwable throwable) {
                super.call(throwable);
            }
        });
    }

}
