/*
 * Callback through which new heights for the suggested and selected tag lists are reported.
 */
package com.aldanor.baby.ui.fragment.addtaginuploadphoto;

public interface OnAddTagListener {

    void onUpdateSuggestListHeight(int pHeight);

    void onUpdateSelectedListHeight(int pHeight);
}
