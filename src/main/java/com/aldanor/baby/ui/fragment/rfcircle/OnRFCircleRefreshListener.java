/*
 * Callbacks an interactor uses to report refresh or load results and whether the posting page may
 * open.
 */
package com.aldanor.baby.ui.fragment.rfcircle;

import android.support.annotation.NonNull;

public interface OnRFCircleRefreshListener {
    // 刷新数据成功
    void onRefreshSuccess();

    // 刷新数据失败
    void onRefreshFail();

    // 没有权限打开发布页面
    void noPermissionOpenUploadPage(@NonNull String pMessage);

    // 有权限打开发布页面
    void havePermissionOpenUploadPage();
}
