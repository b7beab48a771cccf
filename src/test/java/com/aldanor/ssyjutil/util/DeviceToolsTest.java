/*
 * Saves a DeviceInformation with a uid to a temporary file and loads it into a new instance; both
 * calls return true on success.
 */
package com.aldanor.ssyjutil.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class DeviceToolsTest {

    @Test
    public void aSavedUidIsReadBackFromItsFile() throws Exception {
        File file = File.createTempFile("device", ".json");
        DeviceTools.DeviceInformation saved = new DeviceTools.DeviceInformation();
        saved.setUid("u-42");
        assertTrue(saved.saveToLocal(file));

        // A fresh instance, so the uid can only have come from the file.
        DeviceTools.DeviceInformation read = new DeviceTools.DeviceInformation();
        assertTrue(read.readToLocal(file));
        assertEquals("u-42", read.getUid());
    }
}
