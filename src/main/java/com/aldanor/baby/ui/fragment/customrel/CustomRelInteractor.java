/*
 * Model-side contract: keeps the opening order's data, then checks and publishes the user's input.
 */
package com.aldanor.baby.ui.fragment.customrel;

import android.support.annotation.NonNull;

public interface CustomRelInteractor {

    void bindData(CustomRelFragment.NavigateToCustomRelPageOrder pOrder);

    void customFinish(@NonNull String pInput);
}
