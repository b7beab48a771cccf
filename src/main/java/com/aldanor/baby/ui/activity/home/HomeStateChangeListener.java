package com.aldanor.baby.ui.activity.home;

import android.support.annotation.NonNull;

/**
 * Each login check ends in one of the first three; each upload check ends in one of the last two.
 */
public interface HomeStateChangeListener {

    /**
     * logout
     */
    void onLogout();

    /**
     * have baby
     */
    void hasBaby();

    /**
     * have no baby
     */
    void nullBaby();

    /**
     * have permission open upload photo page
     */
    void havePermissionOpenUploadPage();

    /**
     * have no permission open upload photo page
     */
    void noPermissionOpenUploadPage(@NonNull String pWarn);
}
