/*
 * Supplies the two tag list adapters for the upload-photo tag screen, builds a tag from entered
 * text, loads the lists from a NavigateToAddTagPageOrder, and reports list sizes and upload
 * results through an OnAddTagListener.
 */
package com.aldanor.baby.ui.fragment.addtaginuploadphoto;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.aldanor.baby.ui.base.BaseInteractor;

public interface AddTagInUploadPhotoInteractor extends BaseInteractor {

    @NonNull
    public RecyclerView.Adapter getSelectedTagListAdapter();

    @NonNull
    public RecyclerView.Adapter getSuggestTagListAdapter();

    public void buildTag(@NonNull String pTagText, @NonNull OnAddTagListener pOnAddTagListener);

    public void bindTagListData(AddTagInUploadPhotoFragment.NavigateToAddTagPageOrder
                                        navigateToAddTagPageOrder, @NonNull OnAddTagListener pOnAddTagListener);

    public int getPhotoIndex();

    void resetSelectedTag();
}
