/*
 * Interactor contract for the personal screen, adding nothing to BaseInteractor.
 */
package com.aldanor.baby.ui.activity.personal;

import com.aldanor.baby.ui.base.BaseInteractor;

public interface PersonalInteractor extends BaseInteractor {

}
