package com.aldanor.baby.ui.fragment.switchpostbaby;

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
import com.aldanor.baby.ui.fragment.editpostinfo.EditPostInfoFragment;

import de.greenrobot.event.EventBus;

/**
 * Chooses the baby a post goes to. The current baby arrives in a sticky NavigateToSwitchBabyOrder;
 * a tapped row posts a sticky SwitchBabyOrder and goes back (see SwitchPostBabyListAdapter).
 */
public class SwitchPostBabyFragment extends BaseFragment implements SwitchPostBabyView {

    @Bind(R.id.rv_babies)
    RecyclerView mRvBabies;

    private View mRootView;
    private SwitchPostBabyPresenter mSwitchPostBabyPresenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view and presenter are kept when the view is recreated, so the list stays
        // filled; only the ButterKnife binding is redone.
        if (null == mRootView) {
            mRootView = inflater.inflate(R.layout.view_switch_post_baby, container, false);
            ButterKnife.bind(this, mRootView);
            initBarBackIconTitle(mRootView, getString(R.string.switch_baby));
            mSwitchPostBabyPresenter = new SwitchPostBabyPresenterImpl(this, this);
            // initView creates the adapter that the loads fill, so it runs first.
            mSwitchPostBabyPresenter.initView(mRootView);
        } else {
            ButterKnife.bind(this, mRootView);
        }
        return mRootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sticky registration delivers the order posted before this fragment was shown.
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

    public void onEventMainThread(EditPostInfoFragment.NavigateToSwitchBabyOrder pOrder) {
        // The stored list shows at once; the network refresh redraws it with the same order, so it
        // must come after bindDataFromDB.
        mSwitchPostBabyPresenter.bindDataFromDB(pOrder);
        mSwitchPostBabyPresenter.loadDataFromNet();
        // Removed once handled, so the next registerSticky does not reload it and the hosting
        // activity does not navigate again.
        EventBus.getDefault().removeStickyEvent(pOrder);
    }

    @Override
    public void initBabyList(@NonNull RecyclerView.Adapter pAdapter) {
        mRvBabies.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvBabies.setAdapter(pAdapter);
    }

    @OnClick(R.id.iv_left)
    public void onClickBack() {
        mSwitchPostBabyPresenter.onBack();
    }

    @Override
    public void onBack() {
        getActivity().onBackPressed();
    }

    /**
     * The baby chosen for the post.
     */
    public static class SwitchBabyOrder {
        private long mBabyID;

        public SwitchBabyOrder(long pBabyID) {
            mBabyID = pBabyID;
        }

        public long getBabyID() {
            return mBabyID;
        }
    }
}
