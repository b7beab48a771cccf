/*
 * Single callback signalling that a back action should be carried out.
 */
package com.aldanor.baby.ui.fragment.postphotochoose;

public interface OnFilterBackListener {
	void onBack();
}
