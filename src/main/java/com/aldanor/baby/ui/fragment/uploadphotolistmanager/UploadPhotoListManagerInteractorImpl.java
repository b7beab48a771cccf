/*
 * Creates the upload-list adapter with an empty list and later refills that list from the
 * upload-list table. getPhotoListAdapter must run first, because filterDataFromDB writes into the
 * adapter it creates.
 */
package com.aldanor.baby.ui.fragment.uploadphotolistmanager;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.aldanor.baby.db.greendao.UPLOAD_PHOTO_LIST;
import com.aldanor.baby.db.localdao.UploadPhotoListDao;
import com.aldanor.baby.ui.base.BaseInteractorImpl;

import java.util.ArrayList;
import java.util.List;

public class UploadPhotoListManagerInteractorImpl extends BaseInteractorImpl implements UploadPhotoListManagerInteractor{

    /**
     * Set only by getPhotoListAdapter. Each call replaces it, so later refills go to the newest
     * adapter.
     */
    private UploadPhotoListManagerAdapter mUploadPhotoListManagerAdapter;

    public UploadPhotoListManagerInteractorImpl(@NonNull Context pContext) {
        super(pContext);
    }

    public UploadPhotoListManagerInteractorImpl(@NonNull Fragment pFragment) {
        super(pFragment);
    }

    @NonNull
    @Override
    public RecyclerView.Adapter getPhotoListAdapter() {
        mUploadPhotoListManagerAdapter = new UploadPhotoListManagerAdapter(mContext, new ArrayList<UploadPhotoListItemData>());
        return mUploadPhotoListManagerAdapter;
    }

    @Override
    public void filterDataFromDB() {
        // The whole list is cleared and rebuilt each time, with one wrapper per row in load order,
        // and then a single notify redraws every row. An empty result leaves an empty list.
        List<UPLOAD_PHOTO_LIST> upload_photo_lists = UploadPhotoListDao.loadUploadPhotoList();
        mUploadPhotoListManagerAdapter.getPhotoListItemDatas().clear();
        for (int i = 0; i < upload_photo_lists.size(); i++) {
            mUploadPhotoListManagerAdapter.getPhotoListItemDatas().add(new UploadPhotoListItemData(upload_photo_lists.get(i)));
        }
        mUploadPhotoListManagerAdapter.notifyDataSetChanged();
    }
}
