/*
 * Model-side contract for a baby's invite data. bindInviteData selects a baby and fetches its
 * code, and resetInviteData requests a new one. Both report through the listener, and the three
 * invite methods send the current code out.
 */
package com.aldanor.baby.ui.fragment.invitebabycode;

import android.support.annotation.NonNull;

import com.aldanor.baby.ui.base.BaseInteractor;

public interface InviteBabyCodeInteractor extends BaseInteractor {
    /**
     * @绑定当前宝宝的邀请数据
     * @param pBabyID 宝宝ID
     * @param pOnInviteDataChangeListener 宝宝邀请数据发生变化时的回调监听器
     */
    void bindInviteData(@NonNull String pBabyID, @NonNull OnInviteDataChangeListener pOnInviteDataChangeListener);

    /**
     * @刷新当前宝宝的邀请数据
     * @param pOnInviteDataChangeListener 宝宝邀请数据发生变化时的回调监听器
     */
    void resetInviteData(@NonNull OnInviteDataChangeListener pOnInviteDataChangeListener);

    /**
     * @QQ好友邀请
     */
    void inviteByQQ();

    /**
     * @短信邀请
     */
    void inviteBySMS();

    /**
     * @微信邀请
     */
    void inviteByWeChat();
}
