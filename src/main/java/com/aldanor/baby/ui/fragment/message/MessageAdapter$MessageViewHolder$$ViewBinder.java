/*
 * Binds the five views of a message row to the holder's fields by resource id, and clears those
 * fields again on unbind.
 */
package com.aldanor.baby.ui.fragment.message;

import android.view.View;

import butterknife.ButterKnife;

import com.aldanor.baby.R;

public class MessageAdapter$MessageViewHolder$$ViewBinder<T extends MessageAdapter.MessageViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup is required, so a row layout without one of these ids fails here with the quoted
     * field name in the message; castView then assigns the view to the field's declared type.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.sdv_user_header, "field 'mSdvUserHeader'");
        target.mSdvUserHeader = finder.castView(view, R.id.sdv_user_header, "field 'mSdvUserHeader'");
        view = finder.findRequiredView(source, R.id.tv_user_nick_name, "field 'mTvUserNickName'");
        target.mTvUserNickName = finder.castView(view, R.id.tv_user_nick_name, "field 'mTvUserNickName'");
        view = finder.findRequiredView(source, R.id.tv_to_do, "field 'mTvToDo'");
        target.mTvToDo = finder.castView(view, R.id.tv_to_do, "field 'mTvToDo'");
        view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
        target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
        view = finder.findRequiredView(source, R.id.sdv_baby_header, "field 'mSdvBabyHeader'");
        target.mSdvBabyHeader = finder.castView(view, R.id.sdv_baby_header, "field 'mSdvBabyHeader'");
    }

    /**
     * Nulls every bound field so the holder no longer references its views; the fields stay null
     * until bind runs again.
     */
    @Override public void unbind(T target) {
        target.mSdvUserHeader = null;
        target.mTvUserNickName = null;
        target.mTvToDo = null;
        target.mTvContent = null;
        target.mSdvBabyHeader = null;
    }
}
