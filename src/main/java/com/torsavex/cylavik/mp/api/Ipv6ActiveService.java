/*
 * Declares how to read an IPv6 address and ask for activation, either directly or with a result
 * callback.
 */
package com.torsavex.cylavik.mp.api;

import com.torsavex.galaxy.common.base.Service;

/**
 * IPV6激活服务
 */
public interface Ipv6ActiveService extends Service {

    /**
     * 获取IPV6地址
     */
    String getIpv6Address();

    /**
     * 请求IPV6激活
     */
    void requestActive(ResultListener listener);

    /**
     * 激活IPV6
     */
    void activate();

    /**
     * IPV6激活结果回调
     */
    interface ResultListener {
        /**
         * Carries no data; it only signals that requestActive finished.
         */
        void onResult();
    }
}
