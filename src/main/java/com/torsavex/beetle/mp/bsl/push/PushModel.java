/*
 * Holds one push message's display fields and fills them from a JSON string. parseMessageDataJson
 * parses the text, copies the known keys into the public fields, and reports whether there is
 * anything to show. Parsing never sets messageId or providerId, so they keep their defaults unless
 * a caller assigns them.
 */
package com.torsavex.beetle.mp.bsl.push;

import android.text.TextUtils;
import android.util.Log;

import java.io.Serializable;

import org.json.JSONObject;

public class PushModel implements Serializable {
    public static final int STRONG_REMIND = 1;// 强提醒
    public static final int UNSENSIBLE_MESSAGE = 2;//不敏感弹窗提醒
    public static final int TOP_MESSAGE = 3;  // 消息弹窗

    /**
     * Stays 0 until parsed. Parsing sets it to STRONG_REMIND when notice_type is absent.
     */
    public int noticeType;
    public String title = "";//推送title
    public String content = "";//推送消息内容
    public String action = "";
    public String cancel_action = "";
    public String path = "";
    public String cancel_path = "";
    public String mNickName = "";
    public String mPhoto = "";
    public String messageId = "";
    public String negativeButtonTitle = "";
    public String posButtonTitle = "";
    /**
     * Starts at -1, and parsing never changes it.
     */
    public int providerId = -1;


    private void parseCommonJSONContent(JSONObject jsonContent) {
        // optString yields "" for a missing key, so these fields stay non-null. Note that the JSON
        // key message is what fills content.
        title = jsonContent.optString("title");
        content = jsonContent.optString("message");
        action = jsonContent.optString("action");
        cancel_action = jsonContent.optString("cancel_action");
        path = jsonContent.optString("path");
        cancel_path = jsonContent.optString("cancel_path");
        mNickName = jsonContent.optString("nickname");
        mPhoto = jsonContent.optString("photo");
        // A missing or non-numeric notice_type falls back to STRONG_REMIND, which is 1.
        noticeType = jsonContent.optInt("notice_type", STRONG_REMIND);
        negativeButtonTitle = jsonContent.optString("negativeButtonTitle", "");
        posButtonTitle = jsonContent.optString("posButtonTitle", "");
    }

    //解析json
    public boolean parseMessageDataJson(String messageData) {
        // Null or empty input returns false without touching any field.
        if (TextUtils.isEmpty(messageData)) return false;
        try {
            JSONObject data = new JSONObject(messageData);
            parseCommonJSONContent(data);
            // True when either title or message is non-empty. For example,
            // {"title":"","message":"hi"} gives true and {} gives false.
            return !(TextUtils.isEmpty(title) && TextUtils.isEmpty(content));
        } catch (Exception e) {
            // Malformed JSON makes the JSONObject constructor throw before any field is copied, so
            // the fields keep their earlier values.
            String error = e.getMessage();
            Log.e("push_tag", error);
            return false;
        }
    }


    @Override
    public String toString() {
        return "PushModel{" +
                "noticeType=" + noticeType +
                ", title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", action='" + action + '\'' +
                ", cancel_action='" + cancel_action + '\'' +
                ", path='" + path + '\'' +
                ", cancel_path='" + cancel_path + '\'' +
                ", mNickName='" + mNickName + '\'' +
                ", mPhoto='" + mPhoto + '\'' +
                ", messageId='" + messageId + '\'' +
                ", negativeButtonTitle='" + negativeButtonTitle + '\'' +
                ", posButtonTitle='" + posButtonTitle + '\'' +
                ", providerId=" + providerId +
                '}';
    }
}
