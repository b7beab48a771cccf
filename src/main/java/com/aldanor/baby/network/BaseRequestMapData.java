/*
 * Declares the parameter key names, including sig, and a map field, all private and with no
 * methods, so nothing outside the class can reach them.
 */
package com.aldanor.baby.network;

import java.util.Map;

public class BaseRequestMapData {

    private static final String CH = "ch";

    private static final String APPV = "appv";

    private static final String OSV = "osv";

    private static final String OSN = "osn";

    private static final String NET = "net";

    private static final String CUID = "cuid";

    private static final String TK = "tk";

    private static final String TS = "ts";

    private static final String SIG = "sig";

    private static final String SCREEN = "screen";

    private static final String USER_ID = "user_id";

    /**
     * Never initialized here, so it stays null.
     */
    private Map<String, String> mBaseMapData;

}
