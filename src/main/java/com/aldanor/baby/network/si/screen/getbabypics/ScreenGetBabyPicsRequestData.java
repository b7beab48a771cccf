/*
 * Carries one limit value, kept as text rather than a number; it stays null until set.
 */
package com.aldanor.baby.network.si.screen.getbabypics;

import com.aldanor.baby.network.BaseRequestData;

public class ScreenGetBabyPicsRequestData extends BaseRequestData {

    private String limit;

    public String getLimit() {
        return limit;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }
}
