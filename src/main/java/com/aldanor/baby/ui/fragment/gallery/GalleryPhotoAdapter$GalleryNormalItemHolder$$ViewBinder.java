/*
 * Binds the six views of a normal gallery row onto its holder fields and clears them again: bind
 * looks each one up by id and casts all but the border to its field type, and unbind nulls every
 * field.
 */
package com.aldanor.baby.ui.fragment.gallery;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aldanor.baby.R;

public class GalleryPhotoAdapter$GalleryNormalItemHolder$$ViewBinder<T extends GalleryPhotoAdapter.GalleryNormalItemHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails at once when the id is absent from the row layout, so a layout
        // change shows up here rather than as a later null.
        view = finder.findRequiredView(source, R.id.tv_relative_nickname, "field 'mTvRelativeNickname'");
        target.mTvRelativeNickname = finder.castView(view, R.id.tv_relative_nickname, "field 'mTvRelativeNickname'");
        view = finder.findRequiredView(source, R.id.iv_time_icon, "field 'mIvTimeIcon'");
        target.mIvTimeIcon = finder.castView(view, R.id.iv_time_icon, "field 'mIvTimeIcon'");
        view = finder.findRequiredView(source, R.id.tv_create_time, "field 'mTvCreateTime'");
        target.mTvCreateTime = finder.castView(view, R.id.tv_create_time, "field 'mTvCreateTime'");
        view = finder.findRequiredView(source, R.id.tv_age, "field 'mTvAge'");
        target.mTvAge = finder.castView(view, R.id.tv_age, "field 'mTvAge'");
        view = finder.findRequiredView(source, R.id.rv_photo_list, "field 'mRvPhotoList'");
        target.mRvPhotoList = finder.castView(view, R.id.rv_photo_list, "field 'mRvPhotoList'");
        // mVBorder is declared as a plain View, so the found view is stored without a cast.
        view = finder.findRequiredView(source, R.id.rl_border, "field 'mVBorder'");
        target.mVBorder = view;
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields releases the row's views from the holder.
        target.mTvRelativeNickname = null;
        target.mIvTimeIcon = null;
        target.mTvCreateTime = null;
        target.mTvAge = null;
        target.mRvPhotoList = null;
        target.mVBorder = null;
    }
}
