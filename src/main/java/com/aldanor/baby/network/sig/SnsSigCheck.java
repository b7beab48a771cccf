package com.aldanor.baby.network.sig;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Request signature (HMAC-SHA1, OpenAPI v3 style).
 *
 * source = METHOD + "&" + encode(urlPath) + "&" + encode(k1=v1&k2=v2...), with the parameters
 * sorted by name and their names and values taken as they are; sig = Base64(HMAC-SHA1(secret,
 * source)). encode is URLEncoder's UTF-8 form with "+" as "%20", "*" as "%2A" and "%7E" as "~".
 * The secret is used as the key exactly as given (callers pass it with its trailing "&").
 * Only JDK classes are used, so the same code runs on Android and on a plain JVM.
 */
public class SnsSigCheck {

    private static final String CHARSET = "UTF-8";

    private static final String HMAC_ALGORITHM = "HmacSHA1";

    private static final char[] BASE64_CHARS =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();

    private SnsSigCheck() {
    }

    /**
     * @param method  "GET" or "POST"; upper-cased before use
     * @param urlPath the path that is signed, e.g. "/v1/user/logout"
     * @param params  the request parameters without sig; null values are left out
     * @param secret  the HMAC key
     */
    public static String makeSig(String method, String urlPath, HashMap<String, String> params, String secret)
            throws OpensnsException {
        if (method == null || method.length() == 0 || urlPath == null || urlPath.length() == 0
                || secret == null || secret.length() == 0) {
            throw new OpensnsException(ErrorCode.PARAMETER_EMPTY, "method, urlPath or secret is empty");
        }
        String source = makeSource(method, urlPath, params);
        try {
            Mac mac = Mac.getInstance(HMAC_ALGORITHM);
            mac.init(new SecretKeySpec(secret.getBytes(CHARSET), HMAC_ALGORITHM));
            return encodeBase64(mac.doFinal(source.getBytes(CHARSET)));
        } catch (GeneralSecurityException e) {
            throw new OpensnsException(ErrorCode.MAKE_SIGNATURE_ERROR, e);
        } catch (UnsupportedEncodingException e) {
            throw new OpensnsException(ErrorCode.MAKE_SIGNATURE_ERROR, e);
        }
    }

    /**
     * The string that is signed.
     */
    private static String makeSource(String method, String urlPath, HashMap<String, String> params)
            throws OpensnsException {
        StringBuilder query = new StringBuilder();
        if (params != null) {
            List<String> keys = new ArrayList<String>(params.keySet());
            Collections.sort(keys);
            for (String key : keys) {
                String value = params.get(key);
                if (value == null) {
                    continue;
                }
                if (query.length() > 0) {
                    query.append('&');
                }
                query.append(key).append('=').append(value);
            }
        }
        return method.toUpperCase() + "&" + encodeUrl(urlPath) + "&" + encodeUrl(query.toString());
    }

    /**
     * RFC 3986 style encoding.
     */
    private static String encodeUrl(String input) throws OpensnsException {
        try {
            return URLEncoder.encode(input, CHARSET).replace("+", "%20").replace("*", "%2A").replace("%7E", "~");
        } catch (UnsupportedEncodingException e) {
            throw new OpensnsException(ErrorCode.MAKE_SIGNATURE_ERROR, e);
        }
    }

    /**
     * Standard Base64 with "=" padding and no line breaks.
     */
    private static String encodeBase64(byte[] data) {
        StringBuilder sb = new StringBuilder((data.length + 2) / 3 * 4);
        for (int i = 0; i < data.length; i += 3) {
            int b0 = data[i] & 0xff;
            int b1 = i + 1 < data.length ? data[i + 1] & 0xff : 0;
            int b2 = i + 2 < data.length ? data[i + 2] & 0xff : 0;
            int n = (b0 << 16) | (b1 << 8) | b2;
            sb.append(BASE64_CHARS[(n >> 18) & 0x3f]);
            sb.append(BASE64_CHARS[(n >> 12) & 0x3f]);
            sb.append(i + 1 < data.length ? BASE64_CHARS[(n >> 6) & 0x3f] : '=');
            sb.append(i + 2 < data.length ? BASE64_CHARS[n & 0x3f] : '=');
        }
        return sb.toString();
    }
}
