/*
 * Operations a tag screen exposes to its presenter: closing itself, attaching adapters to a
 * suggested-tag list and a selected-tag list, and setting each list's height.
 */
package com.aldanor.baby.ui.fragment.addtaginuploadphoto;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.aldanor.baby.ui.base.BaseView;

public interface AddTagInUploadPhotoView extends BaseView {

    void onBack();

    void initSuggestTagList(@NonNull RecyclerView.Adapter pAdapter);

    void initSelectedTagList(@NonNull RecyclerView.Adapter pAdapter);

    void setRvSuggestTagHeight(int pHeight);

    void setRvSelectedTagHeight(int pHeight);
}
