/*
 * Fragment that previews photos from the upload picker in a pager. The user can mark the shown
 * photo for upload or as artwork, and its tags appear in a four-column grid. A presenter built in
 * onCreateView does the work: the fragment forwards clicks, page changes and bus events to it. The
 * presenter calls back through the view methods to update icons, counts, the index label, and tag
 * list visibility and height. Data arrives as sticky EventBus orders received between onStart and
 * onStop. NavigateToPreviewChoosePageOrder supplies the photo lists, starting index, baby id and
 * maximum count.
 */
package com.aldanor.baby.ui.fragment.previewpostchoosephoto;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.aldanor.baby.ui.fragment.addtaginuploadphoto.AddTagInUploadPhotoFragment;

import de.greenrobot.event.EventBus;

import java.util.List;

public class PreviewPostChoosePhotoFragment extends BaseFragment
        implements PreviewPostChoosePhotoView, ViewPager.OnPageChangeListener {

    @Bind(R.id.vp_photos)
    HackyViewPager mVpPhotos;

    @Bind(R.id.iv_choose_upload)
    ImageView mIvChooseUpload;

    @Bind(R.id.rv_tag_list)
    RecyclerView mRvTagList;

    @Bind(R.id.ll_choose_artwork)
    View mChooseArtworkLabel;

    @Bind(R.id.iv_choose_artwork)
    ImageView mIvChooseArtwork;

    @Bind(R.id.tv_index)
    TextView mTvIndex;

    @Bind(R.id.tv_upload)
    TextView mTvUpload;

    private PreviewPostChoosePhotoPresenter mPreviewPostChoosePhotoPresenter;

    /**
     * Root view is kept across view destruction, so the layout, pager listener and presenter are
     * created only on the first onCreateView.
     */
    private View view;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (view == null) {
            view = inflater.inflate(R.layout.view_preview_upload_choose_photo, container, false);

            ButterKnife.bind(this, view);

            mVpPhotos.addOnPageChangeListener(this);

            // The fragment serves as both constructor arguments of the presenter.
            mPreviewPostChoosePhotoPresenter = new PreviewPostChoosePhotoPresenterImpl(this, this);


            mPreviewPostChoosePhotoPresenter.initView(view);
        } else {
            // onDestroyView unbinds the fields, so a reused root view must be bound again before
            // the fragment touches them.
            ButterKnife.bind(this, view);
        }

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        // registerSticky also delivers sticky orders posted before this point, so an order sent
        // while the fragment was stopped or not yet started is still handled.
        EventBus.getDefault().registerSticky(this);
    }

    @Override
    public void onStop() {
        // Unregistering stops delivery while the fragment is stopped. Sticky orders posted
        // meanwhile wait for the next registerSticky.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Runs on the main thread. Removing the order after handling keeps the next registerSticky
     * from delivering and showing it again.
     */
    public void onEventMainThread(NavigateToPreviewChoosePageOrder previewPageOrder) {

        mPreviewPostChoosePhotoPresenter.showPreviewPhoto(mVpPhotos, previewPageOrder);
        EventBus.getDefault().removeStickyEvent(previewPageOrder);

    }

    /**
     * Refreshes tags for the photo index carried by the order, then removes the order so it is not
     * redelivered on the next start.
     */
    public void onEventMainThread(AddTagInUploadPhotoFragment.AddTagFinishOrder pAddTagFinishOrder) {

        mPreviewPostChoosePhotoPresenter.updateTags(pAddTagFinishOrder.getPhotoIndex());
        EventBus.getDefault().removeStickyEvent(pAddTagFinishOrder);
    }


    @OnClick(R.id.tv_back)
    public void onClickBack() {

        mPreviewPostChoosePhotoPresenter.back();
    }

    @OnClick(R.id.tv_upload)
    public void onClickUpload() {

        mPreviewPostChoosePhotoPresenter.upload();
    }

    @OnClick(R.id.ll_choose_artwork)
    public void onClickArtwork() {

        mPreviewPostChoosePhotoPresenter.checkArtwork();

    }

    @OnClick(R.id.iv_choose_upload)
    public void onClickChooseUpload() {

        mPreviewPostChoosePhotoPresenter.checkUploadPhoto();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageSelected(int position) {
        // The index is updated before the tags for the newly selected page. Both use the pager
        // position, which starts at 0.
        mPreviewPostChoosePhotoPresenter.updateIndex(position);
        mPreviewPostChoosePhotoPresenter.updateTags(position);
    }

    @Override
    public void showTagList() {
        mRvTagList.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideTagList() {
        mRvTagList.setVisibility(View.GONE);
    }

    @Override
    public void initTagList(@NonNull RecyclerView.Adapter pTagListAdapter) {
        // Sets a grid layout with four columns, so the tag list lays items out four per row.
        mRvTagList.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        mRvTagList.setAdapter(pTagListAdapter);
    }

    @Override
    public void showSelectArtworkLabel() {
        mChooseArtworkLabel.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideSelectArtworkLabel() {
        mChooseArtworkLabel.setVisibility(View.GONE);
    }

    @Override
    public void checkChooseArtwork(boolean isCheck) {
        mIvChooseArtwork.setImageDrawable(ContextCompat.getDrawable(getActivity(), isCheck ? R.mipmap.choose_round : R.mipmap.unchoose_round));
    }

    @Override
    public void checkChoosePhoto(boolean isCheck) {

        mIvChooseUpload.setImageDrawable(ContextCompat.getDrawable(getActivity(), isCheck ? R.mipmap.choose : R.mipmap.unchoose));
    }

    @Override
    public void updateChoosePhotoCount(@NonNull String pChooseCount) {
        mTvUpload.setText(pChooseCount);
    }

    @Override
    public void updatePhotoIndex(int pIndex, int pPhotoCount) {
        // Fills the preview_index format string with pIndex and pPhotoCount in that order, without
        // shifting pIndex, so any 1-based numbering must come from the caller.
        mTvIndex.setText(String.format(getString(R.string.preview_index), pIndex, pPhotoCount));
    }

    @Override
    public void onBack() {
        // Leaves the screen through the activity's back handling rather than by removing the
        // fragment directly.
        getActivity().onBackPressed();
    }

    @Override
    public void updateTagListHeight(int pHeight) {
        // Changes the existing layout params in place; the new height is used when the list is
        // next laid out.
        mRvTagList.getLayoutParams().height = pHeight;
    }

    /**
     * Sticky order that opens this preview. It carries the full picker list, the photos already
     * chosen, the starting index, the baby id and a maximum count.
     */
    public static class NavigateToPreviewChoosePageOrder {

        private List<UploadPhotoChooseItemData> mPhotoChooseListDatas;
        private int mIndex;
        private List<UploadPhotoChooseItemData> mChoosePhoto;
        private long mBabyID;
        private int maxCount;

        public NavigateToPreviewChoosePageOrder(@NonNull List<UploadPhotoChooseItemData> photoChooseListDatas, @NonNull List<UploadPhotoChooseItemData> pChoosePhoto, int index, long pBabyID,int pMaxCount) {
            mPhotoChooseListDatas = photoChooseListDatas;
            mIndex = index;
            mChoosePhoto = pChoosePhoto;
            mBabyID = pBabyID;
            maxCount = pMaxCount;
        }

        public List<UploadPhotoChooseItemData> getPhotoChooseListDatas() {
            return mPhotoChooseListDatas;
        }

        public void setPhotoChooseListDatas(List<UploadPhotoChooseItemData> photoChooseListDatas) {
            mPhotoChooseListDatas = photoChooseListDatas;
        }

        /**
         * getCurrentIndex and setCurrentIndex read and write the same index that was given to the
         * constructor.
         */
        public int getCurrentIndex() {
            return mIndex;
        }

        public void setCurrentIndex(int index) {
            mIndex = index;
        }

        public List<UploadPhotoChooseItemData> getChoosePhoto() {
            return mChoosePhoto;
        }

        public void setChoosePhoto(List<UploadPhotoChooseItemData> choosePhoto) {
            mChoosePhoto = choosePhoto;
        }

        public long getBabyID() {
            return mBabyID;
        }

        public void setBabyID(long babyID) {
            mBabyID = babyID;
        }

        public int getMaxCount() {
            return maxCount;
        }

        public void setMaxCount(int maxCount) {
            this.maxCount = maxCount;
        }
    }
}
