/*
 * Presenter operations the fragment calls: binding received photo lists, deleting the current
 * page, and refreshing the counter for a position.
 */
package com.aldanor.baby.ui.fragment.previewcameraphoto;

import android.support.annotation.NonNull;

import com.aldanor.baby.ui.base.BasePresenter;

public interface PreviewCameraPhotoPresenter extends BasePresenter {
  void bindPhotoListData(@NonNull PreviewCameraPhotoFragment.BindPreviewCameraPhotoListOrder photoListOrder);

  void delPhoto(int pCurrentItem);

  void updateIndex(int position);
}
