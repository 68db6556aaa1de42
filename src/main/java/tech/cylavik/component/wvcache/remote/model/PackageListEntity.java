/*
 * Matches the package-list response body: JSONField binds the packages and pull_interval keys, and
 * a missing key leaves packages null and pullInterval 0.
 */
package tech.cylavik.component.wvcache.remote.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * 请求离线包API返回的数据
 */

public class PackageListEntity implements Serializable {
    /** 资源包数据*/
    @JSONField(name = "packages")
    public List<Package> packages;
    /** 轮询更新频率time interval to request package list */
    @JSONField(name = "pull_interval")
    public int pullInterval;

    /**
     * packages prints through Package.toString, which omits URLs and hashes.
     */
    @Override
    public String toString() {
        return "PackageListEntity{" +
                "packages=" + packages +
                ", pullInterval=" + pullInterval +
                '}';
    }
}
