/*
 * Screen contract for the upload list: it receives the adapter to show and handles going back.
 */
package com.aldanor.baby.ui.fragment.uploadphotolistmanager;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.aldanor.baby.ui.base.BaseView;

public interface UploadPhotoListManagerView extends BaseView {
    void back();

    void initPhotoList(@NonNull RecyclerView.Adapter pAdapter);
}
