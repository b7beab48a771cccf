/*
 * Connects the switch-baby view to its interactor and forwards each call unchanged. initView has
 * to run before bindDataFromDB or loadDataFromNet, because only initBabyList makes the interactor
 * create the adapter those loads fill and passes it to the view.
 */
package com.aldanor.baby.ui.fragment.switchpostbaby;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.View;

import com.aldanor.baby.ui.base.BasePresenterImpl;
import com.aldanor.baby.ui.fragment.editpostinfo.EditPostInfoFragment;

public class SwitchPostBabyPresenterImpl extends BasePresenterImpl<SwitchPostBabyView> implements SwitchPostBabyPresenter {

    private SwitchPostBabyInteractor mSwitchPostBabyInteractor;

    /**
     * Each constructor builds the interactor from the same context or fragment it passes to the
     * base class.
     */
    public SwitchPostBabyPresenterImpl(@NonNull Context pContext, @NonNull SwitchPostBabyView pBaseView) {
        super(pContext, pBaseView);
        mSwitchPostBabyInteractor = new SwitchPostBabyInteractorImpl(pContext);
    }

    public SwitchPostBabyPresenterImpl(@NonNull Fragment pFragment, @NonNull SwitchPostBabyView pBaseView) {
        super(pFragment, pBaseView);
        mSwitchPostBabyInteractor = new SwitchPostBabyInteractorImpl(pFragment);
    }

    @Override
    public void initView(@NonNull View view) {
        initBabyList();
    }

    public void initBabyList() {
        mBaseView.initBabyList(mSwitchPostBabyInteractor.getBabyListAdapter());
    }

    @Override
    public void bindDataFromDB(EditPostInfoFragment.NavigateToSwitchBabyOrder pOrder) {
        mSwitchPostBabyInteractor.loadDataFromDB(pOrder);
    }

    @Override
    public void loadDataFromNet() {
        mSwitchPostBabyInteractor.loadDataFromNet();
    }

    @Override
    public void onBack() {
        // Back handling is left entirely to the view.
        mBaseView.onBack();
    }
}
