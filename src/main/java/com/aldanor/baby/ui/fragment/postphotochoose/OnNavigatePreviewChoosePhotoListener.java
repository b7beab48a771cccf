/*
 * Callback asking its implementer to open the preview page, given the full photo list, the chosen
 * photos, the index to start at and a baby ID.
 */
package com.aldanor.baby.ui.fragment.postphotochoose;

import android.support.annotation.NonNull;

import com.aldanor.baby.publicbean.UploadPhotoChooseItemData;

import java.util.List;

public interface OnNavigatePreviewChoosePhotoListener {
	void onNavigateToPreviewChoosePhotoPage(@NonNull List<UploadPhotoChooseItemData> photoChooseListDatas
			, @NonNull List<UploadPhotoChooseItemData> pChoosePhoto, int pIndex, long pBabyID);
}
