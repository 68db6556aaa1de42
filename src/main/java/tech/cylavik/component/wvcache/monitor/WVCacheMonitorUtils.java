package tech.cylavik.component.wvcache.monitor;

import android.text.TextUtils;

import com.cylavik.apm.APMManager;

import tech.cylavik.component.wvcache.PackageManager;

/**
 * WvCache监控上报工具
 */
public class WVCacheMonitorUtils {
    /**
     * For scenes with no file hash; the MD5 is sent as an empty string.
     */
    public static void trackOfflinePackage(String pkgName, String version, int code, String message) {
        trackOfflinePackage(pkgName, version, code, message, "");
    }

    /**
     * 上报离线包
     * @param pkgName 资源包name
     * @param version 资源包版本
     * @param code 场景
     * @param message 场景描述
     * @param fileMD5 文件md5值
     */
    public static void trackOfflinePackage(String pkgName, String version, int code, String message, String fileMD5) {
        // Each null string is turned into "" first, so the APM call never receives null for these
        // arguments.
        APMManager.getInstance().trackOffcachePackage(pkgName == null ? "" : pkgName,
                version == null ? "" : version,
                code,
                message == null ? "" : message,
                fileMD5 == null ? "" : fileMD5);
    }

    /**
     * 更新离线缓存状态
     */
    public static void updateOffCacheStatus(int status) {
        APMManager.getInstance().updateOffcacheStatus(status);
    }




    /**
     * 上报WebView请求的离线包命中情况
     * @param reqUrl 请求url
     * @param hit 是否命中
     * @param filePath 文件路径
     * @param desc 描述
     */

    public static void trackWVRequest(String reqUrl, boolean hit, String filePath, String desc) {
        // A hit is sent as 2 and a miss as 1. The package version is looked up only when filePath
        // is non-empty, otherwise it is sent as "". Null url and desc also become "".
        APMManager.getInstance().trackWVRequest(reqUrl == null ? "" : reqUrl,
                hit ? 2 : 1,
                filePath == null ? "" : filePath,
                TextUtils.isEmpty(filePath) ? "" : PackageManager.getPackageVersion(filePath),
                3, desc == null ? "" : desc);
    }
}
