// Stand-in for the ByteDance TTNet SDK: gives TTNet its CookieConfig.
package com.bytedance.ttnet;

public interface ICookieDepend {
    CookieConfig getCookieConfig();
}
