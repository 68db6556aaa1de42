/*
 * One blank-detection result, turned into the map that BlankChecker reports. The end time is taken
 * when the record is built, right after detection finishes. The difference from startTime
 * therefore covers capture and scan. toMap encodes the result as "1" or "0". Its session id is the
 * MD5 hex of the view id and URL, so repeated records for the same view and URL share one id.
 */
package com.torsavex.awesome.hybrid.webivew_blank;

import android.os.SystemClock;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BlankDetectRecord {
    private final String url;
    private final String detectResult;
    private final long endTime;
    private final long startTime;
    public int code = 200;
    /**
     * Fixed label that is copied into every map, whatever the result.
     */
    public String detectMethod = "BlankWebViewClient#onPageFinished";
    private final List<String> messages = new ArrayList<String>();

    private final int viewId;

    public BlankDetectRecord(String url, long startTime, boolean result, int viewId, List<String> message) {
        this.url = url;
        this.endTime = SystemClock.elapsedRealtime();
        this.startTime = startTime;
        // "1" means the screen was judged blank, "0" not blank.
        detectResult = result ? "1" : "0";
        this.viewId = viewId;
        // Copies the entries, so later changes to the caller's list do not affect this record.
        messages.addAll(message);
    }

    /**
     * Returns 32 lowercase hex digits, two per digest byte. A negative byte is shifted into 0..255
     * first, so -1 becomes "ff" and 5 becomes "05". Returns "" if MD5 is unavailable. The input is
     * encoded with the platform default charset.
     */
    private static String md5Hex(String s) {
        String ret = "";
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(s.getBytes());

            byte[] digesta = md.digest();
            StringBuffer sb = new StringBuffer("");
            for (int i = 0; i < digesta.length; i++) {
                int c = digesta[i];
                if (c < 0) c += 256;
                if (c < 16) sb.append("0");
                sb.append(Integer.toHexString(c));
            }
            ret = sb.toString();
        } catch (NoSuchAlgorithmException e) {

        }
        return ret;
    }

    public Map toMap() {
        Map map = new HashMap();
        map.put("url", url);
        map.put("code", code);
        // The same view and URL always give the same sessionId. The view id is an identity hash,
        // so it can differ between runs.
        map.put("sessionId", md5Hex(viewId + "-" + url));
        map.put("detectMethod", detectMethod);
        map.put("detectStartTime", startTime);
        map.put("detectEndTime", endTime);
        map.put("detectResult", detectResult);
        // Stored as the list's string form, for example "[]" when no messages were given.
        map.put("message", messages.toString());

        return map;
    }
}
