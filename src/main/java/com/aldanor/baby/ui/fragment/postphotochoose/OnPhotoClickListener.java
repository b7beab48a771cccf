/*
 * Callback pair for the photo grid: one call opens a tapped photo with the list, selection,
 * position, baby ID and limit; the other carries a hint string after the selection changes.
 */
package com.aldanor.baby.ui.fragment.postphotochoose;

import android.support.annotation.NonNull;

import com.aldanor.baby.publicbean.UploadPhotoChooseItemData;

import java.util.List;

public interface OnPhotoClickListener {
	void onPhotoClick(@NonNull List<UploadPhotoChooseItemData> pAdapterDataList
			, @NonNull List<UploadPhotoChooseItemData> pChosenPhotos, int pPosition, long pabyID, int pMaxChoose);
	void onCheckChoosePhoto(@NonNull String pCheckHintString);
}
