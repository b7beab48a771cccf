/*
 * Callback through which a kid's image URI and name are handed over for display.
 */
package com.aldanor.baby.ui.fragment.postphotochoose;

import android.net.Uri;

public interface OnBabyInfoInitListener {
	void bindBabyInfo(Uri pKidImagePath, String pKidName);
}
