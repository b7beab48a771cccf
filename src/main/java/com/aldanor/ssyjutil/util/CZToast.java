/*
 * Shows toasts: short ones from a text and long ones from a string resource id.
 */
package com.aldanor.ssyjutil.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast提示
 */
public final class CZToast {

    private CZToast() {
    }

    public static void showShort(Context pContext, String pMessage) {
        // Toast.makeText needs a thread with a Looper, normally the main thread.
        Toast.makeText(pContext, pMessage, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(Context pContext, int pResId) {
        Toast.makeText(pContext, pResId, Toast.LENGTH_LONG).show();
    }
}
