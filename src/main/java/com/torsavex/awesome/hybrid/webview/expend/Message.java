/*
 * Holds one message passed between the JavaScript bridge and native code and converts it to and
 * from org.json objects. toJson writes each non-null field under the keys callbackId, data,
 * handlerName, responseId and tag. A response is nested as a JSON object with code, msg and data,
 * and data is always a string. The JSONObject constructor reads the same keys back. cleanJson
 * removes escaping so that JSON embedded as a string can be parsed as nested JSON.
 */
package com.torsavex.awesome.hybrid.webview.expend;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.torsavex.awesome.hybrid.nativeapi.Response;
import com.hunter.library.debug.HunterDebugImpl;

import org.json.JSONException;
import org.json.JSONObject;

public class Message {

    /**
     * h5回调native时，java端在不同webview内使用该值找到对应的js
     */
    public final String callbackId;
    public final String apiName;
    public final String requestData;
    public final String responseId;
    public final String tag;
    public Response responseData;

    public Message(String callbackId, String apiName, String requestData, String responseId, String tag, Response responseData) {
        this.callbackId = callbackId;
        this.apiName = apiName;
        this.requestData = requestData;
        this.responseId = responseId;
        this.tag = tag;
        this.responseData = responseData;
    }

    /**
     * Empty or null input gives "". Example: {"x":"{\"b\":1}"} first loses its backslashes, giving
     * {"x":"{"b":1}"}, then the quotes around the braces go, giving {"x":{"b":1}}. Arrays are
     * unquoted the same way.
     */
    public static String cleanJson(String json) {
        if (TextUtils.isEmpty(json)) {
            return "";
        }

        // checks below look at the original input, replacements apply to the result
        String result = json;
        if (json.contains("\\")) {
            result = json.replace("\\", "");
        }

        if ((json.contains("\"[")) && (json.contains("]\""))) {
            result = result.replace("\"[", "[").replace("]\"", "]");
        }

        if ((json.contains("\"{")) && (json.contains("}\""))) {
            result = result.replace("\"{", "{").replace("}\"", "}");
        }

        return result;
    }

    /**
     * 序列化方法
     *
     * @param m 消息
     * @return 返回json对象
     */
    @HunterDebugImpl
    public static JSONObject toJson(Message m) {
        JSONObject jo = new JSONObject();
        try {
            if (m.callbackId != null) {
                jo.put("callbackId", m.callbackId);
            }
            if (m.requestData != null) {
                jo.put("data", m.requestData);
            }
            if (m.apiName != null) {
                jo.put("handlerName", m.apiName);
            }
            if (m.responseId != null) {
                jo.put("responseId", m.responseId);
            }
            if (m.tag != null) {
                jo.put("tag", m.tag);
            }
            if (m.responseData != null) {
                JSONObject rsp = new JSONObject();
                rsp.put("code", m.responseData.code);
                rsp.put("msg", m.responseData.msg);

                // org.json and fastjson objects are written as their text; any other value goes
                // through fastjson serialization.
                Object data = m.responseData.data;
                if (data instanceof String) {
                    rsp.put("data", data);
                } else if (data instanceof com.alibaba.fastjson.JSONObject) {
                    rsp.put("data", data.toString());
                } else if (data instanceof JSONObject) {
                    rsp.put("data", data.toString());
                } else {
                    rsp.put("data", JSON.toJSONString(data));
                }
                jo.put("responseData", rsp);
            }
        } catch (JSONException e) {
            //ignore
        }
        return jo;
    }

    @Override
    public String toString() {
        return "Message{" +
                "callbackId='" + callbackId + '\'' +
                ", apiName='" + apiName + '\'' +
                ", requestData='" + requestData + '\'' +
                ", responseId='" + responseId + '\'' +
                ", tag='" + tag + '\'' +
                ", responseData=" + responseData +
                '}';
    }

    /**
     * Missing keys come back from optString as empty strings, not null. A missing "code" counts as
     * 0, so such a response takes the Response.d branch. Any non-zero code is replaced by
     * Response.a(-30001, "execute fail"). Without a parsable responseData string, the
     * JSONException is swallowed and responseData stays null.
     */
    public Message(JSONObject jo) {
        callbackId = jo.optString("callbackId");
        apiName = jo.optString("handlerName");
        requestData = jo.optString("data");
        responseId = jo.optString("responseId");
        tag = jo.optString("tag");
        String rspstring = jo.optString("responseData");
        try {
            JSONObject j = new JSONObject(rspstring);
            if (j.optInt("code") == 0) {
                responseData = Response.d(j.opt("data"));
            } else {
                responseData = Response.a(-30001, "execute fail");
            }
        } catch (JSONException e) {

        }
    }

}
