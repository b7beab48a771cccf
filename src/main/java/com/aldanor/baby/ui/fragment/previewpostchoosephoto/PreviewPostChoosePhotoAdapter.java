package com.aldanor.baby.ui.fragment.previewpostchoosephoto;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.download.ImageDownloader;
import com.aldanor.baby.publicbean.UploadPhotoChooseItemData;

import java.util.List;

import uk.co.senab.photoview.PhotoView;

/**
 * 发布时本地相册照片预览的适配器，每页显示一张本地照片。列表第一项为相机入口时不占页面，
 * 所以页面位置 = 列表下标 - 1
 */
public class PreviewPostChoosePhotoAdapter extends PagerAdapter {

    private Context mContext;

    /**
     * The caller's list itself, which may start with the camera entry.
     */
    private List<UploadPhotoChooseItemData> mPhotoChooseListDatas;

    /**
     * pChoosePhoto is not kept: the pages do not show the choice, the fragment does.
     */
    public PreviewPostChoosePhotoAdapter(@NonNull Context pContext, @NonNull List<UploadPhotoChooseItemData> pPhotoChooseListDatas, @NonNull List<UploadPhotoChooseItemData> pChoosePhoto) {
        mContext = pContext;
        mPhotoChooseListDatas = pPhotoChooseListDatas;
    }

    /**
     * 1 when the first list item is the camera entry, else 0; the same rule the interactor uses.
     */
    private int _getOtherTypeItemCount() {
        if (!mPhotoChooseListDatas.isEmpty()
                && UploadPhotoChooseItemData.ItemType.CAMERA == mPhotoChooseListDatas.get(0).getItemType()) {
            return 1;
        }
        return 0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PhotoView photoView = new PhotoView(container.getContext());
        photoView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Initializes the shared ImageLoader with default settings if nothing has yet.
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(mContext).build();
            ImageLoader.getInstance().init(config);
        }
        UploadPhotoChooseItemData photo = mPhotoChooseListDatas.get(position + _getOtherTypeItemCount());
        if (photo.getImageItem() != null) {
            ImageLoader.getInstance().displayImage(ImageDownloader.Scheme.FILE.wrap(photo.getImageItem().getPath()), photoView);
        }
        container.addView(photoView);
        return photoView;
    }

    @Override
    public int getCount() {
        return mPhotoChooseListDatas.size() - _getOtherTypeItemCount();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
