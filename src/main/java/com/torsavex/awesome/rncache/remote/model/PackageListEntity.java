/*
 * fastjson maps the "packages" key of the server reply to Package objects and "pull_interval" to
 * the poll interval; both stay null or 0 when the keys are absent.
 */
package com.torsavex.awesome.rncache.remote.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class PackageListEntity implements Serializable {
    @JSONField(name = "packages")
    public List<Package> packages;

    @JSONField(name = "pull_interval")
    // 轮询间隔
    public int pullInterval;

    @Override
    public String toString() {
        return "PackageListEntity{" +
                "packages=" + packages +
                ", pullInterval=" + pullInterval +
                '}';
    }
}
