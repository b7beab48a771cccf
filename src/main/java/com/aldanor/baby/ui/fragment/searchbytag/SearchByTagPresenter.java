package com.aldanor.baby.ui.fragment.searchbytag;

import com.aldanor.baby.ui.base.BasePresenter;

/**
 * In the shown implementation, bindTagDataFromDB and updateTagList both reload the tags from the
 * database.
 */
public interface SearchByTagPresenter extends BasePresenter {

    /**
     * bind the tags from database
     */
    void bindTagDataFromDB();

    /**
     * navigate to search by tag
     */
    void navigateToSearchPhotoByTag();

    /**
     * navigate to manager tag page
     */
    void navigateToManagerTagPage();

    /**
     * update the tag list
     */
    void updateTagList();
}
