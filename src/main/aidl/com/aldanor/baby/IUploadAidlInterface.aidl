// IUploadAidlInterface.aidl
package com.aldanor.baby;

import com.aldanor.baby.IUploadCallbackListenerAidlInterface;

// StandardService's binder: a bound screen hands it the listener for upload progress.
interface IUploadAidlInterface {

    void setListener(IUploadCallbackListenerAidlInterface listener);
}
