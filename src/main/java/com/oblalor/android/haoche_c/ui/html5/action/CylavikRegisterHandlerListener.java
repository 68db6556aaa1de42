/*
 * Decides whether native bridge handlers may be registered for a page URL. Debug builds allow
 * every URL. Otherwise the host's last two labels must equal one of the allowed domains. A host
 * that parses but is not on the list is reported to the tracker together with the URL.
 */
package com.oblalor.android.haoche_c.ui.html5.action;

import android.support.v4.util.ArrayMap;
import android.support.v4.util.ArraySet;
import android.text.TextUtils;

import com.oblalor.android.statistic.sentry.SentryTrack;

import common.base.Common;

import java.net.URI;
import java.util.Map;
import java.util.Set;

import tech.cylavik.component.webviewbridge.WebViewBridgeHelper;

/**
 * 只对白名单域名注册NativeApi
 */
public class CylavikRegisterHandlerListener implements WebViewBridgeHelper.RegisterHandlerListener {

    /**
     * Hosts are compared by their root domain, so only entries with exactly two labels can ever
     * match.
     */
    private final Set<String> allowedDomains = new ArraySet<>();

    public CylavikRegisterHandlerListener() {
        allowedDomains.add("carlease.example");
        allowedDomains.add("usedcars.example");
        allowedDomains.add("usedcarsstatic.example");
        allowedDomains.add("usedcars-apps.example");
        allowedDomains.add("usedcars-cloud.example");
        allowedDomains.add("usedcars-net.example");
        allowedDomains.add("carauction.example");
    }

    @Override
    public boolean isCanRegister(String url) {
        // In debug builds every URL passes, including an empty one.
        if (!Common.getInstance().isDebug()) {
            if (!TextUtils.isEmpty(url)) {
                try {
                    // A URL that cannot be parsed, or one with no host, returns false without
                    // being reported.
                    URI uri = new URI(url);
                    String domain = uri.getHost();
                    if (!TextUtils.isEmpty(domain)) {
                        for (String allowed : allowedDomains) {
                            if (TextUtils.equals(allowed, getRootDomain(domain))) {
                                return true;
                            }
                        }
                        Map<String, String> map = new ArrayMap<>();
                        map.put("url", url);
                        SentryTrack.report("非UsedCars url不注册NativeApi", "h5", map);
                    }
                } catch (Exception ignored) {
                }
            }
            return false;
        }
        return true;
    }

    /**
     * 获取根域名
     */
    public String getRootDomain(String host) {
        if (TextUtils.isEmpty(host)) {
            return "";
        }
        //比如site.example www.site.example, sh.site.example问题
        int www = host.lastIndexOf(".");
        if (www == -1) {
            return host;
        }
        // For "sh.site.example" the last dot is at 7 and the one before it at 2, so the result is
        // "site.example". "site.example" has no earlier dot and is returned whole, as is a host
        // with no dots at all.
        int www1 = host.lastIndexOf(".", www - 1);
        if (www1 == -1) {
            return host;
        }
        return host.substring(www1 + 1);
    }
}
