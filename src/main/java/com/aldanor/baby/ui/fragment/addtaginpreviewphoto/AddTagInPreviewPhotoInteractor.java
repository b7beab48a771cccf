/*
 * Data-side contract for tag editing: supplies the selected and suggested tag adapters, loads tags
 * from a NavigateToAddTagPageOrder, builds tags from text, uploads a photo's tags and reports
 * through OnAddTagListener.
 */
package com.aldanor.baby.ui.fragment.addtaginpreviewphoto;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.aldanor.baby.ui.base.BaseInteractor;

public interface AddTagInPreviewPhotoInteractor extends BaseInteractor {

    int getPhotoIndex();

    void resetSelectedTag();

    void bindTagListData(AddTagInPreviewPhotoFragment.NavigateToAddTagPageOrder pageOrder, @NonNull OnAddTagListener listener);

    @NonNull
    RecyclerView.Adapter getSelectedTagListAdapter();

    @NonNull
    RecyclerView.Adapter getSuggestTagListAdapter();

    void buildTag(@NonNull String tag, @NonNull OnAddTagListener listener);

    void uploadPhotoTags(@NonNull OnAddTagListener listener);

}
