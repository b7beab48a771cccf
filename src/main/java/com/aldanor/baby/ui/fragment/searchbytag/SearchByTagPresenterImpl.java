/*
 * Connects the view and the interactor. View actions become interactor calls. The interactor's
 * OnSearchByTagListener callbacks, which this class receives itself, become changes on the view.
 * Each constructor builds its interactor from the same host it passes to the base class.
 */
package com.aldanor.baby.ui.fragment.searchbytag;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.View;

import com.aldanor.baby.ui.base.BasePresenterImpl;

/**
 * search by tag presenter implement
 */
public class SearchByTagPresenterImpl extends BasePresenterImpl<SearchByTagView> implements SearchByTagPresenter,
        OnSearchByTagListener {

    private SearchByTagInteractor mSearchByTagInteractor;

    public SearchByTagPresenterImpl(@NonNull Context pContext, @NonNull SearchByTagView pBaseView) {
        super(pContext, pBaseView);
        mSearchByTagInteractor = new SearchByTagInteractorImpl(pContext);
    }

    public SearchByTagPresenterImpl(@NonNull Fragment pFragment, @NonNull SearchByTagView pBaseView) {
        super(pFragment, pBaseView);
        mSearchByTagInteractor = new SearchByTagInteractorImpl(pFragment);
    }

    /**
     * The inflated view is not used; all setup goes through the view interface.
     */
    @Override
    public void initView(@NonNull View view) {
        initTagList();
    }

    /**
     * Gives the view the new adapter and starts with the search button grey and disabled, since no
     * tag is selected yet.
     */
    public void initTagList() {
        mBaseView.initTagList(mSearchByTagInteractor.getTagAdapter());
        mBaseView.setSearchBtGery();
        mBaseView.banSearchBt();
    }

    @Override
    public void bindTagDataFromDB() {
        mSearchByTagInteractor.bindTagDataFromDB(this);
    }

    @Override
    public void navigateToSearchPhotoByTag() {
        mSearchByTagInteractor.searchPhotoByTag();
    }

    @Override
    public void navigateToManagerTagPage() {
        mSearchByTagInteractor.navigateToTagManagerPage();
    }

    /**
     * Does the same as bindTagDataFromDB: a full reload that also clears the selection.
     */
    @Override
    public void updateTagList() {
        mSearchByTagInteractor.bindTagDataFromDB(this);
    }

    /**
     * The no-tag logo and the tag content are always switched in opposite directions, so only one
     * of them shows.
     */
    @Override
    public void onHaveTag() {
        mBaseView.hideNoTagLogo();
        mBaseView.showTagContent();
    }

    @Override
    public void onNoTag() {
        mBaseView.showNoTagLogo();
        mBaseView.hideTagContent();
    }

    @Override
    public void onNoSelectTag() {
        mBaseView.setSearchBtGery();
        mBaseView.banSearchBt();
    }

    /**
     * Called whenever at least one tag is selected, not only when several are.
     */
    @Override
    public void onManySelectTag() {
        mBaseView.setSearchBtEnableColor();
        mBaseView.enableSearchBt();
    }
}
