package com.aldanor.baby.ui.fragment.searchbytag;

import android.support.annotation.NonNull;

import com.aldanor.baby.ui.base.BaseInteractor;

/**
 * getTagAdapter must be called before bindTagDataFromDB or searchPhotoByTag, since both work on
 * the adapter it creates.
 */
public interface SearchByTagInteractor extends BaseInteractor {

    /**
     * get the adapter of the tag ListView
     *
     * @return adapter
     */
    @NonNull
    SearchTagListAdapter getTagAdapter();

    /**
     * bind tag by data form DB
     *
     * @param pOnSearchByTagListener search by tag listener
     */
    void bindTagDataFromDB(@NonNull OnSearchByTagListener pOnSearchByTagListener);

    /**
     * search the photo by the tag
     */
    void searchPhotoByTag();

    /**
     * navigate to the tag manager page
     */
    void navigateToTagManagerPage();
}
