package com.aldanor.baby.ui.fragment.rellist;

import com.aldanor.baby.ui.base.BasePresenter;

/**
 * Presenter contract that loads relation data for a navigation order.
 */
public interface RelListPresenter extends BasePresenter{

    void loadDataFromNet(RelListFragment.NavigateToRelListOrder pOrder);
}
