/*
 * Holds one cached H5 resource record with its package, page URL and local path; the AtomicInteger
 * counter can be incremented from several threads without locking, and the no-arg constructor
 * leaves all strings null.
 */
package tech.cylavik.component.wvcache.monitor;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * @Description H5 缓存资源实体类
 */
public class H5ResourceEntity implements Serializable {


    /** packageName */
    public String pkgName;
    /** h5 页面 url */
    public String h5Url;
    /** 劫持到的文件本地路径 */
    public String localPath;
    /** 劫持到的次数 */
    public AtomicInteger hintCount = new AtomicInteger(0);
    /** 最后一次打桩上报的时间戳 */
    public long lastHintTimestamp;

    public H5ResourceEntity(){}

    public H5ResourceEntity(String pkgName, String h5Url, String localPath) {
        this.pkgName = pkgName;
        this.h5Url = h5Url;
        this.localPath = localPath;
    }
}
