/*
 * Hosts the tag search result screen. When the view is created it builds its presenter, which
 * installs an empty grid adapter right away. Once the fragment starts, the search arrives as a
 * sticky order from the tag picker. The fragment hands it to the presenter, which fires the
 * request and shows the joined tag names, and then removes the order from the bus.
 */
package com.aldanor.baby.ui.fragment.searchphotobytagresult;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aldanor.baby.R;
import com.aldanor.baby.ui.base.BaseFragment;
import com.aldanor.baby.ui.fragment.searchbytag.SearchByTagFragment;

import de.greenrobot.event.EventBus;

/**
 * 通过标签搜索照片显示结果的 Fragment
 */
public class SearchPhotoByTagResultFragment extends BaseFragment implements SearchPhotoByTagResultView {

    @Bind(R.id.rv_photo_list)   RecyclerView    mRvPhotoList;
    @Bind(R.id.tv_tags)         TextView        mTvTags;

    private SearchPhotoByTagResultPresenter mSearchPhotoByTagResultPresenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.view_search_photo_by_tag_result, container, false);

        ButterKnife.bind(this, rootView);

        initBarBackIconTitle(rootView, getString(R.string.search_by_tag_result));

        // This must run in onCreateView, before onStart registers for the sticky order, because
        // handling that order writes into the adapter the presenter installs here.
        mSearchPhotoByTagResultPresenter = new SearchPhotoByTagResultPresenterImpl(this, this);
        mSearchPhotoByTagResultPresenter.initView(rootView);

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering as sticky also delivers an order that was posted before this fragment
        // existed.
        EventBus.getDefault().registerSticky(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    public void onEventMainThread(SearchByTagFragment.SearchPhotoOrder pOrder) {
        mSearchPhotoByTagResultPresenter.searchPhotoByTag(pOrder);

        // Removing the order keeps it from being delivered again each time the fragment restarts
        // and re-registers.
        EventBus.getDefault().removeStickyEvent(pOrder);
    }

    @OnClick(R.id.iv_left)
    public void onClickBack() {
        getActivity().onBackPressed();
    }

    @OnClick(R.id.ll_tags)
    public void onClickTags() {
        mSearchPhotoByTagResultPresenter.expendTagsView();
    }


    @Override
    public void initPhotoList(@Nullable RecyclerView.Adapter pAdapter) {
        mRvPhotoList.setLayoutManager(new GridLayoutManager(getActivity(), SearchPhotoByTagResultAdapter.H_COUNT));
        mRvPhotoList.setAdapter(pAdapter);
    }

    @Override
    public void setTags(@NonNull String pTags) {
        mTvTags.setText(pTags);
    }

    @Override
    public void expendTagsView() {
        // This only lifts the single-line limit; nothing here sets it back.
        mTvTags.setSingleLine(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
