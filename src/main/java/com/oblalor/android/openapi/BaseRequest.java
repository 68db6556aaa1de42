/*
 * Parses an open-API request into an action name plus string parameters, which are kept twice, in
 * a Map and in a Bundle. One constructor reads a JSON object with action and params keys. The URL
 * constructors strip the scheme prefix, split the query on & and =, URL-decode each pair, and also
 * forward keys that start with ca_ to ChannelService. Callers receive the internal map and Bundle,
 * not copies.
 */
package com.oblalor.android.openapi;

import android.os.Bundle;
import android.text.TextUtils;

import com.oblalor.android.service.ChannelService;

import common.base.Common;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class BaseRequest implements IBaseRequest {
    private String action;
    private final Map<String, String> params = new HashMap<>();
    private Bundle bundle = new Bundle();

    public BaseRequest() {
    }

    /**
     * Each params value is stored through optString, so numbers and booleans arrive as their
     * string form.
     */
    BaseRequest(JSONObject jsonObject) {
        this.action = jsonObject.optString("action");
        if (jsonObject.has("params")) {
            JSONObject paramsJsonObject = jsonObject.optJSONObject("params");

            Iterator<String> iterator = paramsJsonObject.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                params.put(key, paramsJsonObject.optString(key));
                bundle.putString(key, paramsJsonObject.optString(key));
            }
        }
    }

    public BaseRequest(String url) {
        this(url, null, null);
    }

    /**
     * url must be non-null. One trailing slash is dropped, and the text before the first ? becomes
     * the action with the prefix removed. For the prefix followed by carDetail?id=5&name=a%20b/,
     * the action is carDetail and the params are id=5 and name=a b.
     */
    public BaseRequest(String url, String source, Bundle extra) {
        if (url.endsWith("/")) {
            url = url.substring(0, url.length() - 1);
        }
        int beginIndex = url.length();
        int endIndex = url.length();

        if (url.contains("?")) {
            beginIndex = url.indexOf('?');
        }
        action = url.substring(0, beginIndex);
        action = action.replace("cylavik://openapi/", "");
        if (url.contains("?")) {
            String tempParams = url.substring(beginIndex + 1, endIndex);
            String[] paramsArray = tempParams.split("&");
            for (String param : paramsArray) {
                // Only pairs that split into exactly two parts are kept. flag with no =, a=b=c,
                // and k= (split drops the trailing empty part) are all skipped, while =v is kept
                // with an empty key.
                if (param.split("=").length == 2) {
                    try {
                        String key = URLDecoder.decode(param.split("=")[0], "UTF-8");
                        String value = URLDecoder.decode(param.split("=")[1], "UTF-8");
                        params.put(key, value);
                        bundle.putString(key, value);
                        if (!TextUtils.isEmpty(key) && key.startsWith("ca_")) {
                            Common.getInstance().getService(ChannelService.class).putParam(key, value);
                        }
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    } catch (IllegalArgumentException e) {
                        // malformed escape sequence: skip this parameter
                    }
                }
            }
        }
        if (extra != null) {
            // extra and source go only into the Bundle, never into getParams.
            bundle.putBundle("extra_bundle", extra);
        }
        if (!TextUtils.isEmpty(source)) {
            bundle.putString("source", source);
        }
    }

    public static boolean isOpenApiUrl(String url) {
        // 18 is the length of the scheme prefix. The length check keeps substring from throwing on
        // shorter strings, which return false.
        return url.length() >= 18 && url.substring(0, 18).equals("cylavik://openapi/");
    }

    @Override
    public String getAction() {
        return action;
    }

    @Override
    public Bundle getBundle() {
        return bundle;
    }

    @Override
    public Map<String, String> getParams() {
        return params;
    }

}
