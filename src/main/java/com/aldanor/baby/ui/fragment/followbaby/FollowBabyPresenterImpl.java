/*
 * Sits between the follow page view and its interactor. It hands incoming baby data to the
 * interactor, pushes the derived values to the view, and forwards the follow tap. The constructor
 * used decides whether the interactor receives a context or the fragment itself.
 */
package com.aldanor.baby.ui.fragment.followbaby;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.View;

import com.aldanor.baby.network.bean.BabyInfoBean;
import com.aldanor.baby.ui.base.BasePresenterImpl;

public class FollowBabyPresenterImpl extends BasePresenterImpl<FollowBabyView> implements FollowBabyPresenter {
    private FollowBabyInteractor mFollowBabyInteractor;

    //region construction
    public FollowBabyPresenterImpl(@NonNull Context pContext) {
        super(pContext);
        mFollowBabyInteractor = new FollowBabyInteractorImpl(pContext);
    }

    public FollowBabyPresenterImpl(@NonNull Context pContext, @NonNull FollowBabyView pBaseView) {
        super(pContext, pBaseView);
        mFollowBabyInteractor = new FollowBabyInteractorImpl(pContext);
    }

    public FollowBabyPresenterImpl(@NonNull Fragment pFragment, @NonNull FollowBabyView pBaseView) {
        super(pFragment, pBaseView);
        mFollowBabyInteractor = new FollowBabyInteractorImpl(pFragment);
    }
    //endregion

    @Override
    public void initView(@NonNull View view) {

    }

    @Override
    public void bindBabyData(@NonNull BabyInfoBean babyInfoBean, String pFollowCode) {
        // Both values must be stored before any getter below runs, because the getters read the
        // bound record.
        mFollowBabyInteractor.bindBabyData(babyInfoBean);
        mFollowBabyInteractor.bindFollowCode(pFollowCode);

        mBaseView.setBabyAvatar(mFollowBabyInteractor.getAvatar());
        mBaseView.setBabyNickName(babyInfoBean.getNickname());
        mBaseView.setBabyAge(mFollowBabyInteractor.getBabyBorn());
        // getFollowStr goes last because it also sets the interactor's followed flag, which
        // followBaby depends on.
        mBaseView.setFollowStr(mFollowBabyInteractor.getFollowStr());
    }

    @Override
    public void followBaby() {
        mFollowBabyInteractor.followBaby();
    }
}
