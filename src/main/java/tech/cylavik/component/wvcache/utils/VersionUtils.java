/*
 * Decides whether a numeric client version is newer than a server version.
 */
package tech.cylavik.component.wvcache.utils;

import android.text.TextUtils;

public class VersionUtils {

    /**
     * Returns true only when both strings parse as longs and the client value is larger; for
     * example, "12" against "9" gives true. An empty server version gives true, and an empty
     * client version gives false.
     */
    public static boolean compareVersionString(String clientVersion, String serverVersion) {
        if (TextUtils.isEmpty(clientVersion)) {
            return false;
        }
        if (TextUtils.isEmpty(serverVersion)) {
            return true;
        }
        boolean needUpdate = false;
        try {
            long client = Long.parseLong(clientVersion);
            long server = Long.parseLong(serverVersion);
            needUpdate = client > server;
        } catch (NumberFormatException e) {
            // non-numeric versions are treated as not newer
        }
        return needUpdate;
    }

}
