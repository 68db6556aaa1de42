/*
 * Holds the key names under which the tracking monitor sends its built-in parameters. Every key
 * starts with $, which commitTrack uses to keep SDK keys unchanged while prefixing business keys
 * with #. copyValidParams drops any caller key holding $, so callers cannot overwrite these keys.
 * Device and app values are cached once in a shared map, while time, startup, network, permission
 * and config values are rebuilt on every track.
 */
package com.torsavex.beetle.mp.aml.monitor;

/**
 * Tracking monitor parameter names
 */
public final class TrackingMonitorParams {

    // -------------------------------------- Group parameter constants ------------------------------------

    // Common parameters
    public final static String GROUP_COMMON_USER_ID = "$user_id";
    /**
     * Filled with System.currentTimeMillis() as a decimal string on every track.
     */
    public final static String GROUP_COMMON_LOCAL_TIME = "$local_time";
    /**
     * Set from StatisticTrackType.getName() of the ACTIVATE, PAGE_LOAD or MONITOR type chosen by
     * the entry point.
     */
    public final static String GROUP_COMMON_TRACKING_TYPE = "$tracking_type";
    /**
     * These four page keys are written only by page-load events, after the caller's parameters
     * have been copied.
     */
    public final static String GROUP_COMMON_PAGE_TYPE = "$page_type";
    public final static String GROUP_COMMON_PAGE_KEY = "$page_key";
    public final static String GROUP_COMMON_MTI = "$mti";
    public final static String GROUP_COMMON_P_MTI = "$p_mti";
    /**
     * Tag and event id are filled by trackEvent.
     */
    public final static String GROUP_COMMON_TAG = "$tag";
    public final static String GROUP_COMMON_EVENT_ID = "$event_id";
    /**
     * Always "Android", while $os tells the two operating systems apart.
     */
    public final static String GROUP_COMMON_PLATFORM = "$platform";

    // Application identifiers
    public final static String GROUP_APP_CA_S_DEFAULT = "$ca_s_default";
    public final static String GROUP_APP_CA_N_DEFAULT = "$ca_n_default";
    public final static String GROUP_APP_CA_S_ACTIVATE = "$ca_s";
    public final static String GROUP_APP_CA_N_ACTIVATE = "$ca_n";
    public final static String GROUP_APP_ID = "$app_id";

    // Application information
    public final static String GROUP_APP_PACKAGE_NAME = "$package_name";
    public final static String GROUP_APP_VERSION = "$app_version";
    public final static String GROUP_APP_VERSION_CODE = "$app_version_code";
    public final static String GROUP_APP_PERMISSION_GPS = "$gps_permission";
    public final static String GROUP_APP_PERMISSION_PHONE = "$phone_permission";
    public final static String GROUP_APP_PERMISSION_STORAGE = "$storage_permission";
    /**
     * Permission values are the strings "true" or "false".
     */
    public final static String GROUP_APP_PERMISSION_NOTIFICATION = "$notification_permission";

    // Device information
    public final static String GROUP_DEVICE_MANUFACTURER = "$manufacturer";
    public final static String GROUP_DEVICE_BRAND = "$brand";
    public final static String GROUP_DEVICE_MODEL = "$model";
    public final static String GROUP_DEVICE_NAME = "$device_name";
    public final static String GROUP_DEVICE_OS = "$os";
    public final static String GROUP_DEVICE_OS_VERSION = "$os_version";
    public final static String GROUP_DEVICE_SYSTEM_VERSION = "$system_version";
    public final static String GROUP_DEVICE_SYSTEM_SDK = "$system_sdk";
    public final static String GROUP_DEVICE_SM_ID = "$sm_id";
    /**
     * $oaid is written both from device info and from the config; the config value wins because it
     * is applied last.
     */
    public final static String GROUP_DEVICE_OAID = "$oaid";
    public final static String GROUP_DEVICE_ZX_ID = "$zx_id";
    public final static String GROUP_DEVICE_ANDROID_ID = "$android_id";
    public final static String GROUP_DEVICE_IMEI = "$imei";
    public final static String GROUP_DEVICE_GUID = "$guid";
    public final static String GROUP_DEVICE_USER_AGENT = "$user_agent";

    /**
     * Also re-read from device info on each track when a config is present.
     */
    public final static String GROUP_DEVICE_SCREEN_INCH = "$screen_inch";
    public final static String GROUP_DEVICE_SCREEN_HEIGHT = "$screen_height";
    public final static String GROUP_DEVICE_SCREEN_WIDTH = "$screen_width";
    public final static String GROUP_DEVICE_SCREEN_DENSITY = "$screen_density";
    public final static String GROUP_DEVICE_SCREEN_DENSITY_DPI = "$screen_density_dpi";

    public final static String GROUP_DEVICE_CPU_CORES = "$cpu_cores";
    public final static String GROUP_DEVICE_CPU_FREQUENCY = "$cpu_frequency";
    public final static String GROUP_DEVICE_CPU_ABI = "$cpu_abi";
    public final static String GROUP_DEVICE_CPU_NAME = "$cpu_name";
    public final static String GROUP_DEVICE_STORAGE_SIZE = "$storage_size";
    public final static String GROUP_DEVICE_TIMEZONE = "$timezone";

    // Starting information
    public final static String GROUP_DEVICE_START_TIME = "$startup_time";
    /**
     * Milliseconds since boot.
     */
    public final static String GROUP_DEVICE_START_DURATION = "$startup_duration";

    // Network information
    public final static String GROUP_NETWORK_TYPE = "$network_type";
    public final static String GROUP_NETWORK_CARRIER = "$carrier";
    public final static String GROUP_NETWORK_IP = "$ip";
}
