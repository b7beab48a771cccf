/*
 * Feeds the switch-baby list from the local baby table and refreshes that table from the server.
 * getBabyListAdapter must run first, because it creates the adapter that loadDataFromDB clears and
 * refills. loadDataFromDB also stores the navigation order so the network path can reuse it.
 * loadDataFromNet fetches the account's babies, saves each record locally and clears the
 * first-login flag; only when at least one baby came back does it reload the list from the
 * database with the stored order. Errors go to BaseErrorAction.
 */
package com.aldanor.baby.ui.fragment.switchpostbaby;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.aldanor.baby.db.LocalState;
import com.aldanor.baby.db.greendao.BABY_INFORMATION;
import com.aldanor.baby.db.localdao.BabyInfoDao;
import com.aldanor.baby.network.si.BaseErrorAction;
import com.aldanor.baby.network.si.user.babylist.SIUserBabyList;
import com.aldanor.baby.network.si.user.babylist.UserBabyListRequestData;
import com.aldanor.baby.network.si.user.babylist.UserBabyListResponseData;
import com.aldanor.baby.ui.base.BaseInteractorImpl;
import com.aldanor.baby.ui.fragment.editpostinfo.EditPostInfoFragment;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class SwitchPostBabyInteractorImpl extends BaseInteractorImpl implements SwitchPostBabyInteractor {

    /**
     * Holds the order from the last loadDataFromDB call; loadDataFromNet reuses it, so the local
     * load has to happen before a network result arrives.
     */
    private EditPostInfoFragment.NavigateToSwitchBabyOrder mSwitchPostBabyOrder;
    private SwitchPostBabyListAdapter mSwitchPostBabyListAdapter;

    public SwitchPostBabyInteractorImpl(@NonNull Context pContext) {
        super(pContext);
    }

    public SwitchPostBabyInteractorImpl(@NonNull Fragment pFragment) {
        super(pFragment);
    }

    @NonNull
    @Override
    public RecyclerView.Adapter getBabyListAdapter() {
        // Each call builds a fresh adapter with an empty list and replaces the field, so later
        // loads only reach the adapter returned last.
        mSwitchPostBabyListAdapter = new SwitchPostBabyListAdapter(mContext, new ArrayList<>());
        return mSwitchPostBabyListAdapter;
    }

    @Override
    public void loadDataFromDB(final EditPostInfoFragment.NavigateToSwitchBabyOrder pOrder) {
        mSwitchPostBabyOrder = pOrder;
        List<BABY_INFORMATION> babyList = BabyInfoDao.getBabyList();
        // Clearing before addAll replaces the rows instead of appending, so a reload after a
        // network refresh does not show each baby twice.
        mSwitchPostBabyListAdapter.getPBabyInfoBeans().clear();
        mSwitchPostBabyListAdapter.getPBabyInfoBeans().addAll(babyList);
        // The order's baby ID, as text, overrides the ID read from LocalState when the adapter was
        // created, so that baby gets the chosen mark.
        mSwitchPostBabyListAdapter.setBabyID(String.valueOf(pOrder.getBabyID()));
        mSwitchPostBabyListAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadDataFromNet() {
        // just(true) only starts the chain; the request is built inside flatMap, so it is created
        // when the chain is subscribed.
        Observable.just(true).flatMap(new Func1<Boolean, Observable<UserBabyListResponseData>>() {
            @Override
            public Observable<UserBabyListResponseData> call(Boolean aBoolean) {
                SIUserBabyList siUserBabyList = new SIUserBabyList(mFragment,
                        new UserBabyListRequestData());
                return siUserBabyList.getBabyList();
            }
        }).map(new Func1<UserBabyListResponseData, Boolean>() {
            @Override
            public Boolean call(UserBabyListResponseData userBabyListResponseData) {
                LocalState.setisFirstTimeLogin(mContext, false);
                // Null or empty data maps to false, which skips the reload; the first-login flag
                // above is cleared either way.
                if (userBabyListResponseData.getData() == null || userBabyListResponseData
                        .getData().isEmpty()) {
                    return false;
                } else {
                    for (int i = 0; i < userBabyListResponseData
                            .getData().size(); i++) {
                        BabyInfoDao.saveBabyList(userBabyListResponseData.getData().get(i));
                    }
                    return true;
                }
            }
        }).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean pHasBaby) {
                if (pHasBaby) {
                    loadDataFromDB(mSwitchPostBabyOrder);
                }
            }
        }, new BaseErrorAction() {
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
            }
        });
    }
}
