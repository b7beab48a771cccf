/*
 * Backs the switch-baby list. getBabyListAdapter creates an adapter over an empty list, and
 * loadDataFromDB replaces its contents with the babies stored locally. loadDataFromNet fetches the
 * user's babies, saves each one locally and then reloads from the database. Both loads go through
 * the adapter field, so getBabyListAdapter must be called first.
 */
package com.aldanor.baby.ui.fragment.galleryswitchgbaby;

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

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class GallerySwitchBabyInteractorImpl extends BaseInteractorImpl implements GallerySwitchBabyInteractor {
    private GallerySwitchBabyListAdapter mGallerySwitchBabyListAdapter;

    public GallerySwitchBabyInteractorImpl(@NonNull Context pContext) {
        super(pContext);
    }

    public GallerySwitchBabyInteractorImpl(@NonNull Fragment pFragment) {
        super(pFragment);
    }

    @NonNull
    @Override
    public RecyclerView.Adapter getBabyListAdapter() {
        // Each call builds a fresh adapter and replaces the field, so later loads fill only the
        // newest one.
        mGallerySwitchBabyListAdapter=new GallerySwitchBabyListAdapter(mContext,new ArrayList<BABY_INFORMATION>());
        return mGallerySwitchBabyListAdapter;
    }

    @Override
    public void loadDataFromDB() {
        List<BABY_INFORMATION> babyList=BabyInfoDao.getBabyList();
        // Clearing before addAll replaces the rows instead of appending to them.
        mGallerySwitchBabyListAdapter.getPBabyInfoBeans().clear();
        mGallerySwitchBabyListAdapter.getPBabyInfoBeans().addAll(babyList);
        mGallerySwitchBabyListAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadDataFromNet() {
        // Starting from just(true) and building the request inside flatMap puts its construction
        // inside the chain. An exception there then reaches the error action instead of escaping
        // this method.
        Observable.just(true)
                .flatMap(new Func1<Boolean, Observable<UserBabyListResponseData>>() {
                    @Override
                    public Observable<UserBabyListResponseData> call(Boolean aBoolean) {
                        SIUserBabyList siUserBabyList = new SIUserBabyList(mFragment, new UserBabyListRequestData());
                        return siUserBabyList.getBabyList();
                    }
                })
                .map(new Func1<UserBabyListResponseData, Boolean>() {
                    @Override
                    public Boolean call(UserBabyListResponseData userBabyListResponseData) {
                        // Any successful response clears the first-login flag, even one that lists
                        // no babies.
                        LocalState.setisFirstTimeLogin(mContext, false);

                        Boolean hasBaby=false;
                        // A null or empty list leaves hasBaby false and stores nothing.
                        if(userBabyListResponseData.getData()==null||userBabyListResponseData.getData().isEmpty()){

                        }else{
                            for (int i = 0; i < userBabyListResponseData.getData().size(); i++) {
                                BabyInfoDao.saveBabyList(userBabyListResponseData.getData().get(i));
                            }
                            hasBaby=true;
                        }
                        return hasBaby;
                    }
                })
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean pHasBaby) {
                        // The database is reloaded only when something was saved, and otherwise
                        // the adapter keeps its current rows.
                        if(pHasBaby){
                            loadDataFromDB();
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
