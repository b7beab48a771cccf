/*
 * Binds AddTagInPreviewPhotoFragment's annotated fields and click handlers to views under a source
 * view. bind looks up each ID, casts three views into the target's RecyclerView and EditText
 * fields, then attaches three click listeners that call the fragment's back, finish and add
 * methods. The fragment runs this through ButterKnife.bind in onCreateView and reverses it with
 * ButterKnife.unbind in onDestroyView.
 */
package com.aldanor.baby.ui.fragment.addtaginpreviewphoto;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aldanor.baby.R;

public class AddTagInPreviewPhotoFragment$$ViewBinder<T extends com.aldanor.baby.ui.fragment.addtaginpreviewphoto.AddTagInPreviewPhotoFragment>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView raises an error instead of returning null when the ID is absent; the
        // quoted text names the member in that error.
        view = (View) finder.findRequiredView(source, R.id.rv_selected_tag, "field 'mRvSelectedTag'");
        target.mRvSelectedTag = finder.castView(view, R.id.rv_selected_tag, "field 'mRvSelectedTag'");
        view = (View) finder.findRequiredView(source, R.id.rv_suggest_tag, "field 'mRvSuggestTag'");
        target.mRvSuggestTag = finder.castView(view, R.id.rv_suggest_tag, "field 'mRvSuggestTag'");
        view = (View) finder.findRequiredView(source, R.id.et_tag, "field 'mEtTag'");
        target.mEtTag = finder.castView(view, R.id.et_tag, "field 'mEtTag'");
        view = (View) finder.findRequiredView(source, R.id.iv_left, "method 'onClickBack'");
        // DebouncingOnClickListener ignores a click that comes right after one it has just
        // handled, so a quick double tap calls onClickBack once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBack();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_right, "method 'onClickFinish'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickFinish();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.bt_add, "method 'onClickAdd'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAdd();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the click listeners set in bind stay attached to their
        // views.
        target.mRvSelectedTag = null;
        target.mRvSuggestTag = null;
        target.mEtTag = null;
    }
}
