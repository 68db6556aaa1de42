/*
 * Pairs a service name with a method name for a request; both are set by the constructor yet stay
 * public and reassignable.
 */
package com.cylavik.im.model.remote.message;

/**
 *
 * 请求配置数据结构
 *
 */

public class HttpServiceConfig {
    public HttpServiceConfig(String serviceName, String methodName) {
        this.serviceName = serviceName;
        this.methodName = methodName;
    }
    public String serviceName;
    public String methodName;
}
