/*
 * Holds the pager adapter and edits its lists for the preview screen. getPhotoAdapter creates the
 * adapter lazily with empty lists. bindPhotoList, delPhoto and updateIndex all call on that
 * adapter, so getPhotoAdapter must have been called before any of them.
 */
package com.aldanor.baby.ui.fragment.previewcameraphoto;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;

import com.aldanor.baby.R;
import com.aldanor.baby.publicbean.UploadPhotoChooseItemData;
import com.aldanor.baby.ui.base.BaseInteractorImpl;

import java.util.ArrayList;

public class PreviewCameraPhotoInteractorImpl extends BaseInteractorImpl implements PreviewCameraPhotoInteractor {
  /**
   * Kept from the last bind; the other methods here read the lists through the adapter, not
   * through this order.
   */
  private PreviewCameraPhotoFragment.BindPreviewCameraPhotoListOrder mPhotoListOrder;
  private PreviewCameraPhotoAdapter mPreviewCameraPhotoAdapter;

  public PreviewCameraPhotoInteractorImpl(@NonNull Context pContext) {
    super(pContext);
  }

  public PreviewCameraPhotoInteractorImpl(@NonNull Fragment pFragment) {
    super(pFragment);
  }

  @Override
  public void bindPhotoList(@NonNull PreviewCameraPhotoFragment.BindPreviewCameraPhotoListOrder photoListOrder) {
    mPhotoListOrder = photoListOrder;
    mPreviewCameraPhotoAdapter.setPhotoList(photoListOrder.getPhotoList());
    mPreviewCameraPhotoAdapter.setChoosePhoto(photoListOrder.getChoosePhotoList());
    mPreviewCameraPhotoAdapter.notifyDataSetChanged();
  }

  @NonNull
  @Override
  public PagerAdapter getPhotoAdapter() {
    // Lazy creation makes repeated calls return the same adapter, which the list methods rely on.
    if (mPreviewCameraPhotoAdapter == null) {
      mPreviewCameraPhotoAdapter = new PreviewCameraPhotoAdapter(mContext, new ArrayList<UploadPhotoChooseItemData>(), new ArrayList<UploadPhotoChooseItemData>());
    }
    return mPreviewCameraPhotoAdapter;
  }

  @Override
  public void delPhoto(int pCurrentItem, @NonNull OnPreviewCameraViewUpdateListener previewCameraViewUpdateListener) {
    // A chosen photo is dropped from the chosen list before it leaves the full list, while
    // pCurrentItem still points at it.
    if (mPreviewCameraPhotoAdapter.getChoosePhoto().contains(mPreviewCameraPhotoAdapter.getPhotoList().get(pCurrentItem))) {
      mPreviewCameraPhotoAdapter.getChoosePhoto().remove(mPreviewCameraPhotoAdapter.getPhotoList().get(pCurrentItem));
    }
    // Removal is by int index, so pCurrentItem must lie between 0 and size minus 1.
    mPreviewCameraPhotoAdapter.getPhotoList().remove(pCurrentItem);

    // When the last photo goes, the counter is cleared, the pager hidden, the empty label shown
    // and delete disabled; the adapter is not notified on this path.
    if (mPreviewCameraPhotoAdapter.getPhotoList().size() == 0) {
      previewCameraViewUpdateListener.updateIndex("");

      previewCameraViewUpdateListener.hidePhotoList();
      previewCameraViewUpdateListener.showNullPhotoView();

      previewCameraViewUpdateListener.banDelIcon();
    } else {
      // With photos left, only the pager is refreshed; the counter text is not rebuilt here.
      mPreviewCameraPhotoAdapter.notifyDataSetChanged();
    }
  }

  @Override
  public void updateIndex(int position, @NonNull OnPreviewCameraViewUpdateListener onPreviewCameraViewUpdateListener) {
    // The one-based page number goes in as the first format argument and the list size as the second. For
    // example, the first of three pages passes 1 and 3.
    onPreviewCameraViewUpdateListener.updateIndex(String.format(mContext.getString(R.string.preview_index), position + 1, mPreviewCameraPhotoAdapter.getPhotoList().size()));
  }
}
