package tech.cylavik.component.wvcache.monitor;

/**
 * 定义上报场景对应的code
 */
public enum MonitorSceneType {
    /** 轮询拉取离线包策略接口失败 */
    LOOP_API_FAIL(1),
    /** 离线包zip包下载失败 */
    PACKAGE_DOWNLOAD_FAIL(2),
    /** 全量包MD5失败 */
    PACKAGE_MD5_FAIL(3),
    /** 增量包MD5失败 */
    PATCH_MD5_FAIL(4),
    /** 增量包&全量包MD5失败 */
    PATCH_MD5_FAIL2(5),
    /** 全量包解压失败 */
    PACKAGE_UNZIP_FAIL(6),
    /** 增量包解压失败 */
    PATCH_PATCH_UNZIP_FAIL(7),
    /** gettman map映射生成失败 */
    MAP_JSON_FAIL(8),
    /** gettman 增量更新失败-拨测 */
    PATCH_FAIL(9),
    /** h5请求时，发现离线包缓存丢失时的上报*/
    LOST_DISK_CACHE_FAIL(10),
    /** 强制删逻辑运行出现的异常 */
    FORCE_FAIL(11),
    /** 禁用逻辑运行出现异常 */
    DISABLE_FAIL(12),

    /** 整个离线包更新流程的最终成功 */
    PACKAGE_FINAL_SUCCESS(100),
    /** 强制删除逻辑运行成功 */
    FORCE_SUCCESS(101),
    /** 禁用逻辑运行成功 */
    DISABLE_SUCCESS(102),
    /** 轮询拉取离线包策略接口成功 */
    LOOP_API_SUCCESS(103),
    /** 离线包zip包下载成功 */
    PACKAGE_DOWNLOAD_SUCCESS(104);


    /**
     * Codes below 100 are failures and codes from 100 up are successes. Reports send this number,
     * so changing a value changes what is recorded.
     */
    private final int code;

    MonitorSceneType(int code) {
        this.code = code;
    }

    /**
     * Returns the fixed code given in the declaration, not the ordinal, so reordering the
     * constants is harmless.
     */
    public int code() {
        return code;
    }
}
