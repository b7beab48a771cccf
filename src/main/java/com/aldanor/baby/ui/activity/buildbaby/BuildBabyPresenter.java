/*
 * Presenter contract for the build-baby screen, adding nothing to BasePresenter.
 */
package com.aldanor.baby.ui.activity.buildbaby;

import com.aldanor.baby.ui.base.BasePresenter;

public interface BuildBabyPresenter extends BasePresenter{
}
