/*
 * Lists the display operations the presenter drives on the preview upload screen: the page
 * counter, the upload and artwork check states, the chosen-count label, the tag list with its
 * adapter and height, and the prompt to copy the previous photo's tags.
 */
package com.aldanor.baby.ui.fragment.previewuploadchoosephoto;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.aldanor.baby.ui.base.BaseView;

public interface PreviewUploadChoosePhotoView extends BaseView {

    void onBack();

    void checkChooseArtwork(boolean isChooseArtwork);
    void checkChoosePhoto(boolean isChoosePhoto);

    /**
     * Gets a 1-based page number and a total that leaves out any camera item.
     */
    void updatePhotoIndex(int pUploadPhotoIndex, int pChoosePhotoCount);

    /**
     * Receives the text already formatted by the interactor, either with or without the count.
     */
    void updateChoosePhotoCount(@NonNull String choosePhotoTotal);

    void initTagList(@NonNull RecyclerView.Adapter adapter);

    void updateTagListHeight(int pHeight);

    void showSelectArtworkLabel();
    void hideSelectArtworkLabel();

    void showCopyView();
    void setTagList(@NonNull String tagString);
    void hideCopyView();

    void showTagList();
    void hideTagList();
}
