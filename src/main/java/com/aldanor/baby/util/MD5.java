/*
 * Builds random salt text: sixteen bytes from SecureRandom, each written as two lowercase hex
 * digits.
 */
package com.aldanor.baby.util;

import java.security.SecureRandom;

/**
 * MD5相关
 */
public class MD5 {

    private static final int SALT_LENGTH = 16;
    private static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    /**
     * 生成随机盐，16个随机字节的十六进制文本（32个字符），每次调用都不同
     */
    public static String getSalt() {
        byte[] salt = new byte[SALT_LENGTH];
        new SecureRandom().nextBytes(salt);
        StringBuilder sb = new StringBuilder(SALT_LENGTH * 2);
        for (byte b : salt) {
            // High nibble first; the mask drops the sign bits that shifting a negative byte brings
            // in, so 0xA5 gives 'a' then '5'.
            sb.append(HEX_DIGITS[(b >> 4) & 0x0F]);
            sb.append(HEX_DIGITS[b & 0x0F]);
        }
        return sb.toString();
    }
}
