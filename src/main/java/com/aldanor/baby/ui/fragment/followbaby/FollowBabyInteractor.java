/*
 * Data side of the follow page: it holds the looked-up baby and its follow code, derives the
 * avatar URI, age text and button label, and performs the follow. In the implementation here,
 * bindBabyData must come before the getters, and getFollowStr must come before followBaby, because
 * it sets the flag followBaby reads.
 */
package com.aldanor.baby.ui.fragment.followbaby;

import android.net.Uri;
import android.support.annotation.NonNull;

import com.aldanor.baby.network.bean.BabyInfoBean;
import com.aldanor.baby.ui.base.BaseInteractor;

public interface FollowBabyInteractor extends BaseInteractor {
    /**
     * 绑定已查到的宝宝资料
     *
     * @param babyInfoBean
     */
    void bindBabyData(@NonNull BabyInfoBean babyInfoBean);

    /**
     * @return 宝宝头像
     */
    @NonNull
    Uri getAvatar();

    /**
     * @return 宝宝年龄
     */
    @NonNull
    String getBabyBorn();

    /**
     * 关注宝宝，如果宝宝已在列表，则选中宝宝即可
     */
    void followBaby();

    /**
     * @return 最合适的关注文字，e. g. 关注／进入宝宝空间
     */
    @NonNull
    String getFollowStr();

    /**
     * 记录从输入关注码页面过来的关注码
     *
     * @param pFollowCode
     */
    void bindFollowCode(@NonNull String pFollowCode);
}
