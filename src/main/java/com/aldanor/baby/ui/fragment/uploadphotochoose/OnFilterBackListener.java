/*
 * Callback with a single no-argument onBack notification.
 */
package com.aldanor.baby.ui.fragment.uploadphotochoose;

public interface OnFilterBackListener {
    void onBack();
}
