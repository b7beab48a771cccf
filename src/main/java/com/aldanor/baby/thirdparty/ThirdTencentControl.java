/*
 * Lazily creates one IWXAPI and one Tencent object and hands them out through the shared
 * ThirdTencentControl from getInstance(). The IWXAPI is kept only after the installed-app check
 * and registration both pass.
 */
package com.aldanor.baby.thirdparty;

import android.content.Context;
import android.support.annotation.NonNull;

import com.aldanor.baby.R;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import de.greenrobot.event.EventBus;

public class ThirdTencentControl {

    /**
     * Static and null until getIWXapi succeeds; each failed attempt sets it back to null so the
     * next call tries again.
     */
    private static IWXAPI api = null;

    private Tencent mTencent;

    private ThirdTencentControl() {
    }

    private static ThirdTencentControl mInstance;

    /**
     * Created on the first call; every later call returns that same object.
     */
    public static ThirdTencentControl getInstance() {
        if (mInstance == null)
            mInstance = new ThirdTencentControl();
        return mInstance;
    }

    /**
     * Returns null after posting a message String on the default EventBus when either check fails,
     * so callers must test for null. Once cached, later calls skip both checks and ignore
     * pContext.
     */
    public IWXAPI getIWXapi(Context pContext) {
        if (api == null) {
            api = WXAPIFactory.createWXAPI(pContext, "YOUR_WECHAT_APP_ID", false);
            if (!api.isWXAppInstalled()) {
                EventBus.getDefault().post(pContext.getString(R.string.wechat_not_install));
                api = null;
                return null;
            }
            if (!api.registerApp("YOUR_WECHAT_APP_ID")) {
                EventBus.getDefault().post(pContext.getString(R.string.wechat_not_install));
                api = null;
                return null;
            }
        }
        return api;
    }

    @NonNull
    public Tencent getTencent(Context pContext) {
        if (mTencent == null)
            mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", pContext.getApplicationContext());
        return mTencent;
    }
}
