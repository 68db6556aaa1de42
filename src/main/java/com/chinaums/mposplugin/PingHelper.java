package com.chinaums.mposplugin;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Checks after a failed server connection whether the internet is reachable at all; the outcome
 * only goes to the log. Call it off the main thread.
 */
public class PingHelper {

    private PingHelper() {
    }

    public static boolean ping(String url) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);
            int code = conn.getResponseCode();
            DebugLog.debug("ping " + url + " -> " + code);
            return code > 0;
        } catch (Exception e) {
            DebugLog.debug("ping " + url + " failed: " + e.getMessage());
            return false;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
