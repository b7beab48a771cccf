/*
 * Callback contract reporting a login outcome: username error, password error, success, or error.
 */
package com.aldanor.baby.ui.fragment.loginchoose;

public interface OnLoginFinishedListener {
    void onUsernameError();
    void onPasswordError();
    void onSuccess();
    void onError();
}
