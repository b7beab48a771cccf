/*
 * Screen operations the presenter drives: open phone login, show or hide progress, open home.
 */
package com.aldanor.baby.ui.fragment.loginchoose;

import com.aldanor.baby.ui.base.BaseView;

public interface LoginChooseView extends BaseView{
    void navigateLoginByPhonePage();

    void onShowProgress();

    void onCloseProgress();

    void navigateHomePage();

}
