package com.torsavex.awesome.wvcache.monitor;

/**
 * 统计场景值
 */
public enum MonitorSceneType {

    /**
     * Codes below 100 are failures and codes from 100 up are successes; keep new values in the
     * matching range.
     */
    LOOP_API_FAIL(1),//轮询接口失败
    PACKAGE_DOWNLOAD_FAIL(2),//下载zip包失败(最终下载失败)
    PACKAGE_MD5_FAIL(3),//下载zip包校验失败
    PATCH_MD5_FAIL(4),//下载patch包校验失败
    PATCH_MD5_FAIL2(5),//合并后zip包校验失败
    PACKAGE_UNZIP_FAIL(6),//全量包解压失败
    PATCH_PATCH_UNZIP_FAIL(7),//增量包解压失败
    MAP_JSON_FAIL(8),//生成映射打包失败
    PATCH_FAIL(9),//增量包合并失败
    LOST_DISK_CACHE_FAIL(10),//更新疑似丢失的包失败次数达到上限
    FORCE_FAIL(11),//强制白名单处理失败
    DISABLE_FAIL(12),//强制黑名单处理失败

    PACKAGE_FINAL_SUCCESS(100),//更新包成功
    FORCE_SUCCESS(101),//强制白名单处理成功
    DISABLE_SUCCESS(102),//强制黑名单处理成功
    LOOP_API_SUCCESS(103),//轮询接口成功
    PACKAGE_DOWNLOAD_SUCCESS(104)//下载zip包成功
    ;

    /**
     * The numeric code, not the ordinal, is what gets reported.
     */
    private final int code;

    MonitorSceneType(int code) {
        this.code = code;
    }

    public int code() {
        return code;
    }

}
