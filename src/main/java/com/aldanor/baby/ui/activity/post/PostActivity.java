/*
 * Runs the post flow in one container. The edit-info page is added once under a tag, and each
 * navigation event pushes another page over it with a back stack entry, so Back returns to the
 * edit page. onCreate restores the pending photo path and asks the presenter to show the edit
 * page, which calls back into showEditPostInfoPage. A camera order stores the target file path,
 * pops the current page and starts capture. A successful capture is handed to the edit fragment's
 * addPhoto by that path.
 */
package com.aldanor.baby.ui.activity.post;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.aldanor.baby.R;
import com.aldanor.baby.ui.base.BaseActivity;
import com.aldanor.baby.ui.fragment.addtaginuploadphoto.AddTagInUploadPhotoFragment;
import com.aldanor.baby.ui.fragment.editpostinfo.EditPostInfoFragment;
import com.aldanor.baby.ui.fragment.postphotochoose.PostPhotoChooseFragment;
import com.aldanor.baby.ui.fragment.postswitchrf.PostSwitchRFFragment;
import com.aldanor.baby.ui.fragment.previewpostchoosephoto.PreviewPostChoosePhotoFragment;
import com.aldanor.baby.ui.fragment.previewpostphoto.PreviewPostPhotoFragment;
import com.aldanor.baby.ui.fragment.switchpostbaby.SwitchPostBabyFragment;
import com.aldanor.baby.util.PathConvert;

import java.io.File;

/**
 * 上传图片啦～
 */
public class PostActivity extends BaseActivity implements PostView {
    /**
     * Request code for the camera capture handled in onActivityResult.
     */
    public static final int TAKE_PHOTO = 1;

    private PostPhotoChooseFragment mPostPhotoChooseFragment;
    /**
     * Set by showEditPostInfoPage during onCreate; onActivityResult uses it without a null check,
     * so that call must come first.
     */
    private EditPostInfoFragment mEditPostInfoFragment;
    private PostPresenter mPostPresenter;
    private String mTempPhotoPath;
    private static final String KEY_TEMP_PHOTO_PATH = "temp_photo_path";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_base);
        // Restores the capture target in case the activity was recreated while the camera was
        // open.
        if (savedInstanceState != null) {
            mTempPhotoPath = savedInstanceState.getString(KEY_TEMP_PHOTO_PATH);
        }

        mPostPresenter = new PostPresenterImpl(this, this);
        // Routes through the presenter back to showEditPostInfoPage.
        mPostPresenter.showEditPostInfoPage();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_TEMP_PHOTO_PATH, mTempPhotoPath);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case TAKE_PHOTO:
                    // The camera wrote to the file named by mTempPhotoPath, since EXTRA_OUTPUT was
                    // set when it was launched.
                    mEditPostInfoFragment.addPhoto(mTempPhotoPath);
                    break;
            }
        }
    }

    /**
     * 接收PostOrder事件，打开系统相机拍照
     */
    public void onEventMainThread(PostOrder pOrder) {
        switch (pOrder) {
            case OPEN_SYSTEM_CAMERA: {
                Intent intent = new Intent();
                intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                // New target file in the image cache for each camera order; it replaces any
                // earlier path.
                mTempPhotoPath = PathConvert.getImageCacheDirectory() + PathConvert.getPhotoFileName().toString();
                File photo = new File(mTempPhotoPath);
                Uri uri = Uri.fromFile(photo);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                // Pops the page on top before launching the camera, so the edit page is showing
                // when the capture returns. The order is expected while a pushed page is on top;
                // with an empty back stack this call would finish the activity.
                onBackPressed();
                startActivityForResult(intent, TAKE_PHOTO);
                break;
            }
            default:
                break;
        }
    }


    /**
     * Post Activity下的Fragment的跳转
     * 1. 编辑发送post信息<--->本地相册上传照片预览页面 + 标签添加页面
     * 2. 编辑发送post信息<--->彩色孩子切换页面
     * 3. 编辑发送post信息<--->照片标签添加和修改
     * 4. 编辑发送post信息<--->照片预览
     */
    public void onEventMainThread(EditPostInfoFragment.NavigateToChoosePhotoPage pOrder) {
        // A fresh choose-photo page each time, pushed under the back stack name
        // "PostPhotoChooseFragment" so it can be popped by name.
        mPostPhotoChooseFragment = new PostPhotoChooseFragment();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_base, mPostPhotoChooseFragment)
                .addToBackStack("PostPhotoChooseFragment")
                .commit();
    }

    /**
     * Each page below is a new instance that replaces the current page and is pushed unnamed onto
     * the back stack; Back pops it.
     */
    public void onEventMainThread(PreviewPostChoosePhotoFragment.NavigateToPreviewChoosePageOrder pOrder) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_base, new PreviewPostChoosePhotoFragment())
                .addToBackStack(null)
                .commit();
    }

    public void onEventMainThread(AddTagInUploadPhotoFragment.NavigateToAddTagPageOrder pOrder) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_base, new AddTagInUploadPhotoFragment())
                .addToBackStack(null)
                .commit();
    }

    public void onEventMainThread(EditPostInfoFragment.NavigateToSwitchBabyOrder pOrder) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_base, new SwitchPostBabyFragment())
                .addToBackStack(null)
                .commit();
    }

    public void onEventMainThread(EditPostInfoFragment.NavigateToSwitchRelativeOrder pOrder) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_base, new PostSwitchRFFragment())
                .addToBackStack(null)
                .commit();
    }

    public void onEventMainThread(PreviewPostPhotoFragment.NavigateToPreviewPostPhotoPageOrder pOrder) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_base, new PreviewPostPhotoFragment())
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void showEditPostInfoPage() {
        if (mEditPostInfoFragment == null) {
            // After recreation the fragment manager has already restored the page under this tag;
            // finding it first prevents adding a second copy.
            mEditPostInfoFragment = (EditPostInfoFragment) getSupportFragmentManager().findFragmentByTag("EditPostInfoFragment");
        }
        if (mEditPostInfoFragment == null) {
            mEditPostInfoFragment = new EditPostInfoFragment();
        }
        // Keeps repeated calls from adding the same fragment twice.
        if (!mEditPostInfoFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_base, mEditPostInfoFragment, "EditPostInfoFragment").commit();
        }

    }

    /**
     * Orders posted to this activity; OPEN_SYSTEM_CAMERA starts a photo capture.
     */
    public enum PostOrder {
        OPEN_SYSTEM_CAMERA
    }

}
