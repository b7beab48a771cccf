/*
 * Converts dp values to pixels using the display density.
 */
package com.aldanor.ssyjutil.util;

import android.content.Context;

/**
 * 尺寸单位转换
 */
public final class CZDensity {

    private CZDensity() {
    }

    /**
     * dp转px，四舍五入。int参数也走这个方法。
     */
    public static int dp2px(Context pContext, float pDpValue) {
        final float scale = pContext.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to nearest: 3 dp at density 2.75 is 8.25 + 0.5 =
        // 8.75, giving 8.
        return (int) (pDpValue * scale + 0.5f);
    }
}
