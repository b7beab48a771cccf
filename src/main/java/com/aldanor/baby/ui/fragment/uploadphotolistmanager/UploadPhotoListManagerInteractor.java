/*
 * Supplies the upload-list adapter and refills it from stored upload rows. The adapter must be
 * obtained before any refill.
 */
package com.aldanor.baby.ui.fragment.uploadphotolistmanager;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.aldanor.baby.ui.base.BaseInteractor;

public interface UploadPhotoListManagerInteractor extends BaseInteractor{

    @NonNull
    RecyclerView.Adapter getPhotoListAdapter();

    void filterDataFromDB();
}
