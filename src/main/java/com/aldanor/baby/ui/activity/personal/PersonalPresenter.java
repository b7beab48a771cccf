/*
 * Presenter contract for the personal screen, adding nothing to BasePresenter.
 */
package com.aldanor.baby.ui.activity.personal;

import com.aldanor.baby.ui.base.BasePresenter;

public interface PersonalPresenter extends BasePresenter {

}
