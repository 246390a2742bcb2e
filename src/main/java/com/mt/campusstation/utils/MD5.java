package com.mt.campusstation.utils;

import java.security.MessageDigest;

public class MD5 {

    /** The MD5 digest of the UTF-8 text, as lower-case hex. */
    public static String encryptMD5(String text) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }
}
