/*
 * Hosts the screen for composing a post: photos in a four-column grid, a linked baby, a list of
 * relatives, and a text box. The root view is inflated once and reused, and the presenter is
 * created with it. The presenter then calls back through the EditPostInfoView methods to fill the
 * grid, avatar, names and heights. Results from other screens arrive as sticky EventBus orders
 * while the fragment is started. Each handler passes an order to the presenter and then removes it
 * so it is not delivered again. Taps on the toolbar and rows are forwarded to the presenter, and
 * the post action sends it the current text.
 */
package com.aldanor.baby.ui.fragment.editpostinfo;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.aldanor.baby.R;
import com.aldanor.baby.network.bean.PersonalInfoBean;
import com.aldanor.baby.ui.base.BaseFragment;
import com.aldanor.baby.ui.fragment.postphotochoose.PostPhotoChooseFragment;
import com.aldanor.baby.ui.fragment.postswitchrf.PostSwitchRFFragment;
import com.aldanor.baby.ui.fragment.previewpostphoto.PreviewPostPhotoFragment;
import com.aldanor.baby.ui.fragment.switchpostbaby.SwitchPostBabyFragment;
import com.aldanor.ssyjutil.util.CZKeyBoardUtils;

import de.greenrobot.event.EventBus;

import java.util.List;

public class EditPostInfoFragment extends BaseFragment implements EditPostInfoView {

    private EditPostInfoPresenter mEditPostInfoPresenter;

    @Bind(R.id.rv_photo_list) RecyclerView mRvPhotoList;
    @Bind(R.id.tv_baby_name) TextView mTvBabyName;
    @Bind(R.id.sdv_baby_avatar) SimpleDraweeView mSdvBabyAvatar;
    @Bind(R.id.tv_relative) TextView mTvRelative;
    @Bind(R.id.et_content) EditText mEtContent;
    @Bind(R.id.sv_box) ScrollView mSvBox;

    /**
     * Cached across onCreateView calls so the inflated view, and the state the presenter put into
     * it, survive when the fragment's view is recreated.
     */
    private View mRootView;

