/*
 * Hosts the upload-photo list manager page in R.id.fl_base. onCreate builds the presenter, which
 * on first creation calls back into showUploadPhotoListPage to add the list fragment.
 */
package com.aldanor.baby.ui.activity.uploadphotomanager;

import android.os.Bundle;

import com.aldanor.baby.R;
import com.aldanor.baby.ui.base.BaseActivity;
import com.aldanor.baby.ui.fragment.uploadphotolistmanager.UploadPhotoListManagerFragment;

public class UploadPhotoManagerActivity extends BaseActivity implements UploadPhotoManagerView {

    private UploadPhotoManagerPresenter mUploadPhotoManagerPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        mUploadPhotoManagerPresenter = new UploadPhotoManagerPresenterImpl(this, this);
        // Skipped on recreation because the FragmentManager restores the fragment already added,
        // and adding again would stack a second copy.
        if (savedInstanceState == null) {
            mUploadPhotoManagerPresenter.showUploadPhotoListPage();
        }
    }

    @Override
    public void showUploadPhotoListPage() {
        getSupportFragmentManager().beginTransaction().add(R.id.fl_base, new UploadPhotoListManagerFragment()).commit();
    }
}
