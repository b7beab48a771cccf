// Stand-in for the WeChat SDK's WXAPIFactory and API (stubs/, not the vendor's code). A sign-in
// request starts <package>.wxapi.WXEntryActivity with the answer (a fresh code, or errCode -2 when
// cancelNextSignIn is set), which handleIntent reads back; a share is recorded and reported sent.
// The code is "<openid>.<nonce>", the openid kept for this device in the "stub_wechat"
// preferences, so the server stand-in can trade it for the same user as WeChat's server would.
package com.tencent.mm.sdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;

import java.util.UUID;

public class WXAPIFactory {

    /** Set by tests: the next sign-in answers errCode -2 (cancelled), then this switches back off. */
    public static boolean cancelNextSignIn;

    private static SendMessageToWX.Req sLastSent;

    private static final String EXTRA_ERR_CODE = "_wxapi_stub_errcode";
    private static final String EXTRA_CODE = "_wxapi_stub_code";
    private static final String EXTRA_STATE = "_wxapi_stub_state";
    private static final String EXTRA_TRANSACTION = "_wxapi_stub_transaction";

    public static IWXAPI createWXAPI(Context pContext, String pAppId, boolean pCheckSignature) {
        return new Api(pContext, pAppId);
    }

    /** The last share request sent, or null. */
    public static synchronized SendMessageToWX.Req getLastSent() {
        return sLastSent;
    }

    private WXAPIFactory() {
    }

    private static class Api implements IWXAPI {
        private final Context mContext;
        private final String mAppId;
        private boolean mRegistered;

        Api(Context pContext, String pAppId) {
            mContext = pContext;
            mAppId = pAppId;
        }

        @Override
        public boolean isWXAppInstalled() {
            return true;
        }

        @Override
        public boolean registerApp(String pAppId) {
            mRegistered = pAppId != null && pAppId.equals(mAppId);
            return mRegistered;
        }

        @Override
        public boolean sendReq(BaseReq pReq) {
            if (!mRegistered)
                return false;
            if (pReq instanceof SendAuth.Req)
                return answerAuth((SendAuth.Req) pReq);
            if (pReq instanceof SendMessageToWX.Req) {
                SendMessageToWX.Req req = (SendMessageToWX.Req) pReq;
                if (req.message == null)
                    return false;
                synchronized (WXAPIFactory.class) {
                    sLastSent = req;
                }
                return true;
            }
            return false;
        }

        private String openId() {
            SharedPreferences preferences = mContext.getSharedPreferences("stub_wechat", 0);
            String openId = preferences.getString("openid", null);
            if (openId == null) {
                openId = "wx" + UUID.randomUUID().toString().replace("-", "");
                preferences.edit().putString("openid", openId).commit();
            }
            return openId;
        }

        private boolean answerAuth(SendAuth.Req pReq) {
            Intent intent = new Intent();
            intent.setClassName(mContext.getPackageName(), mContext.getPackageName() + ".wxapi.WXEntryActivity");
            if (cancelNextSignIn) {
                cancelNextSignIn = false;
                intent.putExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_USER_CANCEL);
            } else {
                intent.putExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_OK);
                intent.putExtra(EXTRA_CODE, openId() + "." + UUID.randomUUID().toString().replace("-", ""));
            }
            intent.putExtra(EXTRA_STATE, pReq.state);
            intent.putExtra(EXTRA_TRANSACTION, pReq.transaction);
            if (!(mContext instanceof Activity))
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
            return true;
        }

        @Override
        public boolean handleIntent(Intent pIntent, IWXAPIEventHandler pHandler) {
            if (pIntent == null || !pIntent.hasExtra(EXTRA_ERR_CODE))
                return false;
            SendAuth.Resp resp = new SendAuth.Resp();
            resp.errCode = pIntent.getIntExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_OK);
            resp.code = pIntent.getStringExtra(EXTRA_CODE);
            resp.state = pIntent.getStringExtra(EXTRA_STATE);
            resp.transaction = pIntent.getStringExtra(EXTRA_TRANSACTION);
            pHandler.onResp(resp);
            return true;
        }
    }
}
