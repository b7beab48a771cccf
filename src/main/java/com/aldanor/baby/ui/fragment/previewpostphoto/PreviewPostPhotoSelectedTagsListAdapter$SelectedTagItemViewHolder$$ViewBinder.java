/*
 * Binds the tag name text view of each tag grid cell when its holder is created. unbind clears the
 * field so the holder no longer references the view.
 */
package com.aldanor.baby.ui.fragment.previewpostphoto;

import android.view.View;

import butterknife.ButterKnife;

import com.aldanor.baby.R;

public class PreviewPostPhotoSelectedTagsListAdapter$SelectedTagItemViewHolder$$ViewBinder<T extends PreviewPostPhotoSelectedTagsListAdapter.SelectedTagItemViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder pFinder, final T pT, final Object pO) {
        View view;
        view = pFinder.findRequiredView(pO, R.id.tv_tag_name, "field 'mTvTagName'");
        pT.mTvTagName = pFinder.castView(view, R.id.tv_tag_name, "field 'mTvTagName'");
    }

    @Override
    public void unbind(final T pT) {
        pT.mTvTagName = null;
    }
}
