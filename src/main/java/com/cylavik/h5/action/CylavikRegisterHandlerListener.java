/*
 * Decides whether the page at a URL may register native APIs. Debug builds allow every URL.
 * Otherwise the last two labels of the host must equal an allowlist entry exactly. A host that
 * fails the check is reported to Sentry. An empty or unparseable URL, or one without a host,
 * returns false without a report.
 */
package com.cylavik.h5.action;

import android.text.TextUtils;

import androidx.collection.ArrayMap;
import androidx.collection.ArraySet;

import com.torsavex.galaxy.common.base.Common;
import com.cylavik.framework.core.track.SentryTrack;

import java.net.URI;
import java.util.Map;
import java.util.Set;

import tech.cylavik.component.webviewbridge.WebViewBridgeHelper;

public class CylavikRegisterHandlerListener implements WebViewBridgeHelper.RegisterHandlerListener {
    /**
     * 可以注册native api 的域名
     */
    private final Set<String> allowedDomains = new ArraySet<>();


    public CylavikRegisterHandlerListener() {
        this.allowedDomains.add("brand-a.example");
        this.allowedDomains.add("company.example");
        this.allowedDomains.add("company-static.example");
        this.allowedDomains.add("company-apps.example");
        this.allowedDomains.add("company-cloud.example");
        this.allowedDomains.add("company-net.example");
        this.allowedDomains.add("brand-b.example");
    }

    @Override
    public boolean isCanRegister(String url) {
        if (Common.getInstance().isDebug()) {
            //debug 模式下允许注册
            return true;
        }
        if (!TextUtils.isEmpty(url)) {
            try {
                // A malformed URL makes the constructor throw URISyntaxException, which is caught,
                // so the result is false.
                URI uri = new URI(url);
                String host = uri.getHost();
                if (!TextUtils.isEmpty(host)) {
                    final String rootDomain = getRootDomain(host);
                    // Example: "m.company.example" reduces to "company.example" and is allowed.
                    // "company.example.other.test" reduces to "other.test" and is rejected.
                    for (String domain : this.allowedDomains) {
                        //域名是否在白名单中
                        if (TextUtils.equals(domain, rootDomain)) {
                            //在白名单中
                            return true;
                        }
                    }

                    //不在白名单中的url不注册NativeApi，上报
                    Map<String, String> errTrackParams = new ArrayMap<>();
                    errTrackParams.put("url", url);
                    SentryTrack.trackEvent("非示例url不注册NativeApi", "h5", errTrackParams);
                }
            } catch (Exception ignored) {
            }
        }
        return false;
    }

    /**
     * Returns the last two dot-separated labels. "a.b.company.example" gives "company.example". A
     * host with a single dot, such as "company.example", or none, such as "localhost", is returned
     * unchanged.
     */
    public String getRootDomain(String host) {
        if (TextUtils.isEmpty(host)) {
            return "";
        }
        int index = host.lastIndexOf(".");
        if (index == -1) {
            return host;
        }
        index = host.lastIndexOf(".", index - 1);
        if (index == -1) {
            return host;
        }
        return host.substring(index + 1);
    }
}
