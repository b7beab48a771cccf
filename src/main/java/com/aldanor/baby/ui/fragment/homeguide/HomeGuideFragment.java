/*
 * Home guide screen offering create and follow buttons, with a loading bar shown while a
 * first-login fetch runs. onCreateView binds the views and hands control to
 * HomeGuidePresenterImpl. The presenter calls back through HomeGuideView to show the buttons, show
 * loading or navigate. Follow and gallery navigation is posted as a HomeGuideOrder on the default
 * EventBus for the hosting activity, while create starts BuildBabyActivity directly. While
 * registered, the fragment also turns create and follow success orders into a gallery navigation.
 */
package com.aldanor.baby.ui.fragment.homeguide;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aldanor.baby.R;
import com.aldanor.baby.ui.activity.buildbaby.BuildBabyActivity;
import com.aldanor.baby.ui.base.BaseFragment;
import com.aldanor.baby.ui.fragment.createbaby.CreateBabyFragment;
import com.aldanor.baby.ui.fragment.followbaby.FollowBabyFragment;

import de.greenrobot.event.EventBus;

/**
 * 首页引导页  一键创建或关注宝贝
 */
public class HomeGuideFragment extends BaseFragment implements HomeGuideView {

    private View mRootView;

    private HomeGuidePresenter mHomeGuidePresenter;

    @Bind(R.id.tv_create_baby)
    TextView mTvCreateBaby;
    @Bind(R.id.tv_follow_baby)
    TextView mTvFollowBaby;
    @Bind(R.id.pb_loading)
    ProgressBar mPbLoading;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mRootView = inflater.inflate(R.layout.view_home_guide, container, false);
        // Views must be bound before the presenter is built. initView may call showLoadingProgress
        // or showCreateOrFollowButton at once, and both write to the bound fields.
        ButterKnife.bind(this, mRootView);
        mHomeGuidePresenter = new HomeGuidePresenterImpl(this, this);
        mHomeGuidePresenter.initView(mRootView);

        mPbLoading.getIndeterminateDrawable()
                .setColorFilter(getResources().getColor(R.color.main_bar), PorterDuff.Mode.SRC_IN);

        return mRootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // registerSticky also delivers a success order still held as sticky, so a create or follow
        // that finished while this fragment was stopped is handled on return. The isRegistered
        // check avoids registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().registerSticky(this);
        }
    }

    @Override
    public void onStop() {
        // Unregistering on stop rather than on pause keeps events arriving while the fragment is
        // paused but still visible.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    public void onEvent(CreateBabyFragment.CreateBabySuccessOrder pOrder) {

        //通知activity进行导航
        EventBus.getDefault().post(HomeGuideOrder.NAVIGATE_TO_GALLERY);
        // Removing the sticky order keeps the next registerSticky from delivering it again and
        // navigating a second time.
        EventBus.getDefault().removeStickyEvent(pOrder);
    }

    /**
     * A baby followed from the guide's follow page: the gallery shows it, as for a created one.
     */
    public void onEvent(FollowBabyFragment.FollowBabySuccessOrder pOrder) {
        EventBus.getDefault().post(HomeGuideOrder.NAVIGATE_TO_GALLERY);
        EventBus.getDefault().removeStickyEvent(pOrder);
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @OnClick(R.id.tv_create_baby)
    public void onClickCreateBaby() {

        mHomeGuidePresenter.navigateCreateBabyPage();
    }

    @OnClick(R.id.tv_follow_baby)
    public void onClickFollowBaby() {

        mHomeGuidePresenter.navigateFollowBabyPage();
    }

    @OnClick(R.id.iv_menu)
    public void onClickMenu() {
        mHomeGuidePresenter.showMenu();
    }

    @Override
    public void navigateCreateBabyPage() {
        startActivity(new Intent(getActivity(), BuildBabyActivity.class));
    }

    @Override
    public void navigateFollowBabyPage() {
        EventBus.getDefault().post(HomeGuideOrder.NAVIGATE_TO_FOLLOW);
    }

    @Override
    public void navigateGalleryPage() {
        EventBus.getDefault().post(HomeGuideOrder.NAVIGATE_TO_GALLERY);
    }

    @Override
    public void showCreateOrFollowButton() {
        mTvCreateBaby.setVisibility(View.VISIBLE);
        mTvFollowBaby.setVisibility(View.VISIBLE);
        mPbLoading.setVisibility(View.GONE);
    }

    @Override
    public void showLoadingProgress() {
        mTvCreateBaby.setVisibility(View.GONE);
        mTvFollowBaby.setVisibility(View.GONE);
        mPbLoading.setVisibility(View.VISIBLE);
    }

    public enum HomeGuideOrder {

        NAVIGATE_TO_GALLERY, NAVIGATE_TO_FOLLOW
    }
}
