/*
 * Builds a request signature by hashing token, params and timestamp, joined in that order, with
 * MD5 over their UTF-8 bytes.
 */
package com.selnero.rxretrofit.utils.sign;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 请求签名：MD5(token + 排好序的参数串 + timestamp)，32 位小写十六进制
 */
public class SignUtil {

    public static String sign(String timestamp, String token, String params) {
        // The join order is fixed and has no separators, so both sides must build the params
        // string identically for the signatures to match.
        return md5(token + params + timestamp);
    }

    private static String md5(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(text.getBytes(Charset.forName("UTF-8")));
            StringBuilder builder = new StringBuilder();
            for (byte b : bytes) {
                // Masking with 0xff and formatting with %02x keeps leading zeros, so each byte
                // gives exactly two characters and the result is always 32 long.
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
