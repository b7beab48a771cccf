package com.aldanor.baby.ui.fragment.searchbytag;

/**
 * search by tag listener
 */
public interface OnSearchByTagListener {

    /**
     * have tags
     */
    void onHaveTag();

    /**
     * doesn't have tags
     */
    void onNoTag();

    /**
     * no select tag
     */
    void onNoSelectTag();

    /**
     * many tags selected
     */
    void onManySelectTag();
}
