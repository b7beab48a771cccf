/*
 * Model side of the guide screen: the first-login baby fetch and the logout menu.
 */
package com.aldanor.baby.ui.fragment.homeguide;

import com.aldanor.baby.ui.base.BaseInteractor;

public interface HomeGuideInteractor extends BaseInteractor {

    void initData(OnInitDataFinishListener onInitDataFinishListener);

    void showMenu();
}
