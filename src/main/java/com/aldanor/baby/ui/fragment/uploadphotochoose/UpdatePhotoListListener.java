/*
 * Callback that hands over a RecyclerView adapter to show as the photo list.
 */
package com.aldanor.baby.ui.fragment.uploadphotochoose;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

public interface UpdatePhotoListListener {
    void updatePhotoList(@NonNull RecyclerView.Adapter pAdapter);
}
