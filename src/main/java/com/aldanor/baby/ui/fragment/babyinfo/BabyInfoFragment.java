/*
 * Shows one baby's avatar, name, sex, birth date and age, and offers edit, invite and back
 * actions. The fragment builds its presenter once, when it first inflates its layout. After
 * onStart it receives a sticky BindBabyInfoOrder from EventBus and passes it to the presenter,
 * which fills the view back through the BabyInfoView setters. Edit and invite clicks go to the
 * presenter, and the invite page is finally opened by navigateToInvitePage here. The presenter
 * must exist before the event arrives, so onCreateView has to run before onStart.
 */
package com.aldanor.baby.ui.fragment.babyinfo;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.aldanor.baby.R;
import com.aldanor.baby.ui.base.BaseFragment;
import com.aldanor.baby.ui.fragment.invitebabycode.InviteBabyCodeFragment;

import de.greenrobot.event.EventBus;

/**
 * 宝宝资料页的宝宝资料呈现页
 */
public class BabyInfoFragment extends BaseFragment implements BabyInfoView {

    @Bind(R.id.sdv_baby_avatar) SimpleDraweeView mSdvBabyAvatar;
    @Bind(R.id.tv_baby_name) TextView mTvBabyName;
    @Bind(R.id.tv_born) TextView mTvBorn;
    @Bind(R.id.tv_age) TextView mTvAge;
    @Bind(R.id.rl_qr) RelativeLayout mRlQr;
    @Bind(R.id.tv_right) TextView mTvRight;
    @Bind(R.id.tv_sex) TextView mTvSex;
    private View mRootView;
    private BabyInfoPresenter mBabyInfoPresenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is cached, so when the fragment is shown again the same layout and
        // presenter are reused instead of being rebuilt.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.view_baby_info, container, false);
            ButterKnife.bind(this, mRootView);

            initBarBackIconTitleRightText(mRootView, getString(R.string.baby_info),
                    getString(R.string.baby_info_edit));

            mBabyInfoPresenter = new BabyInfoPresenterImpl(this, this);
            mBabyInfoPresenter.initView(mRootView);
        } else
            ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sticky registration delivers an order posted before this fragment started, as the caller
        // posts it before navigating here.
        EventBus.getDefault().registerSticky(this);
    }

    @Override
    public void onStop() {
        // Unregistering in onStop means no order reaches a stopped fragment; any sticky order
        // posted meanwhile is picked up at the next onStart.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    public void onEventMainThread(BindBabyInfoOrder pOrder) {
        mBabyInfoPresenter.bindBabyInfo(pOrder);
        // Removing the sticky event stops the same order from being delivered again, and the data
        // reloaded, on every later onStart.
        EventBus.getDefault().removeStickyEvent(pOrder);
    }

    @OnClick(R.id.iv_left)
    public void onClickBack() {
        getActivity().onBackPressed();
    }

    @OnClick(R.id.tv_right)
    public void onClickEdit() {
        mBabyInfoPresenter.navigateToEditBabyInfoPage();
    }

    @OnClick(R.id.rl_qr)
    public void onClickQR() {
        mBabyInfoPresenter.navigateToInvitePage();
    }

    @Override
    public void setBabyAvatar(@NonNull Uri pUri) {
        mSdvBabyAvatar.setImageURI(pUri);
    }

    @Override
    public void setBabyNickName(@NonNull String pNickName) {
        mTvBabyName.setText(pNickName);
    }

    @Override
    public void setBabySex(@NonNull String pSex) {
        mTvSex.setText(pSex);
    }

    @Override
    public void setBabyBorn(@NonNull String pBorn) {
        mTvBorn.setText(pBorn);
    }

    @Override
    public void setBabyAge(@NonNull String pAge) {
        mTvAge.setText(pAge);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void banEditBtn() {
        // GONE removes the edit button from the layout entirely, not just from sight.
        mTvRight.setVisibility(View.GONE);
    }

    @Override
    public void navigateToInvitePage() {
        // The invite fragment replaces whatever is in fl_base, and the back-stack entry lets Back
        // return to this page.
        getFragmentManager()
                .beginTransaction()
                .replace(R.id.fl_base, new InviteBabyCodeFragment())
                .addToBackStack(null)
                .commit();
    }


    /**
     * BabyInfoInteractor 通过 EventBus 发布的指令的枚举类
     */
    public enum BabyInfoOrder {
        NAVIGATE_TO_EDIT_BABY_INFO_PAGE

    }

    /**
     * Carries the id of the baby whose data this page should show; it is posted as a sticky event
     * and consumed by onEventMainThread.
     */
    public static class BindBabyInfoOrder {

        private long mBabyID;

        public BindBabyInfoOrder(long babyID) {
            mBabyID = babyID;
        }

        public long getBabyID() {
            return mBabyID;
        }

        public void setBabyID(long babyID) {
            mBabyID = babyID;
        }
    }
}
