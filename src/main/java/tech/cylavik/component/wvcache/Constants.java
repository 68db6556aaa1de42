/*
 * Shared constants for the web-view cache: log tag, cache and temp directory names, map.json node
 * names and charset, package path formats, polling intervals in seconds with unit factors, URL
 * flag strings, the version file name and the message code that triggers an API poll.
 */
package tech.cylavik.component.wvcache;

public class Constants {

    public static final String LOG_TAG = "GzWVCacheLog";

    public static final String CACHE_DIR_NAME = "wvcache";
    public static final String CACHE_TMP_DIR_NAME = "wvcache_tmp";
    public static final String MAP_JSON_FILE_NAME = "map.json";
    public static final String MAP_JSON_NODE_HEADER = "header";
    public static final String MAP_JSON_NODE_DATA = "data";
    public static final String MAP_JSON_NODE_EXTRA = "extra";
    public static final String DEFAULT_CHARSET = "utf-8";

    /**
     * Both formats join three strings with nothing between them, and the zip form adds ".zip":
     * "a", "/", "b" gives "a/b.zip".
     */
    public static final String FORMAT_PACKAGE_DIR = "%s%s%s";
    public static final String FORMAT_PACKAGE_ZIP = "%s%s%s.zip";

    // 默认1800秒【30mins】， 最小60秒【1mins】
    public static final long LOOP_INTERVAL_SECS = 1800;
    public static final long LOOP_INTERVAL_SECS_MIN = 60;

    // 用于计算，1s = 1000mills; 1min = 60000mills
    public static final long UNIT_SECS_TO_MILLS = 1000;
    public static final long UNIT_MIN_TO_MILLS = 60000;

    public static final long FIRST_VERSION_CHECK_DELAY_SECS = 3500;

    public static final String FLAG_FORCE_ONLINE = "forceonline=1";

    public static final String FLAG_WINDOW_OFFLINE = "javascript:window.CYLAVIK_OFFLINE=1";

    public static final String PACKAGE_VERSION_FILE_NAME = "wvcache_package_versions";

    /**
     * PackageHandler checks msg.what against this value to start an API poll.
     */
    public static final int MESSAGE_WHAT_API_REQUEST = 1001002;
}
