/*
 * Screen listing the user's babies, with entries to create a baby or enter a follow code.
 * onCreateView binds the views and builds the presenter, which sets up the list and fills it from
 * the database. onStart then registers for sticky EventBus orders and asks the presenter for a
 * network refresh, and onStop unregisters. Clicks go to the presenter, which calls back into the
 * navigation methods here.
 */
package com.aldanor.baby.ui.fragment.galleryswitchgbaby;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aldanor.baby.R;
import com.aldanor.baby.ui.activity.buildbaby.BuildBabyActivity;
import com.aldanor.baby.ui.base.BaseFragment;
import com.aldanor.baby.ui.fragment.createbaby.CreateBabyFragment;

import de.greenrobot.event.EventBus;

public class GallerySwitchBabyFragment extends BaseFragment implements GallerySwitchBabyView {

    @Bind(R.id.rv_babies)
    RecyclerView mRvBabies;
    private GallerySwitchBabyPresenter mGallerySwitchBabyPresenter;

    public GallerySwitchBabyFragment() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_switch_baby, container, false);
        ButterKnife.bind(this, view);

        initBarBackIconTitle(view, getString(R.string.switch_baby));

        // The presenter is created here because onStart, which runs after onCreateView, already
        // calls it.
        mGallerySwitchBabyPresenter=new GallerySwitchBabyPresenterImpl(this,this);
        mGallerySwitchBabyPresenter.initView(view);
        mGallerySwitchBabyPresenter.bindDataFromDB();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sticky registration also delivers a CreateBabySuccessOrder that was posted as sticky
        // before this fragment started.
        EventBus.getDefault().registerSticky(this);

        mGallerySwitchBabyPresenter.loadDataFromNet();
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound list reference once the view hierarchy is gone.
        ButterKnife.unbind(this);
    }

    public void onEventMainThread(CreateBabyFragment.CreateBabySuccessOrder pOrder){
        // A successful baby creation closes the whole host activity, not only this fragment.
        getActivity().finish();
    }

    @Override
    public void initBabyList(@NonNull RecyclerView.Adapter babyListAdapter) {
        mRvBabies.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvBabies.setAdapter(babyListAdapter);
    }

    @OnClick(R.id.iv_left)
    public void onClickBack() {
        mGallerySwitchBabyPresenter.onBack();
    }

    @OnClick(R.id.rl_create_baby)
    public void onClickCreateBaby() {
        mGallerySwitchBabyPresenter.navigateToCreateBabyPage();
    }

    @OnClick(R.id.rl_input_follow_code_page)
    public void onClickInputFollowCode() {
        mGallerySwitchBabyPresenter.navigateToInputFollowCodePage();
    }

    @Override
    public void onBack() {
        getActivity().onBackPressed();
    }

    @Override
    public void navigateToCreateBabyPage() {
        getActivity().startActivity(new Intent(getActivity(), BuildBabyActivity.class));
    }

    @Override
    public void navigateToInputFollowCodePage() {
        // Navigation is left to whichever EventBus subscriber handles this order, and the fragment
        // does not open the page itself.
        EventBus.getDefault().post(SwitchBabyOrder.NAVIGATE_TO_INPUT_FOLLOW_CODE_PAGE);
    }

    /**
     * Plain orders posted on EventBus for other screens to act on.
     */
    public enum SwitchBabyOrder{
        CHANGE_MAIN_BABY,
        NAVIGATE_TO_INPUT_FOLLOW_CODE_PAGE;
    }
}
