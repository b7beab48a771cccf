/*
 * Binds the head row of the gallery list: bind finds the required switch-baby view by id and
 * routes its clicks to the holder's onClickSwitchBaby.
 */
package com.aldanor.baby.ui.fragment.gallery;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aldanor.baby.R;

public class GalleryPhotoAdapter$GalleryHeadItemHolder$$ViewBinder<T extends GalleryPhotoAdapter.GalleryHeadItemHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.v_switch_baby, "method 'onClickSwitchBaby'");
        // The debouncing listener ignores rapid repeat clicks, so a quick double tap opens the
        // switch screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSwitchBaby();
            }
        });
    }

    @Override
    public void unbind(T target) {
    }
}
