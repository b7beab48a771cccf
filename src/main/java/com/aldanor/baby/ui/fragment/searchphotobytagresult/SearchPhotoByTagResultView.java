/*
 * Operations the presenter drives: install the grid adapter, show the joined tag text, and let it
 * wrap over several lines.
 */
package com.aldanor.baby.ui.fragment.searchphotobytagresult;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import com.aldanor.baby.ui.base.BaseView;

public interface SearchPhotoByTagResultView extends BaseView {
    void initPhotoList(@Nullable RecyclerView.Adapter pAdapter);
    void setTags(@NonNull String pTags);
    void expendTagsView();
}
