/*
 * Screen operations the presenter drives: attaching the tag adapter, setting the choose and
 * artwork checks, showing page position and chosen count, and sizing or toggling the tag list.
 */
package com.aldanor.baby.ui.fragment.previewpostchoosephoto;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.aldanor.baby.ui.base.BaseView;

public interface PreviewPostChoosePhotoView extends BaseView {

    void initTagList(@NonNull RecyclerView.Adapter adapter);

    void onBack();

    void checkChoosePhoto(boolean isChoosePhoto);

    void checkChooseArtwork(boolean isChooseArtwork);

    /**
     * index is 1-based and count leaves out the camera entry.
     */
    void updatePhotoIndex(int index, int count);

    void updateChoosePhotoCount(@NonNull String choosePhotoCount);

    /**
     * The height is in pixels: rows of four times 50dp.
     */
    void updateTagListHeight(int pHeight);

    void showSelectArtworkLabel();

    void hideSelectArtworkLabel();

    void showTagList();

    void hideTagList();



}
