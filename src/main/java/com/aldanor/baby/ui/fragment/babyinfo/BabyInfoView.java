/*
 * Display operations the presenter calls: one setter per shown baby field, hiding the edit button,
 * and opening the invite page.
 */
package com.aldanor.baby.ui.fragment.babyinfo;

import android.net.Uri;
import android.support.annotation.NonNull;

import com.aldanor.baby.ui.base.BaseView;

/**
 * 宝宝资料页的宝宝资料呈现页的视图
 */
public interface BabyInfoView extends BaseView {

    void setBabyAvatar(@NonNull Uri pUri);

    void setBabyNickName(@NonNull String pNickName);

    void setBabySex(@NonNull String pSex);

    void setBabyBorn(@NonNull String pBorn);

    void setBabyAge(@NonNull String pAge);

    void banEditBtn();

    void navigateToInvitePage();
}
