/*
 * Builds a FlutterGestureContainerFragment for "/subpage/createFlutter" and fills its arguments
 * from three merged sources: route params, the inherited routeExtras bundle, and the query
 * parameters of the url param. Later sources overwrite earlier ones with the same key, so a url
 * query value beats a bundle extra, which beats a plain param. Each value is written into the
 * arguments Bundle by its runtime type. Without a url, no fragment is created.
 */
package com.torsavex.cylavik.bl.wares.router;

import android.net.Uri;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.log.LogHelper;
import com.torsavex.cylavik.bl.wares.FlutterGestureContainerFragment;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/subpage/createFlutter")
public class RouterCreateFlutterSubpage extends RouterCreateSubpage {
    @Override
    public void handleRoute(String tag, String parentTag, Map<String, String> params) {
        // params is read with no null check, so it must not be null.
        String url = params.get("url");
        if (EmptyUtil.isEmpty(url)) {
            return;
        }

        // The url entry itself is kept and passed on as an argument.
        Map<String, Object> allParams = new HashMap<>(params);

        if (this.routeExtras != null) {
            Map<String, Object> bundleParams = bundleToMap(this.routeExtras);
            // Extras replace params with the same key, e.g. params {"id":"1"} and extras {"id":2}
            // leave Integer 2.
            allParams.putAll(bundleParams);
        }

        Map<String, Object> urlParams = urlParamsToMap(url);
        // Applied last, e.g. a url ending "?id=3" replaces both with the String "3".
        allParams.putAll(urlParams);


        this.fragment = new FlutterGestureContainerFragment();
        Bundle bundle = new Bundle();
        for (Map.Entry<String, Object> entry : allParams.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();

            // Only these boxed types keep their type in the Bundle; all url query values arrive as
            // String.
            if (value instanceof String) {
                bundle.putString(key, (String) value);
            } else if (value instanceof Integer) {
                bundle.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                bundle.putLong(key, (Long) value);
            } else if (value instanceof Float) {
                bundle.putFloat(key, (Float) value);
            } else if (value instanceof Double) {
                bundle.putDouble(key, (Double) value);
            } else if (value instanceof Boolean) {
                bundle.putBoolean(key, (Boolean) value);
            } else {
                // Unlisted types are stored as their string form; a null value is stored as null.
                bundle.putString(key, value == null ? null : value.toString());
            }
        }
        // Arguments are attached once, after every entry has been copied.
        fragment.setArguments(bundle);
    }


    // 将Bundle转换为Map
    private static Map<String, Object> bundleToMap(Bundle bundle) {
        Map<String, Object> bundleParams = new HashMap<>();
        try {
            // If reading fails part-way, the entries copied so far are still returned.
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                bundleParams.put(key, value);
            }
        } catch (Exception e) {
            LogHelper.error("RouterCreateFlutterSubpage", "Error parsing bundle params", e);
        }
        return bundleParams;
    }

    // 解析URL中的参数
    private static Map<String, Object> urlParamsToMap(String url) {
        Map<String, Object> urlParams = new HashMap<>();
        if (url != null && !url.isEmpty()) {
            try {
                Uri uri = Uri.parse(url);
                // Uri.getQueryParameterNames throws for opaque URIs such as "mailto:x", so these
                // return an empty map first.
                if (uri.isOpaque()) {
                    LogHelper.warn("RouterCreateFlutterSubpage", "URL is opaque, cannot extract query parameters: " + url);
                    return urlParams;
                }
                // 获取所有查询参数
                for (String paramName : uri.getQueryParameterNames()) {
                    String paramValue = uri.getQueryParameter(paramName);
                    // For a name that repeats in the query, getQueryParameter returns only its
                    // first value.
                    urlParams.put(paramName, paramValue);
                }
            } catch (Exception e) {
                LogHelper.error("RouterCreateFlutterSubpage", "Error parsing URL params", e);
            }
        }
        return urlParams;
    }

}
