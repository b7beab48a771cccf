/*
 * Shows the profile of a baby found by its follow code and lets the user follow it or go back. The
 * data arrives as a sticky event from the code entry page once the fragment starts. The presenter
 * then fills the avatar, nickname, age and button label through the view methods here. A tap on
 * the follow text goes to the presenter, which either selects the baby or sends the follow
 * request.
 */
package com.aldanor.baby.ui.fragment.followbaby;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.aldanor.baby.R;
import com.aldanor.baby.ui.base.BaseFragment;
import com.aldanor.baby.ui.fragment.inputfollowcode.InputFollowCodeFragment;

import de.greenrobot.event.EventBus;

/**
 * 关注宝宝页面
 */
public class FollowBabyFragment extends BaseFragment implements FollowBabyView {
    @Bind(R.id.sdv_baby_avatar)
    SimpleDraweeView mSdvBabyAvatar;
    @Bind(R.id.tv_nick_name)
    TextView mTvNickName;
    @Bind(R.id.tv_age)
    TextView mTvAge;
    @Bind(R.id.tv_follow)
    TextView mTvFollow;

    private View mRootView;
    private FollowBabyPresenter mFollowBabyPresenter;

    //region lifecycle
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is kept across view recreation, so the presenter is built only with the
        // first inflation. Later calls just rebind the fields, which onDestroyView clears.
        if (null == mRootView) {
            mRootView = inflater.inflate(R.layout.view_follow_baby, container, false);
            ButterKnife.bind(this, mRootView);
            initBarBackIconTitle(mRootView, getString(R.string.follow));
            // Passing the fragment, not only a context, lets the interactor tie its network call
            // to this fragment's lifecycle.
            mFollowBabyPresenter = new FollowBabyPresenterImpl(this, this);
        } else {
            ButterKnife.bind(this, mRootView);
        }

        return mRootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sticky registration also delivers an order that was posted before this fragment started,
        // such as the one from the code entry page.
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

    //endregion

    //region click
    @OnClick(R.id.iv_left)
    public void onClickBack() {
        getActivity().onBackPressed();
    }

    @OnClick(R.id.tv_follow)
    public void onClickFollow() {
        mFollowBabyPresenter.followBaby();
    }

    /**
     * event from last page---input follow code
     *
     * @param pOrder
     */
    public void onEventMainThread(InputFollowCodeFragment.NavigateToFollowPageOrder pOrder) {
        // Removing the sticky order stops it from being delivered again at the next onStart, which
        // would bind the same data a second time.
        mFollowBabyPresenter.bindBabyData(pOrder.getBabyInfoBean(), pOrder.getFollowCode());
        EventBus.getDefault().removeStickyEvent(pOrder);
    }

    //endregion

    //region set view
    @Override
    public void setFollowStr(@NonNull String pFollowStr) {
        mTvFollow.setText(pFollowStr);
    }

    @Override
    public void setBabyAvatar(@NonNull Uri pAvatar) {
        mSdvBabyAvatar.setImageURI(pAvatar);
    }

    @Override
    public void setBabyAge(@NonNull String pBabyBorn) {
        mTvAge.setText(pBabyBorn);
    }

    @Override
    public void setBabyNickName(@NonNull String pNickname) {
        mTvNickName.setText(pNickname);
    }
    //endregion

    //region navigate order
    public static class FollowBabySuccessOrder {

    }
    //endregion
}
