/*
 * A fragment that shows a feed's photos full screen in a swipeable pager, with an age label and a
 * top menu for saving or sharing. onCreateView inflates the layout once, binds the views and
 * creates the presenter, which installs the pager adapter at once. The data arrives later as a
 * sticky EventBus ShowPreviewPhotoOrder that the fragment receives between onStart and onStop and
 * passes to the presenter. The presenter calls back through the PreviewPhotoView methods to move
 * the pager, set the age text, lock and unlock the menu, and show progress. Tag-added events make
 * the presenter refresh every page.
 */
package com.aldanor.baby.ui.fragment.previewphoto;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aldanor.baby.R;
import com.aldanor.baby.network.bean.FeedInfoBaseBean;
import com.aldanor.baby.ui.base.BaseFragment;
import com.aldanor.baby.ui.base.HackyViewPager;
import com.aldanor.baby.ui.fragment.addtaginpreviewphoto.AddTagInPreviewPhotoFragment;
import com.aldanor.baby.util.DialogUtil;

import de.greenrobot.event.EventBus;

/**
 * 大图浏览
 */
public class PreviewPhotoFragment extends BaseFragment implements PreviewPhotoView, PopupMenu.OnMenuItemClickListener {

    /**
     * Holds the inflated root across view re-creation, so the layout and presenter are built only
     * once per fragment instance.
     */
    View view;

    @Bind(R.id.vp_gallery_preview)
    HackyViewPager mVpGalleryPreview;

    @Bind(R.id.tv_age)
    TextView mTvAge;

    @Bind(R.id.iv_show_menu)
    ImageView mIvShowMenu;

    private PreviewPhotoPresenter mPreviewPhotoPresenter;


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // On later calls the cached view is only re-bound, because onDestroyView unbinds the
        // fields each time.
        if (view == null) {
            view = inflater.inflate(R.layout.view_gallery_preview, container, false);
            ButterKnife.bind(this, view);
            mPreviewPhotoPresenter = new PreviewPhotoPresenterImpl(getActivity(), this);
            // Installs the adapter before onStart registers for events, so the adapter exists when
            // the sticky order is delivered.
            mPreviewPhotoPresenter.initView(view);
        } else {
            ButterKnife.bind(this, view);
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sticky registration delivers a ShowPreviewPhotoOrder posted before this point
        // immediately, on the main thread.
        EventBus.getDefault().registerSticky(this);
    }

    @Override
    public void onStop() {
        // Unregisters before super.onStop so no event reaches the fragment while it is stopping.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; the cached root in view is kept for the next onCreateView.
        ButterKnife.unbind(this);
    }

    @Override
    public void initPhotoList(@NonNull PagerAdapter pagerAdapter) {
        mVpGalleryPreview.setAdapter(pagerAdapter);
    }

    @Override
    public void setCurrentPage(int pCurrentPage, @NonNull String pAge) {
        mVpGalleryPreview.setCurrentItem(pCurrentPage);
        mTvAge.setText(pAge);
    }

    @Override
    public void showProgress() {
        DialogUtil.getInstance().showProgressDialog(getActivity());
    }

    @Override
    public void hideProgress() {
        DialogUtil.getInstance().closeDialog();
    }

    @Override
    public void banTopMenu() {
        mIvShowMenu.setEnabled(false);
    }

    @Override
    public void setTopMenuBanBg() {
        mIvShowMenu.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.mipmap.ban_more_icon));
    }

    @Override
    public void setTopMenuEnableBg() {
        // Like enableTopMenu: a load callback can arrive after the view is gone.
        if (mIvShowMenu != null) {
            mIvShowMenu.setEnabled(true);
        }
    }

    @Override
    public void enableTopMenu() {
        // Guarded because a load callback can arrive after unbind has cleared the field.
        if (mIvShowMenu != null) {//TODO 这么处理是不对的 可能回收过了
            mIvShowMenu.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.mipmap.more_icon));
        }
    }

    @OnClick(R.id.iv_back)
    public void onClickBack() {
        getActivity().finish();
    }

    @OnClick(R.id.iv_show_menu)
    public void onClickMenu(View view) {
        PopupMenu popupMenu = new PopupMenu(getActivity(), view);
        Menu menu = popupMenu.getMenu();
        popupMenu.getMenuInflater().inflate(R.menu.preview_photo_menu, menu);
        popupMenu.setOnMenuItemClickListener(this);
        popupMenu.show();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.save_photo:
                // Passes the pager's current index; the saved image comes from the adapter's
                // primary PhotoView.
                mPreviewPhotoPresenter.savePhoto(mVpGalleryPreview.getCurrentItem());
                break;
            case R.id.share:
                mPreviewPhotoPresenter.share();
                break;
        }
        // Returning false reports the click as not consumed.
        return false;
    }

    public void onEventMainThread(ShowPreviewPhotoOrder previewPhotoOrder) {
        // The presenter binds the order's feed to the adapter and moves to the requested page.
        mPreviewPhotoPresenter.showPreviewPhotoList(previewPhotoOrder);
        // Removing the sticky event keeps it from being delivered again on the next onStart.
        EventBus.getDefault().removeStickyEvent(previewPhotoOrder);
    }

    public void onEventMainThread(AddTagInPreviewPhotoFragment.AddTagFinishOrder pOrder) {
        // Rebuilds every page so the new tag shows in its grid.
        mPreviewPhotoPresenter.updateTagData(pOrder);
    }


    //------------------------------------------------------------------------------------------
    //各种内部 Order
    //------------------------------------------------------------------------------------------

    /**
     * 显示图片浏览
     */
    public static class ShowPreviewPhotoOrder {

        private FeedInfoBaseBean mFeedsListEntity;
        private int mCurrentIndex;
        private String mBabyID;

        /**
         * Carries the feed, the index of the picture to show first and the baby id used to look up
         * the birthday for the age label.
         */
        public ShowPreviewPhotoOrder(FeedInfoBaseBean pFeedsListEntity, int currentIndex, String pBabyID) {
            mFeedsListEntity = pFeedsListEntity;
            mCurrentIndex = currentIndex;
            mBabyID = pBabyID;
        }

        public int getCurrentIndex() {
            return mCurrentIndex;
        }

        public void setCurrentIndex(int currentIndex) {
            mCurrentIndex = currentIndex;
        }

        public String getBabyID() {
            return mBabyID;
        }

        public void setBabyID(String babyID) {
            mBabyID = babyID;
        }

        public FeedInfoBaseBean getFeedsListEntity() {
            return mFeedsListEntity;
        }

        public void setFeedsListEntity(FeedInfoBaseBean feedsListEntity) {
            mFeedsListEntity = feedsListEntity;
        }
    }

}
