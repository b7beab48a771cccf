/*
 * Presenter contract for the result screen: run a search order and let the tag label expand.
 */
package com.aldanor.baby.ui.fragment.searchphotobytagresult;

import com.aldanor.baby.ui.base.BasePresenter;
import com.aldanor.baby.ui.fragment.searchbytag.SearchByTagFragment;

public interface SearchPhotoByTagResultPresenter extends BasePresenter{
    void searchPhotoByTag(SearchByTagFragment.SearchPhotoOrder pOrder);
    void expendTagsView();
}
