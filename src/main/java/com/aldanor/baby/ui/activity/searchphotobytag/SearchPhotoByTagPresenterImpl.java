/*
 * Presenter for tag search that keeps no logic: the result-page request goes straight to the view
 * held by the base class.
 */
package com.aldanor.baby.ui.activity.searchphotobytag;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.aldanor.baby.ui.base.BasePresenterImpl;

public class SearchPhotoByTagPresenterImpl
        extends BasePresenterImpl<SearchPhotoByTagView>
        implements SearchPhotoByTagPresenter {

    public SearchPhotoByTagPresenterImpl(@NonNull Context pContext, @NonNull SearchPhotoByTagView pBaseView) {
        super(pContext, pBaseView);
    }

    /**
     * Fragment-based variant; the activity uses the context form.
     */
    public SearchPhotoByTagPresenterImpl(@NonNull Fragment pFragment, @NonNull SearchPhotoByTagView pBaseView) {
        super(pFragment, pBaseView);
    }

    @Override
    public void showSearchPhotoByTagResultPage() {
        mBaseView.showSearchPhotoByTagResultPage();
    }
}
