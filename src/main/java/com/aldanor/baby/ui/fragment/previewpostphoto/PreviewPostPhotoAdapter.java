package com.aldanor.baby.ui.fragment.previewpostphoto;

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
 * 发布前已选照片预览的适配器，每页显示一张本地照片
 */
public class PreviewPostPhotoAdapter extends PagerAdapter {

    private Context mContext;

    /**
     * The caller's list itself: pages map one to one onto it, and removals show after
     * notifyDataSetChanged.
     */
    private List<UploadPhotoChooseItemData> mChoosePhoto;

    public PreviewPostPhotoAdapter(@NonNull Context pContext, @NonNull List<UploadPhotoChooseItemData> pChoosePhoto) {
        mContext = pContext;
        mChoosePhoto = pChoosePhoto;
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
        // A camera entry carries no image, so its page stays empty.
        UploadPhotoChooseItemData photo = mChoosePhoto.get(position);
        if (photo.getImageItem() != null) {
            ImageLoader.getInstance().displayImage(ImageDownloader.Scheme.FILE.wrap(photo.getImageItem().getPath()), photoView);
        }
        container.addView(photoView);
        return photoView;
    }

    @Override
    public int getCount() {
        return mChoosePhoto.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * Every page is reported as changed, so notifyDataSetChanged after a deletion rebuilds the
     * pages from the list.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
