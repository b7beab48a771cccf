/*
 * Runs the create-baby flow in fl_base. The create page is added first under a tag so it can be
 * found again after recreation. Event orders from the fragments push the relationship list or
 * custom relationship page onto the back stack and pop back once a choice is made. An avatar order
 * opens the system image picker, whose successful result is routed to the create page, and a
 * success order closes the activity.
 */
package com.aldanor.baby.ui.activity.buildbaby;

import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;

import com.aldanor.baby.R;
import com.aldanor.baby.ui.base.BaseActivity;
import com.aldanor.baby.ui.fragment.createbaby.CreateBabyFragment;
import com.aldanor.baby.ui.fragment.customrel.CustomRelFragment;
import com.aldanor.baby.ui.fragment.rellist.RelListFragment;

public class BuildBabyActivity extends BaseActivity {
    public static final int RESULT_CHANGE_BABY_AVATAR = 1;

    private CreateBabyFragment mCreateBabyFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        if (savedInstanceState == null) {
            showCreateBabyPage();
        } else {
            // Restored fragments come back under their tags, so the page is looked up instead of a
            // copy being added. A miss leaves null, which the forwarding check handles.
            mCreateBabyFragment = (CreateBabyFragment) getSupportFragmentManager().findFragmentByTag("CreateBabyFragment");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are not forwarded.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case RESULT_CHANGE_BABY_AVATAR:
                    if (mCreateBabyFragment != null) {
                        mCreateBabyFragment.onActivityResult(RESULT_CHANGE_BABY_AVATAR, resultCode, data);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private void showCreateBabyPage() {
        mCreateBabyFragment = new CreateBabyFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.fl_base, mCreateBabyFragment, "CreateBabyFragment").commit();
    }

    public void onEventMainThread(RelListFragment.SelectRelOrder pOrder) {
        onBackPressed();
    }

    /**
     * With create, list and custom stacked, the first pop shows the list, which is then found by
     * its tag, and a second pop returns to create. If custom was opened straight from create, only
     * one pop happens.
     */
    public void onEventMainThread(CustomRelFragment.CustomRelFinishOrder pOrder) {
        onBackPressed();
        if (getSupportFragmentManager().findFragmentByTag("RelListFragment") != null) {
            onBackPressed();
        }
    }

    public void onEventMainThread(CustomRelFragment.NavigateToCustomRelPageOrder pOrder) {
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_base, new CustomRelFragment()).addToBackStack(null).commit();
    }

    public void onEventMainThread(RelListFragment.NavigateToRelListOrder pOrder) {
        // The tag is what the custom-finish handler looks for.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fl_base, new RelListFragment(), "RelListFragment")
                .addToBackStack(null)
                .commit();
    }

    public void onEventMainThread(CreateBabyFragment.CreateBabyOrder pOrder) {
        switch (pOrder) {
            case SWITCH_BABY_AVATAR_FROM_SYSTEM:
                startActivityForResult(new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI), BuildBabyActivity.RESULT_CHANGE_BABY_AVATAR);
                break;
        }
    }

    public void onEventMainThread(CreateBabyFragment.CreateBabySuccessOrder pOrder) {
        finish();
    }
}
