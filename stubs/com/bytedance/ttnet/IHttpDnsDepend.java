// Stand-in for the ByteDance TTNet SDK: gives TTNet its HttpDnsConfig.
package com.bytedance.ttnet;

public interface IHttpDnsDepend {
    HttpDnsConfig getHttpDnsConfig();
}
