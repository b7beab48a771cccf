/*
 * Contract for the logic behind the choose-photo preview. It builds the pager adapter from a
 * navigation order and supplies the tag list adapter. It also uploads, and updates tag, photo,
 * upload-choice and artwork-choice state for an index. Most methods take an
 * OnPreviewPostChoosePhotoChangeListener, through which results return to the caller instead of as
 * return values.
 */
package com.aldanor.baby.ui.fragment.previewpostchoosephoto;

import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.aldanor.baby.ui.base.BaseInteractor;

public interface PreviewPostChoosePhotoInteractor extends BaseInteractor {

    void initPhotoPageAdapter(@NonNull ViewPager vpPhotos, @NonNull PreviewPostChoosePhotoFragment.NavigateToPreviewChoosePageOrder previewPageOrder, @NonNull OnPreviewPostChoosePhotoChangeListener pOnPreviewPostChoosePhotoChangeListener);

    @NonNull
    RecyclerView.Adapter getTagListAdapter();

    void updateTagsInfo(int pIndex, @NonNull OnPreviewPostChoosePhotoChangeListener pOnPreviewPostChoosePhotoChangeListener);

    void uploadPhoto();

    void updatePhotoInfo(int pIndex, @NonNull OnPreviewPostChoosePhotoChangeListener pOnPreviewPostChoosePhotoChangeListener);

    void changeChooseUploadPhotoState(@NonNull OnPreviewPostChoosePhotoChangeListener pOnPreviewPostChoosePhotoChangeListener);

    void changeChooseArtworkState(@NonNull OnPreviewPostChoosePhotoChangeListener pOnPreviewPostChoosePhotoChangeListener);
}
