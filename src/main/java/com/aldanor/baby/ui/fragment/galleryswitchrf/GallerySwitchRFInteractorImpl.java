/*
 * Holds the relatives-list adapter and fills it from the network. getRFAdapter must be called
 * before loadSwitchRFListFromNet or updateData, because both use mSwitchRFListAdapter, which is
 * only assigned there. Each call to getRFAdapter replaces the adapter with a fresh empty one. A
 * successful response replaces the whole list, while an error goes to BaseErrorAction and leaves
 * the list as it was.
 */
package com.aldanor.baby.ui.fragment.galleryswitchrf;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.aldanor.baby.network.bean.PersonalInfoBean;
import com.aldanor.baby.network.si.BaseErrorAction;
import com.aldanor.baby.network.si.baby.familylist.BabyFamilyListRequestData;
import com.aldanor.baby.network.si.baby.familylist.BabyFamilyListResponseData;
import com.aldanor.baby.network.si.baby.familylist.SIBabyFamilyList;
import com.aldanor.baby.ui.base.BaseInteractorImpl;

import java.util.ArrayList;

import rx.functions.Action1;

public class GallerySwitchRFInteractorImpl extends BaseInteractorImpl implements GallerySwitchRFInteractor {

    private SwitchRFListAdapter mSwitchRFListAdapter;
    private String mBabyID;

    public GallerySwitchRFInteractorImpl(@NonNull Context pContext) {
        super(pContext);
    }

    public GallerySwitchRFInteractorImpl(@NonNull Fragment pFragment) {
        super(pFragment);
    }

    @NonNull
    @Override
    public RecyclerView.Adapter getRFAdapter() {
        // The adapter is created with a new empty list, so the screen shows nothing until a
        // response arrives.
        mSwitchRFListAdapter = new SwitchRFListAdapter(mContext, new ArrayList<PersonalInfoBean>());
        return mSwitchRFListAdapter;
    }

    @Override
    public void loadSwitchRFListFromNet(@NonNull final String pBabyID) {
        // The id is recorded when the request starts, so getBabyID reports it even if the request
        // later fails.
        mBabyID = pBabyID;
        BabyFamilyListRequestData babyFamilyListRequestData = new BabyFamilyListRequestData();
        babyFamilyListRequestData.setBaby_id(pBabyID);
        // Built from mFragment, so this path relies on the fragment constructor having been used.
        final SIBabyFamilyList tSiBabyFamilyList = new SIBabyFamilyList(mFragment, babyFamilyListRequestData);
        tSiBabyFamilyList.getRFList().subscribe(new Action1<BabyFamilyListResponseData>() {
            @Override
            public void call(BabyFamilyListResponseData babyFamilyListResponseData) {
                // The adapter learns the baby id only when a response succeeds.
                mSwitchRFListAdapter.setBabyID(pBabyID);
                // Clearing before addAll makes each response replace the list rather than append
                // to it; an empty response leaves an empty list.
                mSwitchRFListAdapter.getSwitchRFItemDatas().clear();
                mSwitchRFListAdapter.getSwitchRFItemDatas().addAll(babyFamilyListResponseData.getData());
                mSwitchRFListAdapter.notifyDataSetChanged();
            }
        }, new BaseErrorAction());
    }

    @Override
    public void updateData() {
        // Redraws the current rows without reloading, for when the fragment view is rebuilt.
        mSwitchRFListAdapter.notifyDataSetChanged();
    }

    @Override
    public String getBabyID() {
        return mBabyID;
    }
}
