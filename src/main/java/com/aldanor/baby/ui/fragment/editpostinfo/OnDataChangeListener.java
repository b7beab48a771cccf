package com.aldanor.baby.ui.fragment.editpostinfo;

import android.net.Uri;
import android.support.annotation.NonNull;

/**
 * Callback through which the interactor returns the baby's name and avatar.
 */
public interface OnDataChangeListener {
    /**
     * Bind baby info to view
     *
     * @param pBabyName baby name
     * @param pAvatar avatar
     */
    void bindBabyInfo(@NonNull String pBabyName, @NonNull Uri pAvatar);
}
