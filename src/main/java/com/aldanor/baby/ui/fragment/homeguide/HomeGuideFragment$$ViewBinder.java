/*
 * Binds the guide fragment's create and follow buttons and its loading bar to its fields. It also
 * routes taps on the create, follow and menu views to the fragment's click methods. unbind clears
 * only the three fields, and the click listeners stay on the views.
 */
package com.aldanor.baby.ui.fragment.homeguide;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aldanor.baby.R;

public class HomeGuideFragment$$ViewBinder<T extends com.aldanor.baby.ui.fragment.homeguide.HomeGuideFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_create_baby, "field 'mTvCreateBaby' and method 'onClickCreateBaby'");
        target.mTvCreateBaby = finder.castView(view, R.id.tv_create_baby, "field 'mTvCreateBaby'");
        // DebouncingOnClickListener drops repeated taps that arrive too close together, so a quick
        // double tap reaches onClickCreateBaby only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickCreateBaby();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_follow_baby, "field 'mTvFollowBaby' and method 'onClickFollowBaby'");
        target.mTvFollowBaby = finder.castView(view, R.id.tv_follow_baby, "field 'mTvFollowBaby'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickFollowBaby();
            }
        });
        view = finder.findRequiredView(source, R.id.pb_loading, "field 'mPbLoading'");
        target.mPbLoading = finder.castView(view, R.id.pb_loading, "field 'mPbLoading'");
        // The menu view has no field, only a click handler. Finding it is still required, so a
        // layout without iv_menu fails at bind time.
        view = finder.findRequiredView(source, R.id.iv_menu, "method 'onClickMenu'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickMenu();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mTvCreateBaby = null;
        target.mTvFollowBaby = null;
        target.mPbLoading = null;
    }
}
