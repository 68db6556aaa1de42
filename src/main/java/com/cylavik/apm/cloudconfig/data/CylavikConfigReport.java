/*
 * Default policy: upload once 30 tracks are cached, on any network, keep the cache three days and
 * do not drop it at start.
 */
package com.cylavik.apm.cloudconfig.data;

/**
 * 埋点上报策略，parseReport按云端配置填写
 */
public class CylavikConfigReport {
    /** 1：缓存条数达到uploadInterval时上报；2：按uploadInterval毫秒间隔上报 **/
    public int strategy = 1;
    public long uploadInterval = 30;
    public boolean onlyWIFI = false;
    /** 缓存过期时间，3天 **/
    public long expireTime = 3 * 24 * 60 * 60 * 1000L;
    public boolean dropCacheOnstart = false;
}
