/*
 * Loads a baby's tags from the local database into the list adapter and adds new tags through a
 * remote call, storing them locally afterwards. getTagAdapter creates the adapter that bindData
 * refills and that addTag reads the baby ID from, so it must be called first. bindData also keeps
 * the order so that a successful add can rebuild the list for the same baby. Results reach the
 * presenter through OnEditTagManagerListener.
 */
package com.aldanor.baby.ui.fragment.edittagmanager;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.aldanor.baby.R;
import com.aldanor.baby.db.greendao.BABY_AND_TAG_RELATION;
import com.aldanor.baby.db.greendao.TAG_INFORMATION;
import com.aldanor.baby.db.localdao.BabyAndTagRelDao;
import com.aldanor.baby.db.localdao.TagDao;
import com.aldanor.baby.network.bean.TagBean;
import com.aldanor.baby.network.si.BaseErrorAction;
import com.aldanor.baby.network.si.tag.add.SITagAdd;
import com.aldanor.baby.network.si.tag.add.TagAddRequestData;
import com.aldanor.baby.network.si.tag.add.TagAddResponseData;
import com.aldanor.baby.ui.base.BaseActivity;
import com.aldanor.baby.ui.base.BaseInteractorImpl;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class EditTagManagerInteractorImpl extends BaseInteractorImpl implements EditTagManagerInteractor {
    /**
     * Set by getTagAdapter; each call replaces it, so only the adapter created last is refilled.
     */
    private EditTagManagerTagAdapter mEditTagManagerTagAdapter;
    /**
     * Last order given to bindData; null until then, and reused after a tag is added.
     */
    private EditTagManagerFragment.EditTagManagerBindDataOrder mOrder;

    public EditTagManagerInteractorImpl(@NonNull Context pContext) {
        super(pContext);
    }

    public EditTagManagerInteractorImpl(@NonNull Fragment pFragment) {
        super(pFragment);
    }


    @NonNull
    @Override
    public RecyclerView.Adapter getTagAdapter() {
        // Starts empty; bindData fills this same list object in place.
        mEditTagManagerTagAdapter = new EditTagManagerTagAdapter(mContext, new ArrayList<TagBean>());
        return mEditTagManagerTagAdapter;
    }

    @Override
    public void bindData(EditTagManagerFragment.EditTagManagerBindDataOrder pOrder, @NonNull OnEditTagManagerListener pOnEditTagManagerListener) {
        mOrder = pOrder;

        // Long.parseLong throws NumberFormatException if the order's baby ID is not a decimal
        // number. The related tag IDs are collected as strings for the tag query.
        List<BABY_AND_TAG_RELATION> babyAndTagRelations = BabyAndTagRelDao.loadRel(Long.parseLong(pOrder.getBabyID()));
        ArrayList<String> tags = new ArrayList<>();
        // For example, relations with tag IDs 5 and 9 yield the strings "5" and "9" for the query.
        for (int i = 0; i < babyAndTagRelations.size(); i++) {
            tags.add(String.valueOf(babyAndTagRelations.get(i).getTag_id()));
        }

        List<TAG_INFORMATION> tagInformations = TagDao.loadSuggestTag(tags);
        // Emptiness is reported before the rows are replaced, so the view switches between logo
        // and list first.
        if (tagInformations.size() == 0) {
            pOnEditTagManagerListener.onNoItem();
        } else {
            pOnEditTagManagerListener.onHaveItem();
        }

        // Clearing and refilling the adapter's own list, rather than swapping it, keeps the
        // reference the adapter holds.
        mEditTagManagerTagAdapter.getTagBeans().clear();
        for (int i = 0; i < tagInformations.size(); i++) {
            mEditTagManagerTagAdapter.getTagBeans().add(TagDao.localToRemote(tagInformations.get(i)));
        }

        // The adapter's delete requests and addTag both read the baby ID set here.
        mEditTagManagerTagAdapter.setBabyID(pOrder.getBabyID());
        mEditTagManagerTagAdapter.notifyDataSetChanged();
    }

    @Override
    public void addTag(@NonNull String pTagName, @NonNull final OnEditTagManagerListener pOnEditTagManagerListener) {
        if (pTagName.isEmpty()) {
            // An empty name only posts a warning toast; no request is sent and the listener is not
            // called.
            EventBus.getDefault().post(new BaseActivity.ShowToastOrder(mContext.getString(R.string.add_tag_add_empty_tag_name_warn)));
        } else {
            TagAddRequestData tagAddRequestData = new TagAddRequestData();
            tagAddRequestData.setBaby_id(mEditTagManagerTagAdapter.getBabyID());
            tagAddRequestData.setTag_type("1");
            tagAddRequestData.setTag_name(pTagName);

            SITagAdd siTagAdd = new SITagAdd(mFragment, tagAddRequestData);
            // On success the returned tag is saved locally and linked to the stored order's baby,
            // the listener clears the input, and the list is rebuilt from the database. Failures
            // go to BaseErrorAction and leave the list unchanged.
            siTagAdd.addTag()
                    .subscribe(new Action1<TagAddResponseData>() {
                        @Override
                        public void call(TagAddResponseData tagAddResponseData) {
                            List<TagBean> tagBeans = new ArrayList<>();
                            tagBeans.add(tagAddResponseData.getData());
                            TagDao.saveTags(tagBeans);
                            BabyAndTagRelDao.saveRel(Long.parseLong(mOrder.getBabyID()), tagAddResponseData.getData().getTag_id(), false);
                            pOnEditTagManagerListener.onAddTagSuccess();
                            bindData(mOrder, pOnEditTagManagerListener);
                        }
                    }, new BaseErrorAction());
        }
    }
}
