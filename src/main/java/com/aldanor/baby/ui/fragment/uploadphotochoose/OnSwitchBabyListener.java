/*
 * Adds a request to show the baby switching dialog to the baby info callback.
 */
package com.aldanor.baby.ui.fragment.uploadphotochoose;

public interface OnSwitchBabyListener extends OnBabyInfoInitListener{
    void showSwitchBabyDialog();
}
