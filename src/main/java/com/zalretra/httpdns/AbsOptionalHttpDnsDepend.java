/*
 * Optional hooks for the httpdns module, each with a default: custom protocol support is off, and
 * both header getters return null. Subclasses override only the hooks they need.
 */
package com.zalretra.httpdns;

import java.util.List;
import java.util.Map;

/**
 * httpdns 预留扩展接口
 */
public abstract class AbsOptionalHttpDnsDepend {
    /**
     * 是否支持自定义协议
     */
    public boolean isCustomProtocolSupported() {
        return false;
    }

    /**
     * 获取此次 httpdns 请求的自定义请求头
     */
    public Map<String, List<String>> getRequestHeaders() {
        return null;
    }

    /**
     * 获取此次 httpdns 响应的自定义响应头数据
     */
    public Map<String, List<String>> getResponseHeaders() {
        return null;
    }
}
