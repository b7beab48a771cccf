/*
 * Creates the relation list adapter and later fills it from the relation list service.
 * getRelAdapter must be called first, since loadRelFromNet writes the selected name and role into
 * the adapter it stored and then replaces that adapter's list contents with the response data.
 */
package com.aldanor.baby.ui.fragment.rellist;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.aldanor.baby.network.si.BaseErrorAction;
import com.aldanor.baby.network.si.baby.relationlist.BabyRelationListRequestData;
import com.aldanor.baby.network.si.baby.relationlist.BabyRelationListResponseData;
import com.aldanor.baby.network.si.baby.relationlist.SIBabyRelationList;
import com.aldanor.baby.ui.base.BaseInteractorImpl;

import java.util.ArrayList;

import rx.functions.Action1;

public class RelListInteractorImpl extends BaseInteractorImpl implements RelListInteractor {

    private RelListAdapter mRelListAdapter;

    public RelListInteractorImpl(@NonNull Context pContext) {
        super(pContext);
    }

    public RelListInteractorImpl(@NonNull Fragment pFragment) {
        super(pFragment);
    }

    @NonNull
    @Override
    public RecyclerView.Adapter getRelAdapter() {
        // Every call builds a fresh empty adapter and overwrites the field, so only the latest
        // adapter receives loaded data.
        mRelListAdapter = new RelListAdapter(mContext, new ArrayList<BabyRelationListResponseData.RelEntity>());
        return mRelListAdapter;
    }

    @Override
    public void loadRelFromNet(RelListFragment.NavigateToRelListOrder pOrder) {
        // Set before the request so rows bound after the reload mark the right role and show the
        // right custom name.
        mRelListAdapter.setRelName(pOrder.getRelName());
        mRelListAdapter.setRol(pOrder.getRole());

        BabyRelationListRequestData babyRelationListRequestData = new BabyRelationListRequestData();
        SIBabyRelationList siBabyRelationList = new SIBabyRelationList(mFragment, babyRelationListRequestData);
        siBabyRelationList.getRelList().subscribe(new Action1<BabyRelationListResponseData>() {
            @Override
            public void call(BabyRelationListResponseData babyRelationListResponseData) {
                // Clear then addAll keeps the list instance the adapter reads from; failures go to
                // BaseErrorAction and leave the old rows in place.
                mRelListAdapter.getRelationList().clear();
                mRelListAdapter.getRelationList().addAll(babyRelationListResponseData.getData());
                mRelListAdapter.notifyDataSetChanged();
            }
        }, new BaseErrorAction());
    }
}
