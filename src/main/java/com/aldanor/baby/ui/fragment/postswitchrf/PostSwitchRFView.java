/*
 * Screen operations the relative-switch presenter drives: showing the empty state, attaching the
 * relative list adapter, and closing.
 */
package com.aldanor.baby.ui.fragment.postswitchrf;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.aldanor.baby.ui.base.BaseView;

public interface PostSwitchRFView extends BaseView {

    void showNoItemLogo();

    void setNoItemWarn(@NonNull String babyNickname);

    void initRFList(@NonNull RecyclerView.Adapter adapter);

    void back();
}
