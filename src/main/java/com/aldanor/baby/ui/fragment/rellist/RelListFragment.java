package com.aldanor.baby.ui.fragment.rellist;

import android.os.Bundle;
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
 * Screen for choosing a relation to the baby. It receives the current role and name in a sticky
 * NavigateToRelListOrder; a tapped row posts a sticky SelectRelOrder (see RelListAdapter).
 */
public class RelListFragment extends BaseFragment implements RelListView {

    @Bind(R.id.rv_rel_list)
    RecyclerView mRvRelList;

    private View mRootView;
    private RelListPresenter mRelListPresenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is kept when the view is recreated (back from the custom relation page),
        // so the loaded list survives; only the ButterKnife binding is redone.
        if (null == mRootView) {
            mRootView = inflater.inflate(R.layout.view_rel_list, container, false);
            ButterKnife.bind(this, mRootView);
            initBarBackIconTitle(mRootView, getString(R.string.rel_list_title));
            mRelListPresenter = new RelListPresenterImpl(this, this);
            // initView creates the adapter that loadDataFromNet fills, so it runs first.
            mRelListPresenter.initView(mRootView);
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

    public void onEventMainThread(NavigateToRelListOrder pOrder) {
        mRelListPresenter.loadDataFromNet(pOrder);
        // Removed once handled, so the next registerSticky does not reload it and the hosting
        // activity does not navigate again.
        EventBus.getDefault().removeStickyEvent(pOrder);
    }

    @Override
    public void initRelList(RecyclerView.Adapter pAdapter) {
        mRvRelList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvRelList.setAdapter(pAdapter);
    }

    @OnClick(R.id.iv_left)
    public void onClickBack() {
        getActivity().onBackPressed();
    }

    /**
     * Opens the relation list with the role and name chosen so far.
     */
    public static class NavigateToRelListOrder {
        private String mRole;
        private String mRelName;

        public NavigateToRelListOrder(String pRole, String pRelName) {
            mRole = pRole;
            mRelName = pRelName;
        }

        public String getRole() {
            return mRole;
        }

        public String getRelName() {
            return mRelName;
        }
    }

    /**
     * The relation chosen on the list.
     */
    public static class SelectRelOrder {
        private String mRole;
        private String mRelName;

        public SelectRelOrder(String pRole, String pRelName) {
            mRole = pRole;
            mRelName = pRelName;
        }

        public String getRole() {
            return mRole;
        }

        public String getRelName() {
            return mRelName;
        }
    }
}
