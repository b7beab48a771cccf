/*
 * Fragment showing a pull-to-refresh feed list with a camera button in the title bar; all data
 * work goes to a presenter built once with the fragment as its view. Pull gestures call the
 * presenter's refresh, and the camera tap asks the presenter to navigate to posting. LOAD_MORE
 * orders arriving over the default event bus while the fragment is started trigger loadMore. The
 * presenter drives the screen back through initRFList, setRefreshing, closeRefreshProgress and
 * navigateToPostPage.
 */
package com.aldanor.baby.ui.fragment.rfcircle;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aldanor.baby.R;
import com.aldanor.baby.ui.activity.post.PostActivity;
import com.aldanor.baby.ui.base.BaseFragment;
import com.yalantis.phoenix.PullToRefreshView;

import de.greenrobot.event.EventBus;

/**
 * Package Name:com.aldanor.baby.ui.fragment.rfcircle
 * ClassName:RFCircleFragment
 * Description:RF 圈
 */
public class RFCircleFragment extends BaseFragment implements RFCircleView, PullToRefreshView.OnRefreshListener {
    // root view
    private View mRootView;

    /**
     * Package-private so the separate binder class can assign it.
     */
    @Bind(R.id.rv_rf_list)
    RecyclerView mRvRfList;
    @Bind(R.id.ptr)
    PullToRefreshView mPtr;

    // presenter
    private RFCirclePresenter mRFCirclePresenter;

    // order
    public enum RFCircleOrder {
        // 请求加载更多
        LOAD_MORE
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is inflated and the presenter created only on the first call. Later calls
        // reuse the cached view and only rebind the fields, because onDestroyView unbinds them.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.view_rf_circle, container, false);
            // bind
            ButterKnife.bind(this, mRootView);
            // init title bar
            initBar(mRootView, getString(R.string.rf_circle), "", ContextCompat.getDrawable(getActivity(), R.mipmap.camera));
            // set presenter
            mRFCirclePresenter = new RFCirclePresenterImpl(this, this);
            // init view
            mRFCirclePresenter.initView(mRootView);
        } else {
            // bind
            ButterKnife.bind(this, mRootView);
        }
        return mRootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind
        ButterKnife.unbind(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // event bus
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        // Unregisters before calling super so no bus event reaches the fragment once stopping
        // begins.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * 处理 RF 圈指令
     *
     * @param pRFOrder 指令
     */
    public void onEventMainThread(RFCircleOrder pRFOrder) {
        // The enum has a single constant, so the default branch does nothing.
        switch (pRFOrder) {
            case LOAD_MORE:
                // 加载更多
                mRFCirclePresenter.loadMore();
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.iv_right)
    public void onClickPost() {
        mRFCirclePresenter.navigateToPostPage();
    }

    @Override
    public void initRFList(@NonNull RecyclerView.Adapter pRfAdapter) {
        // Called with the presenter's adapter. The refresh listener is attached here, so pull
        // gestures reach onRefresh only after this has run.
        mRvRfList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvRfList.setAdapter(pRfAdapter);
        // ptr listener
        mPtr.setOnRefreshListener(this);
    }

    @Override
    public void closeRefreshProgress() {
        mPtr.setRefreshing(false);
    }

    @Override
    public void setRefreshing() {
        mPtr.setRefreshing(true);
    }

    @Override
    public void navigateToPostPage() {
        // go post page
        startActivity(new Intent(getActivity(), PostActivity.class));
    }

    @Override
    public void onRefresh() {
        // ptr refresh
        mRFCirclePresenter.refresh();
    }
}
