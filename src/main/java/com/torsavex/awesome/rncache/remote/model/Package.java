/*
 * Holds one remote resource package's metadata as public fields, plus helpers for several jobs:
 * checking whether a full or diff download is possible, copying a package with an optional status
 * override, and flattening it to a Map or a JSON string. Status is an int compared against
 * STATUS_ENABLE and STATUS_DISABLE, and the two negative codes sit outside that 1/2 range. equals
 * and hashCode cover the same ten fields and leave out preload_status, extra, isLocal and
 * startTime, so two packages that differ only in those count as equal in hashed collections.
 */
package com.torsavex.awesome.rncache.remote.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Description: 描述 rncache 的资源包信息<br>
 */
public class Package implements Serializable {

    public static final int STATUS_ENABLE = 1;
    public static final int STATUS_DISABLE = 2;
    public static final String PLACEHOLDER_VERSION = "0";

    // 特殊状态码定义
    public static final int STATUS_FORCE_DELETE = -100001;
    // 本地文件错误
    public static final int STATUS_LOCAL_FILE_FAIL = -100002;

    // 包名标识
    public String name;
    // 包版本
    public String version;
    // 包下载地址
    public String url;
    // 包文件 hash 值
    public String url_hash;

    // 全量包的diff包的下载地址
    public String patch_url;
    // diff包 hash 值
    public String patch_url_hash;

    // 是否强制更新
    public boolean force;
    // 加载方式
    public int load_type;
    // 1 表示启用, 2 表示禁用
    public int status;
    // 预加载状态
    public int preload_status;
    // 工程类型
    public int project_type;

    /**
     * Defaults to an empty string rather than null, and only toMap carries it out; deepCopy,
     * equals, hashCode, toString and getPreloadKeyInfo ignore it.
     */
    public String extra = "";
    /**
     * Not copied by either deepCopy, so a copy always has 0 here.
     */
    public int isLocal = 0;

    // 非远端字段
    public transient long startTime;

    public Package() { }

    /**
     * Leaves url and both hashes null, so checkPackageValid and checkPatchValid return false for
     * such an instance until those fields are set.
     */
    public Package(String name, String version, int status) {
        this.name = name;
        this.version = version;
        this.status = status;
    }

    public String getName() {
        return name;
    }

    /**
     * A full download needs both an address and a hash; TextUtils.isEmpty treats null and ""
     * alike, so either one missing gives false.
     */
    public boolean checkPackageValid() {
        return !TextUtils.isEmpty(url) && !TextUtils.isEmpty(url_hash);
    }

    /**
     * Same rule applied to the diff pair, independent of whether the full-package fields are set.
     */
    public boolean checkPatchValid() {
        return !TextUtils.isEmpty(patch_url) && !TextUtils.isEmpty(patch_url_hash);
    }

    /**
     * A status of 0 (the default from the no-arg constructor) or either negative code makes both
     * isStatusEnable and isStatusDisable false.
     */
    public boolean isStatusEnable() {
        return STATUS_ENABLE == status;
    }

    public boolean isStatusDisable() {
        return STATUS_DISABLE == status;
    }

    /**
     * Copies the ten server fields but replaces status with the given value; RetryWorkMonitor, for
     * example, passes STATUS_DISABLE to build a disabled copy. A null source still yields a
     * package carrying that status and nothing else. extra, isLocal and startTime are not copied.
     */
    public static Package deepCopy(Package source, int status) {
        Package copy = new Package();
        copy.status = status;
        if (source == null) {
            return copy;
        }
        copy.name = source.name;
        copy.version = source.version;
        copy.url = source.url;
        copy.url_hash = source.url_hash;
        copy.patch_url = source.patch_url;
        copy.patch_url_hash = source.patch_url_hash;
        copy.force = source.force;
        copy.load_type = source.load_type;
        copy.preload_status = source.preload_status;
        copy.project_type = source.project_type;
        return copy;
    }

    /**
     * Same field copy, but the source status is kept; a null source gives an empty package with
     * status 0.
     */
    public static Package deepCopy(Package source) {
        Package copy = new Package();
        if (source == null) {
            return copy;
        }
        copy.name = source.name;
        copy.version = source.version;
        copy.url = source.url;
        copy.url_hash = source.url_hash;
        copy.patch_url = source.patch_url;
        copy.patch_url_hash = source.patch_url_hash;
        copy.force = source.force;
        copy.load_type = source.load_type;
        copy.status = source.status;
        copy.preload_status = source.preload_status;
        copy.project_type = source.project_type;
        return copy;
    }

    /**
     * Never returns null: a null package gives an empty map. Unlike getPreloadKeyInfo it includes
     * force, load_type, project_type, preload_status and extra, with the primitives boxed.
     */
    public static Map<String, Object> toMap(Package pkg) {
        Map<String, Object> params = new HashMap<>();
        if (pkg != null) {
            params.put("name", pkg.name);
            params.put("version", pkg.version);
            params.put("url", pkg.url);
            params.put("url_hash", pkg.url_hash);
            params.put("patch_url", pkg.patch_url);
            params.put("patch_url_hash", pkg.patch_url_hash);
            params.put("force", pkg.force);
            params.put("load_type", pkg.load_type);
            params.put("status", pkg.status);
            params.put("project_type", pkg.project_type);
            params.put("preload_status", pkg.preload_status);
            params.put("extra", pkg.extra);
        }
        return params;
    }

    /**
     * Builds the key from the name, version, download and status fields only, so two packages that
     * differ just in force or load_type produce the same string. A null package or any JSONObject
     * failure yields an empty string.
     */
    public static String getPreloadKeyInfo(Package pkg) {
        if (pkg == null) {
            return "";
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("name", pkg.name);
            jsonObject.put("version", pkg.version);
            jsonObject.put("url", pkg.url);
            jsonObject.put("url_hash", pkg.url_hash);
            jsonObject.put("patch_url", pkg.patch_url);
            jsonObject.put("patch_url_hash", pkg.patch_url_hash);
            jsonObject.put("status", pkg.status);
            return jsonObject.toString();
        } catch (Exception e) {
            return "";
        }
    }

    @Override
    public String toString() {
        return "Package{" +
                "name='" + name + '\'' +
                ", version='" + version + '\'' +
                ", url='" + url + '\'' +
                ", url_hash='" + url_hash + '\'' +
                ", patch_url='" + patch_url + '\'' +
                ", patch_url_hash='" + patch_url_hash + '\'' +
                ", force=" + force +
                ", load_type=" + load_type +
                ", status=" + status +
                ", preload_status=" + preload_status +
                ", project_type=" + project_type +
                '}';
    }

    /**
     * The getClass comparison means an instance of a subclass never equals a Package;
     * TextUtils.equals treats two null strings as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Package aPackage = (Package) o;
        return force == aPackage.force &&
                status == aPackage.status &&
                load_type == aPackage.load_type &&
                TextUtils.equals(name, aPackage.name) &&
                TextUtils.equals(version, aPackage.version) &&
                TextUtils.equals(url, aPackage.url) &&
                TextUtils.equals(url_hash, aPackage.url_hash) &&
                TextUtils.equals(patch_url, aPackage.patch_url) &&
                project_type == aPackage.project_type &&
                TextUtils.equals(patch_url_hash, aPackage.patch_url_hash);
    }

    /**
     * Hashes exactly the fields that equals compares, keeping the equals/hashCode contract; the
     * boolean and ints are boxed into the array.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{name, version, url, url_hash, patch_url, patch_url_hash, force, load_type, status, project_type});
    }
}
