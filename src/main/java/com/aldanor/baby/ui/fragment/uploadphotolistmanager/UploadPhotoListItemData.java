/*
 * Wraps one upload-list database row so the list adapter can hold it. The row can be replaced in
 * place through the setter.
 */
package com.aldanor.baby.ui.fragment.uploadphotolistmanager;

import android.support.annotation.NonNull;

import com.aldanor.baby.db.greendao.UPLOAD_PHOTO_LIST;

public class UploadPhotoListItemData {

    /**
     * Non-null under the annotated constructor and setter contract.
     */
    private UPLOAD_PHOTO_LIST mUploadPhotoList;
    public UploadPhotoListItemData(@NonNull UPLOAD_PHOTO_LIST uploadPhotoList){
        mUploadPhotoList = uploadPhotoList;
    }

    @NonNull
    public UPLOAD_PHOTO_LIST getUploadPhotoList() {
        return mUploadPhotoList;
    }

    public void setUploadPhotoList(@NonNull UPLOAD_PHOTO_LIST uploadPhotoList) {
        mUploadPhotoList = uploadPhotoList;
    }
}
