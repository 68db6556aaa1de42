package com.zalretra.httpdns;

import android.content.Context;

/**
 * httpdns 功能模块依赖接口
 */
public interface IHttpDnsDepend {

    /**
     * 提供App对应的context
     */
    Context getContext();

    /**
     * 获取 HTTPDNS 的accountId
     */
    String getHttpdnsAccountID();

    /**
     * 获取 HTTPDNS 的secretKey
     */
    String getHttpdnsSecretKey();


    /**
     * 获取需要预解析的域名
     */
    String[] getPreloadDomains();

    /**
     * 是否使用临时密钥鉴权
     */
    @Deprecated
    boolean isTemporaryAuthentication();

    /**
     * 临时密钥过期时间戳
     */
    @Deprecated
    long getHttpdnsTemporaryKeyTimeStamp();

    /**
     * App app_id
     */
    String getAppId();
}
