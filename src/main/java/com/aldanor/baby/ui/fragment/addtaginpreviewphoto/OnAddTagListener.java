/*
 * Callbacks reporting list item counts for height updates and the result of uploading tags.
 */
package com.aldanor.baby.ui.fragment.addtaginpreviewphoto;

public interface OnAddTagListener {
    void onUpdateSelectedListHeight(int pItemCount);

    void onUpdateSuggestListHeight(int pItemCount);

    void onUploadTagsSuccess();

    void onUploadTagsFail();
}
