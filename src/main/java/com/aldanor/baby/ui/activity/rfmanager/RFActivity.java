/*
 * Manages a chain of pages in one container. onCreate shows the gallery switch page through the
 * presenter. After that, event-bus style onEventMainThread handlers react to order objects by
 * their type alone, ignoring their contents, and replace the page while recording back-stack
 * entries. The relation list entry is named so that the custom relation flow can unwind past it in
 * one pop.
 */
package com.aldanor.baby.ui.activity.rfmanager;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.aldanor.baby.R;
import com.aldanor.baby.ui.base.BaseActivity;
import com.aldanor.baby.ui.fragment.customrel.CustomRelFragment;
import com.aldanor.baby.ui.fragment.galleryswitchrf.GallerySwitchRFFragment;
import com.aldanor.baby.ui.fragment.rellist.RelListFragment;
import com.aldanor.baby.ui.fragment.rfinfomanager.RFInfoManagerFragment;

public class RFActivity
        extends BaseActivity
        implements RFView {

    private RFPresenter mRFPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_base);

        mRFPresenter = new RFPresenterImpl(this, this);

        // Only on a fresh start; after recreation the fragment manager restores the current page
        // and the back stack.
        if (savedInstanceState == null) {
            mRFPresenter.showSwitchRFPage();
        }
    }

    /**
     * Each replace here is added to the back stack, so Back undoes it and shows the page
     * underneath.
     */
    public void onEventMainThread(RFInfoManagerFragment.NavigateRFInfoOrder pOrder) {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fl_base,
                        new RFInfoManagerFragment())
                .addToBackStack(null)
                .commit();
    }

    public void onEventMainThread(RelListFragment.NavigateToRelListOrder pOrder) {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fl_base,
                        new RelListFragment())
                .addToBackStack("RelListFragment")
                .commit();
    }

    /**
     * Back pops the top entry; with the relation list on top, this returns to the page that opened
     * it.
     */
    public void onEventMainThread(RelListFragment.SelectRelOrder pOrder) {
        onBackPressed();
    }

    // Pops everything up to and including the relation list page
    public void onEventMainThread(CustomRelFragment.CustomRelFinishOrder pOrder) {
        // Example: with info, list (named) and custom entries stacked, the inclusive pop by name
        // drops both custom and list, leaving the info page showing.
        getSupportFragmentManager()
                .popBackStack("RelListFragment",
                        FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    public void onEventMainThread(CustomRelFragment.NavigateToCustomRelPageOrder pOrder) {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fl_base,
                        new CustomRelFragment())
                .addToBackStack(null)
                .commit();
    }

    /**
     * Uses add without a back-stack entry, so Back from this first page leaves the activity.
     */
    @Override
    public void showSwitchRFPage() {
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.fl_base,
                        new GallerySwitchRFFragment())
                .commit();
    }
}
