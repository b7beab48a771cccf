package com.aldanor.baby.ui.fragment.previewpostphoto;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.aldanor.baby.ui.base.BaseView;

/**
 * View interface to handle view inflate
 */
public interface PreviewPostPhotoView extends BaseView {
    /**
     * Init tag list from presenter
     */
    void initTagList(@NonNull RecyclerView.Adapter tagListAdapter);

    /**
     * Closes the page through the activity's back handling.
     */
    void onBack();

    /**
     * pIndex is 1-based.
     */
    void updatePhotoIndex(int pIndex, int pCount);

    /**
     * The height is given in pixels.
     */
    void updateTagListHeight(int pHeight);
}
