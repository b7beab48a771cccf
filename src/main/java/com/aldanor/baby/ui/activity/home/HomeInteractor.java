/*
 * Declares the two checks the home presenter delegates, each reporting its outcome through a
 * HomeStateChangeListener rather than a return value.
 */
package com.aldanor.baby.ui.activity.home;

import android.support.annotation.NonNull;

import com.aldanor.baby.ui.base.BaseInteractor;

public interface HomeInteractor extends BaseInteractor {

    /**
     * 过滤登陆状态
     */
    void filterLoginState();

    /**
     * 过滤是否能跳转到上传页面
     */
    void filterNavigateToChoosePhotoPage(@NonNull HomeStateChangeListener pHomeStateChangeListener);
}
