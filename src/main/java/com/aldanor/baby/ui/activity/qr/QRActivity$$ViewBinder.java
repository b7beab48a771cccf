/*
 * Looks up QRActivity's back button, title and QR container by id and stores them in its fields,
 * then routes back-button clicks to onClickBack. unbind clears all three fields.
 */
package com.aldanor.baby.ui.activity.qr;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aldanor.baby.R;

/**
 * Generated Code
 */
public class QRActivity$$ViewBinder<T extends QRActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the layout lacks this id; the description names the field
        // and method for that error.
        view = finder.findRequiredView(source, R.id.iv_left, "field 'mIvBack' and method 'onClickBack'");
        target.mIvBack = finder.castView(view, R.id.iv_left, "field 'mIvBack'");
        // DebouncingOnClickListener ignores rapid repeat taps, so onClickBack is not called twice
        // at once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBack();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
        target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
        view = finder.findRequiredView(source, R.id.ll_qr_view, "field 'mLlQrView'");
        target.mLlQrView = finder.castView(view, R.id.ll_qr_view, "field 'mLlQrView'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields stops the activity from holding onto views after unbinding.
        target.mIvBack = null;
        target.mTvTitle = null;
        target.mLlQrView = null;
    }
}
