/*
 * Collects fixed names and timing values for the offline package cache: directory and file names
 * for packages, images and version records, plus the polling period. LOOP_INTERVAL_SECS is 1800
 * and LOOP_INTERVAL_SECS_MIN 60, both in seconds, and UNIT_SECS_TO_MILLS converts them.
 * FIRST_VERSION_CHECK_DELAY_SECS is already multiplied by it and holds 10000. The two FORMAT_
 * templates each take three string arguments.
 */
package com.torsavex.awesome.rncache;

/**
 * 常量信息
 */
public class Constants {

    /**
     * 日志打印 TAG
     */
    public static final String LOG_TAG = "GRNWVCacheLog";

    /**
     * rn 缓存目录名称
     */
    public static final String CACHE_DIR_NAME = "rn_wvcache";

    /**
     * rn 不变zip包缓存目录名称
     */
    public static final String CACHE_DIR_BASE_NAME = "rn_base_cache";

    /**
     * rn 缓存临时目录名称
     */
    public static final String CACHE_TMP_DIR_NAME = "rn_wvcache_tmp";

    /**
     * 本地包对应的目录名称的模板
     */
    public static final String FORMAT_PACKAGE_DIR = "%s%s%s";

    /**
     * 本地包对应的zip包名称模板
     */
    public static final String FORMAT_PACKAGE_ZIP = "%s%s%s.zip";

    /**
     * 所有的静态资源存放的本地文件夹名称
     */
    public static final String IMAGE_FILE_NAME = "images";

    /**
     * rn 包本地版本号文件名称
     */
    public static final String PACKAGE_VERSION_FILE_NAME = "rn_wvcache_package_versions";

    /**
     * A bare file name with no path part, like the other names in this class.
     */
    public static final String IMAGE_MAP_JSON_FILE_NAME = "images.mapping.json";

    /**
     * rn 的模块化配置文件
     */
    public static final String PROJECT_JSON_FILE_NAME = "project.json";

    /**
     * 轮询请求周期，默认 30分钟
     */
    public static final long LOOP_INTERVAL_SECS = 30L * 60L;

    /**
     * 轮询请求周期最小值，60s
     */
    public static final long LOOP_INTERVAL_SECS_MIN = 60L;

    /**
     * 单位：s 转 毫秒
     */
    public static final long UNIT_SECS_TO_MILLS = 1000L;
    /**
     * 文件夹名字，用于保存不变的本地zip包
     */
    public static final String ASSETS_NAME = "assets";


    /**
     * 第一次拉包时延
     */
    public static final long FIRST_VERSION_CHECK_DELAY_SECS = 10 * UNIT_SECS_TO_MILLS;
}
