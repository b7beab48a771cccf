package com.aldanor.baby.ui.fragment.searchbytag;

import android.support.annotation.NonNull;

import com.aldanor.baby.ui.base.BaseView;

/**
 * The presenter keeps the search button's color and enabled state in step: setSearchBtGery goes
 * with banSearchBt, setSearchBtEnableColor with enableSearchBt.
 */
public interface SearchByTagView extends BaseView {

    /**
     * init the tag list
     *
     * @param pTagAdapter tag adapter
     */
    void initTagList(@NonNull SearchTagListAdapter pTagAdapter);

    /**
     * hide no tag logo
     */
    void hideNoTagLogo();

    /**
     * show no tag logo
     */
    void showNoTagLogo();

    /**
     * show tag content
     */
    void showTagContent();

    /**
     * hide tag content
     */
    void hideTagContent();

    /**
     * set searchBt gery color
     */
    void setSearchBtGery();

    /**
     * set searchBt enable color
     */
    void setSearchBtEnableColor();

    /**
     * enable searchBt
     */
    void enableSearchBt();

    /**
     * ban searchBt
     */
    void banSearchBt();
}
