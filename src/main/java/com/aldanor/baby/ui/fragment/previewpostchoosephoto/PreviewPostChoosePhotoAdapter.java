/*
 * Reuses the upload preview's paging unchanged: when the list starts with the camera entry, that
 * entry gets no page, so page 0 shows list item 1.
 */
package com.aldanor.baby.ui.fragment.previewpostchoosephoto;

import android.content.Context;
import android.support.annotation.NonNull;

import com.aldanor.baby.publicbean.UploadPhotoChooseItemData;
import com.aldanor.baby.ui.fragment.previewuploadchoosephoto.PreviewUploadChoosePhotoAdapter;

import java.util.List;

/**
 * 发布时本地相册照片预览的适配器: the pages are those of the upload preview, one local photo each.
 */
public class PreviewPostChoosePhotoAdapter extends PreviewUploadChoosePhotoAdapter {

    public PreviewPostChoosePhotoAdapter(@NonNull Context pContext, @NonNull List<UploadPhotoChooseItemData> pPhotoChooseListDatas, @NonNull List<UploadPhotoChooseItemData> pChoosePhoto) {
        // The chosen list is passed on, but the parent constructor does not keep it.
        super(pContext, pPhotoChooseListDatas, pChoosePhoto);
    }
}
