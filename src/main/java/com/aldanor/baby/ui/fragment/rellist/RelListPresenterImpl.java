/*
 * Wires the relation list view to its interactor: initView asks the interactor for an adapter and
 * hands it to the view, and loadDataFromNet passes the order on for loading.
 */
package com.aldanor.baby.ui.fragment.rellist;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.View;

import com.aldanor.baby.ui.base.BasePresenterImpl;

public class RelListPresenterImpl extends BasePresenterImpl<RelListView> implements RelListPresenter {

    private RelListInteractor mRelListInteractor;

    public RelListPresenterImpl(@NonNull Context pContext, @NonNull RelListView pBaseView) {
        super(pContext, pBaseView);
        mRelListInteractor = new RelListInteractorImpl(pContext);
    }

    public RelListPresenterImpl(@NonNull Fragment pFragment, @NonNull RelListView pBaseView) {
        super(pFragment, pBaseView);
        mRelListInteractor = new RelListInteractorImpl(pFragment);
    }

    @Override
    public void initView(@NonNull View view) {
        initRelList();
    }

    private void initRelList() {
        // Must run before loadDataFromNet, since the interactor keeps the adapter created here and
        // fills it later.
        mBaseView.initRelList(mRelListInteractor.getRelAdapter());
    }

    @Override
    public void loadDataFromNet(RelListFragment.NavigateToRelListOrder pOrder) {
        mRelListInteractor.loadRelFromNet(pOrder);
    }
}
