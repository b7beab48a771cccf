// Stand-in for the Tencent Open SDK's IUiListener: result of a QQ sign-in or share
// (stubs/, not the vendor's code).
package com.tencent.tauth;

public interface IUiListener {

    void onComplete(Object response);

    void onError(UiError uiError);

    void onCancel();
}
