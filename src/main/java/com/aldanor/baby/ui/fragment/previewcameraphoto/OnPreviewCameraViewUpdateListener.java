/*
 * Callbacks through which the interactor pushes counter text and empty-list changes toward the
 * view.
 */
package com.aldanor.baby.ui.fragment.previewcameraphoto;

import android.support.annotation.NonNull;

public interface OnPreviewCameraViewUpdateListener {
  void updateIndex(@NonNull String pIndex);

  void hidePhotoList();

  void showNullPhotoView();

  void banDelIcon();
}
