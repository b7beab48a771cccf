/*
 * Pins SnsSigCheck.makeSig to known behaviour. A fixed method, path, parameter map and secret must
 * give one known Base64 signature. Changing any single parameter value, adding a parameter,
 * changing the path or changing the secret must each change that signature, and an empty secret
 * must throw OpensnsException.
 */
package com.aldanor.baby.network.sig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.util.HashMap;

import org.junit.Test;

public class SnsSigCheckTest {

    private static final String SECRET = "YOUR_APP_SECRET&";

    /**
     * Returns a fresh map on each call, so a test can change one copy without touching the others;
     * cuid holds a space, a star and a tilde to exercise encoding.
     */
    private static HashMap<String, String> params() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("token", "abc");
        params.put("user_id", "7");
        params.put("cuid", "x y*~");
        return params;
    }

    /** HMAC-SHA1 over "GET&%2Fv1%2Fuser%2Flogout&cuid%3Dx%20y%2A~%26token%3Dabc%26user_id%3D7". */
    @Test
    public void signsTheSortedEncodedSourceWithHmacSha1() throws Exception {
        assertEquals("kxR9sJOXrGqf4INwaIxfw293Map=", SnsSigCheck.makeSig("GET", "/v1/user/logout", params(), SECRET));
    }

    @Test
    public void anyChangedValueKeyPathOrSecretChangesTheSignature() throws Exception {
        String sig = SnsSigCheck.makeSig("GET", "/v1/user/logout", params(), SECRET);
        for (String key : params().keySet()) {
            HashMap<String, String> changed = params();
            // Appends "1" to one value at a time; the key is passed as the assertion message, so a
            // failure names the parameter.
            changed.put(key, changed.get(key) + "1");
            assertNotEquals(key, sig, SnsSigCheck.makeSig("GET", "/v1/user/logout", changed, SECRET));
        }
        HashMap<String, String> added = params();
        added.put("sex", "1");
        // An extra parameter, a different path and a different secret must each change the
        // signature too.
        assertNotEquals(sig, SnsSigCheck.makeSig("GET", "/v1/user/logout", added, SECRET));
        assertNotEquals(sig, SnsSigCheck.makeSig("GET", "/v1/user/login", params(), SECRET));
        assertNotEquals(sig, SnsSigCheck.makeSig("GET", "/v1/user/logout", params(), "other&"));
    }

    @Test(expected = OpensnsException.class)
    public void anEmptySecretIsRefused() throws Exception {
        SnsSigCheck.makeSig("GET", "/v1/user/logout", params(), "");
    }
}
