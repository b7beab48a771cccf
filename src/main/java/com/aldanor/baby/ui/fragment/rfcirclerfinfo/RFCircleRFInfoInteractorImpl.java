/*
 * Builds the screen's baby list adapter and fills it from a friend-detail request. getBabyAdapter
 * creates an empty adapter and keeps it in a field. loadBabyListFromNet then writes the response's
 * person and common babies into that same adapter and refreshes it. getBabyAdapter must run before
 * the load, or the response callback finds no adapter to fill.
 */
package com.aldanor.baby.ui.fragment.rfcirclerfinfo;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.aldanor.baby.network.bean.BabyInfoBean;
import com.aldanor.baby.network.bean.PersonalInfoBean;
import com.aldanor.baby.network.si.BaseErrorAction;
import com.aldanor.baby.network.si.relation.frienddetail.RelationFriendDetailRequestData;
import com.aldanor.baby.network.si.relation.frienddetail.RelationFriendDetailResponseData;
import com.aldanor.baby.network.si.relation.frienddetail.SIRelationFriendDetail;
import com.aldanor.baby.ui.base.BaseInteractorImpl;

import java.util.ArrayList;

import rx.functions.Action1;

public class RFCircleRFInfoInteractorImpl extends BaseInteractorImpl implements RFCircleRFInfoInteractor {
    /**
     * Set only by getBabyAdapter; each call replaces it, so responses go to the most recently
     * returned adapter.
     */
    private RelativeInfoBabiesListAdapter mRelativeInfoBabiesListAdapter;

    public RFCircleRFInfoInteractorImpl(@NonNull Context pContext) {
        super(pContext);
    }

    public RFCircleRFInfoInteractorImpl(@NonNull Fragment pFragment) {
        super(pFragment);
    }

    @NonNull
    @Override
    public RecyclerView.Adapter getBabyAdapter() {
        // Starts with an empty list and a blank person, so the adapter shows zero rows until a
        // response arrives.
        mRelativeInfoBabiesListAdapter = new RelativeInfoBabiesListAdapter(
                mContext,
                new ArrayList<BabyInfoBean>(),
                new PersonalInfoBean()
        );
        return mRelativeInfoBabiesListAdapter;
    }

    @Override
    public void loadBabyListFromNet(String pUserID) {
        RelationFriendDetailRequestData relationFriendDetailRequestData = new RelationFriendDetailRequestData();
        relationFriendDetailRequestData.setFriend_uid(pUserID);
        SIRelationFriendDetail siRelationFriendDetail = new SIRelationFriendDetail(mFragment, relationFriendDetailRequestData);
        siRelationFriendDetail
                .getRFDetail()
                .subscribe(new Action1<RelationFriendDetailResponseData>() {
                    @Override
                    public void call(RelationFriendDetailResponseData pRelationFriendDetailResponseData) {
                        // Person first, then babies; the header binds from both when
                        // notifyDataSetChanged redraws the list.
                        mRelativeInfoBabiesListAdapter.setPersonalInformationDAO(pRelationFriendDetailResponseData.getData());
                        // Appends without clearing, so loading twice lists the babies twice.
                        mRelativeInfoBabiesListAdapter.getBabyInformationDaoList().addAll(pRelationFriendDetailResponseData.getData().getCommon_baby());
                        mRelativeInfoBabiesListAdapter.notifyDataSetChanged();
                    }
                }, new BaseErrorAction());
    }
}
