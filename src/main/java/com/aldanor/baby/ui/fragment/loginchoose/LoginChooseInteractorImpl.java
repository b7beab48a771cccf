/*
 * Runs the steps the login-choice presenter delegates. The three loginBy methods start a Weibo,
 * WeChat or QQ sign-in through their SDKs. The Weibo and QQ callbacks do not return their result;
 * they turn a successful authorization into a sticky ThirdPartyLoginOrder on EventBus.
 * thirdPartyLogin then sends platform, code and id to the server, and on a zero return code it
 * persists the profile, the first linked-account record and the login state before reporting
 * success through the listener.
 */
package com.aldanor.baby.ui.fragment.loginchoose;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.aldanor.baby.db.LocalState;
import com.aldanor.baby.db.localdao.PersonalInfoDao;
import com.aldanor.baby.db.localdao.ThirdPartyDao;
import com.aldanor.baby.network.si.BaseErrorAction;
import com.aldanor.baby.network.si.user.initbycode.InitByCodeRequestData;
import com.aldanor.baby.network.si.user.initbycode.InitByCodeResponseData;
import com.aldanor.baby.network.si.user.initbycode.SIUserInitByCode;
import com.aldanor.baby.thirdparty.ThirdTencentControl;
import com.aldanor.baby.ui.activity.welcome.WelcomeActivity;
import com.aldanor.baby.ui.base.BaseInteractorImpl;
import com.aldanor.baby.ui.base.BaseRequestListener;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class LoginChooseInteractorImpl extends BaseInteractorImpl implements LoginChooseInteractor {
    public LoginChooseInteractorImpl (@NonNull Fragment pFragment) {
        super(pFragment);
    }

    @Override
    public void loginByWeibo() {
        // Builds the authorization info from app key, redirect address and requested scope list;
        // authorize then runs the sign-on flow with it.
        AuthInfo mAuthInfo = new AuthInfo(mContext, "YOUR_WEIBO_APP_KEY",
                "http://test.example/v1/auth/weibo",
                "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
        // Both casts require the hosting activity to be a WelcomeActivity; the handler is also
        // stored on that activity.
        SsoHandler mSsoHandler = new SsoHandler(((WelcomeActivity) mContext), mAuthInfo);
        ((WelcomeActivity) mContext).setSsoHandler(mSsoHandler);
        mSsoHandler.authorize(new WeiboAuthListener() {
            @Override
            public void onComplete(Bundle bundle) {
                Oauth2AccessToken mAccessToken = Oauth2AccessToken.parseAccessToken(bundle);
                // Only a valid session posts an order; an invalid token, an exception or a cancel
                // posts nothing, so no server login follows.
                if(mAccessToken.isSessionValid()){
                    // platform "2" = Weibo
                    EventBus.getDefault().
                        postSticky(new LoginChooseFragment.ThirdPartyLoginOrder("2", bundle.getString("access_token"),
                                bundle.getString("uid")));
                }
            }

            @Override
            public void onWeiboException(WeiboException e) {
                e.printStackTrace();
            }

            @Override
            public void onCancel() {

            }
        });
    }

    @Override
    public void loginByWechat() {
        // Sends the auth request only when an API instance is available; otherwise the call does
        // nothing.
        if (ThirdTencentControl.getInstance().getIWXapi(mContext) != null) {
            final SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test";
            ThirdTencentControl.getInstance().getIWXapi(mContext).sendReq(req);
        }
    }

    @Override
    public void loginByQQ() {
        // Sign-in starts only when the current session is not valid; with a valid session nothing
        // is posted.
        if (!ThirdTencentControl.getInstance().getTencent(mContext).isSessionValid()) {
            ThirdTencentControl.getInstance().getTencent(mContext).
                    login((Activity) mContext, "all", new IUiListener() {
                @Override
                public void onComplete(Object o) {
                    JSONObject jsonObject = (JSONObject) o;
                    try {
                        // A reply missing access_token or openid throws here, is printed, and
                        // posts no order.
                        String token = jsonObject.getString("access_token");
                        String pid = jsonObject.getString("openid");
                        // platform "3" = QQ
                        EventBus.getDefault().
                            postSticky(new LoginChooseFragment.ThirdPartyLoginOrder("3", token, pid));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(UiError uiError) {

                }

                @Override
                public void onCancel() {

                }
            });
        }
    }

    @Override
    public void thirdPartyLogin(@NonNull final String platform, @NonNull String pCode, @NonNull String pID,
                                @NonNull final BaseRequestListener pBaseRequestListener){
        InitByCodeRequestData initByCodeRequestData = new InitByCodeRequestData();
        initByCodeRequestData.setCode(pCode);
        // The platform string must be numeric, e.g. "3" becomes 3; anything else throws
        // NumberFormatException before any request is sent.
        initByCodeRequestData.setPlatform(Integer.parseInt(platform));
        initByCodeRequestData.setPid(pID);

        // The chain wraps the single request, swaps it for the server call's observable, lets only
        // successful replies through the filter, and reports success or error at the end.
        Observable.just(initByCodeRequestData)
                .flatMap(new Func1<InitByCodeRequestData, Observable<InitByCodeResponseData>>() {
                    @Override
                    public Observable<InitByCodeResponseData> call(InitByCodeRequestData initByCodeRequestData) {
                        SIUserInitByCode siUserInitByCode = new SIUserInitByCode(mFragment, initByCodeRequestData);
                        return siUserInitByCode.thirdPartyLogin();
                    }
                })
                .filter(new Func1<InitByCodeResponseData, Boolean>() {
                    @Override
                    public Boolean call(InitByCodeResponseData initByCodeResponseData) {
                        // A nonzero return code reports failure here and is filtered out, so the
                        // success callback below never fires for it as well.
                        if (0 != initByCodeResponseData.getRetCode()) {
                            pBaseRequestListener.onFail();
                            return false;
                        } else {
                            PersonalInfoDao.saveSinglePersonalInfo(initByCodeResponseData.getData());
                                // Only the first linked-account entry is saved, keyed by user id;
                                // an empty list skips that save, but the login still succeeds.
                                if (initByCodeResponseData.getData().getThirdPartyBean().size() > 0) {
                                    ThirdPartyDao.saveThirdPartyDao(initByCodeResponseData.getData().getThirdPartyBean().get(0),
                                            initByCodeResponseData.getData().getUser_id());
                                }
                            // Records the user id, first-login flag, logged-in flag and token for
                            // the app after the profile is stored.
                            LocalState.setUserId(mContext, initByCodeResponseData.getData().getUser_id());
                            LocalState.setisFirstTimeLogin(mContext, true);
                            LocalState.setLogin(mContext, true);
                            LocalState.setToken(mContext, initByCodeResponseData.getData().getToken());
                            return true;
                        }
                    }
                })
                .subscribe(new Action1<InitByCodeResponseData>() {
                    @Override
                    public void call(InitByCodeResponseData initByCodeResponseData) {
                        pBaseRequestListener.onSuccess();
                    }
                }, new BaseErrorAction() {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                        pBaseRequestListener.onFail();
                    }
                });
    }
}
