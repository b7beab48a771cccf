package com.aldanor.baby.ui.activity.uploadphoto;

import com.aldanor.baby.ui.base.BasePresenter;

/**
 * Description ：select and upload photo page
 */

public interface UploadPhotoPresenter extends BasePresenter {
}
