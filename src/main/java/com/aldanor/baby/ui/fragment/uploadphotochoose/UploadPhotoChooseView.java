/*
 * Contract the photo-choosing presenter drives: toolbar setup, baby info binding, chosen-count
 * text, progress display, going back and navigation to the preview page with the full list, the
 * chosen photos, an index and a baby id.
 */
package com.aldanor.baby.ui.fragment.uploadphotochoose;

import android.net.Uri;
import android.support.annotation.NonNull;
import android.view.View;

import com.aldanor.baby.publicbean.UploadPhotoChooseItemData;
import com.aldanor.baby.ui.base.BaseView;

import java.util.ArrayList;

public interface UploadPhotoChooseView extends BaseView {

    void showChooseBaby();

    void showChooseDatetime();

    void openCamera();

    /**
     * Receives a display-ready count string, so the view does no formatting.
     */
    void updateChooseCount(@NonNull String pUploadWithCount);

    void navigateToChoosePreviewPage(@NonNull ArrayList<UploadPhotoChooseItemData> photoChooseListDatas, @NonNull ArrayList<UploadPhotoChooseItemData> pChoosePhoto, int pIndex, long pBabyID);

    void initToolbar(@NonNull View view);

    void showSwitchBaby();

    void bindBabyInfo(Uri photo, String pBabyName);

    void showProgress();

    void hideProgress();

    void onBack();

    void onFinish();

}
