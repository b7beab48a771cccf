/*
 * Connects AddTagInUploadPhotoFragment to its layout: it looks up the two tag RecyclerViews and
 * the tag EditText into fields, and wires the back, finish and add views to the matching fragment
 * methods. Each lookup is required, so a missing id fails with a message naming the field or
 * method.
 */
package com.aldanor.baby.ui.fragment.addtaginuploadphoto;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aldanor.baby.R;

public class AddTagInUploadPhotoFragment$$ViewBinder<T extends AddTagInUploadPhotoFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_selected_tag, "field 'mRvSelectedTag'");
    target.mRvSelectedTag = finder.castView(view, R.id.rv_selected_tag, "field 'mRvSelectedTag'");
    view = finder.findRequiredView(source, R.id.rv_suggest_tag, "field 'mRvSuggestTag'");
    target.mRvSuggestTag = finder.castView(view, R.id.rv_suggest_tag, "field 'mRvSuggestTag'");
    view = finder.findRequiredView(source, R.id.et_tag, "field 'mEtTag'");
    target.mEtTag = finder.castView(view, R.id.et_tag, "field 'mEtTag'");
    view = finder.findRequiredView(source, R.id.iv_left, "method 'onClickBack'");
    // DebouncingOnClickListener collapses rapid repeated clicks into one call, so a double tap
    // does not run the fragment method twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_right, "method 'onClickFinish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFinish();
      }
    });
    view = finder.findRequiredView(source, R.id.bt_add, "method 'onClickAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAdd();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the three fields are cleared; the click listeners stay on their views.
    target.mRvSelectedTag = null;
    target.mRvSuggestTag = null;
    target.mEtTag = null;
  }
}
