package com.torsavex.cylavik.mp.qts.model;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.torsavex.cylavik.bls.push.qts.model.LauchPushModel;

import java.io.Serializable;

/**
 * One launch push of the "app_launch_push" list: the text shown in the notification, its message id
 * and the link opened on a tap.
 */
public class QtsPushModel implements Serializable {

    @JSONField(name = "title")
    public String title;
    @JSONField(name = "content")
    public String content;
    @JSONField(name = "messageId")
    public String messageId;
    @JSONField(name = "link")
    public String link;

    /**
     * The payload handed on when the push is opened; null when link or messageId is empty, or when
     * building it throws.
     */
    public PushParams parseParams() {
        if (TextUtils.isEmpty(link) || TextUtils.isEmpty(messageId)) {
            return null;
        }
        PushParams params = new PushParams();
        try {
            params.msgId = messageId;
            params.source = "GZQTS";
            params.url = LauchPushModel.getPushUrl(link);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return params;
    }

    public static class PushParams implements Serializable {
        @JSONField(name = "msgId")
        public String msgId;
        @JSONField(name = "source")
        public String source;
        @JSONField(name = "url")
        public String url;
    }
}
