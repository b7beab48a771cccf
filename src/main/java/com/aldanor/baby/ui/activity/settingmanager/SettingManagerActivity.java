/*
 * Shows the settings list in one container. The page request goes from onCreate through the
 * presenter and back into showSettingListPage.
 */
package com.aldanor.baby.ui.activity.settingmanager;

import android.os.Bundle;

import com.aldanor.baby.R;
import com.aldanor.baby.ui.base.BaseActivity;
import com.aldanor.baby.ui.fragment.settinglist.SettingListFragment;

public class SettingManagerActivity
        extends BaseActivity
        implements SettingManagerView {

    private SettingManagerPresenter mSettingManagerPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_base);

        mSettingManagerPresenter = new SettingManagerPresenterImpl(this, this);

        // Runs on every create, also after recreation; because showSettingListPage uses replace, a
        // restored list is swapped for a new one rather than stacked.
        mSettingManagerPresenter.showSettingListPage();
    }

    @Override
    public void showSettingListPage() {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fl_base, new SettingListFragment())
                .commit();
    }
}
