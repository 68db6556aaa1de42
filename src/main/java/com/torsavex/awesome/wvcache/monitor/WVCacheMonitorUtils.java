package com.torsavex.awesome.wvcache.monitor;

import android.text.TextUtils;

import com.torsavex.awesome.apm.APMManager;
import com.torsavex.awesome.wvcache.PackageManager;

public class WVCacheMonitorUtils {

    /**
     * 数据更新相关统计
     * @param pkgName 包名
     * @param pkgUrl 包地址
     * @param errorCode 错误Code
     * @param errorMessage 错误Message
     */
    public static void reportEvent(String pkgName,String pkgUrl,
                                                  int errorCode,
                                                  String errorMessage){
        reportEventWithExtra(pkgName,pkgUrl,errorCode,errorMessage,"");
    }

    /**
     * 数据更新相关统计(带扩展字段)
     * @param pkgName 包名
     * @param pkgUrl 包地址
     * @param errorCode 错误Code
     * @param errorMessage 错误Message
     * @param extra 其他扩展字段
     */
    public static void reportEventWithExtra(String pkgName,String pkgUrl,
                                                   int errorCode,
                                                   String errorMessage,
                                                   String extra){
        // Null strings are sent as empty strings, so the tracker never receives null.
        APMManager.getInstance().addOffCacheTrack(
                pkgName==null?"":pkgName,
                pkgUrl==null?"":pkgUrl,errorCode,
                errorMessage==null?"":errorMessage,extra==null?"":extra);
    }

    /**
     * 数据更新相关统计到总量
     * @param result 总量结果码
     */
    public static void reportCode(int result){
        APMManager.getInstance().setWebViewStatus(result);
    }

    /**
     * 终态包，包名映射统计
     * @param rootId 业务方标识
     * @param isSuccess 是否成功
     * @param pkgName 包名
     * @param errorMessage 错误信息
     */
    public static void reportPackageResult(String rootId,boolean isSuccess,String pkgName,String errorMessage){
        // Success is reported as 2 and failure as 1; the package version is looked up only when a
        // package name is given.
        APMManager.getInstance().addWebViewTrack(rootId==null?"":rootId,
            isSuccess?2:1,
                pkgName==null?"":pkgName,
                TextUtils.isEmpty(pkgName)?"": PackageManager.getVersion(pkgName),3,
                errorMessage==null?"":errorMessage);
    }
}
