/*
 * Runs the two registration requests as RxJava pipelines. The input is wrapped in a request object
 * and checked locally, then sent through a service-interface class built with the host fragment,
 * and the response code is mapped onto the listener. A failed local check calls the matching error
 * method and drops the item, so no request is sent. In verifyCode, a zero return code also posts a
 * sticky event carrying the registration token and phone for the next page.
 */
package com.aldanor.baby.ui.fragment.sendverifycode;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.aldanor.baby.network.si.BaseErrorAction;
import com.aldanor.baby.network.si.account.sendregsms.SISendRegSMS;
import com.aldanor.baby.network.si.account.sendregsms.SendRegSMSRequestData;
import com.aldanor.baby.network.si.account.sendregsms.SendRegSMSResponseData;
import com.aldanor.baby.network.si.account.verifyPhone.SIVerifyPhone;
import com.aldanor.baby.network.si.account.verifyPhone.VerifyPhoneRequestData;
import com.aldanor.baby.network.si.account.verifyPhone.VerifyPhoneResponseData;
import com.aldanor.baby.ui.base.BaseInteractorImpl;
import com.aldanor.baby.ui.fragment.registerinfo.RegisterInfoFragment;
import com.aldanor.ssyjutil.util.DeviceTools;

import de.greenrobot.event.EventBus;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class SendVerifyCodeInteractorImpl extends BaseInteractorImpl implements SendVerifyCodeInteractor{

    /**
     * The fragment goes to the base class, whose mFragment is handed to each service-interface
     * request below.
     */
    public SendVerifyCodeInteractorImpl(@NonNull Fragment pFragment) {
        super(pFragment);
    }

    @Override
    public void verifyCode(@NonNull final String phone,
                           @NonNull String pCode,
                           @NonNull final OnVerifyCodeFinishListener pBaseRequestListener) {

        VerifyPhoneRequestData verifyPhoneRequestData = new VerifyPhoneRequestData();
        verifyPhoneRequestData.setCode(pCode);
        verifyPhoneRequestData.setPhone(phone);

        // Because observeOn comes before filter, the input checks and the flatMap step run on the
        // main thread, so onPhoneError and onCodeError are called there.
        Observable.just(verifyPhoneRequestData)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Func1<VerifyPhoneRequestData, Boolean>() {
                    @Override
                    public Boolean call(VerifyPhoneRequestData verifyPhoneRequestData) {
                        boolean ret = false;
                        // The phone must be exactly 11 characters. For example, a 10-character
                        // entry calls onPhoneError and returns false, so flatMap never runs. The
                        // phone is checked first, so a bad phone masks a bad code.
                        if (verifyPhoneRequestData.getPhone().isEmpty() || verifyPhoneRequestData.getPhone().length() != 11) {
                            pBaseRequestListener.onPhoneError();
                        } else if (verifyPhoneRequestData.getCode().isEmpty() || verifyPhoneRequestData.getCode().length() != 6) {
                            pBaseRequestListener.onCodeError();
                        } else
                            ret = true;
                        return ret;
                    }
                })
                .flatMap(new Func1<VerifyPhoneRequestData, Observable<VerifyPhoneResponseData>>() {
                    @Override
                    public rx.Observable<VerifyPhoneResponseData> call(VerifyPhoneRequestData verifyPhoneRequestData) {
                        SIVerifyPhone siVerifyPhone = new SIVerifyPhone(mFragment, verifyPhoneRequestData);
                        return siVerifyPhone.verifyPhone();
                    }
                })
                .subscribe(new Action1<VerifyPhoneResponseData>() {
                    @Override
                    public void call(VerifyPhoneResponseData verifyPhoneResponseData) {
                        // Any non-zero return code is reported as a failure; only zero counts as
                        // success.
                        if (0 != verifyPhoneResponseData.getRetCode()) {
                            pBaseRequestListener.onFail();
                        } else {
                            pBaseRequestListener.onSuccess(verifyPhoneResponseData);
                            // Posted sticky, so a subscriber that registers afterwards still
                            // receives the token and phone; the listener's onSuccess runs before
                            // this post.
                            EventBus.getDefault().postSticky(new RegisterInfoFragment.NavigateToRegisterInfoPageOrder(verifyPhoneResponseData.getData().getReg_token(), phone));
                        }
                    }
                }, new BaseErrorAction() {
                    @Override
                    public void call(Throwable throwable) {
                        // The base action handles the throwable first, then the listener hears of
                        // the failure so it can close progress.
                        super.call(throwable);
                        pBaseRequestListener.onFail();
                    }
                });
    }

    @Override
    public void sendVerifyCode(@NonNull String phone,
                               @NonNull final OnSendVerifyCodeFinishListener pOnSendVerifyCodeFinishListener) {

        SendRegSMSRequestData sendRegSMSRequestData = new SendRegSMSRequestData();
        sendRegSMSRequestData.setPhone(phone);
        // The device model is sent along with the phone in the SMS request.
        sendRegSMSRequestData.setDevice_name(DeviceTools.getModel());

        // Same pipeline shape as verifyCode, but subscribed on the io scheduler and with only the
        // phone checked.
        Observable.just(sendRegSMSRequestData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Func1<SendRegSMSRequestData, Boolean>() {
                    @Override
                    public Boolean call(SendRegSMSRequestData sendRegSMSRequestData) {
                        boolean ret = false;
                        // Same 11-character rule as verifyCode; failing it calls onPhoneError and
                        // sends nothing.
                        if (sendRegSMSRequestData.getPhone().isEmpty() || sendRegSMSRequestData.getPhone().length() != 11) {
                            pOnSendVerifyCodeFinishListener.onPhoneError();
                        } else
                            ret = true;
                        return ret;
                    }
                })
                .flatMap(new Func1<SendRegSMSRequestData, Observable<SendRegSMSResponseData>>() {
                    @Override
                    public rx.Observable<SendRegSMSResponseData> call(SendRegSMSRequestData sendRegSMSRequestData) {
                        SISendRegSMS siSendRegSMS = new SISendRegSMS(mFragment, sendRegSMSRequestData);
                        return siSendRegSMS.sendRegSMS();
                    }
                })
                .subscribe(new Action1<SendRegSMSResponseData>() {
                    @Override
                    public void call(SendRegSMSResponseData sendRegSMSResponseData) {
                        // A non-zero return code counts as a failure; otherwise the presenter
                        // reads its time interval.
                        if (0 != sendRegSMSResponseData.getRetCode()) {
                            pOnSendVerifyCodeFinishListener.onFail();
                        } else {
                            pOnSendVerifyCodeFinishListener.onSuccess(sendRegSMSResponseData);
                        }
                    }
                }, new BaseErrorAction() {
                    @Override
                    public void call(Throwable throwable) {
                        // Here the listener hears of the failure before the base action handles
                        // the throwable, the reverse of verifyCode's order.
                        pOnSendVerifyCodeFinishListener.onFail();
                        super.call(throwable);
                    }
                });
    }
}
