/*
 * Actions the baby info page forwards from the fragment: binding a baby's data and opening the
 * edit or invite page.
 */
package com.aldanor.baby.ui.fragment.babyinfo;

import com.aldanor.baby.ui.base.BasePresenter;

/**
 * 宝宝资料页的宝宝资料呈现页的关系器
 */
public interface BabyInfoPresenter extends BasePresenter {

    void bindBabyInfo(BabyInfoFragment.BindBabyInfoOrder pOrder);

    void navigateToEditBabyInfoPage();

    void navigateToInvitePage();
}
