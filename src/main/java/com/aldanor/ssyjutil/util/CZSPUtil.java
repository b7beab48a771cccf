/*
 * Stores and reads single values in one private SharedPreferences file. The typed put or get is
 * chosen by the runtime class of the value or the default. put commits each value synchronously,
 * and get needs a default of the same boxed type that was stored.
 */
package com.aldanor.ssyjutil.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences帮助类，所有值保存在同一个文件中
 */
public final class CZSPUtil {

    /** 保存数据的文件名 */
    public static final String FILE_NAME = "com.aldanor.baby";

    private CZSPUtil() {
    }

    /**
     * 保存数据，按value的类型选择写入方法（String、Integer、Boolean、Float、Long），
     * 其他类型以toString()保存。
     */
    public static void put(Context pContext, String pKey, Object pValue) {
        // Each call opens its own editor and commits only that one key.
        SharedPreferences.Editor editor = _getSharedPreferences(pContext).edit();
        if (pValue instanceof String) {
            editor.putString(pKey, (String) pValue);
        } else if (pValue instanceof Integer) {
            // A literal 5 is boxed as Integer and stored as an int, so reading it later with a
            // Long default such as 0L fails; the default's boxed type must match.
            editor.putInt(pKey, (Integer) pValue);
        } else if (pValue instanceof Boolean) {
            editor.putBoolean(pKey, (Boolean) pValue);
        } else if (pValue instanceof Float) {
            editor.putFloat(pKey, (Float) pValue);
        } else if (pValue instanceof Long) {
            editor.putLong(pKey, (Long) pValue);
        } else {
            // Every other value, null included, is stored as text, so null becomes "null" and a
            // Double becomes its decimal text; reading it back needs a String default.
            editor.putString(pKey, String.valueOf(pValue));
        }
        // commit writes on the calling thread; its success result is ignored.
        editor.commit();
    }

    /**
     * 读取数据，按默认值的类型选择读取方法；默认值为其他类型（或null）时返回null。
     * 保存的类型与默认值类型不同时，SharedPreferences抛出ClassCastException。
     */
    public static Object get(Context pContext, String pKey, Object pDefaultValue) {
        SharedPreferences sp = _getSharedPreferences(pContext);
        if (pDefaultValue instanceof String) {
            return sp.getString(pKey, (String) pDefaultValue);
        } else if (pDefaultValue instanceof Integer) {
            return sp.getInt(pKey, (Integer) pDefaultValue);
        } else if (pDefaultValue instanceof Boolean) {
            return sp.getBoolean(pKey, (Boolean) pDefaultValue);
        } else if (pDefaultValue instanceof Float) {
            return sp.getFloat(pKey, (Float) pDefaultValue);
        } else if (pDefaultValue instanceof Long) {
            return sp.getLong(pKey, (Long) pDefaultValue);
        }
        // A null default, or a default of any other class, returns null without reading the key,
        // even when a value is stored.
        return null;
    }

    private static SharedPreferences _getSharedPreferences(Context pContext) {
        // Every helper call opens the same named file in MODE_PRIVATE.
        return pContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }
}
