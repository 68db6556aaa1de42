package com.torsavex.crm.tech.spectre.util;

import android.util.Base64;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

/**
 * 上传工具类: dates for the Date header, block md5 and random object keys.
 */
public class UploadUtils {

    private static final String GMT_PATTERN = "EEE, dd MMM yyyy HH:mm:ss 'GMT'";

    /**
     * RFC 1123 date in GMT, e.g. "Sat, 12 Dec 2026 22:00:00 GMT"; requests are signed with it.
     */
    public static String getGMTTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat(GMT_PATTERN, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return format.format(date);
    }

    /**
     * Base64 of the md5 digest of the bytes (Content-MD5 form); "" if md5 is unavailable.
     */
    public static String getMD5String(byte[] data) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            return Base64.encodeToString(digest.digest(data), Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Random object key without dashes.
     */
    public static String getKey() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