    public static final String TAG = "EditPostInfoFragment";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The presenter is created and initialised only on the first inflation. Later calls just
        // rebind the fields, which onDestroyView cleared.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.view_edit_post_info, container, false);
            ButterKnife.bind(this, mRootView);
            initBarBackIconTitleRightText(mRootView,
                    getString(R.string.post),
                    getString(R.string.post_to));
            mEditPostInfoPresenter = new EditPostInfoPresenterImpl(this, this);
            mEditPostInfoPresenter.initView(mRootView);
        } else {
            ButterKnife.bind(this, mRootView);
        }

        // Set on every onCreateView call. It hides the keyboard once the user drags, and returns
        // false so the ScrollView still receives the touch and scrolls.
        mSvBox.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    CZKeyBoardUtils.closeKeyboard(getActivity());
                }
                return false;
            }
        });

        return mRootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // registerSticky also delivers the latest sticky event of each handled type that was
        // posted while this fragment was stopped. For example, photos chosen on another page are
        // delivered when this page starts again.
        EventBus.getDefault().registerSticky(this);
    }

    @Override
    public void onStop() {
        // Unregistering in onStop mirrors the registration in onStart. Orders posted while the
        // fragment is stopped stay sticky and arrive on the next start.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    public void onEventMainThread(PostPhotoChooseFragment.ChoosePhotoFinishOrder pOrder) {
        mEditPostInfoPresenter.addPhotoToList(pOrder.getUploadPhotoChooseItemDatas());
        // Removing this order prevents it from being handled a second time on the next
        // registerSticky.
        EventBus.getDefault().removeStickyEvent(pOrder);
    }

    public void onEventMainThread(SwitchPostBabyFragment.SwitchBabyOrder pOrder) {
        mEditPostInfoPresenter.updateBabyInfo(pOrder);
        EventBus.getDefault().removeStickyEvent(pOrder);
    }

    public void onEventMainThread(PostSwitchRFFragment.SwitchRFSuccessOrder pOrder) {
        mEditPostInfoPresenter.updateRelativeList(pOrder);
        EventBus.getDefault().removeStickyEvent(pOrder);
    }

    /**
     * Receives the photo list that comes back from the preview page. The presenter replaces the
     * list instead of adding to it.
     */
    public void onEventMainThread(PreviewPostPhotoFragment.PreviewPhotoFinishOrder pOrder) {
        mEditPostInfoPresenter.updatePhotoToList(pOrder.getUploadPhotoChooseItemDatas());
        EventBus.getDefault().removeStickyEvent(pOrder);
    }

    @OnClick(R.id.iv_left)
    public void onClickBack() {
        mEditPostInfoPresenter.onBack();
    }

    @OnClick(R.id.rl_link_baby)
    public void onClickLinkBaby() {
        mEditPostInfoPresenter.navigateSwitchBabyPage();
    }

    @OnClick(R.id.rl_to_someone)
    public void onClickToSome() {
        mEditPostInfoPresenter.navigateSwitchRelativePage();
    }

    @OnClick(R.id.tv_right)
    public void onClickPost() {
        // Sends the raw text as typed; no trimming is done here.
        mEditPostInfoPresenter.post(mEtContent.getText().toString());
    }

    @Override
    public void initPhotoList(@NonNull RecyclerView.Adapter photoAdapter) {
        // Four columns match the adapter's cell height, which is a quarter of the screen width
        // minus a margin.
        mRvPhotoList.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        mRvPhotoList.setAdapter(photoAdapter);
    }

    @Override
    public void setBabyAvatar(@NonNull Uri pAvatar) {
        mSdvBabyAvatar.setImageURI(pAvatar);
    }

    @Override
    public void setBabyName(@NonNull String pBabyName) {
        mTvBabyName.setText(pBabyName);
    }

    @Override
    public void setRelativeList(@NonNull String pRelativeList) {
        mTvRelative.setText(pRelativeList);
    }

    @Override
    public void setPhotoListHeight(int photoListHeight) {
        // Changes only the layout params value; it takes effect on the grid's next layout pass.
        mRvPhotoList.getLayoutParams().height = photoListHeight;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Takes the path of a photo just taken with the camera and hands it to the presenter to add to
     * the grid.
     */
    public void addPhoto(@NonNull String tempPhotoPath) {
        mEditPostInfoPresenter.addCameraPhotoToList(tempPhotoPath);
    }

    /**
     * Sticky event posted by the photo adapter's camera cell; mChooseCount is how many more photos
     * may be picked.
     */
    public static class NavigateToChoosePhotoPage {
        private int mChooseCount;
        private long mBabyID;

        public NavigateToChoosePhotoPage(int pChooseCount, long babyID) {
            this.setChooseCount(pChooseCount);
            this.setBabyID(babyID);
        }

        public int getChooseCount() {
            return mChooseCount;
        }

        public void setChooseCount(int chooseCount) {
            this.mChooseCount = chooseCount;
        }

        public long getBabyID() {
            return mBabyID;
        }

        public void setBabyID(long babyID) {
            mBabyID = babyID;
        }
    }

    public static class NavigateToSwitchBabyOrder {
        private long mBabyID;

        public NavigateToSwitchBabyOrder(long pBabyID) {
            this.setBabyID(pBabyID);
        }

        public long getBabyID() {
            return mBabyID;
        }

        public void setBabyID(long babyID) {
            this.mBabyID = babyID;
        }
    }

    /**
     * Unlike the other orders, this one carries the baby ID as a String.
     */
    public static class NavigateToSwitchRelativeOrder {

        private String mBabyID;
        private List<PersonalInfoBean> mPersonalInfoBeans;

        public NavigateToSwitchRelativeOrder(String pBabyID, List<PersonalInfoBean> pPersonalInfoBeans) {
            this.setBabyID(pBabyID);
            this.setPersonalInfoBeans(pPersonalInfoBeans);
        }

        public List<PersonalInfoBean> getPersonalInfoBeans() {
            return mPersonalInfoBeans;
        }

        public void setPersonalInfoBeans(List<PersonalInfoBean> personalInfoBeans) {
            this.mPersonalInfoBeans = personalInfoBeans;
        }

        public String getBabyID() {
            return mBabyID;
        }

        public void setBabyID(String pBabyID) {
            this.mBabyID = pBabyID;
        }
    }
}
