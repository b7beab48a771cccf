/*
 * Data side of the preview screen: it owns the pager adapter, loads photo lists into it, deletes a
 * photo by position and formats the page counter, reporting back through a listener.
 */
package com.aldanor.baby.ui.fragment.previewcameraphoto;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;

import com.aldanor.baby.ui.base.BaseInteractor;

public interface PreviewCameraPhotoInteractor extends BaseInteractor {
  @NonNull
  PagerAdapter getPhotoAdapter();

  void bindPhotoList(@NonNull PreviewCameraPhotoFragment.BindPreviewCameraPhotoListOrder photoListOrder);

  void delPhoto(int pCurrentItem, @NonNull OnPreviewCameraViewUpdateListener previewCameraViewUpdateListener);

  void updateIndex(int position, @NonNull OnPreviewCameraViewUpdateListener onPreviewCameraViewUpdateListener);
}
