/*
 * Turns a raw JSON message string into a MessageBody. It reads message_version, looks it up in
 * MessageConfigFactory.configs to choose the body class (MessageBody itself when no entry
 * matches), maps the JSON onto that class, then runs extraConvert on the same string.
 */
package com.cylavik.message.base;

import com.oblalor.android.utils.JsonUtil;
import com.cylavik.message.model.MessageBody;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageBodyParser {
    public static MessageBody parse(String body) {
        MessageBody messageBody = null;
        try {
            JSONObject jsonObject = new JSONObject(body);
            String version = jsonObject.getString("message_version");
            MessageConfig config = MessageConfigFactory.configs.get(version);
            if (config != null) {
                messageBody = MessageBodyParser.fromJson(body, config.bodyClass);
            } else {
                messageBody = MessageBodyParser.fromJson(body, MessageBody.class);
            }
            messageBody.extraConvert(body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return messageBody;
    }

    public static <M extends MessageBody> M fromJson(String body, Class<M> clz) {
        return JsonUtil.parseObject(body, clz);
    }
}
