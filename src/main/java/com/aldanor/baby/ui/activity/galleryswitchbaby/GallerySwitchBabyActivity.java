/*
 * Runs the switch-baby and follow flow in fl_base. On first creation the presenter calls back
 * showSwitchBabyPage to add the switch page as the root. Event orders then move to the follow-code
 * page and on to the follow page, each pushed on the back stack and kept in a field for reuse, and
 * a follow success order closes the activity.
 */
package com.aldanor.baby.ui.activity.galleryswitchbaby;

import android.os.Bundle;

import com.aldanor.baby.R;
import com.aldanor.baby.ui.base.BaseActivity;
import com.aldanor.baby.ui.fragment.followbaby.FollowBabyFragment;
import com.aldanor.baby.ui.fragment.galleryswitchgbaby.GallerySwitchBabyFragment;
import com.aldanor.baby.ui.fragment.inputfollowcode.InputFollowCodeFragment;

import de.greenrobot.event.EventBus;

public class GallerySwitchBabyActivity extends BaseActivity implements GallerySwitchBabyView {

    private GallerySwitchBabyPresenter mGallerySwitchBabyPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);

        mGallerySwitchBabyPresenter =new GallerySwitchBabyPresenterImpl(this,this);
        if (savedInstanceState == null) {
            mGallerySwitchBabyPresenter.showSwitchBabyPage();
        }
    }

    public void onEventMainThread(GallerySwitchBabyFragment.SwitchBabyOrder pOrder) {
        switch (pOrder){
            case NAVIGATE_TO_INPUT_FOLLOW_CODE_PAGE:
                // Posted sticky when the home guide opens this flow on the follow-code page.
                EventBus.getDefault().removeStickyEvent(pOrder);
                // Fields are not restored after recreation, so a new instance is made then.
                if (mInputFollowCodeFragment == null){
                    mInputFollowCodeFragment = new InputFollowCodeFragment();
                }
                getSupportFragmentManager().beginTransaction().replace(R.id.fl_base,mInputFollowCodeFragment).addToBackStack(null).commit();
            break;

        }
    }
    private InputFollowCodeFragment mInputFollowCodeFragment;
    public void onEventMainThread(InputFollowCodeFragment.NavigateToFollowPageOrder pOrder) {
        if (mFollowBabyFragment==null){
            mFollowBabyFragment = new FollowBabyFragment();
        }
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fl_base,mFollowBabyFragment)
                .addToBackStack(null)
                .commit();

    }

    private FollowBabyFragment mFollowBabyFragment;

    public void onEventMainThread(FollowBabyFragment.FollowBabySuccessOrder pOrder) {

        finish();
    }

    @Override
    public void showSwitchBabyPage() {
        getSupportFragmentManager().beginTransaction().add(R.id.fl_base,new GallerySwitchBabyFragment()).commit();
    }
}
