/*
 * Declares the data side of the message screen: loading notices from the network and supplying the
 * adapter they are loaded into.
 */
package com.aldanor.baby.ui.fragment.message;

import android.support.annotation.NonNull;

import com.aldanor.baby.ui.base.BaseInteractor;

public interface MessageInteractor extends BaseInteractor {

    void loadMessageDataFromNet();

    @SuppressWarnings("NullableProblems")
    @NonNull
    MessageAdapter getMessageAdapter();

}
