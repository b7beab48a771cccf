/*
 * Screen operations the presenter drives: turning the refresh spinner on and off, setting up the
 * list with an adapter, and opening the posting page.
 */
package com.aldanor.baby.ui.fragment.rfcircle;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.aldanor.baby.ui.base.BaseView;

public interface RFCircleView extends BaseView {

    void closeRefreshProgress();

    void setRefreshing();

    void initRFList(@NonNull RecyclerView.Adapter pAdapter);

    void navigateToPostPage();

}
