/*
 * Loads the user's babies from the server on first login, stores them locally and reports the
 * outcome through OnInitDataFinishListener. It also shows the logout dialog and performs logout.
 * On first login the listener first gets onLoadRemoteData, then onHasBaby or onNullBaby once the
 * request ends. On any later login it gets only onNullBaby.
 */
package com.aldanor.baby.ui.fragment.homeguide;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.aldanor.baby.R;
import com.aldanor.baby.db.DBSession;
import com.aldanor.baby.db.LocalState;
import com.aldanor.baby.db.localdao.BabyInfoDao;
import com.aldanor.baby.network.si.user.babylist.SIUserBabyList;
import com.aldanor.baby.network.si.user.babylist.UserBabyListRequestData;
import com.aldanor.baby.network.si.user.babylist.UserBabyListResponseData;
import com.aldanor.baby.ui.base.BaseActivity;
import com.aldanor.baby.ui.base.BaseInteractorImpl;
import com.aldanor.baby.util.DialogUtil;

import de.greenrobot.event.EventBus;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class HomeGuideInteractorImpl extends BaseInteractorImpl implements HomeGuideInteractor {

    public HomeGuideInteractorImpl(@NonNull Fragment pFragment) {
        super(pFragment);
    }

    @Override
    public void initData(final OnInitDataFinishListener onInitDataFinishListener) {
        //判断是否首次登陆，首次登陆时拉取宝贝数据
        if (LocalState.isFirstTimeLogin(mContext)) {

            //首次登陆　拉取数据
            //显示进度条

            onInitDataFinishListener.onLoadRemoteData();

            // Starting from just(true) and building the request inside flatMap means the
            // SIUserBabyList request is made only when the chain is subscribed at the end.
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

                            // The first-login flag is cleared only here, after a response arrives.
                            // If the request errors, the flag stays set and the fetch runs again
                            // on the next initData.
                            LocalState.setisFirstTimeLogin(mContext, false);

                            boolean hasBaby = false;

                            // Null or empty data leaves hasBaby false, which leads to onNullBaby.
                            if (userBabyListResponseData.getData() != null && !userBabyListResponseData.getData().isEmpty()) {

                                hasBaby = true;

                                for (int i = 0; i < userBabyListResponseData.getData().size(); i++) {

                                    // The first baby in the list becomes the stored current baby
                                    // id, and every baby, the first included, is saved through
                                    // BabyInfoDao. For example, a response with three babies
                                    // stores the first one's id, saves all three and returns true.
                                    if (i == 0) {

                                        LocalState.setBabyId(mContext, userBabyListResponseData.getData().get(0).getBaby_id());
                                    }

                                    BabyInfoDao.saveBabyList(userBabyListResponseData.getData().get(i));
                                }
                            }

                            return hasBaby;
                        }
                    })
                    .subscribe(new Action1<Boolean>() {
                        @Override
                        public void call(Boolean pHasBaby) {

                            if (pHasBaby) {

                                onInitDataFinishListener.onHasBaby();
                            } else {

                                onInitDataFinishListener.onNullBaby();
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable pThrowable) {

                            // A failed request is reported like an empty list, so the user still
                            // gets the create and follow buttons.
                            onInitDataFinishListener.onNullBaby();
                        }
                    });
        } else {

            // Later logins never fetch here and go straight to onNullBaby.
            onInitDataFinishListener.onNullBaby();
        }
    }

    //显示登出
    @Override
    public void showMenu() {

        DialogUtil.getInstance().showDialogWithTitleAndContent(mContext,
                mContext.getString(R.string.progress_warning_title),
                "是否退出登录",
                new DialogUtil.DialogButtonCallback() {
                    @Override
                    public void ok() {

                        logout();
                    }

                    @Override
                    public void cancel() {
                        //do nothing
                    }
                });
    }

    //退出登录
    public void logout() {

        // Session values are cleared before the database reset and the RESTART post, so whatever
        // handles RESTART already sees a logged-out state.
        LocalState.setToken(mContext, "");
        LocalState.setUserId(mContext, "");
        LocalState.setLogin(mContext, false);
        DBSession.getInstance().resetDB(mContext);
        EventBus.getDefault().post(BaseActivity.BaseActivityOrder.RESTART);
    }
}
