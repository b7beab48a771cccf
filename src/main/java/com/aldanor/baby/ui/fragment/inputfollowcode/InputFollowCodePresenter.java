/*
 * Presenter contract for the follow-code screen: the view hands it the typed code to verify and
 * relays the back tap.
 */
package com.aldanor.baby.ui.fragment.inputfollowcode;

import android.support.annotation.NonNull;

import com.aldanor.baby.ui.base.BasePresenter;

public interface InputFollowCodePresenter extends BasePresenter {
    /**
     * @验证输入的关注码是否正确
     * @param pFollowCode 输入的关注码
     */
    void verifyFollowCode(@NonNull String pFollowCode);

    /**
     * @透传返回按钮点击
     */
    void onBack();
}
