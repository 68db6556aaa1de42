/*
 * Turns a JSON push payload string into a MessageData, keeping the raw string as its data and
 * copying every top-level key into its extras map.
 */
package com.torsavex.awesome.push.Util;

import android.text.TextUtils;
import android.util.Log;

import com.torsavex.awesome.push.MessageData;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PassthroughUtils {

    private static String LOG_TAG = "GZPUSH_Passthrough";

    public static MessageData parseMessageData(String content) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        MessageData data = new MessageData();
        try {
            JSONObject obj = new JSONObject(content);
            data.messageId = obj.optString("push_message_id");
            // title and message are required. If message is missing, getString throws after
            // messageId and title are set, and the partly filled object is returned with data and
            // extr unset. Invalid JSON returns an object with no fields set.
            data.title = obj.getString("title");
            data.content = obj.getString("message");
            data.data = content;
            data.bubble = obj.optString("badge");
            data.extr = parseExtras(obj);
        } catch (JSONException e) {
            Log.e(LOG_TAG, e.getLocalizedMessage());
        }
        return data;
    }

    public static Map<String, String> parseExtras(JSONObject obj) {
        Map<String, String> extra = new HashMap<>();
        try {
            Iterator<String> itr = obj.keys();
            while (itr.hasNext()) {
                String key = itr.next();
                // getString turns numbers and nested objects into text. A failure stops the loop,
                // and the keys read so far are returned.
                String value = obj.getString(key);
                extra.put(key, value);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return extra;
    }

}
