/*
 * Writes info-level logcat lines, either under a fixed tag or under one the caller gives.
 */
package com.aldanor.ssyjutil.util;

import android.util.Log;

/**
 * 日志输出
 */
public final class CZLog {

    private static final String TAG = "CZLog";

    private CZLog() {
    }

    public static void i(String pMessage) {
        // String.valueOf makes a null message print as the text "null".
        Log.i(TAG, String.valueOf(pMessage));
    }

    public static void i(String pTag, String pMessage) {
        Log.i(pTag, String.valueOf(pMessage));
    }
}
