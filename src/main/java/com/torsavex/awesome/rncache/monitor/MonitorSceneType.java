/*
 * Lists monitoring scene types, each carrying the integer code that reportSceneEvent callers pass
 * on; failures sit in 1 to 20, successes in 100 to 104, cache outcomes at 200 and 301, and flow
 * stages in the 600s.
 */
package com.torsavex.awesome.rncache.monitor;

/**
 * 离线场景类型
 */
public enum MonitorSceneType {

    //失败场景
    LOOP_API_FAIL(1),
    PACKAGE_DOWNLOAD_FAIL(2),
    PACKAGE_MD5_FAIL(3),
    PATCH_MD5_FAIL(4),
    PATCH_MD5_FAIL2(5),
    PACKAGE_UNZIP_FAIL(6),
    PATCH_PATCH_UNZIP_FAIL(7),
    MAP_JSON_FAIL(8),
    PATCH_FAIL(9),
    LOST_DISK_CACHE_FAIL(10),
    FORCE_FAIL(11),
    DISABLE_FAIL(12),
    PACKAGE_MOVE_FAIL(20),

    /**
     * 离线包最后一步成功
     */
    PACKAGE_FINAL_SUCCESS(100),
    FORCE_SUCCESS(101),
    DISABLE_SUCCESS(102),
    LOOP_API_SUCCESS(103),
    PACKAGE_DOWNLOAD_SUCCESS(104),

    /**
     * 缓存没有命中
     */
    CACHE_NO_HIT(200),
    /**
     * 缓存命中成功
     */
    CACHE_HIT(301),

    /**
     * 文件缓存读取失败
     */
    FILE_CACHE_FAIL(601),

    /**
     * 本地资源获取失败
     */
    ASSET_CACHE_FAIL(602),

    /**
     * 切包成功
     */
    SWITCH_PKG_SUCCESS(604),

    /**
     * 开关开启
     */
    AB_OPEN_OFFLINE(605),

    /**
     * 开关关闭
     */
    AB_CLOSE_OFFLINE(606),

    /**
     * 下载离线包开始
     */
    OFFLINE_PACKAGE_DOWNLOAD_BEGIN(607),

    /**
     * 开始解压
     */
    OFFLINE_PAGEAGE_UNZIP_BEGIN(608),

    /**
     * 解压结束
     */
    OFFLINE_PAGEAGE_UNZIP_FINISH(609),

    /**
     * 补丁包合并成功
     */
    OFFLINE_PATCH_MERGE_FINISH(611),

    /**
     * 离线包全流程耗时
     */
    OFFLINE_PACKAGE_FLOW_SPAND(610),

    /**
     * 静态资源处理开始
     */
    OFFLINE_PACKAGE_STATIC_RESOURCE_BEGIN(620),

    /**
     * 静态资源处理成功
     */
    OFFLINE_PACKAGE_STATIC_RESOURCE_SUCCESS(621),

    /**
     * 静态资源处理失败
     */
    OFFLINE_PACKAGE_STATIC_RESOURCE_FAIL(622),
    /**
     * Declaration order does not follow code order, since OFFLINE_PATCH_MERGE_FINISH (611) comes
     * before OFFLINE_PACKAGE_FLOW_SPAND (610), so use code() rather than ordinal() for the
     * reported value.
     */
    ;

    private final int code;

    MonitorSceneType(int code) {
        this.code = code;
    }

    /**
     * The fixed number sent for this scene, for example 604 for SWITCH_PKG_SUCCESS.
     */
    public int code() {
        return code;
    }
}
