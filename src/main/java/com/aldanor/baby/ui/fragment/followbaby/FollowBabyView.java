/*
 * Display side of the follow page: the presenter calls these setters with the baby's avatar URI,
 * nickname, age text and follow button label, and FollowBabyFragment writes each one into its
 * view.
 */
package com.aldanor.baby.ui.fragment.followbaby;

import android.net.Uri;
import android.support.annotation.NonNull;

import com.aldanor.baby.ui.base.BaseView;

public interface FollowBabyView extends BaseView {
    /**
     * 设置关注栏的字符
     * */
    void setFollowStr(@NonNull String pFollowStr);
    /**
     * 显示宝宝头像
     *
     * @param pAvatar
     */
    void setBabyAvatar(@NonNull Uri pAvatar);

    /**
     * 显示宝宝年龄
     *
     * @param pBabyBorn
     */
    void setBabyAge(@NonNull String pBabyBorn);

    /**
     * 显示宝宝昵称
     *
     * @param pNickname
     */
    void setBabyNickName(@NonNull String pNickname);
}
