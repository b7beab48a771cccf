/*
 * The contract for the model side of the preview screen. Operations about one photo take its pager
 * index and report their results through the supplied OnPreviewUploadChoosePhotoChangeListener
 * instead of returning values. The photos those indexes refer to arrive through the order given to
 * initPhotoPageAdapter.
 */
package com.aldanor.baby.ui.fragment.previewuploadchoosephoto;

import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.aldanor.baby.ui.base.BaseInteractor;

public interface PreviewUploadChoosePhotoInteractor extends BaseInteractor {
    /**
     * @param pViewPager viewPager where photos are shown
     * @param pPreviewPhotosHistoryPageOrder info of photos which should be previewed
     */
    void initPhotoPageAdapter(@NonNull ViewPager pViewPager,
                              @NonNull PreviewUploadChoosePhotoFragment.NavigateToPreviewChoosePageOrder pPreviewPhotosHistoryPageOrder,
                              @NonNull OnPreviewUploadChoosePhotoChangeListener pOnPreviewUploadChoosePhotoChangeListener);

    void changeChooseArtworkState(@NonNull OnPreviewUploadChoosePhotoChangeListener pOnPreviewUploadChoosePhotoChangeListener);

    void updatePhotoInfo(int index, @NonNull OnPreviewUploadChoosePhotoChangeListener pOnPreviewUploadChoosePhotoChangeListener);

    void changeChooseUploadPhotoState(int index, @NonNull OnPreviewUploadChoosePhotoChangeListener pOnPreviewUploadChoosePhotoChangeListener);

    void updateTagsInfo(int photoIndex, @NonNull OnPreviewUploadChoosePhotoChangeListener pOnPreviewUploadChoosePhotoChangeListener);

    /**
     * uploadPhoto and cpTags take no listener, so their outcome is not reported back through this
     * interface.
     */
    void uploadPhoto();

    void updateCopyView(int pPhotoIndex, @NonNull OnPreviewUploadChoosePhotoChangeListener pOnPreviewUploadChoosePhotoChangeListener);

    void cpTags(int pPhotoIndex);

    @NonNull
    RecyclerView.Adapter getTagListAdapter();
}
