/*
 * Presenter contract for the welcome screen; adds nothing to BasePresenter.
 */
package com.aldanor.baby.ui.activity.welcome;

import com.aldanor.baby.ui.base.BasePresenter;

public interface WelcomePresenter extends BasePresenter {
}
