/*
 * Keeps the photos taken on this screen and turns them into thumbnail updates and navigation
 * events. Each shot is appended to both the full list and the selected list as one shared item,
 * decoded and inserted into the system gallery, then reported with the new count through the
 * caller's listener. Navigation does not open pages directly. It posts a sticky EventBus order
 * that carries both lists and the bound baby ID, or a toast event when nothing has been taken yet.
 */
package com.aldanor.baby.ui.fragment.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.aldanor.baby.R;
import com.aldanor.baby.camera.CameraControl;
import com.aldanor.baby.network.bean.TagBean;
import com.aldanor.baby.publicbean.UploadPhotoChooseItemData;
import com.aldanor.baby.ui.base.BaseActivity;
import com.aldanor.baby.ui.base.BaseInteractorImpl;
import com.aldanor.baby.ui.fragment.previewcameraphoto.PreviewCameraPhotoFragment;
import com.aldanor.baby.ui.fragment.previewuploadchoosephoto.PreviewUploadChoosePhotoFragment;
import com.aldanor.baby.util.systemimage.ImageDataHelper;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * 摄像头数据层实现类
 */
public class CameraInteractorImpl extends BaseInteractorImpl implements CameraInteractor {
    /**
     * Every photo added through addPhotoToList, oldest first; null until the first shot.
     */
    private ArrayList<UploadPhotoChooseItemData> mPhotoListDatas;
    /**
     * Photos chosen for upload, where each new shot starts out selected. It is created lazily here
     * or before navigation, so the orders never carry null.
     */
    private ArrayList<UploadPhotoChooseItemData> mUploadPhotoSelectedListDatas;
    /**
     * Stays 0 until bindBabyID runs.
     */
    private long mBabyID;

    public CameraInteractorImpl(@NonNull Context pContext) {
        super(pContext);
    }

    public CameraInteractorImpl(@NonNull Fragment pFragment) {
        super(pFragment);
    }

    @Override
    public void bindBabyID(long pBabyID) {
        mBabyID = pBabyID;
    }

    @Override
    public void updatePreviewPhoto(@NonNull OnCameraTakePhotoListener photoListener) {
        if (mPhotoListDatas == null || mPhotoListDatas.size() == 0) {
            photoListener.updatePreviewPhoto(Uri.parse(""), "0");
            return;
        }

        // 获取最后一条数据的缩略图，并更新显示
        photoListener.updatePreviewPhoto(Uri.parse("file:///" + mPhotoListDatas.get(mPhotoListDatas.size() - 1).getImageItem().getPath()),
                String.valueOf(mPhotoListDatas.size()));
    }

    /**
     * Runs on the caller's thread. When called from the fragment's onEventMainThread handler, that
     * is the main thread, so decoding and the gallery insert happen there.
     */
    @Override
    public void addPhotoToList(@NonNull String photoPath, @NonNull byte[] photoData, @NonNull OnCameraTakePhotoListener photoListener) {
        // 将图片插入到列表列表中，更新“预览图片”
        if (null == mPhotoListDatas) {
            mPhotoListDatas = new ArrayList<>();
        }
        // Only the path is kept on the item; the bytes are not stored in either list.
        ImageDataHelper.ImageItem imageItem = new ImageDataHelper.ImageItem();
        imageItem.setPath(photoPath);
        // The same instance goes into both lists, so a change to this item shows in each of them.
        UploadPhotoChooseItemData uploadPhotoChooseItemData = new UploadPhotoChooseItemData(UploadPhotoChooseItemData.ItemType.PHOTO,
                imageItem, new ArrayList<TagBean>());
        mPhotoListDatas.add(uploadPhotoChooseItemData);

        if (mUploadPhotoSelectedListDatas == null) {
            mUploadPhotoSelectedListDatas = new ArrayList<>();
        }
        mUploadPhotoSelectedListDatas.add(uploadPhotoChooseItemData);

        // 将图片保存到系统相册，并更新“预览图片”显示
        Bitmap bitmap = BitmapFactory.decodeByteArray(photoData, 0, photoData.length);
        // The thumbnail shows the gallery copy returned by insertImage, or photoPath when the insert fails.
        String insertedUrl = MediaStore.Images.Media.insertImage(mContext.getContentResolver(), bitmap, null, null);
        Uri uri = insertedUrl != null ? Uri.parse(insertedUrl) : Uri.parse("file:///" + photoPath);
        // The count is the list size after the append, for example "1" for the first shot.
        photoListener.updatePreviewPhoto(uri, String.valueOf(mPhotoListDatas.size()));
    }

    @Override
    public void filterNavigateToPreviewChoosePhotoPage() {
        // Navigation is refused with a toast while no photo has been taken.
        if (mPhotoListDatas == null || mPhotoListDatas.size() == 0) {
            EventBus.getDefault().post(new BaseActivity.ShowToastOrder(mContext.getString(R.string.camera_please_take_photo)));
            return;
        }

        if (mUploadPhotoSelectedListDatas == null) {
            mUploadPhotoSelectedListDatas = new ArrayList<>();
        }
        // Sticky, so the preview page receives the order when it registers, even though it opens
        // after this post.
        EventBus.getDefault().postSticky(new PreviewUploadChoosePhotoFragment.NavigateToPreviewChoosePageOrder
                (mPhotoListDatas, mUploadPhotoSelectedListDatas, 0, mBabyID));
    }

    @Override
    public void filterNavigateToPreviewCameraPhotoPage() {
        if (mPhotoListDatas == null || mPhotoListDatas.size() == 0) {
            EventBus.getDefault().post(new BaseActivity.ShowToastOrder(mContext.getString(R.string.camera_please_take_photo)));
            return;
        }

        if (mUploadPhotoSelectedListDatas == null) {
            mUploadPhotoSelectedListDatas = new ArrayList<>();
        }

        // Carries the same lists and baby ID as the choose-page order, but without the int
        // argument.
        EventBus.getDefault().postSticky(new PreviewCameraPhotoFragment.BindPreviewCameraPhotoListOrder(mPhotoListDatas,
                mUploadPhotoSelectedListDatas, mBabyID));
    }

    @Override
    public void takePhoto() {
        // Only starts capture; no result is returned here.
        CameraControl.getInstance().doTakePicture();
    }
}
