package com.aldanor.baby.ui.fragment.previewcameraphoto;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.download.ImageDownloader;
import com.aldanor.baby.publicbean.UploadPhotoChooseItemData;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;

/**
 * 拍摄照片预览的适配器，每页显示一张本地照片
 */
public class PreviewCameraPhotoAdapter extends PagerAdapter {

    private Context mContext;

    /**
     * Pages map one to one onto this list, so a pager position is an index into it.
     */
    private ArrayList<UploadPhotoChooseItemData> mPhotoList;

    /**
     * The chosen subset of mPhotoList; kept here so a deletion can drop the photo from it too.
     */
    private ArrayList<UploadPhotoChooseItemData> mChoosePhoto;

    public PreviewCameraPhotoAdapter(@NonNull Context pContext, @NonNull ArrayList<UploadPhotoChooseItemData> pPhotoList, @NonNull ArrayList<UploadPhotoChooseItemData> pChoosePhoto) {
        mContext = pContext;
        mPhotoList = pPhotoList;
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
        UploadPhotoChooseItemData photo = mPhotoList.get(position);
        if (photo.getImageItem() != null) {
            ImageLoader.getInstance().displayImage(ImageDownloader.Scheme.FILE.wrap(photo.getImageItem().getPath()), photoView);
        }
        container.addView(photoView);
        return photoView;
    }

    @Override
    public int getCount() {
        return mPhotoList.size();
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

    /**
     * Returns the live list, not a copy; callers that change it must call notifyDataSetChanged.
     */
    public ArrayList<UploadPhotoChooseItemData> getPhotoList() {
        return mPhotoList;
    }

    public void setPhotoList(ArrayList<UploadPhotoChooseItemData> pPhotoList) {
        mPhotoList = pPhotoList;
    }

    /**
     * Returns the live chosen list, not a copy.
     */
    public ArrayList<UploadPhotoChooseItemData> getChoosePhoto() {
        return mChoosePhoto;
    }

    public void setChoosePhoto(ArrayList<UploadPhotoChooseItemData> pChoosePhoto) {
        mChoosePhoto = pChoosePhoto;
    }
}
