/*
 * Holds the package list response parsed by fastjson. JSONField maps the JSON keys packages and
 * pull_interval onto the two fields.
 */
package com.torsavex.awesome.wvcache.remote.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class PackageListEntity implements Serializable {

    @JSONField(name = "packages")
    public List<Package> packages;

    @JSONField(name = "pull_interval")
    public int pullInterval;

    @Override
    public String toString() {
        return "PackageListEntity{" +
                "packages=" + packages +
                ", pullInterval=" + pullInterval +
                '}';
    }
}
