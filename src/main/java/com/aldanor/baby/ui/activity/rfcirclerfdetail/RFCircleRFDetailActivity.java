/*
 * Hosts one info fragment in the shared base layout container. onCreate builds a presenter around
 * this activity, and on a fresh start the presenter calls back into showRFCircleRFInfoPage, which
 * adds the fragment.
 */
package com.aldanor.baby.ui.activity.rfcirclerfdetail;

import android.os.Bundle;

import com.aldanor.baby.R;
import com.aldanor.baby.ui.base.BaseActivity;
import com.aldanor.baby.ui.fragment.rfcirclerfinfo.RFCircleRFInfoFragment;

public class RFCircleRFDetailActivity
        extends BaseActivity
        implements RFCircleRFDetailView {

    private RFCircleRFDetailPresenter mRFCircleRFDetailPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_base);

        mRFCircleRFDetailPresenter = new RFCircleRFDetailPresenterImpl(this, this);

        // Skipped on recreation because the fragment manager restores the fragment it already
        // holds, and adding again would put a second copy in the container.
        if (savedInstanceState == null) {
            mRFCircleRFDetailPresenter.showRFCircleRFInfoPage();
        }
    }

    @Override
    public void showRFCircleRFInfoPage() {
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.fl_base,
                        new RFCircleRFInfoFragment())
                .commit();
    }

}
