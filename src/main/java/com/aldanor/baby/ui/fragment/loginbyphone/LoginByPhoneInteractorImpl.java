/*
 * Validates phone login input, calls the login service and, on a zero return code, saves the
 * returned profile, the first third-party binding, the user id, the login flags and the token
 * before telling the listener. Bad input reaches the listener as onUsernameError or
 * onPasswordError. A nonzero return code or a thrown error reaches it as onError, and a stored
 * success as onSuccess.
 */
package com.aldanor.baby.ui.fragment.loginbyphone;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.aldanor.baby.db.LocalState;
import com.aldanor.baby.db.localdao.PersonalInfoDao;
import com.aldanor.baby.db.localdao.ThirdPartyDao;
import com.aldanor.baby.network.si.BaseErrorAction;
import com.aldanor.baby.network.si.user.loginbyphone.LoginByPhoneResponseData;
import com.aldanor.baby.network.si.user.loginbyphone.LoginRequestData;
import com.aldanor.baby.network.si.user.loginbyphone.SIUserLoginByPhone;
import com.aldanor.baby.ui.base.BaseInteractorImpl;
import com.aldanor.baby.ui.fragment.loginchoose.OnLoginFinishedListener;
import com.aldanor.ssyjutil.util.DeviceTools;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class LoginByPhoneInteractorImpl extends BaseInteractorImpl implements LoginByPhoneInteractor {

    public LoginByPhoneInteractorImpl(@NonNull Fragment pFragment) {
        super(pFragment);
    }

    @Override
    public void loginByPhone(@NonNull final String phone, @NonNull final String password, @NonNull final OnLoginFinishedListener pOnLoginFinishedListener) {
        LoginRequestData loginRequestData = new LoginRequestData();
        loginRequestData.setPhone(phone);
        loginRequestData.setPassword(password);
        loginRequestData.setDevice_name(DeviceTools.getModel());

        // observeOn comes before the filter and flatMap, so those steps run on the main thread;
        // subscribeOn only moves the emission from just onto an io thread.
        Observable.just(loginRequestData)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .filter(new Func1<LoginRequestData, Boolean>() {
                    @Override
                    public Boolean call(LoginRequestData loginRequestData) {
                        // The phone must be exactly 11 characters, so a 10-digit number calls
                        // onUsernameError. Returning false drops the item, so the chain ends with
                        // neither onSuccess nor onError and the username callback is the only
                        // result.
                        if (loginRequestData.getPhone().isEmpty() || loginRequestData.getPhone().length() != 11){
                            pOnLoginFinishedListener.onUsernameError();
                            return false;
                        } else if (loginRequestData.getPassword().isEmpty() || loginRequestData.getPassword().length() < 6 || loginRequestData.getPassword().length() > 30) {
                            pOnLoginFinishedListener.onPasswordError();
                            return false;
                        } else {
                            return true;
                        }
                    }
                })
                .flatMap(new Func1<LoginRequestData, Observable<LoginByPhoneResponseData>>() {
                    @Override
                    public Observable<LoginByPhoneResponseData> call(LoginRequestData loginRequestData) {
                        // Only requests that passed validation reach the service, which is built
                        // with the fragment held by the base interactor.
                        SIUserLoginByPhone siUserLoginByPhone = new SIUserLoginByPhone(mFragment, loginRequestData);
                        return siUserLoginByPhone.login();
                    }
                })
                .filter(new Func1<LoginByPhoneResponseData, Boolean>() {
                    @Override
                    public Boolean call(LoginByPhoneResponseData loginByPhoneResponseData) {
                        // Any nonzero retCode counts as a failure and stops here without saving
                        // anything.
                        if (0 != loginByPhoneResponseData.getRetCode()){
                            // Error
                            pOnLoginFinishedListener.onError();
                            return false;
                        } else {
                            // Everything is saved inside this filter, before onSuccess runs, so
                            // the data is already stored when the listener hears of success.
                            PersonalInfoDao.saveSinglePersonalInfo(loginByPhoneResponseData.getData());

                            // Only the first third-party entry is saved, keyed by the user id; an
                            // empty list skips this step.
                            if (loginByPhoneResponseData.getData().getThirdPartyBean().size() > 0) {
                                ThirdPartyDao.saveThirdPartyDao(loginByPhoneResponseData.getData().getThirdPartyBean().get(0), loginByPhoneResponseData.getData().getUser_id());
                            }

                            LocalState.setUserId(mContext, loginByPhoneResponseData.getData().getUser_id());
                            // Each successful login writes these values again, so logging in again
                            // sets the first-time-login flag back to true.
                            LocalState.setisFirstTimeLogin(mContext, true);
                            LocalState.setLogin(mContext, true);
                            LocalState.setToken(mContext, loginByPhoneResponseData.getData().getToken());

                            return true;
                        }
                    }
                })
                .subscribe(new Action1<LoginByPhoneResponseData>() {
                    @Override
                    public void call(LoginByPhoneResponseData loginByPhoneResponseData) {
                        // Reached only by responses that passed the retCode check.
                        pOnLoginFinishedListener.onSuccess();
                    }
                }, new BaseErrorAction() {
                    @Override
                    public void call(Throwable throwable) {
                        // The base error action runs first, then the listener is told so the
                        // presenter can close its progress dialog.
                        super.call(throwable);
                        pOnLoginFinishedListener.onError();
                    }
                });

    }
}
