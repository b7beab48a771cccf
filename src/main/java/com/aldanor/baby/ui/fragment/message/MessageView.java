/*
 * Declares what the message presenter can ask its screen to do: toggle the empty page, show the
 * list, and attach the list adapter.
 */
package com.aldanor.baby.ui.fragment.message;

import android.support.annotation.NonNull;

import com.aldanor.baby.ui.base.BaseView;

public interface MessageView extends BaseView {

    void showNullPage();

    void hideNullPage();

    void showMessageList();

    void initMessageList(@NonNull final MessageAdapter pMessageAdapter);

}
