// Stand-in for the ByteDance TTNet SDK: redirect settings.
package com.bytedance.ttnet;

public class RedirectConfig {
}
