// Stand-in for the ByteDance TTNet SDK: gives TTNet its RedirectConfig.
package com.bytedance.ttnet;

public interface IRedirectDepend {
    RedirectConfig getRedirectConfig();
}
