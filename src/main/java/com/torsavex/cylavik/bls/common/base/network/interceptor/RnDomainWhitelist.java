/*
 * Decides whether a request's host is exempt from RnCommonParamsInterceptor's rewrite, by matching
 * the host against a fixed list of host names and suffixes.
 */
package com.torsavex.cylavik.bls.common.base.network.interceptor;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Request;

public class RnDomainWhitelist {
    private static final List<String> domainWhitelist;


    static {
        domainWhitelist = new ArrayList<>();
        domainWhitelist.add(".static-cdn.example");
        domainWhitelist.add("image-pub.static-cdn.example");
        domainWhitelist.add("image-pri.static-cdn.example");
    }

    public static boolean isWhitelisted(Request request) {
        HttpUrl httpUrl = request.url();
        String host = httpUrl.host();

        if (TextUtils.isEmpty(host)) {
            return false;
        }

        for (String t : domainWhitelist) {
            // The leading-dot entry matches any subdomain such as a.b.static-cdn.example, while
            // the bare host static-cdn.example matches none of the entries.
            if (host.equals(t) || host.endsWith(t)) {
                return true;
            }
        }

        return false;
    }

}
