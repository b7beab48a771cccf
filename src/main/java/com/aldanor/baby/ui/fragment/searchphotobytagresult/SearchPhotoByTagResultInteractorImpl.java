/*
 * Owns the result grid's adapter and fills it from the tag search service. getPhotoListAdapter
 * creates and keeps that adapter, so it must be called before searchPhotoByTag, whose success
 * callback refills the adapter's list and refreshes the grid. Errors go to a shared error handler.
 * getTags builds the label text independently of any request.
 */
package com.aldanor.baby.ui.fragment.searchphotobytagresult;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.aldanor.baby.network.bean.PicInfoBean;
import com.aldanor.baby.network.bean.TagBean;
import com.aldanor.baby.network.si.BaseErrorAction;
import com.aldanor.baby.network.si.search.picbytag.SISearchPicByTag;
import com.aldanor.baby.network.si.search.picbytag.SearchPicByTagRequestData;
import com.aldanor.baby.network.si.search.picbytag.SearchPicByTagResponseData;
import com.aldanor.baby.ui.base.BaseInteractorImpl;
import com.aldanor.baby.ui.fragment.searchbytag.SearchByTagFragment;
import com.aldanor.ssyjutil.util.GsonUtil;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class SearchPhotoByTagResultInteractorImpl extends BaseInteractorImpl implements SearchPhotoByTagResultInteractor {

    /**
     * Only getPhotoListAdapter sets this, and each call replaces it, so only the adapter returned
     * most recently receives search results.
     */
    private SearchPhotoByTagResultAdapter mSearchPhotoByTagResultAdapter;

    public SearchPhotoByTagResultInteractorImpl(@NonNull Context pContext) {
        super(pContext);
    }

    public SearchPhotoByTagResultInteractorImpl(@NonNull Fragment pFragment) {
        super(pFragment);
    }

    @Override
    @NonNull
    public RecyclerView.Adapter getPhotoListAdapter() {
        mSearchPhotoByTagResultAdapter = new SearchPhotoByTagResultAdapter(mContext, new ArrayList<PicInfoBean>());
        return mSearchPhotoByTagResultAdapter;
    }

    @Override
    public void searchPhotoByTag(SearchByTagFragment.SearchPhotoOrder pOrder) {
        SearchPicByTagRequestData searchPicByTagRequestData = new SearchPicByTagRequestData();
        searchPicByTagRequestData.setBaby_id(pOrder.getBabyID());

        // generate tag_id_list
        // convert to json
        List<String> tags = new ArrayList<>();
        // Each tag's numeric id becomes a string, and the list is serialised to JSON array text.
        // For example, ids 3 and 7 are sent as ["3","7"], and an empty tag list gives [].
        for (int i = 0; i < pOrder.getTagBeanList().size(); i++) {
            tags.add(String.valueOf(pOrder.getTagBeanList().get(i).getTag_id()));
        }
        searchPicByTagRequestData.setTag_list(GsonUtil.getInstance().getGson().toJson(tags));

        SISearchPicByTag siSearchPicByTag = new SISearchPicByTag(mFragment, searchPicByTagRequestData);

        siSearchPicByTag.searchPhotoByTag().subscribe(new Action1<SearchPicByTagResponseData>() {
            @Override
            public void call(SearchPicByTagResponseData searchPicByTagResponseData) {
                // The adapter offers no setter, so the results are written into the list it
                // already holds, and notifyDataSetChanged then redraws every cell.
                mSearchPhotoByTagResultAdapter.getPicInfoBeans().clear();
                mSearchPhotoByTagResultAdapter.getPicInfoBeans().addAll(searchPicByTagResponseData.getData());
                mSearchPhotoByTagResultAdapter.notifyDataSetChanged();
            }
        }, new BaseErrorAction());
    }

    @Override
    @NonNull
    public String getTags(@NonNull List<TagBean> tagBeanList) {
        StringBuilder tags = new StringBuilder();
        for (int i = 0; i < tagBeanList.size(); i++) {
            tags.append(tagBeanList.get(i).getName());

            // separate each two names with "、  "
            if (i < tagBeanList.size() - 1) {
                tags.append("、  ");
            }
        }
        return tags.toString();
    }
}
