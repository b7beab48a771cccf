/*
 * Marker type with no methods; the presenter implements it so it can be passed to verifyFollow.
 */
package com.aldanor.baby.ui.fragment.inputfollowcode;

public interface OnInputFollowCodeListener {
}
