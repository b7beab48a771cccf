/*
 * Maps a remote error code to a display string.
 */
package com.aldanor.baby.network;

public class ErrorToast {

    public static final int SUCCESS = 1;

    public static void showErrorToast(int pErrorCode) {
    }

    /**
     * 错误码处理
     *
     * @param pRemoteErrorCode
     */
    public static String filterRemoteErrorCode(int pRemoteErrorCode) {
        String errorString = "";
        // The listed cases fall through to one branch, so codes 101, 2, 11, 1, 12, 102, 103, 105
        // and 108 all give "未知异常", while any other code, such as 200, returns the empty string.
        switch (pRemoteErrorCode) {

            case 101:
            case 2:

            case 11:
            case 1:

            case 12:
            case 102:

            case 103:
            case 105:

            case 108:
                errorString = "未知异常";
                break;
        }
        return errorString;
    }
}
