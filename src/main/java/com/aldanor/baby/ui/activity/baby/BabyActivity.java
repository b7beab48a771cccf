/*
 * Hosts the baby info screen in fl_base of activity_base. On first creation the presenter, given
 * this activity as both context and view, calls back showBabyInfoPage to add the info page as the
 * root. An edit order from that page then swaps in the edit page on the back stack, and image
 * results are passed on to the edit page.
 */
package com.aldanor.baby.ui.activity.baby;

import android.content.Intent;
import android.os.Bundle;

import com.aldanor.baby.R;
import com.aldanor.baby.ui.base.BaseActivity;
import com.aldanor.baby.ui.fragment.babyinfo.BabyInfoFragment;
import com.aldanor.baby.ui.fragment.editbabyinfo.EditBabyInfoFragment;

public class BabyActivity extends BaseActivity implements BabyView {
    public static final int RESULT_CHANGE_ACCOUNT_HEADER_LOAD_IMAGE = 1;

    /**
     * Current edit page. It stays null until the edit order arrives or a restored edit page is
     * found, and results that arrive while it is null are dropped.
     */
    private EditBabyInfoFragment mEditBabyInfoFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);

        mBabyPresenter = new BabyPresenterImpl(this,this);
        // After recreation the fragment manager restores fragments itself, so adding again would
        // stack a second info page.
        if (savedInstanceState == null) {
            mBabyPresenter.showBabyInfoPage();
        } else if (getSupportFragmentManager().findFragmentById(R.id.fl_base) instanceof EditBabyInfoFragment) {
            mEditBabyInfoFragment = (EditBabyInfoFragment) getSupportFragmentManager().findFragmentById(R.id.fl_base);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case RESULT_CHANGE_ACCOUNT_HEADER_LOAD_IMAGE:
                // forward the picked image to the edit page
                if (mEditBabyInfoFragment!=null){
                    mEditBabyInfoFragment.onActivityResult(requestCode,resultCode,data);
                }

                break;
            default:
                break;
        }
    }


    /**
     * Other order values fall through untouched. Back pops the edit page and shows the info page
     * again.
     */
    public void onEventMainThread(BabyInfoFragment.BabyInfoOrder pOrder) {
        switch (pOrder){
            case NAVIGATE_TO_EDIT_BABY_INFO_PAGE:
                mEditBabyInfoFragment = new EditBabyInfoFragment();
                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.fl_base,mEditBabyInfoFragment)
                        .addToBackStack(null)
                        .commit();
                break;
        }
    }

    private BabyPresenter mBabyPresenter;

    @Override
    public void showBabyInfoPage() {
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_base,new BabyInfoFragment())
                .commit();
    }
}
