/*
 * Presenter operations for the preview screen, driven by the fragment's events and menu and by the
 * view's first initialisation.
 */
package com.aldanor.baby.ui.fragment.previewphoto;

import android.support.annotation.NonNull;

import com.aldanor.baby.ui.base.BasePresenter;
import com.aldanor.baby.ui.fragment.addtaginpreviewphoto.AddTagInPreviewPhotoFragment;

public interface PreviewPhotoPresenter extends BasePresenter {

    //显示图片浏览
    void showPreviewPhotoList(@NonNull PreviewPhotoFragment.ShowPreviewPhotoOrder previewPhotoOrder);

    //删除图片
    void delPhoto(int currentItem);

    //保存图片
    void savePhoto(int currentItem);

    //分享图片
    void share();

    void updateTagData(@NonNull AddTagInPreviewPhotoFragment.AddTagFinishOrder pOrder);

}
