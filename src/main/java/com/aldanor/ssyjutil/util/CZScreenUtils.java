/*
 * Reports the screen width in pixels from the display metrics of the context's resources.
 */
package com.aldanor.ssyjutil.util;

import android.content.Context;

/**
 * 屏幕信息
 */
public final class CZScreenUtils {

    private CZScreenUtils() {
    }

    /** 屏幕宽度，单位px */
    public static int getScreenWidth(Context pContext) {
        return pContext.getResources().getDisplayMetrics().widthPixels;
    }
}
