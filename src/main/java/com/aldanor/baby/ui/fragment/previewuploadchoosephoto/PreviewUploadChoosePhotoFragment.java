/*
 * Shows the photos picked for upload in a swipeable pager and lets the user mark a photo for
 * upload, toggle the artwork option, edit and copy tags, and start the upload. The fragment is a
 * thin view: it forwards clicks and page changes to a presenter built once per inflated layout,
 * and the presenter calls back into the view methods to change visibility, icons, texts and the
 * tag grid. Data arrives through EventBus: a sticky NavigateToPreviewChoosePageOrder fills the
 * pager, and a sticky AddTagFinishOrder refreshes the tags of one photo. Both events are removed
 * once handled, and events are received only between onStart and onStop.
 */
package com.aldanor.baby.ui.fragment.previewuploadchoosephoto;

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
import android.widget.RelativeLayout;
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

public class PreviewUploadChoosePhotoFragment extends BaseFragment implements PreviewUploadChoosePhotoView, ViewPager.OnPageChangeListener {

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
    @Bind(R.id.rl_cp_tags)
    RelativeLayout mRLCpTags;
    @Bind(R.id.tv_tags)
    TextView mTvTags;

    /**
     * The inflated layout is kept across onDestroyView, so a later onCreateView returns the same
     * view and the same presenter instead of building new ones.
     */
    private View view;
    private PreviewUploadChoosePhotoPresenter mPreviewUploadChoosePhotoPresenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.view_preview_upload_choose_photo, container, false);
            ButterKnife.bind(this, view);

            // The listener is added only on first inflation. The pager is reused with the cached
            // layout, and adding it again on each rebind would call onPageSelected several times
            // per swipe.
            mVpPhotos.addOnPageChangeListener(this);

            // The fragment is passed for both constructor arguments. The presenter is created only
            // here, and initView runs once against this layout.
            mPreviewUploadChoosePhotoPresenter = new PreviewUploadChoosePhotoPresenterImpl(this, this);
            mPreviewUploadChoosePhotoPresenter.initView(view);
        } else {
            // onDestroyView unbinds the fields, so a reused layout must be rebound before its
            // views are touched again.
            ButterKnife.bind(this, view);
        }

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        // registerSticky also delivers sticky events that were already posted, so an order posted
        // before this fragment started is handled as soon as it starts.
        EventBus.getDefault().registerSticky(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);

        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        ButterKnife.unbind(this);
    }

    public void onEventMainThread(NavigateToPreviewChoosePageOrder previewPageOrder) {
        mPreviewUploadChoosePhotoPresenter.showPreviewPhoto(mVpPhotos, previewPageOrder);

        // The event is removed after handling so that the next registerSticky in onStart does not
        // replay it and rebuild the pager.
        EventBus.getDefault().removeStickyEvent(previewPageOrder);
    }

    public void onEventMainThread(AddTagInUploadPhotoFragment.AddTagFinishOrder pAddTagFinishOrder) {
        mPreviewUploadChoosePhotoPresenter.updateTags(pAddTagFinishOrder.getPhotoIndex());

        // For the same reason, without removal each restart would refresh the tags again.
        EventBus.getDefault().removeStickyEvent(pAddTagFinishOrder);
    }

    @OnClick(R.id.tv_back)
    public void onClickBack() {
        mPreviewUploadChoosePhotoPresenter.back();
    }

    @OnClick(R.id.tv_upload)
    public void onClickUpload() {
        mPreviewUploadChoosePhotoPresenter.upload();
    }

    @OnClick(R.id.ll_choose_artwork)
    public void onClickArtwork() {
        mPreviewUploadChoosePhotoPresenter.checkArtwork();
    }

    @OnClick(R.id.iv_choose_upload)
    public void onClickChooseUpload() {
        // The pager's current item is the photo index the presenter works on. The copy-tags click
        // below uses it the same way.
        mPreviewUploadChoosePhotoPresenter.checkUploadPhoto(mVpPhotos.getCurrentItem());
    }

    @OnClick(R.id.tv_cp_tags)
    public void onClickCpTags() {
        mPreviewUploadChoosePhotoPresenter.cpTags(mVpPhotos.getCurrentItem());
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageSelected(int position) {
        // A swipe refreshes, in this order, the index label, the tag list and the copy-tags bar,
        // each for the newly selected pager position.
        mPreviewUploadChoosePhotoPresenter.updateIndex(position);

        mPreviewUploadChoosePhotoPresenter.updateTags(position);

        mPreviewUploadChoosePhotoPresenter.updateCopyView(position);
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
        // Tags are laid out four per row, so six tags, for example, take two rows.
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
        mIvChooseArtwork.setImageDrawable(ContextCompat.getDrawable(getActivity(), isCheck? R.mipmap.choose_round: R.mipmap.unchoose_round));
    }

    @Override
    public void checkChoosePhoto(boolean isCheck) {
        mIvChooseUpload.setImageDrawable(ContextCompat.getDrawable(getActivity(), isCheck? R.mipmap.choose: R.mipmap.unchoose));
    }

    @Override
    public void updateChoosePhotoCount(@NonNull String pChooseCount) {
        mTvUpload.setText(pChooseCount);
    }

    @Override
    public void updatePhotoIndex(int pIndex, int pPhotoCount) {
        // The preview_index format string is filled with pIndex first and pPhotoCount second, as
        // the presenter passes them.
        mTvIndex.setText(String.format(getString(R.string.preview_index), pIndex, pPhotoCount));
    }

    @Override
    public void onBack() {
        getActivity().onBackPressed();
    }

    @Override
    public void updateTagListHeight(int pHeight) {
        mRvTagList.getLayoutParams().height = pHeight;
    }

    @Override
    public void showCopyView() {
        mRLCpTags.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideCopyView() {
        mRLCpTags.setVisibility(View.GONE);
    }

    @Override
    public void setTagList(@NonNull String pTagList) {
        mTvTags.setText(pTagList);
    }

    /**
     * A sticky EventBus message that opens this screen. It holds the full list of choosable
     * photos, the photos already chosen, the pager position to start at and the baby the photos
     * belong to, and it is consumed in onEventMainThread.
     */
    public static class NavigateToPreviewChoosePageOrder {
        private List<UploadPhotoChooseItemData> mPhotoChooseListDatas;
        private int mIndex;
        private List<UploadPhotoChooseItemData> mChoosePhoto;
        private long mBabyID;

        /**
         * The argument order differs from the field order: both lists come first, then the index,
         * then the baby ID.
         */
        public NavigateToPreviewChoosePageOrder(@NonNull List<UploadPhotoChooseItemData> photoChooseListDatas,
                                                @NonNull List<UploadPhotoChooseItemData> pChoosePhoto,
                                                int index,
                                                long pBabyID) {
            this.mPhotoChooseListDatas = photoChooseListDatas;
            this.mIndex = index;
            this.mChoosePhoto = pChoosePhoto;
            this.mBabyID = pBabyID;
        }

        public List<UploadPhotoChooseItemData> getPhotoChooseListDatas() {
            return mPhotoChooseListDatas;
        }

        public void setPhotoChooseListDatas(List<UploadPhotoChooseItemData> photoChooseListDatas) {
            this.mPhotoChooseListDatas = photoChooseListDatas;
        }

        public int getCurrentIndex() {
            return mIndex;
        }

        public void setCurrentIndex(int index) {
            this.mIndex = index;
        }

        public List<UploadPhotoChooseItemData> getChoosePhoto() {
            return mChoosePhoto;
        }

        public void setChoosePhoto(List<UploadPhotoChooseItemData> choosePhoto) {
            this.mChoosePhoto = choosePhoto;
        }

        public long getBabyID() {
            return mBabyID;
        }

        public void setBabyID(long babyID) {
            this.mBabyID = babyID;
        }
    }
}
