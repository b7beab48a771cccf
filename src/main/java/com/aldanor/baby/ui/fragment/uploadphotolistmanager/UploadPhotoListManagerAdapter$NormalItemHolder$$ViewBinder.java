/*
 * Binds a row holder's photo and state views by id. bind looks up each required view in the source
 * and casts it into the holder's field, and unbind clears both fields.
 */
package com.aldanor.baby.ui.fragment.uploadphotolistmanager;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.aldanor.baby.R;

public class UploadPhotoListManagerAdapter$NormalItemHolder$$ViewBinder<T extends UploadPhotoListManagerAdapter.NormalItemHolder> implements
        ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The field name is passed along so that a missing id can be reported against the field it
        // was meant for.
        view = finder.findRequiredView(source, R.id.sdv_photo, "field 'mSdvPhoto'");
        target.mSdvPhoto = finder.castView(view, R.id.sdv_photo, "field 'mSdvPhoto'");

        view = finder.findRequiredView(source, R.id.tv_state, "field 'mTvState'");
        target.mTvState = finder.castView(view, R.id.tv_state, "field 'mTvState'");
    }

    @Override
    public void unbind(final T target) {
        // Clearing the fields drops the holder's references to the views once it is unbound.
        target.mSdvPhoto = null;
        target.mTvState = null;
    }
}
