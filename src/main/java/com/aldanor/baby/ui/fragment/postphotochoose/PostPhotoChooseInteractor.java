/*
 * Contract for the data side of photo choosing: it supplies the grid adapter, loads images and
 * applies a choose order, reporting through the listeners it is given, and handles refresh,
 * finishing and filtering for the back and preview paths.
 */
package com.aldanor.baby.ui.fragment.postphotochoose;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.aldanor.baby.ui.base.BaseInteractor;
import com.aldanor.baby.ui.fragment.editpostinfo.EditPostInfoFragment;

public interface PostPhotoChooseInteractor extends BaseInteractor {
	@NonNull
	RecyclerView.Adapter getPhotoListAdapter();

	void loadImageData(@NonNull OnPhotoClickListener pOnPhotoClickListener);

	void bindChooseState(EditPostInfoFragment.NavigateToChoosePhotoPage pOrder, @NonNull OnPhotoClickListener pOnPhotoClickListener);

	void filterBackData(@NonNull OnFilterBackListener pOnBabyInfoInitListener);

	void refreshPhotoList();

	void choosePhotoFinish();

	void filterPreviewChoosePhoto(@NonNull OnNavigatePreviewChoosePhotoListener pOnNavigatePreviewChoosePhotoListener);
}
