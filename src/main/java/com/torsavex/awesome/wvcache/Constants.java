/*
 * Shared constants for the wvcache code: a log tag, time unit factors, HTTP method names, cache
 * directory and file names, map.json node keys, native API call names, JavaScript snippets for the
 * WebView and path format strings. Values are only declared here.
 */
package com.torsavex.awesome.wvcache;

public class Constants {

    public static final String LOG_TAG = "GzWVCacheLog";

    /**
     * Multiply a count of seconds by this to get milliseconds.
     */
    public static final long UNIT_SECS_TO_MILLS = 1_000L;
    public static final long UNIT_MIN_TO_MILLS = 60_000L;

    public static final String HTTP_METHOD_GET = "GET";
    public static final String HTTP_METHOD_OPTIONS = "OPTIONS";

    public static final String CACHE_DIR_NAME = "wvcache";
    public static final String CACHE_TMP_DIR_NAME = "wvcache_tmp";
    public static final String MAP_JSON_FILE_NAME = "map.json";

    public static final String PACKAGE_VERSION_FILE_NAME = "wvcache_package_versions";

    public static final long FIRST_VERSION_CHECK_DELAY_SECS = 10 * 1_000L;
    /**
     * 30 * 60 = 1800 seconds, i.e. 30 minutes.
     */
    public static final long LOOP_INTERVAL_SECS = 30 * 60L;
    public static final long LOOP_INTERVAL_SECS_MIN = 60L;

    public static final String MAP_JSON_NODE_PRELOAD = "preload";
    public static final String MAP_JSON_NODE_EXTRA = "extra";
    public static final String MAP_JSON_NODE_HEADER = "header";
    public static final String MAP_JSON_NODE_DATA = "data";

    public static final String NATIVE_API_START_OFFLINE = "offlineStart";
    public static final String NATIVE_API_STOP_OFFLINE = "offlineStop";
    public static final String NATIVE_API_RUN_OFFLINE_IMMEDIATELY = "runOfflineTaskImmediately";
    public static final String NATIVE_API_GET_OFFLINE_INFO = "getOfflineInfo";

    /**
     * A javascript: URL that sets window.CYLAVIK_OFFLINE to 1 in the page that loads it.
     */
    public static final String FLAG_WINDOW_OFFLINE = "javascript:window.CYLAVIK_OFFLINE=1";
    public static final String FLAG_FORCE_ONLINE = "forceonline=1";
    /**
     * Creates the window map only if it is missing, so entries added with ADD_WINDOW_FILES_MAP
     * survive repeated runs.
     */
    public static final String PREPARE_WINDOW_FILES_MAP = "javascript:window.CYLAVIK_OFFLINE_FILES_MAP=window.CYLAVIK_OFFLINE_FILES_MAP || {};";
    public static final String WINDOW_FILES_MAP = "window.CYLAVIK_OFFLINE_FILES_MAP";
    /**
     * String.format template: the first %s is the quoted map key, and the other three fill
     * startIntercept, endIntercept and duration unquoted, so they must be valid JavaScript values
     * such as numbers.
     */
    public static final String ADD_WINDOW_FILES_MAP = "javascript:window.CYLAVIK_OFFLINE_FILES_MAP[\"%s\"]={\"startIntercept\":%s, \"endIntercept\":%s, \"duration\":%s};";

    /**
     * The three parts are joined with no separator, so any path separator must be inside the
     * arguments; the ZIP form only appends ".zip".
     */
    public static final String FORMAT_PACKAGE_DIR = "%s%s%s";
    public static final String FORMAT_PACKAGE_ZIP = "%s%s%s.zip";

    public static final String DEFAULT_CHARSET = "utf-8";
}
