/*
 * Models one bridge message and converts it to and from the JSON exchanged with the page script.
 * One class carries both kinds of message: a call, with handlerName, data and an optional
 * callbackId, and a reply, with responseId and a Response. Outgoing replies nest code, msg and the
 * data as a JSON string under responseData. Incoming replies are read back from responseData into
 * a Response.
 */
package com.torsavex.awesome.hybrid.bridge;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.torsavex.awesome.hybrid.nativeapi.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.Iterator;

class Message {
    final String callbackId;
    final String handlerName;
    final String data;
    final String responseId;
    /**
     * Not final: the JSON constructor fills it only after parsing responseData.
     */
    Response response;

    Message(String callbackId, String handlerName, String data, String responseId, Response response) {
        this.callbackId = callbackId;
        this.handlerName = handlerName;
        this.data = data;
        this.responseId = responseId;
        this.response = response;
    }

    /**
     * Missing keys become "" through optString, never null. responseData is read as a JSON object.
     * Code 0, or no code at all since optInt defaults to 0, gives success with its data. Any other
     * code becomes -30001 and the page's msg is dropped. Absent or unparsable responseData leaves
     * response null.
     */
    Message(JSONObject object) {
        this.callbackId = object.optString("callbackId");
        this.handlerName = object.optString("handlerName");
        this.data = object.optString("data");
        this.responseId = object.optString("responseId");
        this.response = null;
        String responseData = object.optString("responseData");
        try {
            JSONObject json = new JSONObject(responseData);
            if (json.optInt("code") == 0) {
                this.response = Response.success(json.opt("data"));
            } else {
                this.response = Response.create(-30001, "execute fail");
            }
        } catch (JSONException e) {
            // ignore
        }
    }

    /**
     * Null fields are left out rather than written as null. Response data is serialized by
     * fastjson into a string, so the page sees responseData.data as text. A JSONException stops
     * the filling and returns what was written so far.
     */
    static JSONObject toJson(Message message) {
        JSONObject json = new JSONObject();
        try {
            if (message.callbackId != null) {
                json.put("callbackId", message.callbackId);
            }
            if (message.data != null) {
                json.put("data", message.data);
            }
            if (message.handlerName != null) {
                json.put("handlerName", message.handlerName);
            }
            if (message.responseId != null) {
                json.put("responseId", message.responseId);
            }
            if (message.response != null) {
                JSONObject temp = new JSONObject();
                temp.put("code", message.response.code);
                temp.put("msg", message.response.msg);
                temp.put("data", JSON.toJSONString(message.response.data));
                json.put("responseData", temp);
            }
        } catch (JSONException e) {
            // ignore
        }
        return json;
    }

    /**
     * Turns quoted arrays and objects ("[...]", "{...}") back into bare JSON; input that does not
     * parse as a JSON object or array, or as a string holding one, has every backslash removed
     * first; empty or null input gives "".
     */
    static String unescapeJson(String json) {
        if (TextUtils.isEmpty(json)) {
            return "";
        }
        try {
            // For example, the quoted text "{\"a\":1}" is read as a string and then unwrapped into
            // {"a":1}. A bare number such as 1 is neither object nor array, so it falls through to
            // the text path and comes back unchanged.
            Object value = unwrap(new JSONTokener(json).nextValue());
            if (value instanceof JSONObject || value instanceof JSONArray) {
                return value.toString();
            }
        } catch (JSONException e) {
            // not a JSON value, handled as plain text below
        }
        // For example, a\b becomes ab. Quote-bracket pairs are stripped only when both the opening
        // and the closing form occur in the original text.
        String result = json;
        if (json.contains("\\")) {
            result = json.replace("\\", "");
        }
        if (json.contains("\"[") && json.contains("]\"")) {
            result = result.replace("\"[", "[").replace("]\"", "]");
        }
        if (json.contains("\"{") && json.contains("}\"")) {
            result = result.replace("\"{", "{").replace("}\"", "}");
        }
        return result;
    }

    /**
     * Recurses into objects and arrays and replaces, in place, every string that looks like a
     * bracketed object or array with its parsed value. For example, {"d":"[1,2]"} becomes
     * {"d":[1,2]}. A bracketed string that fails to parse is kept as it is.
     */
    private static Object unwrap(Object value) throws JSONException {
        if (value instanceof String) {
            String trimmed = ((String) value).trim();
            if ((trimmed.startsWith("{") && trimmed.endsWith("}")) || (trimmed.startsWith("[") && trimmed.endsWith("]"))) {
                try {
                    return unwrap(new JSONTokener(trimmed).nextValue());
                } catch (JSONException e) {
                    return value;
                }
            }
        } else if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                object.put(key, unwrap(object.get(key)));
            }
        } else if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            for (int i = 0; i < array.length(); i++) {
                array.put(i, unwrap(array.get(i)));
            }
        }
        return value;
    }

    @Override
    public String toString() {
        return "Message{" +
                "callbackId='" + callbackId + '\'' +
                ", apiName='" + handlerName + '\'' +
                ", requestData='" + data + '\'' +
                ", responseId='" + responseId + '\'' +
                ", responseData=" + response +
                '}';
    }
}
