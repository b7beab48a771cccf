/*
 * View contract: the host must be able to show the results page.
 */
package com.aldanor.baby.ui.activity.searchphotobytag;

import com.aldanor.baby.ui.base.BaseView;

public interface SearchPhotoByTagView extends BaseView {

    void showSearchPhotoByTagResultPage();
}
