/*
 * Runs the home screen's startup and upload checks against locally stored state and reports each
 * result to a HomeStateChangeListener. The login check is an RxJava chain: it tests the stored
 * login flag, then the current user's baby count. Each failing stage calls the matching listener
 * method and stops the chain, and a pass reaches hasBaby. The upload check scans the stored baby
 * records directly and calls exactly one of two listener methods.
 */
package com.aldanor.baby.ui.activity.home;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.aldanor.baby.R;
import com.aldanor.baby.db.LocalState;
import com.aldanor.baby.db.greendao.BABY_INFORMATION;
import com.aldanor.baby.db.localdao.BabyInfoDao;
import com.aldanor.baby.service.UpdateService;
import com.aldanor.baby.ui.base.BaseActivity;
import com.aldanor.baby.ui.base.BaseInteractorImpl;

import java.util.List;

import rx.Observable;
import rx.android.app.AppObservable;
import rx.functions.Action1;
import rx.functions.Func1;

public class HomeInteractorImpl extends BaseInteractorImpl implements HomeInteractor {

    /**
     * The listener given at construction. filterLoginState reports to it, while
     * filterNavigateToChoosePhotoPage reports to the listener passed in each call.
     */
    private HomeStateChangeListener mHomeStateChangeListener;

    public HomeInteractorImpl(@NonNull Context pContext, @NonNull HomeStateChangeListener
            pHomeStateChangeListener) {
        super(pContext);
        mHomeStateChangeListener = pHomeStateChangeListener;
    }

    @Override
    public void filterLoginState() {
        // The context is cast to BaseActivity, so this interactor must be built with an activity
        // context. bindActivity ties the chain to that activity.
        AppObservable.bindActivity((BaseActivity) mContext,
                Observable.just(LocalState.isLogin(mContext)))
                .filter(new Func1<Boolean, Boolean>() {
                    @Override
                    public Boolean call(Boolean isLogin) {
                        // A logged-out user triggers onLogout, and returning false ends the chain,
                        // so no baby lookup or service start happens.
                        if (!isLogin) {
                            mHomeStateChangeListener.onLogout();
                        }
                        return isLogin;
                    }
                })
                .map(new Func1<Boolean, Boolean>() {
                    @Override
                    public Boolean call(Boolean isHasBaby) {
                        // The incoming value is the login flag, which is always true at this
                        // point. It is discarded and replaced by whether the logged-in user has at
                        // least one stored baby; for example, a count of 0 gives false.
                        return BabyInfoDao.getBabyCount(LocalState.getUserId(mContext)) > 0;
                    }
                })
                .filter(new Func1<Boolean, Boolean>() {
                    @Override
                    public Boolean call(Boolean hasBaby) {
                        // 登陆后在联网获取数据
                        Intent intent = new Intent();
                        // The action is the service's class name, and setPackage limits the
                        // implicit intent to this app's own package. The service is started for
                        // every logged-in user, even when the guide page will follow.
                        intent.setAction(UpdateService.class.getName());
                        intent.setPackage(mContext.getPackageName());
                        mContext.startService(intent);
                        // With no baby the listener gets nullBaby and the chain stops. Only a true
                        // value reaches subscribe and hasBaby.
                        if (!hasBaby) {
                            mHomeStateChangeListener.nullBaby();
                            return false;
                        }
                        return true;
                    }
                })
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        mHomeStateChangeListener.hasBaby();
                    }
                });
    }


    @Override
    public void filterNavigateToChoosePhotoPage(@NonNull HomeStateChangeListener
                                                        pHomeStateChangeListener) {
        // Upload is allowed as soon as one stored baby has a rel_type other than "1". An empty
        // list, or one where every baby's rel_type is "1", leaves the flag false.
        boolean isHavePermissionOpenUploadPage = false;
        List<BABY_INFORMATION> babyList = BabyInfoDao.getBabyList();
        for (int i = 0; i < babyList.size(); i++) {
            if (!babyList.get(i).getRel_type().equals("1")) {
                isHavePermissionOpenUploadPage = true;
                break;
            }
        }
        if (isHavePermissionOpenUploadPage){
            pHomeStateChangeListener.havePermissionOpenUploadPage();
        }else {
            // The denial carries a message string from resources, and the listener decides how to
            // show it.
            pHomeStateChangeListener.noPermissionOpenUploadPage(mContext.getString(R.string.no_permission_upload_gallery));
        }
    }

}
