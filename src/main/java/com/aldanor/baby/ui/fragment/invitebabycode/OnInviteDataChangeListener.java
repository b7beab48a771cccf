/*
 * Callback the invite interactor uses to deliver a new invite code and QR image.
 */
package com.aldanor.baby.ui.fragment.invitebabycode;

import android.net.Uri;
import android.support.annotation.NonNull;

public interface OnInviteDataChangeListener {
    void setInviteCode(@NonNull String code);
    void setQrCode(@NonNull Uri parse);
}
