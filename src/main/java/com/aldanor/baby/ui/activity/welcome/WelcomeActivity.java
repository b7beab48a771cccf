/*
 * Runs the welcome flow: a login-choice page first, then a register-info page, both swapped into
 * R.id.fl_base. Results from other activities go to the Weibo SSO handler and the QQ object when
 * present, then, on success, to the register-info fragment for its avatar. The avatar comes from
 * the system camera, writing to a cache file whose path is kept in mTempPhotoPath across
 * recreation, or from a gallery pick.
 */
package com.aldanor.baby.ui.activity.welcome;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.aldanor.baby.R;
import com.aldanor.baby.thirdparty.ThirdTencentControl;
import com.aldanor.baby.ui.base.BaseActivity;
import com.aldanor.baby.ui.fragment.loginchoose.LoginChooseFragment;
import com.aldanor.baby.ui.fragment.registerinfo.RegisterInfoFragment;
import com.aldanor.baby.util.PathConvert;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.tencent.tauth.Tencent;

import java.io.File;

/**
 * Description  欢迎页
 */

public class WelcomeActivity extends BaseActivity implements WelcomeView {
    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult; they must
     * stay distinct.
     */
    public static final int TAKE_USER_AVATAR_PHOTO = 1;//拍照修改照片
    public static final int RESULT_CHANGE_ACCOUNT_AVATAR_LOAD_IMAGE = 2;//从相册中选择

    private WelcomePresenter mWelcomePresenter;

    private LoginChooseFragment mLoginChooseFragment;

    private RegisterInfoFragment mRegisterInfoFragment;

    /**
     * Set only through setSsoHandler; while null, results are not forwarded to Weibo.
     */
    private SsoHandler mSsoHandler = null;//新浪的授权机制

    private Tencent mTencent = null;//qq的单例

    private String mTempPhotoPath;//getCacheFile路径

    private static final String KEY_TEMP_PHOTO_PATH = "temp_photo_path";

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved because the activity can be destroyed while the camera app runs; without it the
        // TAKE_USER_AVATAR_PHOTO result would have no file path.
        outState.putString(KEY_TEMP_PHOTO_PATH, mTempPhotoPath);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        if (savedInstanceState != null) {
            mTempPhotoPath = savedInstanceState.getString(KEY_TEMP_PHOTO_PATH);
        }
        mTencent = ThirdTencentControl.getInstance().getTencent(this);
        mWelcomePresenter = new WelcomePresenterImpl(this, this);
        mWelcomePresenter.initView(getWindow().getDecorView());
    }

    public void setSsoHandler(SsoHandler pSsoHandler) {
        mSsoHandler = pSsoHandler;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mSsoHandler != null) {
            mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
        }

        if (mTencent != null) {
            mTencent.onActivityResult(requestCode, resultCode, data);
        }

        if (resultCode == RESULT_OK) {
            // After recreation the field is null even though the fragment was restored, so it is
            // looked up again in the container.
            if (mRegisterInfoFragment == null) {
                Object current = getSupportFragmentManager().findFragmentById(R.id.fl_base);
                if (current instanceof RegisterInfoFragment) {
                    mRegisterInfoFragment = (RegisterInfoFragment) current;
                }
            }
            switch (requestCode) {
                case TAKE_USER_AVATAR_PHOTO:
                    if (mRegisterInfoFragment != null) {
                        // The camera was told to write to mTempPhotoPath, so the fragment gets
                        // that path rather than the returned Intent.
                        mRegisterInfoFragment.setPhoto(mTempPhotoPath);
                    }
                    break;
                case RESULT_CHANGE_ACCOUNT_AVATAR_LOAD_IMAGE:
                    if (mRegisterInfoFragment != null) {
                        // For a gallery pick the chosen image's URI arrives in data, so the whole
                        // result is handed to the fragment.
                        mRegisterInfoFragment.onActivityResult(requestCode, resultCode, data);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void showLoginChoosePage() {
        // Created once and reused; this replace is not added to the back stack, while the register
        // page pushed later is, so Back returns here.
        if (mLoginChooseFragment == null) {
            mLoginChooseFragment = new LoginChooseFragment();
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_base, mLoginChooseFragment).commit();

    }

    public void onEventMainThread(RegisterInfoFragment.RegisterInfoOrder pOrder) {
        switch (pOrder) {
            case OPEN_SYSTEM_CAMERA:
                Intent intent = new Intent();
                //实现意图
                intent.setAction("android.media.action.IMAGE_CAPTURE");
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                // The cache directory and generated file name are concatenated directly into the
                // path kept for the result handler.
                mTempPhotoPath = PathConvert.getImageCacheDirectory() + PathConvert.getPhotoFileName().toString();
                File file = new File(mTempPhotoPath);

                // EXTRA_OUTPUT asks the camera to save the full image at this file URI instead of
                // returning it in the result.
                Uri uri = Uri.fromFile(file);
                //修改输出的URI
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                //启动相机拍照
                startActivityForResult(intent, TAKE_USER_AVATAR_PHOTO);
                break;

            case SWITCH_PHOTO_FROM_SYSTEM:
                Intent mIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(mIntent, RESULT_CHANGE_ACCOUNT_AVATAR_LOAD_IMAGE);
                break;

            default:
                break;
        }
    }

    public void onEventMainThread(RegisterInfoFragment.NavigateToRegisterInfoPageOrder pOrder) {
        // The new instance is kept so onActivityResult can reach it; pushing on the back stack
        // lets Back return to the login choice.
        mRegisterInfoFragment = new RegisterInfoFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_base, mRegisterInfoFragment).addToBackStack(null).commit();
    }

}
