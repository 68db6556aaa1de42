/*
 * Holds one package entry from the package list: name, version, full and patch URLs with their
 * hashes, force flag, load_type and status. Static helpers copy an entry field by field, with or
 * without replacing status, and map a status code to a label; instance checks test the status and
 * whether the full or patch download has both a URL and a hash. equals and hashCode cover the same
 * nine fields.
 */
package tech.cylavik.component.wvcache.remote.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.Arrays;

/**
 * The type Package.
 */
public class Package implements Serializable {

    //配置为强制删除，-100001说明本地删除成功
    public static final int STATUS_FORCE_DELETE = -100001;
    //-100002本地文件操作失败
    public static final int STATUS_LOCAL_FILE_FAIL = -100002;
    //配置启用
    public static final int STATUS_ENABLE = 1;
    //配置禁用
    public static final int STATUS_DISABLE = 2;

    /** 资源包的name */
    public String name;
    /** 资源包的版本号 */
    public String version;
    /** 资源包的url地址 */
    public String url;
    /** 资源包的url文件hash */
    public String url_hash;
    /** 资源包的增量更新url */
    public String patch_url;
    /** 增量更新包的url文件hash */
    public String patch_url_hash;
    /** 资源包是否需要强制更新 */
    public boolean force;
    /**
     * 0:同时支持patch,gzip
     * 1:支持patch, 但不支持gzip
     * 2:支持gzip, 但不支持patch
     * 3:都不支持
     */
    public int load_type;

    /**
     * 离线包配置的状态值
     * 1:启用
     * 2:禁用
     */
    public int status;

    /** 复制一份Package,状态值沿用原值*/
    public static Package deepCopy(Package srcPackage) {
        Package dstPackage = new Package();
        // A null source yields a blank Package: null strings, force false, load_type 0 and status
        // 0, which is neither STATUS_ENABLE nor STATUS_DISABLE.
        if(srcPackage == null) {
            return dstPackage;
        }
        dstPackage.name = srcPackage.name;
        dstPackage.version = srcPackage.version;
        dstPackage.url =  srcPackage.url;
        dstPackage.url_hash =  srcPackage.url_hash;
        dstPackage.patch_url =  srcPackage.patch_url;
        dstPackage.patch_url_hash =  srcPackage.patch_url_hash;
        dstPackage.force = srcPackage.force;
        dstPackage.load_type = srcPackage.load_type;
        dstPackage.status = srcPackage.status;
        return dstPackage;
    }

    /** 离线包配置的状态值,独立指定,不取老的值*/
    public static Package deepCopy(Package srcPackage, int newStatus) {
        Package dstPackage = new Package();
        // newStatus is set before the null check, so deepCopy(null, STATUS_DISABLE) still returns
        // status 2 with every other field at its default; for a source with status 1, the copy
        // gets 2.
        dstPackage.status = newStatus;
        if(srcPackage == null) {
            return dstPackage;
        }
        dstPackage.name = srcPackage.name;
        dstPackage.version = srcPackage.version;
        dstPackage.url =  srcPackage.url;
        dstPackage.url_hash =  srcPackage.url_hash;
        dstPackage.patch_url =  srcPackage.patch_url;
        dstPackage.patch_url_hash =  srcPackage.patch_url_hash;
        dstPackage.force = srcPackage.force;
        dstPackage.load_type = srcPackage.load_type;
        return dstPackage;
    }

    public Package() {
    }

    public Package(String name, String version, int status) {
        this.name = name;
        this.version = version;
        this.status = status;
    }

    @Override
    public String toString() {
        // url, patch_url and both hashes are left out of the text.
        return "Package{" +
                "name='" + name + '\'' +
                ", version='" + version + '\'' +
                ", force=" + force +
                ", load_type='" + load_type + '\'' +
                ", status=" + status +
                '}';
    }

    /** 是否启用 */
    public boolean isStatusEnable() {
        // Only status 1 counts; the negative local result codes and 0 give false here and in
        // isStatusDisable.
        return STATUS_ENABLE == this.status;
    }

    /** 是否禁用 */
    public boolean isStatusDisable() {
        return STATUS_DISABLE == this.status;
    }

    /** 支持patch更新 */
    public boolean checkPatchValid() {
        // TextUtils.isEmpty treats null and "" alike, so a patch with a URL but a null hash
        // returns false.
        return !TextUtils.isEmpty(patch_url) && !TextUtils.isEmpty(patch_url_hash);
    }

    /** 校验全量更新是否合法 */
    public boolean checkPackageValid() {
        return !TextUtils.isEmpty(url) && !TextUtils.isEmpty(url_hash);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Package aPackage = (Package) o;
        // TextUtils.equals counts two nulls as equal, so entries with the same missing fields
        // compare equal; hashCode uses the same nine fields, keeping equal objects on equal
        // hashes.
        return force == aPackage.force && status == aPackage.status && load_type == aPackage.load_type && TextUtils
                .equals(name, aPackage.name) && TextUtils.equals(version, aPackage.version) && TextUtils
                .equals(url, aPackage.url) && TextUtils.equals(url_hash, aPackage.url_hash) && TextUtils
                .equals(patch_url, aPackage.patch_url) && TextUtils.equals(patch_url_hash, aPackage.patch_url_hash);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode boxes force, load_type and status and accepts null elements.
        return Arrays.hashCode(new Object[]{name, version, url, url_hash, patch_url, patch_url_hash, force, load_type, status});
    }

    /**
     * 把 Package中的status 装换成类似的描述性语言
     */
    public static String getStatusContent(int status) {
        // Codes outside the four constants, such as 0 or 3, keep this fallback label.
        String statusDsc = "未知";
        switch (status) {
            case STATUS_FORCE_DELETE:
                statusDsc = "强制删除";
                break;
            case STATUS_LOCAL_FILE_FAIL:
                statusDsc = "本地处理失败";
                break;
            case STATUS_ENABLE:
                statusDsc = "启用";
                break;
            case STATUS_DISABLE:
                statusDsc = "禁用";
                break;
        }
        return statusDsc;
    }
}
