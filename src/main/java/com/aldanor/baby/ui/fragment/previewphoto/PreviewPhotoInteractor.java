/*
 * Model-side operations of the photo preview: the pager adapter, binding feed data, saving,
 * sharing and refreshing. getPhotoListAdapter must be called before the other methods, which use
 * the adapter it creates.
 */
package com.aldanor.baby.ui.fragment.previewphoto;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;

import com.aldanor.baby.ui.base.BaseInteractor;

public interface PreviewPhotoInteractor extends BaseInteractor {

    @NonNull
    PagerAdapter getPhotoListAdapter();

    //显示图片浏览
    void bindPhotoListData(@NonNull PreviewPhotoFragment.ShowPreviewPhotoOrder previewPhotoOrder, @NonNull OnPreviewListener onPreviewListener);

    //删除图片
    void delPhoto(int currentItem, @NonNull OnPreviewListener pOnPreviewListener);

    //保存图片
    void savePhoto(int currentItem);//TODO 文件方面还没有处理好

    //分享图片
    void share();

    //刷新页面的数据
    void notifyPhotoListDataChange();

}
