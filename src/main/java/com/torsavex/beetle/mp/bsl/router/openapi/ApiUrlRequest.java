/*
 * Turns a routing URL or a push JSON payload into a request: an action, the raw URL, an optional
 * actionExtra, and the parameters held twice, in a string map and in a Bundle. The URL constructor
 * strips a known scheme prefix to leave the action and decodes the query; the JSON constructor
 * reads action, actionExtra and a params object. Static predicates tell open-API and router links
 * apart by prefix.
 */
package com.torsavex.beetle.mp.bsl.router.openapi;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.beetle.mp.bsal.api.ARouterAPIService;
import com.torsavex.beetle.mp.bsal.api.IGlobalService;
import com.torsavex.beetle.mp.bsal.api.IRouterService;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class ApiUrlRequest implements ARouterAPIService.IBaseRequest {

    /**
     * Read once when the class is initialised, so the host prefixes below stay fixed for the
     * process.
     */
    private static final String scheme = Common.getService(IGlobalService.class).getGlobalConfig().getScheme();
    public static final String SCHEME_V2_HOST = scheme + "://openapi/v2";
    public static final String SCHEME_OLD_HOST = scheme + "://" + "openapi/";
    public static final String SCHEME_ROUTER_SERVICE_HOST = scheme + "://" + "router";

    private final Map<String, String> paramMap = new HashMap<>();
    private Bundle paramBundle = new Bundle();
    private String action;
    private String url;
    private String actionExtra;

    public static boolean isOpenApiUrl(String url) {
        return isOldOpenApiUrl(url) || isOpenApiV2Url(url);
    }

    /**
     * 判断是否为router 跳转的url
     * 用于与外链url区分，外链url通过webview跳转
     *
     * @param url
     * @return
     */
    public static boolean isRouterUrl(String url) {
        return url.startsWith(IRouterService.SCHEME_ROUTER_SERVICE_HOST);
    }

    public static boolean isOpenApiV2Url(String url) {
        return (url.length() >= 18) && url.startsWith("autox://openapi/v2");
    }

    public static boolean isOldOpenApiUrl(String url) {
        return (url.length() >= 16) && url.startsWith(SCHEME_OLD_HOST);
    }

    public static boolean isAnyOpenApiUrl(String url) {
        return isOpenApiUrl(url) || isRouterUrl(url) || isOpenApiV2Url(url);
    }

    @Override
    public Map<String, String> getHeaders() {
        // The same map as getParamMap, so headers and query parameters are one collection.
        return paramMap;
    }

    /**
     * The query parameters of the url, by name.
     */
    public Map<String, String> getParamMap() {
        return paramMap;
    }

    @Override
    public String getUrl() {
        return url;
    }

    public String getActionExtra() {
        return actionExtra;
    }

    @Override
    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    @Override
    public Bundle getParams() {
        return paramBundle;
    }

    public ApiUrlRequest() {  }

    public ApiUrlRequest(String urlStr) {
        this.url = urlStr;
        //去掉最后的 /
        if (urlStr.endsWith("/")) {
            urlStr = urlStr.substring(0, urlStr.length() - 1);
        }
        // The action ends at the first '?' or, without one, at the end; the query runs from after
        // the '?' to the end.
        int start = urlStr.length();
        int end = urlStr.length();
        int queryStart = urlStr.indexOf('?');
        if (urlStr.contains("?")) {
            start = queryStart;
        }

        action = urlStr.substring(0, start);
        // The v2 host is tried before the old host, which is its prefix; the reverse order would
        // leave "v2/..." in the action. Example: SCHEME_V2_HOST + "/search?q=a" gives the action
        // "/search".
        if (action.contains(SCHEME_V2_HOST)) {
            action = action.replace(SCHEME_V2_HOST, "");
        } else if (action.contains(IRouterService.SCHEME_ROUTER_SERVICE_HOST)) {
            action = action.replace(IRouterService.SCHEME_ROUTER_SERVICE_HOST, "");
        } else if (action.contains(SCHEME_OLD_HOST)) {
            action = action.replace(SCHEME_OLD_HOST, "");
        }

        if(action.startsWith("autox://openapi/v2")){
            action = action.replace("autox://openapi/v2", "");
        }

        Map<String, String> paramsMap = new HashMap<>();
        if (urlStr.contains("?")) {
            String paramStr = urlStr.substring(start + 1, end);
            String[] params = paramStr.split("&");
            for (String param : params) {
                // Pairs without exactly one '=' are skipped: "flag", "a=b=c" and even "k=", since
                // split drops the trailing empty string.
                if (param.split("=").length == 2) {
                    try {
                        String key = URLDecoder.decode(param.split("=")[0], "UTF-8");
                        String value = param.split("=")[1];

                        // Keys are always decoded; these two values stay encoded, every other
                        // value is decoded once.
                        boolean noNeedDecode = "im_params".equals(key) || "shareData".equals(key);

                        if (!noNeedDecode) {
                            value = URLDecoder.decode(value, "UTF-8");
                        }
                        // header keep original params value
                        paramMap.put(key, value);

                        paramBundle.putString(key, value);

                        // Keys starting with "ca_" are also gathered into a separate map passed to
                        // the params listener.
                        if (!TextUtils.isEmpty(key) && key.startsWith("ca_")) {
                            paramsMap.put(key, value);
                        }
                    } catch (Exception e) {
                        // A malformed escape makes URLDecoder throw, dropping only that pair.
                        e.printStackTrace();
                    }
                }
            }
        }

        // The listener receives the raw url, the ca_ subset and this object's own map and Bundle,
        // not copies.
        IRouterService.IAPIParamsListener paramsListener = Common.getService(IRouterService.class).getParamsListener();
        if (paramsListener != null) {
            paramsListener.onParams(url, paramsMap, paramMap, paramBundle);
        }
    }

    public ApiUrlRequest(JSONObject json) {
        // 解析json格式的url
        Log.e("ApiUrlRequest", "push-json" + json.toString());
        // optString yields an empty string for a missing key, so action and actionExtra are never
        // null here, while url stays null.
        action = json.optString("action");
        actionExtra = json.optString("actionExtra");
        if (json.optJSONObject("params") != null) {
            // Only entered when "params" is an object, so this is never null here.
            JSONObject jsonObject = json.optJSONObject("params");
            Iterator<String> iterator = jsonObject.keys();

            while (iterator.hasNext()) {
                String key = iterator.next();
                paramMap.put(key, jsonObject.optString(key));
                paramBundle.putString(key, jsonObject.optString(key));
            }
        }
    }
}
