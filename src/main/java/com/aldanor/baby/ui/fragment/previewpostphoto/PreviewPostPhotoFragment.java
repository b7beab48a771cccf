/*
 * Shows the chosen photos one per page, with a counter and a four-column grid of the current
 * photo's tags, and hands every action to the presenter. The photo list arrives as a sticky
 * EventBus event that is delivered once the fragment registers in onStart. The presenter is
 * created in onCreateView, so it already exists by then. Page changes, tag-edit results, back and
 * delete all go through the presenter. The presenter calls back into the PreviewPostPhotoView
 * methods implemented here to update the counter, the tag grid height and navigation.
 */
package com.aldanor.baby.ui.fragment.previewpostphoto;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * Fragment that previews the photos chosen for posting
 **/
public class PreviewPostPhotoFragment extends BaseFragment implements PreviewPostPhotoView, ViewPager.OnPageChangeListener {

    @Bind(R.id.vp_photos)
    HackyViewPager mVpPhotos;// photo list
    @Bind(R.id.rv_tag_list)
    RecyclerView mRvTagList;
    @Bind(R.id.tv_index)
    TextView mTvIndex;
    /**
     * The inflated view is kept across onCreateView calls, so a recreated view reuses the same
     * layout and presenter instead of starting empty.
     */
    private View view;
    private PreviewPostPhotoPresenter mPreviewPostPhotoPresenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The first call builds the layout, binds the fields, creates the presenter and lets it
        // set up the tag grid. Later calls only rebind, because onDestroyView unbinds the fields.
        if (view == null) {
            view = inflater.inflate(R.layout.view_preview_post_photo, container, false);
            ButterKnife.bind(this, view);
            mPreviewPostPhotoPresenter = new PreviewPostPhotoPresenterImpl(this, this);
            mPreviewPostPhotoPresenter.initView(view);
        } else {
            ButterKnife.bind(this, view);
        }
        mVpPhotos.addOnPageChangeListener(this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sticky registration delivers any NavigateToPreviewPostPhotoPageOrder or
        // AddTagFinishOrder that was posted while this fragment was not registered.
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

    public void onEventMainThread(NavigateToPreviewPostPhotoPageOrder previewPageOrder) {
        mPreviewPostPhotoPresenter.showPreviewPhoto(mVpPhotos, previewPageOrder);
        // The event is removed after handling, so the next onStart does not deliver it again and
        // reset the pager to the starting photo.
        EventBus.getDefault().removeStickyEvent(previewPageOrder);
    }

    public void onEventMainThread(AddTagInUploadPhotoFragment.AddTagFinishOrder pAddTagFinishOrder) {
        // Rebuilds the tag grid for the photo the add-tag page edited, using the index the event
        // carries.
        mPreviewPostPhotoPresenter.updateTags(pAddTagFinishOrder.getPhotoIndex());
        EventBus.getDefault().removeStickyEvent(pAddTagFinishOrder);
    }

    @OnClick(R.id.tv_back)
    public void onClickBack() {
        mPreviewPostPhotoPresenter.back();
    }

    @OnClick(R.id.iv_del)
    public void onClickUpload() {
        mPreviewPostPhotoPresenter.del(mVpPhotos.getCurrentItem());
    }

    @Override
    public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(final int state) {

    }

    @Override
    public void onPageSelected(final int position) {
        // First stores the new index and refreshes the counter, then rebuilds the tag grid for the
        // photo now shown.
        mPreviewPostPhotoPresenter.updateIndex(position);
        mPreviewPostPhotoPresenter.updateTags(position);
    }

    @Override
    public void initTagList(@NonNull final RecyclerView.Adapter pTagListAdapter) {
        // Uses four columns. The interactor divides the item count by 4 to size the grid height,
        // so the two numbers must change together.
        mRvTagList.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        mRvTagList.setAdapter(pTagListAdapter);
    }

    @Override
    public void updatePhotoIndex(final int pIndex, final int pPhotoCount) {
        // pIndex already arrives 1-based from the interactor, so the first of 5 photos is
        // formatted as 1 and 5 in preview_index.
        mTvIndex.setText(String.format(getString(R.string.preview_index), pIndex, pPhotoCount));
    }

    @Override
    public void onBack() {
        this.getActivity().onBackPressed();
    }

    @Override
    public void updateTagListHeight(final int pHeight) {
        // The height is in pixels, computed by the interactor as rows times 50dp.
        mRvTagList.getLayoutParams().height = pHeight;
    }

    /**
     * This is the event that navigate to preview page
     */
    public static class NavigateToPreviewPostPhotoPageOrder {
        /**
         * Zero-based position in mChoosePhoto of the photo to open; it is updated as the user
         * pages.
         */
        private int mIndex;
        /**
         * Stored as passed in, not copied. The interactor removes deleted photos from this same
         * list and may append a camera entry to it.
         */
        private List<UploadPhotoChooseItemData> mChoosePhoto;
        private long mBabyID;

        public NavigateToPreviewPostPhotoPageOrder(@NonNull final List<UploadPhotoChooseItemData> pChoosePhoto, final int pIndex, final long pBabyID) {
            mIndex = pIndex;
            mChoosePhoto = pChoosePhoto;
            mBabyID = pBabyID;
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

        public void setChoosePhoto(final List<UploadPhotoChooseItemData> pChoosePhoto) {
            this.mChoosePhoto = pChoosePhoto;
        }

        public long getBabyID() {
            return mBabyID;
        }

        public void setBabyID(long pBabyID) {
            mBabyID = pBabyID;
        }
    }

    /**
     * This is the event that preview page finished with the chosen photos
     */
    public static class PreviewPhotoFinishOrder {
        /**
         * Holds the list the interactor returns when the page is left, which may end with an
         * appended CAMERA item.
         */
        private List<UploadPhotoChooseItemData> mUploadPhotoChooseItemDatas;

        public PreviewPhotoFinishOrder(final List<UploadPhotoChooseItemData> pUploadPhotoChooseItemDatas) {
            this.mUploadPhotoChooseItemDatas = pUploadPhotoChooseItemDatas;
        }

        public List<UploadPhotoChooseItemData> getUploadPhotoChooseItemDatas() {
            return mUploadPhotoChooseItemDatas;
        }

        public void setUploadPhotoChooseItemDatas(final List<UploadPhotoChooseItemData> pUploadPhotoChooseItemDatas) {
            this.mUploadPhotoChooseItemDatas = pUploadPhotoChooseItemDatas;
        }
    }
}
