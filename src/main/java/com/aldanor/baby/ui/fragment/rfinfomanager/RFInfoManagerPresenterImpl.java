/*
 * Connects the fragment to the interactor. bindRFInfo stores the member first and then fills every
 * view field, so it must run before the other calls. navigateToRelList posts a sticky order
 * carrying the current role and name for the list screen. bindRel saves the chosen relation and
 * updates the label, while bindRelType only saves, because the switch already shows the new state.
 */
package com.aldanor.baby.ui.fragment.rfinfomanager;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.View;

import com.aldanor.baby.ui.base.BasePresenterImpl;
import com.aldanor.baby.ui.fragment.rellist.RelListFragment;

import de.greenrobot.event.EventBus;

public class RFInfoManagerPresenterImpl extends BasePresenterImpl<RFInfoManagerView>
        implements RFInfoManagerPresenter {

    private RFInfoManagerInteractor mRFInfoManagerInteractor;

    /**
     * This constructor builds an interactor from a Context only; the fragment uses the Fragment
     * constructor below.
     */
    public RFInfoManagerPresenterImpl(@NonNull Context pContext, @NonNull RFInfoManagerView pBaseView) {
        super(pContext, pBaseView);
        mRFInfoManagerInteractor = new RFInfoManagerInteractorImpl(pContext);
    }

    public RFInfoManagerPresenterImpl(@NonNull Fragment pFragment, @NonNull RFInfoManagerView pBaseView) {
        super(pFragment, pBaseView);
        mRFInfoManagerInteractor = new RFInfoManagerInteractorImpl(pFragment);
    }

    @Override
    public void initView(@NonNull View pView) {
    }

    @Override
    public void bindRFInfo(RFInfoManagerFragment.NavigateRFInfoOrder pOrder) {
        // Must come before the getters below, all of which read the stored order.
        mRFInfoManagerInteractor.bindUserData(pOrder);
        mBaseView.setUserAvatar(mRFInfoManagerInteractor.getUserAvatar());
        mBaseView.setUserNickname(pOrder.getPersonalInfoBean().getNickname());
        mBaseView.setRelName(pOrder.getPersonalInfoBean().getRel_name());
        mBaseView.setRelType(mRFInfoManagerInteractor.getRelType());
        // 设置开关按钮的是否可用
        mBaseView.setRelTypeEnable(mRFInfoManagerInteractor.getRelTypeEnable());
        // 设置关系按钮是否可用
        mBaseView.setRelNameEnable(mRFInfoManagerInteractor.getRelNameEnable());
        // 设置关系文字的颜色,是否可用颜色
        mBaseView.setRelNameColor(mRFInfoManagerInteractor.getRelNameColor());
        // 设置关系文字后面的箭头是否可见
        mBaseView.setRelNameArrowVisitable(mRFInfoManagerInteractor.getVisibilyState());
    }

    @Override
    public void navigateToRelList() {
        // Posted as sticky so the list screen still receives it if it subscribes after this post.
        EventBus.getDefault().postSticky(new RelListFragment.NavigateToRelListOrder(mRFInfoManagerInteractor.getRelRole(), mRFInfoManagerInteractor.getRelName()));
    }

    @Override
    public void bindRelType(boolean isChecked) {
        mRFInfoManagerInteractor.bindRelType(isChecked);
    }

    @Override
    public void bindRel(@NonNull String pRelName, @NonNull String pRelRole) {
        mRFInfoManagerInteractor.bindRel(pRelName, pRelRole);
        mBaseView.setRelName(pRelName);
    }
}
