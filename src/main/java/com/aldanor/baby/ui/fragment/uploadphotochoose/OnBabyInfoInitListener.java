/*
 * Callback receiving a baby's avatar URI and name for display.
 */
package com.aldanor.baby.ui.fragment.uploadphotochoose;

import android.net.Uri;

public interface OnBabyInfoInitListener {
    void bindBabyInfo(Uri pBabyAvatarUri, String pBabyName);
}
