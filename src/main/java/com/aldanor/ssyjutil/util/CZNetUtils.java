/*
 * Reads the device's Wi-Fi MAC address from WifiManager's current connection info.
 */
package com.aldanor.ssyjutil.util;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

/**
 * 网络信息
 */
public final class CZNetUtils {

    private CZNetUtils() {
    }

    /**
     * 通过WifiManager读取MAC地址，需要ACCESS_WIFI_STATE权限。取不到时返回null。
     */
    public static String getMacAddressByWifiManager(Context pContext) {
        // The Wi-Fi service is looked up from the application context, so the lookup does not hold
        // on to an Activity.
        WifiManager wifiManager = (WifiManager) pContext.getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        if (wifiManager == null) {
            return null;
        }
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        // A missing service or missing connection info gives null instead of throwing.
        return wifiInfo == null ? null : wifiInfo.getMacAddress();
    }
}
