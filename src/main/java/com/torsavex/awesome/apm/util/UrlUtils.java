/*
 * Extracts parts of URL strings with java.net.URL and returns an empty string when parsing fails.
 */
package com.torsavex.awesome.apm.util;

import java.net.MalformedURLException;
import java.net.URL;

public class UrlUtils {

    /**
     * 通过url获取Host
     *
     * @param sUrl
     * @return
     */
    public static String getHost2(String sUrl) {

        try {
            URL url = new URL(sUrl);
            return url.getHost();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * 解析Url获取path
     *
     * @param sUrl
     * @return
     */
    public static String getPath(String sUrl) {
        try {
            URL url = new URL(sUrl);
            String host = url.getHost();
            int hostIndex = sUrl.indexOf(host);
            int hostLength = host.length();
            while (hostIndex + hostLength < sUrl.length()
                    && (sUrl.charAt(hostIndex + hostLength) == ':'
                    || Character.isDigit(sUrl.charAt(hostIndex + hostLength)))) {
                hostLength++;
            }
            int query = sUrl.indexOf("?");
            int fragment = sUrl.indexOf("#");
            // A '#' that comes before any '?' ends the path there, since a later '?' belongs to
            // the fragment.
            if (fragment > 0 && (query < 0 || fragment < query)) {
                query = fragment;
            }
            String path;
            if (query > 0) {//包含Query
                path = sUrl.substring(hostIndex + hostLength, query);
            } else {//不包含Query
                path = sUrl.substring(hostIndex + hostLength);
            }
            return path;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
