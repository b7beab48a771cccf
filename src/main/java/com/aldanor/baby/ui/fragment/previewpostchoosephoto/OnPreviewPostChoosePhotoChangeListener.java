/*
 * Callbacks through which choose-photo preview logic reports several changes back to its caller:
 * photo choice, artwork choice, page index changes, and tag list visibility and height.
 */
package com.aldanor.baby.ui.fragment.previewpostchoosephoto;

import android.support.annotation.NonNull;

public interface OnPreviewPostChoosePhotoChangeListener {

    void onChoosePhotoStateChange(@NonNull String tagStr, boolean isChoose);

    void onPhotoIndexChange(int currentIndex, int previousIndex, boolean isShowTagsList, boolean isChoose);

    void updateTagListHeight(int listHeight);

    void hideTagList();

    void showTagList();

    void onChooseArtworkStateChange(boolean isChosen);

}
