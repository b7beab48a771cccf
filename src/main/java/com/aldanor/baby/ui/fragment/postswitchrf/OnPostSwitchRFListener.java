/*
 * Callback used by the relative loader when no relatives remain.
 */
package com.aldanor.baby.ui.fragment.postswitchrf;

public interface OnPostSwitchRFListener
{
	void onNoRelative();
}
