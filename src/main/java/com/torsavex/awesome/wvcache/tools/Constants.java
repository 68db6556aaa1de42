/*
 * Shared string keys for a stored settings file, the enable switches and record lists kept in it,
 * and Bundle extras. Changing a value means data already stored or passed under the old key is no
 * longer found.
 */
package com.torsavex.awesome.wvcache.tools;

public class Constants {
    public static final String SP_KEY_FILE_NAME = "wvcache_tools";

    public static final String SP_KEY_RESOURCE_ENABLE = "resource_wvcache_enable";
    public static final String SP_KEY_PRELOAD_ENABLE = "api_preload_enable";

    public static final String SP_KEY_PRELOAD_OPTIONS_RECORDS = "preload_options_list";
    public static final String SP_KEY_RESOURCE_TIMING_RECORDS = "timing_record_list";

    public static final String BUNDLE_KEY_PACKAGE_NAME = "OFFLINE_PACKAGE_NAME";
    public static final String BUNDLE_KEY_FILE = "file_key";
    public static final String BUNDLE_DIR_KEY = "dir_key";
    public static final String BUNDLE_KEY_IS_HINT = "IS_HINT";
}
