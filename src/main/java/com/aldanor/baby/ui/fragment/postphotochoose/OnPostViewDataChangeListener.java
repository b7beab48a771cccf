/*
 * Callback that receives the text showing how many photos are selected.
 */
package com.aldanor.baby.ui.fragment.postphotochoose;

import android.support.annotation.NonNull;

public interface OnPostViewDataChangeListener {
	void onSelectPhotoChangeListener(@NonNull String pUploadWithCount);
}
