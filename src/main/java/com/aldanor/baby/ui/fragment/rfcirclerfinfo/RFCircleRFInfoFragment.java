package com.aldanor.baby.ui.fragment.rfcirclerfinfo;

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
import com.aldanor.baby.ui.base.BaseFragment;

import de.greenrobot.event.EventBus;

/**
 * A relative's detail page: the relative's profile and the babies followed together. The user id
 * arrives in a sticky NavigateToRFCircleRFInfoPageOrder.
 */
public class RFCircleRFInfoFragment extends BaseFragment implements RFCircleRFInfoView {

    @Bind(R.id.rv_babies)
    RecyclerView mRvBabies;

    private RFCircleRFInfoPresenter mRFCircleRFInfoPresenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_rf_circle_rf_info, container, false);
        // Views are bound before initView, which sets the adapter on mRvBabies.
        ButterKnife.bind(this, view);

        initBarBackIconTitle(view, getString(R.string.relative_info));

        mRFCircleRFInfoPresenter = new RFCircleRFInfoPresenterImpl(this, this);
        mRFCircleRFInfoPresenter.initView(view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sticky registration delivers the order posted before the hosting activity started.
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

    public void onEventMainThread(NavigateToRFCircleRFInfoPageOrder pOrder) {
        mRFCircleRFInfoPresenter.loadBabyListFromNet(pOrder.getUserID());
        // Removed once handled, so a later registerSticky does not load it again.
        EventBus.getDefault().removeStickyEvent(pOrder);
    }

    @Override
    public void initBabyList(@NonNull RecyclerView.Adapter pAdapter) {
        mRvBabies.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvBabies.setAdapter(pAdapter);
    }

    @OnClick(R.id.iv_left)
    public void onClickBack() {
        mRFCircleRFInfoPresenter.onBack();
    }

    @Override
    public void onBack() {
        getActivity().onBackPressed();
    }

    /**
     * Opens the detail page of the relative with this user id.
     */
    public static class NavigateToRFCircleRFInfoPageOrder {
        private String mUserID;

        public NavigateToRFCircleRFInfoPageOrder(String pUserID) {
            mUserID = pUserID;
        }

        public String getUserID() {
            return mUserID;
        }
    }
}
