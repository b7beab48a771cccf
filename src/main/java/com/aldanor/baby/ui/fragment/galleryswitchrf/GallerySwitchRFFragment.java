/*
 * Screen listing a baby's relatives, driven by a sticky GallerySwitchRFListOrder from EventBus.
 * The root view is inflated once and kept. The first onCreateView builds the presenter, which
 * installs an empty adapter through initRFList, and later calls rebind the views and refresh that
 * adapter. Between onStart and onStop the fragment is registered for sticky events, so an order
 * posted before it starts is still delivered. Handling the order sets the title from the baby
 * name, loads that baby's relatives from the network and removes the order so it is not replayed.
 */
package com.aldanor.baby.ui.fragment.galleryswitchrf;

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
import com.aldanor.baby.ui.fragment.invitebabycode.InviteBabyCodeFragment;

import de.greenrobot.event.EventBus;

public class GallerySwitchRFFragment extends BaseFragment implements GallerySwitchRFView {

    private GallerySwitchRFPresenter mGallerySwitchRFPresenter;

    /**
     * Kept across view recreation, so the presenter and its adapter survive, for example, a return
     * from the invite page on the back stack.
     */
    private View mRootView;

    @Bind(R.id.rv_rf_list)
    RecyclerView mRvRFList;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The presenter is created only on this branch, so the else branch relies on a view having
        // been built before.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.view_gallery_switch_rf, container, false);
            ButterKnife.bind(this, mRootView);
            initBarBackIconTitle(mRootView, getString(R.string.my_relative));
            mGallerySwitchRFPresenter = new GallerySwitchRFPresenterImpl(this, this);
            mGallerySwitchRFPresenter.initView(mRootView);
        } else {
            // Binding again assigns mRvRFList, which the generated unbind nulls.
            ButterKnife.bind(this, mRootView);
            mGallerySwitchRFPresenter.updateData();
        }
        return mRootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // registerSticky delivers any pending sticky order right away, which is why the order must
        // be removed after handling.
        EventBus.getDefault().registerSticky(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * EventBus calls onEventMainThread methods on the main thread, so touching the toolbar here is
     * allowed.
     */
    public void onEventMainThread(GallerySwitchRFListOrder pOrder) {
        initBarBackIconTitleRightText(mRootView, pOrder.getBabyName() + getString(R.string.switch_relative_in_baby_s_family), getString(R.string.invite));
        mGallerySwitchRFPresenter.loadRFListFromNET(pOrder.getBabyID());
        // Without this removal, every later onStart would replay the order and reload the list.
        EventBus.getDefault().removeStickyEvent(pOrder);
    }

    @Override
    public void initRFList(@NonNull RecyclerView.Adapter pRfAdapter) {
        mRvRFList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvRFList.setAdapter(pRfAdapter);
    }

    @Override
    public void navigateToInvitePage() {
        // Replaces whatever sits in fl_base and adds the change to the back stack, so back returns
        // here and onCreateView reuses mRootView.
        getFragmentManager().beginTransaction().replace(R.id.fl_base, new InviteBabyCodeFragment()).addToBackStack(null).commit();
    }

    @OnClick(R.id.iv_left)
    public void onClickBack() {
        getActivity().onBackPressed();
    }

    @OnClick(R.id.tv_right)
    public void onClickInvite() {
        mGallerySwitchRFPresenter.navigateInvitePage();
    }

    /**
     * Message naming the baby whose relatives to show; the name is used only for the title.
     */
    public static class GallerySwitchRFListOrder {

        private String mBabyID;
        private String mBabyName;

        public GallerySwitchRFListOrder(String babyID, String pBabyName) {

            mBabyID = babyID;
            mBabyName = pBabyName;
        }

        public String getBabyID() {
            return mBabyID;
        }

        public void setBabyID(String babyID) {
            mBabyID = babyID;
        }

        public String getBabyName() {
            return mBabyName;
        }

        public void setBabyName(String babyName) {
            mBabyName = babyName;
        }
    }
}
