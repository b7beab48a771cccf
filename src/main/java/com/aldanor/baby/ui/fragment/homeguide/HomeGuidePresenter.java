/*
 * Actions the guide fragment forwards from its create, follow and menu taps.
 */
package com.aldanor.baby.ui.fragment.homeguide;

import com.aldanor.baby.ui.base.BasePresenter;

public interface HomeGuidePresenter extends BasePresenter {

    void navigateCreateBabyPage();

    void navigateFollowBabyPage();

    void showMenu();
}
