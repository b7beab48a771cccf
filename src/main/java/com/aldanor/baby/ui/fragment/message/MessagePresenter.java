/*
 * Declares the presenter actions for the message screen: setting up the list and loading its data.
 */
package com.aldanor.baby.ui.fragment.message;

import com.aldanor.baby.ui.base.BasePresenter;

public interface MessagePresenter extends BasePresenter {

    void initMessageList();

    void bindDataFromNet();
}
