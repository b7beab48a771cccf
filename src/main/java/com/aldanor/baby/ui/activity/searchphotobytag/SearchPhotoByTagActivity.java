/*
 * Shows tag search results in one container. onCreate wires a presenter to this activity, and on a
 * fresh start the presenter calls back into showSearchPhotoByTagResultPage to add the result
 * fragment.
 */
package com.aldanor.baby.ui.activity.searchphotobytag;

import android.os.Bundle;

import com.aldanor.baby.R;
import com.aldanor.baby.ui.base.BaseActivity;
import com.aldanor.baby.ui.fragment.searchphotobytagresult.SearchPhotoByTagResultFragment;

public class SearchPhotoByTagActivity
        extends BaseActivity
        implements SearchPhotoByTagView {

    private SearchPhotoByTagPresenter mSearchPhotoByTagPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_base);

        mSearchPhotoByTagPresenter = new SearchPhotoByTagPresenterImpl(this, this);

        // Skipped when state is restored, since the fragment manager already brings back the
        // result fragment and another add would duplicate it.
        if (savedInstanceState == null) {
            mSearchPhotoByTagPresenter.showSearchPhotoByTagResultPage();
        }
    }

    @Override
    public void showSearchPhotoByTagResultPage() {
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.fl_base,
                        new SearchPhotoByTagResultFragment())
                .commit();
    }
}
