/*
 * Contract for the data side of the result screen: supply the grid's adapter, send a search that
 * refills that adapter, and join tag names for display.
 */
package com.aldanor.baby.ui.fragment.searchphotobytagresult;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.aldanor.baby.network.bean.TagBean;
import com.aldanor.baby.ui.base.BaseInteractor;
import com.aldanor.baby.ui.fragment.searchbytag.SearchByTagFragment;

import java.util.List;

public interface SearchPhotoByTagResultInteractor extends BaseInteractor {

    @NonNull RecyclerView.Adapter getPhotoListAdapter();

    void searchPhotoByTag(SearchByTagFragment.SearchPhotoOrder pOrder);

    @NonNull
    String getTags(@NonNull List<TagBean> pTagBeanList);
}
