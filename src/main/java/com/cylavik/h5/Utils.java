/*
 * Two static helpers. One reads the cookies for a URL, finds a "cainfo" entry holding JSON and
 * saves its two fields to shared preferences. The other checks a URL's host against a domain list.
 */
package com.cylavik.h5;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.CookieManager;

import com.alibaba.fastjson.JSON;
import com.torsavex.galaxy.common.base.Common;
import com.oblalor.android.network.model.CaInfoModel;
import com.cylavik.framework.core.preference.SharePreferenceManager;

import java.net.URLDecoder;
import java.util.List;

public class Utils {

    /**
     * The whole cookie string is URL-decoded before it is split on ';'. For example, "a=1;
     * cainfo={...}" gives the key "cainfo" after trimming. Empty fields are stored as "-", and
     * only the first cainfo entry is used. Any exception, including a segment with no '=' making
     * substring throw, ends the scan without saving anything.
     */
    public static void saveCaInfoFromCookie(String url) {
        CookieManager cookieManager = CookieManager.getInstance();
        String cookie = cookieManager.getCookie(url);
        try {
            if (!TextUtils.isEmpty(cookie)) {
                String decodeCookie = URLDecoder.decode(cookie, "UTF-8");
                if (!TextUtils.isEmpty(decodeCookie)) {
                    String[] cookies = decodeCookie.split(";");
                    for (int i = 0; i < cookies.length; i++) {
                        int index = cookies[i].indexOf('=');
                        String key = cookies[i].substring(0, index).trim();
                        if ("cainfo".equals(key)) {
                            // Everything after the first '=' is kept, so '=' characters inside the
                            // JSON stay intact.
                            String modelJson = cookies[i].substring(index + 1);
                            CaInfoModel caInfoModel = JSON.parseObject(modelJson, CaInfoModel.class);
                            SharePreferenceManager.getInstance(Common.getInstance().getAppContext()).putString4("H5_CA_A", TextUtils.isEmpty(caInfoModel.caA) ? "-" : caInfoModel.caA);
                            SharePreferenceManager.getInstance(Common.getInstance().getAppContext()).putString4("H5_CA_B", TextUtils.isEmpty(caInfoModel.caB) ? "-" : caInfoModel.caB);
                            return;
                        }
                    }
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Whether the URL's host is one of the domains or a subdomain of one: "a.example.com" is in
     * ["example.com"]. A null list or an unparsable URL is not in the list.
     */
    public static boolean isInDomainList(List<String> domains, String url) {
        if (domains == null || TextUtils.isEmpty(url)) {
            return false;
        }
        String host;
        try {
            host = Uri.parse(url).getHost();
        } catch (Exception e) {
            return false;
        }
        if (TextUtils.isEmpty(host)) {
            return false;
        }
        for (String domain : domains) {
            if (TextUtils.isEmpty(domain)) {
                continue;
            }
            // Both sides are compared case-insensitively. The leading dot in the suffix test stops
            // "badexample.com" from matching "example.com".
            if (host.equalsIgnoreCase(domain) || host.toLowerCase().endsWith("." + domain.toLowerCase())) {
                return true;
            }
        }
        return false;
    }
}
