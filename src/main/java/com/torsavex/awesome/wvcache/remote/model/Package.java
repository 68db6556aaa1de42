/*
 * Describes one offline package as read from the remote list: name, version, status code, force
 * flag, load mode, and the full-package and patch download addresses with their hashes. Static
 * helpers copy an instance, optionally with a replaced status, and turn a status code into a
 * display label. Instance helpers test the status and check that a download address comes with its
 * hash. Equality and hashing both cover all nine fields, so a copy stays equal to its source until
 * one of them is changed.
 */
package com.torsavex.awesome.wvcache.remote.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.Arrays;

public class Package implements Serializable {
    /**
     * 禁用状态
     */
    public static final int STATUS_DISABLE = 2;
    /**
     * 启用状态
     */
    public static final int STATUS_ENABLE = 1;
    /**
     * 强制删除
     */
    public static final int STATUS_FORCE_DELETE = -100001;


    /**
     * 本地文件处理失败
     */
    public static final int STATUS_LOCAL_FILE_FAIL = -100002;
    /**
     * 状态
     */
    public int status;
    /**
     * 包名
     */
    public String name;
    /**
     * 版本号
     */
    public String version;
    /**
     * 是否强制更新
     */
    public boolean force;
    /**
     * 包加载模式
     */
    public int load_type;
    /**
     * 根包 url
     */
    public String url;
    /**
     * 根包 url hash
     */
    public String url_hash;
    /**
     * 补丁包url
     */
    public String patch_url;
    /**
     * 补丁包url hash
     */
    public String patch_url_hash;

    /**
     * Leaves every field at its default: null strings, false, and zero for status and load_type.
     * Status 0 matches none of the constants, so getStatusContent gives the unknown label.
     */
    public Package() {
        // 空构造器
    }

    public Package(String name, String version, int status) {
        this.name = name;
        this.version = version;
        this.status = status;
    }

    /**
     * 获取拷贝的 Package 对象
     */
    public static Package deepCopy(Package package1) {
        // A null source yields this blank instance rather than null, so callers need no null check
        // on the result.
        Package copyPackage = new Package();
        if (package1 == null) {
            return copyPackage;
        }
        copyPackage.name = package1.name;
        copyPackage.version = package1.version;
        copyPackage.url = package1.url;
        copyPackage.url_hash = package1.url_hash;
        copyPackage.patch_url = package1.patch_url;
        copyPackage.patch_url_hash = package1.patch_url_hash;
        copyPackage.force = package1.force;
        copyPackage.load_type = package1.load_type;
        copyPackage.status = package1.status;
        return copyPackage;
    }

    /**
     * Sets status to newStatus before anything else, so even a null source yields a blank package
     * carrying that status. RetryWorkMonitor uses it to hand PackageUtil a disabled copy while the
     * original keeps its own status.
     */
    public static Package deepCopy(Package package1, int newStatus) {
        Package deepCopyPackage = new Package();
        deepCopyPackage.status = newStatus;
        if (package1 == null) {
            return deepCopyPackage;
        }
        deepCopyPackage.name = package1.name;
        deepCopyPackage.version = package1.version;

        deepCopyPackage.url = package1.url;
        deepCopyPackage.url_hash = package1.url_hash;

        deepCopyPackage.patch_url = package1.patch_url;
        deepCopyPackage.patch_url_hash = package1.patch_url_hash;
        deepCopyPackage.force = package1.force;
        deepCopyPackage.load_type = package1.load_type;
        return deepCopyPackage;
    }

    public boolean isStatusEnable() {
        return STATUS_ENABLE == this.status;
    }

    public boolean isStatusDisable() {
        return STATUS_DISABLE == this.status;
    }

    /**
     * A patch counts as usable only when both its address and its hash are non-empty;
     * TextUtils.isEmpty treats null and "" alike.
     */
    public boolean checkPatchValid() {
        return !TextUtils.isEmpty(patch_url) && !TextUtils.isEmpty(patch_url_hash);
    }

    public boolean checkPackageValid() {
        return !TextUtils.isEmpty(url) && !TextUtils.isEmpty(url_hash);
    }

    @Override
    public String toString() {
        // Leaves out the four address and hash fields, and prints load_type inside quotes even
        // though it is an int.
        return "Package{" +
                "name='" + name + '\'' +
                ", version='" + version + '\'' +
                ", force=" + force +
                ", load_type='" + load_type + '\'' +
                ", status=" + status +
                '}';
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Comparing getClass rather than using instanceof means a subclass instance never equals a
        // plain Package, which keeps equals symmetric.
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        Package package1 = (Package) object;
        // TextUtils.equals counts two nulls as equal, which matches hashCode, where a null element
        // hashes as zero.
        return this.force == package1.force && this.status == package1.status && this.load_type == package1.load_type
                && TextUtils.equals(this.name, package1.name)
                && TextUtils.equals(this.version, package1.version)

                && TextUtils.equals(this.url, package1.url)
                && TextUtils.equals(this.url_hash, package1.url_hash)

                && TextUtils.equals(this.patch_url, package1.patch_url)
                && TextUtils.equals(this.patch_url_hash, package1.patch_url_hash);
    }

    @Override
    public int hashCode() {
        // The primitives are boxed into the array. Every field compared in equals appears here, so
        // equal packages always get equal hashes.
        return Arrays.hashCode(new Object[]{name, version, url, url_hash, patch_url, patch_url_hash, force, load_type, status});
    }

    /**
     * 获取 Package 的status字段对应的有效内容
     */
    public static String getStatusContent(int status) {
        // Codes outside the four constants fall to the unknown label, for example 0 from the empty
        // constructor.
        switch (status) {
            case STATUS_DISABLE:
                return "禁用";
            case STATUS_ENABLE:
                return "启用";
            case STATUS_FORCE_DELETE:
                return "强制删除";
            case STATUS_LOCAL_FILE_FAIL:
                return "本地处理失败";
            default:
                return "未知";
        }
    }

}
