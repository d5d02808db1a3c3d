/*
 * Builds the signature the server checks on each request. sign copies the parameters into a
 * TreeMap, so they come out in natural key order, appends each as key=value&, ends with key= and
 * the shared secret, hashes the UTF-8 bytes with MD5 and writes each byte as two lower-case hex
 * digits, 32 characters in all.
 */
package com.cloud.api.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Map;
import java.util.TreeMap;

/**
 * Request signing: the parameters sorted by name, joined as k=v with '&', followed by the shared
 * secret, then MD5 in lower-case hex.
 */
public class SignUtils {

    private static final String SECRET = "msp-mobile-sign";
    private static final SecureRandom RANDOM = new SecureRandom();

    /** A random salt for the "sr" parameter. */
    public static long createNonce() {
        // The bound of nextInt is exclusive, so the nonce runs from 0 to Integer.MAX_VALUE - 1,
        // widened to long.
        return RANDOM.nextInt(Integer.MAX_VALUE);
    }

    public static String sign(Map<String, String> params)
            throws NoSuchAlgorithmException, UnsupportedEncodingException {
        StringBuilder text = new StringBuilder();
        // For {b=2, a=1} the text is a=1&b=2&key= followed by the secret; a null value is appended
        // as the text null.
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            text.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
        }
        text.append("key=").append(SECRET);
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.toString().getBytes("UTF-8"));
        StringBuilder hex = new StringBuilder();
        for (byte b : digest) {
            // Masking with 0xff keeps negative bytes to two digits: -1 gives ff, not a
            // sign-extended value.
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }
}
