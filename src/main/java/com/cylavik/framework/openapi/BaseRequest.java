/*
 * Parses an open-API link, or a JSON object, into an action name plus string parameters, held both
 * in a map and in a Bundle. The static checks tell whether a string is such a link at all.
 */
package com.cylavik.framework.openapi;

import android.os.Bundle;
import android.text.TextUtils;

import com.torsavex.galaxy.common.base.Common;
import com.cylavik.framework.core.service.ChannelService;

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

    public BaseRequest(String url) {
        this(url, null, null);
    }

    public BaseRequest(String url, String source, Bundle bundle) {

        if (url.endsWith("/")) {
            url = url.substring(0, url.length() - 1);
        }
        int endIndex = url.length();
        int allLength = url.length();
        if (url.contains("?")) {
            endIndex = url.indexOf("?");
        }

        action = url.substring(0, endIndex);

        if (action.contains("cylavik://openapi/v2")) {
            action = action.replace("cylavik://openapi/v2", "");
        } else {
            action = action.replace("cylavik://openapi/", "");
        }

        if (url.contains("?")) {
            String paramsString = url.substring(endIndex + 1, allLength);
            String[] paramsLine = paramsString.split("&");
            for (String param : paramsLine) {
                // Only pairs that split into exactly two parts are kept: a=, a and a=b=c are
                // dropped, while =b is kept with an empty key.
                if (param.split("=").length == 2) {
                    try {
                        String key = URLDecoder.decode(param.split("=")[0], "UTF-8");
                        String value = param.split("=")[1];
                        // im_params keeps its still-encoded value while every other value is
                        // decoded. A repeated key overwrites the earlier one.
                        if (!"im_params".equals(key)) {
                            value = URLDecoder.decode(value, "UTF-8");
                        }
                        params.put(key, value);
                        this.bundle.putString(key, value);

                        if (!TextUtils.isEmpty(key) && key.startsWith("ca_")) {
                            Common.getInstance().getService(ChannelService.class).setChannelParam(key, value);
                        }
                    } catch (UnsupportedEncodingException ex) {
                        ex.printStackTrace();
                    } catch (IllegalArgumentException ex) {
                        // A malformed percent escape makes decode throw, and the pair is skipped
                        // before anything is stored.
                        continue;
                    }
                }
            }
        }

        // These are written after the query pairs, so they replace any query key named
        // extra_bundle or source.
        if (bundle != null) {
            this.bundle.putBundle("extra_bundle", bundle);
        }

        if(!TextUtils.isEmpty(source)){
            this.bundle.putString("source",source);
        }
    }

    /**
     * This path does no decoding, no ca_ forwarding and adds no source or extra bundle. A missing
     * action becomes the empty string.
     */
    public BaseRequest(JSONObject jsonObject) {
        this.action = jsonObject.optString("action");

        if (jsonObject.has("params")) {
            JSONObject paramsObject = jsonObject.optJSONObject("params");
            Iterator<String> keys = paramsObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                params.put(key, paramsObject.optString(key));
                this.bundle.putString(key, paramsObject.optString(key));
            }
        }
    }


    @Override
    public String getAction() {
        return this.action;
    }

    @Override
    public Bundle getBundle() {
        return this.bundle;
    }

    @Override
    public Map<String, String> getParams() {
        return this.params;
    }

    @Override
    public String getDescription() {
        return "action=" + this.action + ", params=" + this.params;
    }

    /**
     * 是否是OPEN API链接
     */
    public static boolean isOpenApiUrl(String url) {
        // Case-sensitive test of the first 18 characters. The length guard stops substring from
        // throwing on short strings, but a null url throws.
        return (url.length() >= 18
                && url.substring(0, 18).equals("cylavik://openapi/"))
                || isOpenApiV2Url(url);
    }

    /**
     * 是否是open api v2链接
     */
    public static boolean isOpenApiV2Url(String url) {

        return url.length() >= 20
                && url.substring(0, 20).equals("cylavik://openapi/v2");
    }

}
