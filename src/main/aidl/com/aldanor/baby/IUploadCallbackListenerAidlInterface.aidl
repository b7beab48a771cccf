// IUploadCallbackListenerAidlInterface.aidl
package com.aldanor.baby;

// Upload progress reported by StandardService to the screen that bound it.
interface IUploadCallbackListenerAidlInterface {

    void basicTypes(int anInt, long aLong, boolean aBoolean, float aFloat,
            double aDouble, String aString);

    void uploadSuccessListener();

    void uploadErrorListener();

    void uploadGalleryPhotoSuccess();
}
