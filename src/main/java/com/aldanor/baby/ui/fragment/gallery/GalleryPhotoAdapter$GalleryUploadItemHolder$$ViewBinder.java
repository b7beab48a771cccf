/*
 * Binds the upload row's count text view to the holder field mTvUploadCount by id, and unbind sets
 * that field back to null.
 */
package com.aldanor.baby.ui.fragment.gallery;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aldanor.baby.R;

public class GalleryPhotoAdapter$GalleryUploadItemHolder$$ViewBinder<T extends GalleryPhotoAdapter.GalleryUploadItemHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_upload_count, "field 'mTvUploadCount'");
        // castView makes the found view a TextView to match the field's type.
        target.mTvUploadCount = finder.castView(view, R.id.tv_upload_count, "field 'mTvUploadCount'");
    }

    @Override
    public void unbind(T target) {
        target.mTvUploadCount = null;
    }
}
