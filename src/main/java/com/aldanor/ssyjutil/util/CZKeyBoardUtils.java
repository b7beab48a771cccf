/*
 * Hides or shows the soft keyboard through InputMethodManager. The Context overload forwards to
 * the Activity one, because hiding needs a window token.
 */
package com.aldanor.ssyjutil.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 软键盘的打开与关闭
 */
public final class CZKeyBoardUtils {

    private CZKeyBoardUtils() {
    }

    /**
     * 关闭软键盘。只有Activity有窗口，其他Context什么也不做。
     */
    public static void closeKeyboard(Context pContext) {
        if (pContext instanceof Activity) {
            closeKeyboard((Activity) pContext);
        }
    }

    /**
     * 关闭软键盘，使用当前获得焦点的View（没有时用DecorView）的窗口
     */
    public static void closeKeyboard(Activity pActivity) {
        View view = pActivity.getCurrentFocus();
        if (view == null) {
            // With no focused view, the decor view still supplies this activity's window token.
            view = pActivity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) pActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // If the service lookup returns null, nothing happens.
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 让输入框获得焦点并打开软键盘
     */
    public static void openKeyboard(EditText pEditText, Context pContext) {
        // Focus is requested first because showSoftInput acts on a focused view; SHOW_IMPLICIT
        // asks for the keyboard without forcing it.
        pEditText.requestFocus();
        InputMethodManager imm = (InputMethodManager) pContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(pEditText, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
