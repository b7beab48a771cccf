/*
 * Declares the model-side lookup of a baby by follow code. verifyFollow returns void, so its
 * outcome reaches callers only asynchronously.
 */
package com.aldanor.baby.ui.fragment.inputfollowcode;

import android.support.annotation.NonNull;

import com.aldanor.baby.ui.base.BaseInteractor;

public interface InputFollowCodeInteractor extends BaseInteractor {
    /**
     * @该方法会通过输入关注码来查看宝宝信息
     * @param pFollowCode 关注码
     * @param pOnInputFollowCodeListener 输入码回调监听器
     */
    void verifyFollow(@NonNull String pFollowCode, @NonNull OnInputFollowCodeListener pOnInputFollowCodeListener);
}
