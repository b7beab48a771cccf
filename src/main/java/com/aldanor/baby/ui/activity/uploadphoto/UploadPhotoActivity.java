/*
 * Hosts the photo-upload flow in one container, R.id.fl_base, swapping fragments in it. On
 * creation the presenter's initView calls back into showChooseUploadPhotoPage, which shows the
 * choose page. After that, each incoming order object replaces the current page with the matching
 * one. The preview, camera-preview and add-tag pages go on the back stack so Back returns to the
 * previous page, while the choose and camera pages do not.
 */
package com.aldanor.baby.ui.activity.uploadphoto;

import android.os.Bundle;

import com.aldanor.baby.R;
import com.aldanor.baby.ui.base.BaseActivity;
import com.aldanor.baby.ui.fragment.addtaginuploadphoto.AddTagInUploadPhotoFragment;
import com.aldanor.baby.ui.fragment.camera.BabyCameraFragment;
import com.aldanor.baby.ui.fragment.previewcameraphoto.PreviewCameraPhotoFragment;
import com.aldanor.baby.ui.fragment.previewuploadchoosephoto.PreviewUploadChoosePhotoFragment;
import com.aldanor.baby.ui.fragment.uploadphotochoose.UploadPhotoChooseAdapter;
import com.aldanor.baby.ui.fragment.uploadphotochoose.UploadPhotoChooseFragment;

public class UploadPhotoActivity extends BaseActivity implements UploadPhotoView {
    private UploadPhotoPresenter mUploadPhotoPresenter;
    private UploadPhotoChooseFragment mUploadPhotoChooseFragment;
    private PreviewUploadChoosePhotoFragment mPreviewUploadPhotoFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        mUploadPhotoPresenter = new UploadPhotoPresenterImpl(this, this);
        mUploadPhotoPresenter.initView(getWindow().getDecorView());
    }

    /**
     * The order's contents are not read; its arrival alone opens a new preview page, and the field
     * is overwritten with each fresh instance.
     */
    public void onEventMainThread(PreviewUploadChoosePhotoFragment.NavigateToPreviewChoosePageOrder previewPageOrder) {
        mPreviewUploadPhotoFragment = new PreviewUploadChoosePhotoFragment();
        this.getSupportFragmentManager().beginTransaction().replace(R.id.fl_base, mPreviewUploadPhotoFragment).addToBackStack(null).commit();
    }

    public void onEventMainThread(PreviewCameraPhotoFragment.BindPreviewCameraPhotoListOrder photoListOrder) {
        this.getSupportFragmentManager().beginTransaction().replace(R.id.fl_base, new PreviewCameraPhotoFragment()).addToBackStack(null).commit();
    }

    public void onEventMainThread(AddTagInUploadPhotoFragment.NavigateToAddTagPageOrder pOrder) {
        this.getSupportFragmentManager().beginTransaction().replace(R.id.fl_base, new AddTagInUploadPhotoFragment()).addToBackStack(null).commit();
    }

    /**
     * 显示照片选择页面
     */
    @Override
    public void showChooseUploadPhotoPage() {
        // The choose fragment is created once and reused, so repeated calls show the same
        // instance.
        if (mUploadPhotoChooseFragment == null) {
            mUploadPhotoChooseFragment = new UploadPhotoChooseFragment();
        }

        this.getSupportFragmentManager().beginTransaction().replace(R.id.fl_base, mUploadPhotoChooseFragment).commit();

    }

    public void onEventMainThread(UploadPhotoChooseAdapter.NavigateToCameraPageOrder pOrder) {
        // Without addToBackStack, Back does not undo this replace.
        this.getSupportFragmentManager().beginTransaction().replace(R.id.fl_base, new BabyCameraFragment()).commit();
    }

}
