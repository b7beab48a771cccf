/*
 * Screen operations a presenter drives: attaching adapters to the selected and suggested tag
 * lists, setting each list's height, and going back.
 */
package com.aldanor.baby.ui.fragment.addtaginpreviewphoto;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.aldanor.baby.ui.base.BaseView;

public interface AddTagInPreviewPhotoView extends BaseView {

    public void initSelectedTagList(@NonNull RecyclerView.Adapter pAdapter);

    public void initSuggestTagList(@NonNull RecyclerView.Adapter pAdapter);

    void setRvSelectedTagHeight(int pHeight);

    void setRvSuggestTagHeight(int pHeight);

    void onBack();
}
