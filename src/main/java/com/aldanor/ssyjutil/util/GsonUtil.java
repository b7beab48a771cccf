/*
 * Holds one lazily created Gson instance that the whole process shares.
 */
package com.aldanor.ssyjutil.util;

import com.google.gson.Gson;

/**
 * 进程内共用一个Gson实例
 */
public final class GsonUtil {

    private static GsonUtil mInstance;
    private final Gson mGson;

    private GsonUtil() {
        mGson = new Gson();
    }

    /**
     * Synchronizing means concurrent first calls create only one instance; every later call still
     * takes the lock.
     */
    public synchronized static GsonUtil getInstance() {
        if (mInstance == null) {
            mInstance = new GsonUtil();
        }
        return mInstance;
    }

    public Gson getGson() {
        return mGson;
    }
}
