/*
 * Shows the personal-info page in the shared container and opens the system camera or gallery when
 * that page asks for a new avatar. onCreate restores any pending photo path, then builds a
 * presenter whose initView calls showPersonalPage to attach the fragment. A camera order picks a
 * cache file, remembers its path in mTempPhotoPath and starts capture. A gallery order starts a
 * pick. onActivityResult hands each successful result back to the fragment: a camera result by
 * that saved path, a gallery result by the raw intent.
 */
package com.aldanor.baby.ui.activity.personal;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.aldanor.baby.R;
import com.aldanor.baby.ui.base.BaseActivity;
import com.aldanor.baby.ui.fragment.personalinfomanager.PersonalInfoManagerFragment;
import com.aldanor.baby.util.PathConvert;

import java.io.File;

/**
 * 个人信息查看/修改Activity
 */
public class PersonalActivity extends BaseActivity implements PersonalView {
    /**
     * Request code for camera capture; on success the fragment gets mTempPhotoPath rather than the
     * result intent.
     */
    public static final int TAKE_USER_AVATAR_PHOTO = 1;
    /**
     * Request code for a gallery pick; on success the result is forwarded unchanged to the
     * fragment.
     */
    public static final int RESULT_CHANGE_ACCOUNT_AVATAR_LOAD_IMAGE = 2;

    private PersonalInfoManagerFragment mPersonalFragment;
    private PersonalPresenter mPersonalPresenter;
    /**
     * File the camera was told to write into; null until the first camera order, and read back
     * when the capture returns.
     */
    private String mTempPhotoPath;
    private static final String KEY_TEMP_PHOTO_PATH = "temp_photo_path";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        // The activity can be recreated while the camera is in front; without restoring the path,
        // setPhoto would receive null.
        if (savedInstanceState != null) {
            mTempPhotoPath = savedInstanceState.getString(KEY_TEMP_PHOTO_PATH);
        }
        mPersonalPresenter = new PersonalPresenterImpl(this, this);
        // The presenter calls back into showPersonalPage, which attaches the fragment.
        mPersonalPresenter.initView(getWindow().getDecorView());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_TEMP_PHOTO_PATH, mTempPhotoPath);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are dropped for both request codes.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case TAKE_USER_AVATAR_PHOTO:
                    if (mPersonalFragment != null) {
                        mPersonalFragment.setPhoto(mTempPhotoPath);
                    }
                    break;
                case RESULT_CHANGE_ACCOUNT_AVATAR_LOAD_IMAGE:
                    if (mPersonalFragment != null) {
                        // The fragment reads the chosen image from the intent data itself.
                        mPersonalFragment.onActivityResult(requestCode, resultCode, data);
                    }
                    break;
            }
        }
    }

    /**
     * 接收PersonalInfoManagerFragment 中传来的Event，打开系统相机或相册
     */
    public void onEventMainThread(PersonalInfoManagerFragment.PersonalInfoManagerOrder pOrder) {
        switch (pOrder) {
            case OPEN_SYSTEM_CAMERA:
                Intent intent = new Intent();
                intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                mTempPhotoPath = PathConvert.getImageCacheDirectory() + PathConvert.getPhotoFileName().toString();
                File photo = new File(mTempPhotoPath);
                Uri uri = Uri.fromFile(photo);
                // With EXTRA_OUTPUT the camera writes the image to this file, so the result
                // handler relies on the stored path, not on the returned intent.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                startActivityForResult(intent, TAKE_USER_AVATAR_PHOTO);
                break;
            case SWITCH_PHOTO_FROM_SYSTEM:
                startActivityForResult(new Intent(Intent.ACTION_PICK,
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
                        RESULT_CHANGE_ACCOUNT_AVATAR_LOAD_IMAGE);
                break;
        }
    }


    @Override
    public void showPersonalPage() {
        // Reuses the same fragment instance if this is called again.
        if (mPersonalFragment == null) {
            mPersonalFragment = new PersonalInfoManagerFragment();
        }
        // Replace without a back stack entry, so Back leaves the activity instead of removing the
        // page.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_base, mPersonalFragment)
                .commit();
    }
}
