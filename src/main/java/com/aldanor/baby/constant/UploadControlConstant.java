/*
 * Defines the string values for the network kind (Wi-Fi or not) and for each upload state (wait,
 * uploading, retry, cancel, success), plus a fixed upload count of 30.
 */
package com.aldanor.baby.constant;

public class UploadControlConstant {
    public static class NetworkState {
        public static final String WIFI = "WIFI";
        public static final String NOT_WIFI = "NOT_WIFI";
    }

    public static class UploadState {
        public static final String RETRY = "RETRY";
        public static final String UPLOADING = "UPLOADING";
        public static final String CANCEL = "CANCEL";
        public static final String SUCCESS = "SUCCESS";
        public static final String WAIT = "WAIT";
    }

    public static final int UPLOAD_COUNT = 30;
}
