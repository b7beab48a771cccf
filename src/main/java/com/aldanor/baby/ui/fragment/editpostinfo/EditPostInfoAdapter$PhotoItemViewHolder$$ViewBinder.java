/*
 * Connects the photo holder's mSdvPhoto field to the sdv_photo view inside a list item, and clears
 * the field again on unbind.
 */
package com.aldanor.baby.ui.fragment.editpostinfo;

import android.view.View;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.aldanor.baby.R;

public class EditPostInfoAdapter$PhotoItemViewHolder$$ViewBinder<T extends EditPostInfoAdapter.PhotoItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails fast when the item layout lacks sdv_photo, so a renamed id shows up
    // at bind time rather than as a null field.
    view = (View) finder.findRequiredView(source, R.id.sdv_photo, "field 'mSdvPhoto'");
    target.mSdvPhoto = (SimpleDraweeView) finder.castView(view, R.id.sdv_photo, "field 'mSdvPhoto'");
  }

  @Override public void unbind(T target) {
    target.mSdvPhoto = null;
  }
}
