package com.aldanor.baby.ui.fragment.previewpostphoto;

import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.aldanor.baby.publicbean.UploadPhotoChooseItemData;
import com.aldanor.baby.ui.base.BaseInteractor;
import com.aldanor.baby.ui.fragment.previewpostphoto.PreviewPostPhotoFragment.NavigateToPreviewPostPhotoPageOrder;

import java.util.List;

/**
 * Interactor to handle model changed
 */
public interface PreviewPostPhotoInteractor extends BaseInteractor {


    /**
     * Init photo page view pager
     */
    void initPhotoPageAdapter(@NonNull ViewPager pViewPager, @NonNull NavigateToPreviewPostPhotoPageOrder pPreviewPageOrder, @NonNull OnPreviewUploadChoosePhotoChangeListener pOnPreviewUploadChoosePhotoChangeListener);

    /**
     * Records pIndex as the current index and reports it to the listener as 1-based, together with
     * the photo count.
     */
    void updatePhotoInfo(int pIndex, @NonNull OnPreviewUploadChoosePhotoChangeListener pOnPreviewUploadChoosePhotoChangeListener);

    /**
     * Delete item from photo page view
     */
    void delPhoto(int pCurrentItem);

    /**
     * Init tag list adapter
     */
    @NonNull
    RecyclerView.Adapter getTagListAdapter();

    /**
     * Update tag infos from photo content
     */
    void updateTagsInfo(int pIndex, @NonNull OnPreviewUploadChoosePhotoChangeListener pOnPreviewUploadChoosePhotoChangeListener);

    /**
     * May append a camera item to the shared list before returning it, so the result can be one
     * longer than the photos previewed.
     */
    @NonNull
    List<UploadPhotoChooseItemData> getSelectedPhotos();
}
