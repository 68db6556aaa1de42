/*
 * Holds a launch push message whose fields fastjson fills from the JSON keys named in each
 * @JSONField, and turns it into a PushParams record for handling a click. parseParams needs both
 * link and messageId, and stores the result of getPushUrl as the record's url. getPushUrl encodes
 * the link as a JSON click action: a link starting with "http" becomes an "openWebview" action
 * carrying the link, and a link starting with the configured global URL becomes an action named by
 * its URI path, with its query parameters as params.
 */
package com.torsavex.cylavik.bls.push.qts.model;

import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.cylavik.bls.api.GlobalService;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class LauchPushModel implements Serializable {

    /**
     * Named values for showType: default layout, small image and large image.
     */
    public static final int SHOW_TYPE_DEFAULT = 0;
    public static final int SHOW_TYPE_SMALL_IMAGE = 1;
    public static final int SHOW_TYPE_LARGE_IMAGE = 2;

    @JSONField(name = "content")
    public String content;
    @JSONField(name = "messageId")
    public String messageId;
    @JSONField(name = "title")
    public String title;
    @JSONField(name = "showType")
    public int showType;
    @JSONField(name = "link")
    public String link;

    @JSONField(name = "pushTimestamp")
    public String pushTimestamp;
    @JSONField(name = "taskDes")
    public String taskDes;
    @JSONField(name = "smallImage")
    public String smallImage;
    @JSONField(name = "largeImage")
    public String largeImage;

    /**
     * Returns null when link or messageId is null or empty, or when anything in the block throws.
     * Otherwise msgId copies messageId, source is the fixed string "GZQTS", and url holds the JSON
     * built from link.
     */
    public PushParams parseParams() {
        PushParams params = new PushParams();
        try {

            if (TextUtils.isEmpty(link)) {
                return null;
            }
            if (TextUtils.isEmpty(messageId)) {
                return null;
            }
            String messageId = this.messageId;
            params.msgId = messageId;
            params.source = "GZQTS";
            // getPushUrl catches its own exceptions and then returns link unchanged, so url may
            // hold the raw link instead of JSON.
            params.url = getPushUrl(link);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return params;
    }

    public static String getPushUrl(String url) {
        String param = url;
        try {
            PushClickParams params = new PushClickParams();
            Map<String, String> parms = new HashMap<>();
            // This test runs before the configured-URL test, so any link that starts with "http"
            // takes this branch.
            if (url.startsWith("http") || url.startsWith("https")) {
                params.action = "openWebview";
                parms.put("url", url);
                params.params = parms;
            } else if (url.startsWith(Common.getService(GlobalService.class).getGlobalConfig().getUrl())) {
                Uri uri = Uri.parse(url);
                String action = uri.getPath();
                params.action = action;

                // Uri.getQueryParameter returns the first decoded value for a name, so for a
                // repeated parameter only that first value is stored.
                Set<String> names = uri.getQueryParameterNames();
                for (String s : names) {
                    String value = uri.getQueryParameter(s);
                    parms.put(s, value);
                }
                params.params = parms;
            }

            // When neither branch matched, action and params are both still null at this point,
            // and the object is serialized in that state.
            param = JSON.toJSONString(params);

        } catch (Exception e) {
            // On any exception, param still holds the original url, and that is what the method
            // returns.
            e.printStackTrace();
        }
        return param;
    }

    /**
     * Output of parseParams: the message id, a fixed source tag and the JSON click action.
     */
    public static class PushParams implements Serializable {
        @JSONField(name = "msgId")
        public String msgId;
        @JSONField(name = "source")
        public String source;
        @JSONField(name = "url")
        public String url;
    }

    /**
     * Click action plus string parameters, serialized by getPushUrl into PushParams.url.
     */
    public static class PushClickParams implements Serializable {
        @JSONField(name = "action")
        public String action;
        @JSONField(name = "params")
        public Map<String, String> params;
    }

}
