/*
 * Connects the preview fragment's layout to its fields and click handlers. bind looks up the
 * pager, tag grid and index text by id and stores each one on the fragment. It also wires the back
 * and delete buttons through debounced listeners. unbind clears the three view fields, so the
 * fragment keeps no views once its view is torn down.
 */
package com.aldanor.baby.ui.fragment.previewpostphoto;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aldanor.baby.R;

public class PreviewPostPhotoFragment$$ViewBinder<T extends PreviewPostPhotoFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder pFinder, final T pT, final Object pO) {
        View view;
        view = pFinder.findRequiredView(pO, R.id.vp_photos, "field 'mVpPhotos'");
        pT.mVpPhotos = pFinder.castView(view, R.id.vp_photos, "field 'mVpPhotos'");
        view = pFinder.findRequiredView(pO, R.id.rv_tag_list, "field 'mRvTagList'");
        pT.mRvTagList = pFinder.castView(view, R.id.rv_tag_list, "field 'mRvTagList'");
        view = pFinder.findRequiredView(pO, R.id.tv_index, "field 'mTvIndex'");
        pT.mTvIndex = pFinder.castView(view, R.id.tv_index, "field 'mTvIndex'");
        view = pFinder.findRequiredView(pO, R.id.tv_back, "method 'onClickBack'");
        // DebouncingOnClickListener drops a click that comes right after another one, so a quick
        // double tap runs onClickBack once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View pView) {
                pT.onClickBack();
            }
        });
        // The delete icon calls onClickUpload, which removes the photo the pager is currently
        // showing.
        view = pFinder.findRequiredView(pO, R.id.iv_del, "method 'onClickUpload'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View pView) {
                pT.onClickUpload();
            }
        });
    }

    @Override
    public void unbind(final T pT) {
        pT.mVpPhotos = null;
        pT.mRvTagList = null;
        pT.mTvIndex = null;
    }
}
