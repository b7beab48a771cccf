/*
 * Receives GalleryRefreshViewBox's pull outcome: progress in [0, 1) while dragging, then refresh
 * or cancel on release.
 */
package com.aldanor.baby.ui.fragment.gallery;

public interface OnRefreshListener{
    void refresh();
    void cancel();
    void updateProgress(float pProgress);
}
