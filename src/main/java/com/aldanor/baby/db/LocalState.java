/*
 * Reads and writes single app settings through CZSPUtil, each under a fixed key: login flags, a
 * first-startup flag, user id, baby id and token strings, and several timestamps and a photo id as
 * longs. Every method is static and takes a Context, so no instance is kept. Each getter passes
 * its own default to CZSPUtil.get: false for the login flags, true for first startup, an empty
 * string for the ids and token, and zero for the longs.
 */
package com.aldanor.baby.db;

import android.content.Context;
import android.support.annotation.NonNull;

import com.aldanor.ssyjutil.util.CZSPUtil;

/**
 * 存储本地状态
 */
public class LocalState {

    private static final String LOGIN_STATE = "LOGIN_STATE";
    private static final String FIRST_LOGIN_STATE = "FIRST_LOGIN_STATE";
    private static final String FIRST_STARTUP = "FIRST_STARTUP";
    private static final String LAST_FEED_TIMESTAMP = "LAST_FEED_TIMESTAMP";
    private static final String OSS_TIMEOUT = "oss_time";
    private static final String BABY_ID = "baby_id";
    private static final String TOKEN = "token";
    private static final String USER_ID = "user_id";
    private static final String OSS_TOKEN_UPDATE_TIMESTAMP =  "OSS_TOKEN_UPDATE_TIMESTAMP";
    private static final String LOCK_SCREEN_CURRENT_PREVIEW_PHOTO_ID = "LOCK_SCREEN_CURRENT_PREVIEW_PHOTO_ID";

    /** 是否登录 */
    public static boolean isLogin(Context pContext) {
        // The result is cast to boolean, so the value stored under this key must be a Boolean;
        // setLogin writes exactly that.
        return (boolean)CZSPUtil.get(pContext, LOGIN_STATE, false);
    }

    /** 设置登录状态 */
    public static void setLogin(Context pContext, boolean isLogin) {
        CZSPUtil.put(pContext, LOGIN_STATE, isLogin);
    }

    /** 是否第一次登录 */
    public static boolean isFirstTimeLogin(Context pContext) {
        return (boolean)CZSPUtil.get(pContext, FIRST_LOGIN_STATE, false);
    }

    /** 设置是否第一次登录 */
    public static void setisFirstTimeLogin(Context pContext, boolean isLogin) {
        CZSPUtil.put(pContext, FIRST_LOGIN_STATE, isLogin);
    }

    /** 获取是否第一次启动 */
    public static boolean getIsFirstStartup(@NonNull Context context) {
        // The default passed here is true, unlike the login flags, so the flag reads true until
        // setIsFirstStartup stores false.
        return (boolean) CZSPUtil.get(context, FIRST_STARTUP, true);
    }

    /** 设置是否第一次启动 */
    public static void setIsFirstStartup(@NonNull Context context, boolean isFirstStartup) {
        CZSPUtil.put(context, FIRST_STARTUP, isFirstStartup);
    }

    /**
     * 设置上一次喂养的时间戳
     */
    public static void setLastFeedTimestamp(@NonNull Context pContext, long pLastFeedTimestamp) {
        CZSPUtil.put(pContext, LAST_FEED_TIMESTAMP, pLastFeedTimestamp);
    }

    /**
     * 获取上一次喂养的时间戳
     */
    public static long getLastFeedTimestamp(@NonNull Context pContext) {
        // Going through String.valueOf and Long.parseLong accepts the value whether it comes back
        // as an Integer, like the int default 0, or as a Long written by the setter; for example
        // Integer 0 becomes "0" and then 0L.
        return Long.parseLong(String.valueOf(CZSPUtil.get(pContext, LAST_FEED_TIMESTAMP, 0)));
    }

    /**
     * 设置用户id
     */
    public static void setUserId(@NonNull Context pContext, String pUserId) {
        CZSPUtil.put(pContext, USER_ID, pUserId);
    }

    /**
     * 获取用户id
     */
    public static String getUserId(@NonNull Context pContext) {
        // String.valueOf means callers always get a String; a null from CZSPUtil.get would come
        // back as the text "null".
        return String.valueOf(CZSPUtil.get(pContext, USER_ID, ""));
    }

    /**
     * 设置宝宝id
     */
    public static void setBabyId(@NonNull Context pContext, String pBabyId) {
        CZSPUtil.put(pContext, BABY_ID, pBabyId);
    }

    /**
     * 获取宝宝Id
     */
    public static String getBabyId(@NonNull Context pContext) {
        return String.valueOf(CZSPUtil.get(pContext, BABY_ID, ""));
    }

    /**
     * 设置登录token
     */
    public static void setToken(@NonNull Context pContext, String pToken) {
        CZSPUtil.put(pContext, TOKEN, pToken);
    }

    /**
     * 获取登录token
     */
    public static String getToken(@NonNull Context pContext) {
        return String.valueOf(CZSPUtil.get(pContext, TOKEN, ""));
    }

    /**
     * 设置oss过期时间戳
     */
    public static void setOSSTimeout(@NonNull Context pContext, long pOSSTimeout) {
        CZSPUtil.put(pContext, OSS_TIMEOUT, pOSSTimeout);
    }

    /**
     * 获取oss过期时间戳
     */
    public static long getOSSTimeout(@NonNull Context pContext) {
        // Uses the long default 0L and the same text round trip as the feed timestamp, so a stored
        // Long of 1500 is returned as 1500.
        return Long.parseLong(String.valueOf(CZSPUtil.get(pContext, OSS_TIMEOUT, 0L)));
    }

    /**
     * 设置OSS token更新时的时间戳
     */
    public static void setOSSTokenUpdateTimestamp(@NonNull Context pContext, long pOSSTokenUpdateTimestamp) {
        CZSPUtil.put(pContext, OSS_TOKEN_UPDATE_TIMESTAMP, pOSSTokenUpdateTimestamp);
    }

    /**
     * 获取OSS Token更新时的时间戳
     */
    public static long getOSSTokenUpdateTimestamp(@NonNull Context pContext) {
        return Long.parseLong(String.valueOf(CZSPUtil.get(pContext, OSS_TOKEN_UPDATE_TIMESTAMP, 0L)));
    }

    /**
     * 设置锁屏提醒的锁屏皮肤界面预览照片id
     */
    public static void setLockScreenCurrentPreviewPhotoId(@NonNull Context pContext, long pLockScreenCurrentPreviewPhotoId) {
        CZSPUtil.put(pContext, LOCK_SCREEN_CURRENT_PREVIEW_PHOTO_ID, pLockScreenCurrentPreviewPhotoId);
    }

    /**
     * 获取锁屏提醒的锁屏皮肤界面预览照片id
     */
    public static long getLockScreenCurrentPreviewPHotoId(@NonNull Context pContext) {
        // Same conversion as the other long getters; 0 comes back when the default is used.
        return Long.parseLong(String.valueOf(CZSPUtil.get(pContext, LOCK_SCREEN_CURRENT_PREVIEW_PHOTO_ID, 0L)));
    }

}
