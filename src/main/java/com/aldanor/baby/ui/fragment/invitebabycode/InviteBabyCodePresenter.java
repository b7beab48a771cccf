/*
 * Presenter contract for the invite screen: the fragment hands it the baby ID to bind and relays
 * the reset tap and the three invite taps.
 */
package com.aldanor.baby.ui.fragment.invitebabycode;

import android.support.annotation.NonNull;

import com.aldanor.baby.ui.base.BasePresenter;

public interface InviteBabyCodePresenter extends BasePresenter {
    /**
     * @绑定当前宝宝的邀请数据
     * @param pBabyID 宝宝ID
     */
    void bindInviteData(@NonNull String pBabyID);

    /**
     * @重置当前宝贝的邀请码
     */
    void resetInviteData();

    /**
     * @QQ好友邀请
     */
    void inviteQQ();

    /**
     * @短信邀请
     */
    void inviteSMS();

    /**
     * @微信邀请
     */
    void inviteWeChat();
}
