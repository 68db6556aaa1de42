/*
 * Builds and reads URL query strings through Android's Uri parser and Uri.Builder. addQueryParam,
 * appendParam, setParam and addQueryParamIfAbsent return "" for a null or empty url and give back
 * the input url when parsing or building throws. addQueryParam always appends, even when the key
 * is already present. setParam replaces an existing key instead. addQueryParamIfAbsent appends
 * only when getQueryParam finds no non-empty value for the key.
 */
package com.torsavex.cylavik.bls.common.base.utils;

import android.net.Uri;
import android.text.TextUtils;

/**
 * 给URL添加参数工具类
 */
public class AddParamUtils {

    public static String addQueryParam(String url, String key, String value) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        try {
            Uri uri = Uri.parse(url);
            Uri.Builder builder = uri.buildUpon();
            // appendQueryParameter encodes the pair and adds it after any existing pairs, so a
            // repeated key gives duplicates: for example "a?k=1" with k=2 becomes "a?k=1&k=2".
            builder.appendQueryParameter(key, value);
            return builder.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return url;
        }
    }

    /**
     * The same as addQueryParam.
     */
    public static String appendParam(String url, String key, String value) {
        return addQueryParam(url, key, value);
    }

    /**
     * Sets the query parameter: a present key gets the new value in place, a missing one is
     * appended. Returns "" for a null or empty url and the input url if building fails.
     */
    public static String setParam(String url, String key, String value) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        try {
            Uri uri = Uri.parse(url);
            // getQueryParameter returns null only when the key is missing. An empty value such as
            // "?k=" returns "", so it takes the replace path below.
            if (uri.getQueryParameter(key) == null) {
                return uri.buildUpon().appendQueryParameter(key, value).toString();
            }
            // The query is rebuilt from scratch in first-occurrence order of the names, and every
            // value of the key collapses into one: "?k=1&x=2&k=3" with k=9 becomes "?k=9&x=2".
            Uri.Builder builder = uri.buildUpon().clearQuery();
            for (String name : uri.getQueryParameterNames()) {
                if (name.equals(key)) {
                    builder.appendQueryParameter(name, value);
                } else {
                    for (String old : uri.getQueryParameters(name)) {
                        builder.appendQueryParameter(name, old);
                    }
                }
            }
            return builder.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return url;
        }
    }

    public static String addQueryParamIfAbsent(String url, String key, String value) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        // An empty value counts as absent here, so "?k=" gets a second k appended. A url that
        // getQueryParam cannot parse also returns "", which takes this branch.
        if (TextUtils.isEmpty(getQueryParam(key,url))) {
            try {
                Uri uri = Uri.parse(url);
                Uri.Builder builder = uri.buildUpon();
                builder.appendQueryParameter(key, value);
                return builder.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return url;
    }

    public static String getQueryParam(String key, String url){
        try {
            // Every "#" is removed before parsing, so fragment text joins the query: "a?k=1#x"
            // yields k = "1x". A null url or key throws inside the try, and the method then
            // returns "".
            Uri uri = Uri.parse(url.replace("#", ""));
            return uri.getQueryParameter(key);
        } catch (Exception ignored) {
        }
        return "";
    }
}
