/*
 * Connects the result view to its interactor. Either constructor creates the interactor from the
 * same context or fragment it passes to the base class. initView installs the interactor's adapter
 * in the view. A search order goes to the interactor, and its tag names go to the view's label.
 */
package com.aldanor.baby.ui.fragment.searchphotobytagresult;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.View;

import com.aldanor.baby.ui.base.BasePresenterImpl;
import com.aldanor.baby.ui.fragment.searchbytag.SearchByTagFragment;

public class SearchPhotoByTagResultPresenterImpl extends BasePresenterImpl<SearchPhotoByTagResultView> implements SearchPhotoByTagResultPresenter {

    private SearchPhotoByTagResultInteractor mSearchPhotoByTagResultInteractor;

    public SearchPhotoByTagResultPresenterImpl(@NonNull Context pContext, @NonNull SearchPhotoByTagResultView pBaseView) {
        super(pContext, pBaseView);
        mSearchPhotoByTagResultInteractor = new SearchPhotoByTagResultInteractorImpl(pContext);
    }

    public SearchPhotoByTagResultPresenterImpl(@NonNull Fragment pFragment, @NonNull SearchPhotoByTagResultView pBaseView) {
        super(pFragment, pBaseView);
        mSearchPhotoByTagResultInteractor = new SearchPhotoByTagResultInteractorImpl(pFragment);
    }

    @Override
    public void initView(@NonNull View view) {
        initPhotoList();
    }

    private void initPhotoList() {
        // This must happen before any search, because the interactor keeps the adapter created
        // here and writes results into it.
        mBaseView.initPhotoList(mSearchPhotoByTagResultInteractor.getPhotoListAdapter());
    }

    @Override
    public void searchPhotoByTag(SearchByTagFragment.SearchPhotoOrder pOrder) {
        // The label is set right after the request is subscribed, without waiting for its result.
        mSearchPhotoByTagResultInteractor.searchPhotoByTag(pOrder);
        mBaseView.setTags(mSearchPhotoByTagResultInteractor.getTags(pOrder.getTagBeanList()));
    }

    @Override
    public void expendTagsView() {
        mBaseView.expendTagsView();
    }
}
