/*
 * Presenter contract for the follow page: bindBabyData takes the looked-up baby and its follow
 * code and fills the view, and followBaby acts on the follow tap.
 */
package com.aldanor.baby.ui.fragment.followbaby;

import android.support.annotation.NonNull;

import com.aldanor.baby.network.bean.BabyInfoBean;
import com.aldanor.baby.ui.base.BasePresenter;

public interface FollowBabyPresenter extends BasePresenter {
    /**
     * 设置宝宝资料
     *
     * @param babyInfoBean
     */
    void bindBabyData(@NonNull BabyInfoBean babyInfoBean, String pFollowCode);

    /**
     * 关注宝宝
     */
    void followBaby();
}
