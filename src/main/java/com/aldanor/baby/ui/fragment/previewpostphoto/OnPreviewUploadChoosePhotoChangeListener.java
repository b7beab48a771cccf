package com.aldanor.baby.ui.fragment.previewpostphoto;

/**
 * Listener of the upload choose photo change that from preview upload choose photo page
 **/
public interface OnPreviewUploadChoosePhotoChangeListener {
    /**
     * pIndex is 1-based for display; the first photo arrives as 1, with pCount as the total number
     * of chosen photos.
     */
    void onPhotoIndexChange(int pIndex, int pCount);

    /**
     * pHeight is in pixels, and is sized so the whole four-column tag grid shows without
     * scrolling.
     */
    void updateTagListHeight(int pHeight);
}
