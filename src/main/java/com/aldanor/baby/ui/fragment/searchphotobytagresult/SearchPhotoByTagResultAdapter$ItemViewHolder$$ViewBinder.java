/*
 * Binds the view holder's photo field from the inflated item layout by its id, and clears it again
 * on unbind. The holder's constructor runs this binding before it reads that field.
 */
package com.aldanor.baby.ui.fragment.searchphotobytagresult;

import android.view.View;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.aldanor.baby.R;

public class SearchPhotoByTagResultAdapter$ItemViewHolder$$ViewBinder<T extends SearchPhotoByTagResultAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sdv_photo, "field 'mSdvPhoto'");
    target.mSdvPhoto = finder.<SimpleDraweeView>castView(view, R.id.sdv_photo, "field 'mSdvPhoto'");
  }

  @Override public void unbind(T target) {
    target.mSdvPhoto = null;
  }
}
