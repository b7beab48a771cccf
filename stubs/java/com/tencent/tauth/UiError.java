// Stand-in for the Tencent Open SDK's UiError: why a QQ request failed (stubs/, not the vendor's code).
package com.tencent.tauth;

public class UiError {

    public int errorCode;
    public String errorMessage;

    public UiError(int pErrorCode, String pErrorMessage) {
        errorCode = pErrorCode;
        errorMessage = pErrorMessage;
    }
}
