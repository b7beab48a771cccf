/*
 * Standalone presenter contract with one action: show the result page.
 */
package com.aldanor.baby.ui.activity.searchphotobytag;

public interface SearchPhotoByTagPresenter {

    void showSearchPhotoByTagResultPage();
}
