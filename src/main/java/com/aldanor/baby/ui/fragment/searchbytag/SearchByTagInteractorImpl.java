/*
 * Reads the current baby's tags from the local database into the tag adapter and tells a listener
 * whether any exist and whether any are selected. It also starts the photo search screen or the
 * tag manager screen. getTagAdapter must be called before bindTagDataFromDB and searchPhotoByTag,
 * because both use the adapter it creates. Data for the next screen is sent as a sticky EventBus
 * event, posted just before that screen's activity starts.
 */
package com.aldanor.baby.ui.fragment.searchbytag;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.aldanor.baby.R;
import com.aldanor.baby.db.LocalState;
import com.aldanor.baby.db.greendao.BABY_AND_TAG_RELATION;
import com.aldanor.baby.db.greendao.TAG_INFORMATION;
import com.aldanor.baby.db.localdao.BabyAndTagRelDao;
import com.aldanor.baby.db.localdao.TagDao;
import com.aldanor.baby.network.bean.TagBean;
import com.aldanor.baby.ui.activity.searchphotobytag.SearchPhotoByTagActivity;
import com.aldanor.baby.ui.activity.tagmanager.TagManagerActivity;
import com.aldanor.baby.ui.base.BaseActivity;
import com.aldanor.baby.ui.base.BaseInteractorImpl;
import com.aldanor.baby.ui.fragment.edittagmanager.EditTagManagerFragment;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * search by tag interactor implement
 */
public class SearchByTagInteractorImpl extends BaseInteractorImpl implements SearchByTagInteractor {

    /**
     * Set only by getTagAdapter. It holds both the tags shown and the user's selection.
     */
    private SearchTagListAdapter mSearchTagListAdapter;

    public SearchByTagInteractorImpl(@NonNull Context pContext) {
        super(pContext);
    }

    public SearchByTagInteractorImpl(@NonNull Fragment pFragment) {
        super(pFragment);
    }

    @Override
    @NonNull
    public SearchTagListAdapter getTagAdapter() {
        // Each call makes a fresh empty adapter and replaces the field. The view must use the
        // latest adapter returned, or it will not see data loaded later.
        mSearchTagListAdapter = new SearchTagListAdapter(mContext, new ArrayList<TagBean>());
        return mSearchTagListAdapter;
    }

    @Override
    public void bindTagDataFromDB(@NonNull final OnSearchByTagListener pOnSearchByTagListener) {
        // Clearing both lists first makes a reload start from nothing. The onNoSelectTag call
        // after it greys and disables the search button to match the empty selection.
        mSearchTagListAdapter.getTagBeans().clear();
        mSearchTagListAdapter.getSelectedBeans().clear();
        pOnSearchByTagListener.onNoSelectTag();
        // The stored baby ID is parsed as a long, so a non-numeric ID throws NumberFormatException
        // here.
        List<BABY_AND_TAG_RELATION> babyAndTagRelations = BabyAndTagRelDao.loadRel(Long.parseLong(LocalState
                .getBabyId(mContext)));
        ArrayList<String> tags = new ArrayList<>();
        List<TAG_INFORMATION> tagInformations;
        if (babyAndTagRelations.size() <= 0) {
            pOnSearchByTagListener.onNoTag();
        } else {
            pOnSearchByTagListener.onHaveTag();
            // The relation rows give tag IDs, which are turned into strings for the tag lookup.
            // For example, relations with tag IDs 3 and 7 give ["3", "7"].
            for (int i = 0; i < babyAndTagRelations.size(); i++) {
                tags.add(String.valueOf(babyAndTagRelations.get(i).getTag_id()));
            }
            tagInformations = TagDao.loadSuggestTag(tags);
            for (int i = 0; i < tagInformations.size(); i++) {
                // Each local tag row is converted to a TagBean before it is added to the adapter.
                mSearchTagListAdapter.getTagBeans().add(TagDao.localToRemote(tagInformations.get(i)));
            }
            mSearchTagListAdapter.notifyDataSetChanged();
        }
        // The listener is replaced on every reload, so selection changes go to the listener passed
        // most recently.
        mSearchTagListAdapter.setOnSearchTagStateChangeListener(new SearchTagListAdapter.OnSearchTagStateChangeListener() {

            @Override
            public void onNoSelectedTag() {
                pOnSearchByTagListener.onNoSelectTag();
            }

            @Override
            public void onManySelectedTag() {
                pOnSearchByTagListener.onManySelectTag();
            }
        });
    }

    @Override
    public void searchPhotoByTag() {
        // With nothing selected, only a toast order is posted and no screen opens.
        if (mSearchTagListAdapter.getSelectedBeans().size() <= 0) {
            EventBus.getDefault().post(new BaseActivity.ShowToastOrder(mContext.getString(R.string
                    .search_by_tag_null_warn)));
        } else {
            // Posted as sticky before the activity starts, so the search screen can still receive
            // it when it registers.
            EventBus.getDefault().postSticky(new SearchByTagFragment.SearchPhotoOrder(LocalState.getBabyId
                    (mContext), mSearchTagListAdapter.getSelectedBeans()));
            mContext.startActivity(new Intent(mContext, SearchPhotoByTagActivity.class));
        }
    }

    @Override
    public void navigateToTagManagerPage() {
        // Same pattern: the baby ID is posted as sticky so the manager page can read it once it
        // registers.
        EventBus.getDefault().postSticky(new EditTagManagerFragment.EditTagManagerBindDataOrder(LocalState
                .getBabyId(mContext)));
        mContext.startActivity(new Intent(mContext, TagManagerActivity.class));
    }
}
