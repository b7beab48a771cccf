/*
 * Binds the fragment's message list view by its id on bind and nulls the field on unbind.
 */
package com.aldanor.baby.ui.fragment.message;

import android.view.View;

import butterknife.ButterKnife;

import com.aldanor.baby.R;

public class MessageFragment$$ViewBinder<T extends MessageFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Fails with the quoted field name if the inflated layout has no view with this id.
        view = finder.findRequiredView(source, R.id.rv_message_list, "field 'mRvMessageList'");
        target.mRvMessageList = finder.castView(view, R.id.rv_message_list, "field 'mRvMessageList'");
    }

    @Override public void unbind(T target) {
        target.mRvMessageList = null;
    }
}
