/*
 * Shows the tag editing page in one container. onCreate creates the presenter, which calls back
 * into showEditTagManagerPage.
 */
package com.aldanor.baby.ui.activity.tagmanager;

import android.os.Bundle;

import com.aldanor.baby.R;
import com.aldanor.baby.ui.base.BaseActivity;
import com.aldanor.baby.ui.fragment.edittagmanager.EditTagManagerFragment;

public class TagManagerActivity
        extends BaseActivity
        implements TagManagerView {

    private TagManagerPresenter mTagManagerPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_base);

        mTagManagerPresenter = new TagManagerPresenterImpl(this, this);

        // Runs on every create, including after recreation; replace swaps out any restored page,
        // so only one editing fragment sits in the container.
        mTagManagerPresenter.showEditTagManagerPage();
    }

    @Override
    public void showEditTagManagerPage() {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fl_base,
                        new EditTagManagerFragment())
                .commit();
    }
}
