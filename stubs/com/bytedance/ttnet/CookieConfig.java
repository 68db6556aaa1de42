// Stand-in for the ByteDance TTNet SDK: cookie settings.
package com.bytedance.ttnet;

public class CookieConfig {
    public boolean initCookieManager;
}
