package com.aldanor.ssyjutil.net;

/**
 * 服务器地址设置: the system property "baby.server" (e.g. "http://127.0.0.1:8080") points every
 * API and image address at one server; it replaces the scheme and host of the address and keeps
 * its path. Unset, the addresses stay as the code writes them.
 */
public class ServerAddress {

    public static final String PROPERTY = "baby.server";

    public static String rewrite(String pUrl) {
        String server = System.getProperty(PROPERTY);
        if (server == null || server.length() == 0 || pUrl == null || !pUrl.matches("^https?://.*")) {
            return pUrl;
        }
        int pathStart = pUrl.indexOf('/', pUrl.indexOf("://") + 3);
        return server + (pathStart < 0 ? "" : pUrl.substring(pathStart));
    }
}
