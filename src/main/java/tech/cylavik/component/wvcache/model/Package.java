package tech.cylavik.component.wvcache.model;

/**
 * One offline package as the package API lists it (ParseWork parses "data.packages" into it with
 * fastjson). status "1": enabled, download it (by patch_url when patch_url and patch_url_hash are
 * given, else by url); "2": disabled, remove it.
 */
public class Package {

    /** 资源包的name */
    public String name;
    /** 资源包的版本号 */
    public String version;
    /** 资源包的url地址 */
    public String url;
    /** 资源包的url文件hash (md5 of the zip) */
    public String url_hash;
    /** 资源包的增量更新url */
    public String patch_url;
    /** 增量更新包的url文件hash (md5 of the patch) */
    public String patch_url_hash;
    /** "1": 启用, "2": 禁用 */
    public String status;

    @Override
    public String toString() {
        return "Package{" +
                "name='" + name + '\'' +
                ", version='" + version + '\'' +
                ", url='" + url + '\'' +
                ", patch_url='" + patch_url + '\'' +
                ", status='" + status + '\'' +
                '}';
    }
}
