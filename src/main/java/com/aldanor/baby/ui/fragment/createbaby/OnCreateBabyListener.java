/*
 * Callback through which the interactor reports the confirmed birth date text.
 */
package com.aldanor.baby.ui.fragment.createbaby;

import android.support.annotation.NonNull;

public interface OnCreateBabyListener {

    void onResponseBorn( @NonNull String pBorn );
}
