/*
 * Puts a String, a boolean, a long and an int through CZSPUtil and reads each back with a default
 * of the same type; a key that was never put returns the default it was asked with.
 */
package com.aldanor.ssyjutil.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CZSPUtilTest {

    @Test
    public void eachTypeComesBackAsItWasPutAndDefaultsStandForMissingKeys() {
        Context context = RuntimeEnvironment.getApplication();
        CZSPUtil.put(context, "token", "t-1");
        CZSPUtil.put(context, "LOGIN_STATE", true);
        // 1450000000000 exceeds the int range, so an exact read back shows the value kept its long
        // type.
        CZSPUtil.put(context, "OSS_TOKEN_UPDATE_TIMESTAMP", 1450000000000L);
        CZSPUtil.put(context, "count", 3);

        assertEquals("t-1", CZSPUtil.get(context, "token", ""));
        assertEquals(true, CZSPUtil.get(context, "LOGIN_STATE", false));
        assertEquals(1450000000000L, CZSPUtil.get(context, "OSS_TOKEN_UPDATE_TIMESTAMP", 0L));
        assertEquals(3, CZSPUtil.get(context, "count", 0));
        assertEquals("none", CZSPUtil.get(context, "missing", "none"));
        assertEquals(false, CZSPUtil.get(context, "missing", false));
    }
}
