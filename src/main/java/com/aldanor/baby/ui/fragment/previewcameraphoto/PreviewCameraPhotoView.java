/*
 * Screen operations the presenter drives: installing the pager adapter, setting the counter text,
 * and switching to the empty state with delete disabled.
 */
package com.aldanor.baby.ui.fragment.previewcameraphoto;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;

import com.aldanor.baby.ui.base.BaseView;

public interface PreviewCameraPhotoView extends BaseView {
  void initPhotoList(@NonNull PagerAdapter photoAdapter);

  void updateIndex(@NonNull String pIndex);

  void hidePhotoList();

  void showNullPhotoView();

  void banDelIcon();
}
