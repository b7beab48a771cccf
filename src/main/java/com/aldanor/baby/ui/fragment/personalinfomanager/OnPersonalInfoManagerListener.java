/*
 * Callback contract for the sex, area and birth-date pickers: each method returns the chosen value
 * as a non-null string.
 */
package com.aldanor.baby.ui.fragment.personalinfomanager;

import android.support.annotation.NonNull;

public interface OnPersonalInfoManagerListener {

    void onSwitchSexFinish(@NonNull String pSex);

    void onSwitchAreaFinish(@NonNull String pArea);

    void onSwitchBornFinish(@NonNull String pBorn);

}
