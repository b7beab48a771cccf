/*
 * Acts as an RxJava predicate over decoded server responses. It always returns true, so nothing is
 * dropped, but along the way it maps a nonzero retCode to a string resource and posts that text as
 * a ShowToastOrder on the default EventBus. Code 0 and a listed set of silent codes post nothing,
 * and any other unlisted code falls back to a generic network warning.
 */
package com.aldanor.baby.network.si;

import android.content.Context;
import android.support.annotation.NonNull;

import com.aldanor.baby.R;
import com.aldanor.baby.network.BaseResponseData;
import com.aldanor.baby.ui.base.BaseActivity;

import de.greenrobot.event.EventBus;

import rx.functions.Func1;

public class Func1NetSuccess implements Func1<BaseResponseData, Boolean> {

    /**
     * Used only to turn resource ids into text in errorFilter, and kept for as long as this
     * function object lives.
     */
    private Context mContext;

    public Func1NetSuccess(@NonNull Context pContext) {
        mContext = pContext;
    }

    @NonNull
    @Override
    public Boolean call(BaseResponseData pResponseData) {
        // intValue() unboxes retCode, so a null response or null retCode throws
        // NullPointerException here, which RxJava passes to the subscriber's onError. The returned
        // message is discarded; only the posting side effect matters.
        errorFilter(pResponseData.getRetCode().intValue());
        // Always true, so when used as a filter every response passes on, including ones carrying
        // an error code.
        return true;
    }

    /**
     * Returns "" for code 0 and for the codes mapped to 0, and the resolved message otherwise. For
     * example, 102 shares error_1 with 101, while 999 reaches default and yields the
     * net_error_warn text.
     */
    private String errorFilter(final int pErrorCode) {
        if (pErrorCode == 0) {
            return "";
        } else {
            int strRes;
            switch (pErrorCode) {
                case 101:
                case 102:
                    strRes = R.string.error_1;
                    break;
                case 103:
                    strRes = R.string.error_2;
                    break;
                case 104:
                    strRes = R.string.error_3;
                    break;
                case 105:
                    strRes = R.string.error_4;
                    break;
                case 106:
                    strRes = R.string.error_5;
                    break;
                case 107:
                    strRes = R.string.error_6;
                    break;
                case 108:
                    strRes = R.string.error_7;
                    break;
                case 109:
                    strRes = R.string.error_8;
                    break;
                case 200:
                    strRes = R.string.error_9;
                    break;
                case 201:
                    strRes = R.string.error_10;
                    break;
                case 202:
                    strRes = R.string.error_11;
                    break;
                case 203:
                    strRes = R.string.error_12;
                    break;
                case 204:
                    strRes = R.string.error_13;
                    break;
                case 205:
                    strRes = R.string.error_14;
                    break;
                case 206:
                case 207:
                    strRes = R.string.error_15;
                    break;
                case 208:
                    strRes = R.string.error_16;
                    break;
                case 3001:
                case 3002:
                case 3003:
                    strRes = R.string.error_17;
                    break;
                case 4001:
                    strRes = R.string.error_18;
                    break;
                // these codes show no message
                case 4002:
                case 4003:
                case 4004:
                case 5001:
                case 5002:
                case 5003:
                    // Android never assigns 0 as a resource id, so 0 serves as the "no message"
                    // marker checked below.
                    strRes = 0;
                    break;
                case 4005:
                    strRes = R.string.error_19;
                    break;
                case 5100:
                    strRes = R.string.error_20;
                    break;
                case 5101:
                    strRes = R.string.error_21;
                    break;
                case 5102:
                    strRes = R.string.error_23;
                    break;
                case 5103:
                    strRes = R.string.error_22;
                    break;
                // Any nonzero code not listed, including negative ones, lands here and still posts
                // the generic warning.
                default:
                    strRes = R.string.net_error_warn;
            }

            if (strRes != 0) {
                // The toast is left to whatever is subscribed to ShowToastOrder on the default
                // bus, so this class needs no UI access; if nothing is registered, no toast
                // appears.
                EventBus.getDefault().post(new BaseActivity.ShowToastOrder(mContext.getString(strRes)));
            }

            // Looks the string up again rather than reusing the posted one; a resource id of 0
            // yields "".
            return strRes != 0 ? mContext.getString(strRes) : "";
        }
    }
}
