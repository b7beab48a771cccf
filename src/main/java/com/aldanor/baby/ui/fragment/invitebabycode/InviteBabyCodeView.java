/*
 * Lets the invite presenter push the invite code and QR image location onto the screen.
 */
package com.aldanor.baby.ui.fragment.invitebabycode;

import android.net.Uri;
import android.support.annotation.NonNull;

import com.aldanor.baby.ui.base.BaseView;

public interface InviteBabyCodeView extends BaseView {

    void setInviteCode(@NonNull String code);

    void setQrCode(@NonNull Uri parse);
}
