/*
 * Shows a pager of camera photos with a page counter, a delete button and an empty-state label,
 * acting as the view in a view, presenter and interactor trio. onCreateView binds the views,
 * creates the presenter and has it install the adapter. The photo lists then arrive as a sticky
 * event once the fragment has started. Page changes and delete clicks go to the presenter, which
 * calls back into the view methods here to update the counter or switch to the empty state.
 */
package com.aldanor.baby.ui.fragment.previewcameraphoto;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aldanor.baby.R;
import com.aldanor.baby.publicbean.UploadPhotoChooseItemData;
import com.aldanor.baby.ui.base.BaseFragment;
import com.aldanor.baby.ui.base.HackyViewPager;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class PreviewCameraPhotoFragment extends BaseFragment implements PreviewCameraPhotoView, ViewPager.OnPageChangeListener {
  @Bind(R.id.vp_photos)
  HackyViewPager mVpPhotos;

  @Bind(R.id.tv_index)
  TextView mTvIndex;

  @Bind(R.id.iv_del)
  ImageView mIvDel;

  @Bind(R.id.tv_null_photo)
  TextView mTvNullPhoto;

  private PreviewCameraPhotoPresenter mPreviewCameraPhotoPresenter;

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.view_preview_camera_photo, container, false);
    ButterKnife.bind(this, view);

    mVpPhotos.addOnPageChangeListener(this);
    // The presenter is created in onCreateView, so a recreated view gets a new presenter,
    // interactor and adapter.
    mPreviewCameraPhotoPresenter = new PreviewCameraPhotoPresenterImpl(this, this);
    // This must run after ButterKnife.bind, because it hands the adapter straight to initPhotoList
    // and so to mVpPhotos.
    mPreviewCameraPhotoPresenter.initView(view);

    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();

    ButterKnife.unbind(this);
  }

  @Override
  public void onStart() {
    super.onStart();
    // Sticky registration delivers a list order posted before this fragment started, so the sender
    // need not wait for the fragment to exist.
    EventBus.getDefault().registerSticky(this);
  }

  @Override
  public void onStop() {
    EventBus.getDefault().unregister(this);
    super.onStop();
  }

  /**
   * The adapter is touched on the main thread. The sticky event is removed after binding so that a
   * later onStart does not bind the same lists again.
   */
  public void onEventMainThread(BindPreviewCameraPhotoListOrder photoListOrder) {
    mPreviewCameraPhotoPresenter.bindPhotoListData(photoListOrder);
    EventBus.getDefault().removeStickyEvent(photoListOrder);
  }

  @Override
  public void initPhotoList(@NonNull PagerAdapter photoAdapter) {
    mVpPhotos.setAdapter(photoAdapter);
  }

  @OnClick(R.id.tv_back)
  public void onClickBack() {
    getActivity().onBackPressed();
  }

  @OnClick(R.id.iv_del)
  public void onClickDelete() {
    // The pager's current position is the index into the adapter's photo list that gets removed.
    mPreviewCameraPhotoPresenter.delPhoto(mVpPhotos.getCurrentItem());
  }

  @Override
  public void updateIndex(@NonNull String pIndex) {
    mTvIndex.setText(pIndex);
  }

  @Override
  public void showNullPhotoView() {
    mTvNullPhoto.setVisibility(View.VISIBLE);
  }

  @Override
  public void hidePhotoList() {
    mVpPhotos.setVisibility(View.GONE);
  }

  @Override
  public void banDelIcon() {
    mIvDel.setEnabled(false);
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

  }

  @Override
  public void onPageSelected(int position) {
    // The counter text is rebuilt from the newly selected position on each selection.
    mPreviewCameraPhotoPresenter.updateIndex(position);
  }

  @Override
  public void onPageScrollStateChanged(int state) {

  }

  /**
   * Sticky event payload holding the full photo list, the chosen subset and an id. bindPhotoList
   * hands the two lists to the adapter.
   */
  public static class BindPreviewCameraPhotoListOrder {
    private ArrayList<UploadPhotoChooseItemData> mPhotoList;
    private ArrayList<UploadPhotoChooseItemData> mChoosePhotoList;
    private long BabyID;

    public BindPreviewCameraPhotoListOrder(ArrayList<UploadPhotoChooseItemData> photoList, ArrayList<UploadPhotoChooseItemData> choosePhotoList, long pBabyID) {
      mPhotoList = photoList;
      mChoosePhotoList = choosePhotoList;
      BabyID = pBabyID;
    }

    public ArrayList<UploadPhotoChooseItemData> getPhotoList() {
      return mPhotoList;
    }

    public void setPhotoList(ArrayList<UploadPhotoChooseItemData> photoList) {
      mPhotoList = photoList;
    }

    public ArrayList<UploadPhotoChooseItemData> getChoosePhotoList() {
      return mChoosePhotoList;
    }

    public void setChoosePhotoList(ArrayList<UploadPhotoChooseItemData> choosePhotoList) {
      mChoosePhotoList = choosePhotoList;
    }

    public long getBabyID() {
      return BabyID;
    }

    public void setBabyID(long babyID) {
      BabyID = babyID;
    }
  }
}
