/*
 * Answers the "/mc/getLastMessage" route with the newest message of one chat. It looks the chat up
 * by the numeric "chatId" param in ConversationManager, then replies through apiResult with a
 * JSON-serialised ResultModel that holds the last message text and its timestamp.
 */
package com.torsavex.cylavik.bl.mc.router;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.beetle.mp.bsal.api.IRouterService;
import com.torsavex.beetle.mp.bsl.utils.JsonUtil;
import com.cylavik.im.imsdk.conv.ConversationManager;
import com.cylavik.im.model.entity.greenEntity.ConversationEntity;

import java.io.Serializable;
import java.util.Map;

/**
 * @Description: 用于获取最新一条消息
 */
@Route(path = "/mc/getLastMessage")
public class RouterGetLastMessage extends IRouterService.APIServiceImpl {
    @Override
    public void invokeApi(String extra, String args, Map<String, String> params, IRouterService.APIResult apiResult) {
        super.invokeApi(extra, args, params, apiResult);

        // Each early return below ends the call without invoking apiResult. The caller gets no
        // reply when the context is gone, chatId is empty, or no conversation matches.
        if (contextRef == null) {
            return;
        }
        Context context = contextRef.get();
        if (context == null) {
            return;
        }

        String chatId = params.get("chatId");
        if (EmptyUtil.isEmpty(chatId)) {
            return;
        }

        ConversationManager conversationManager = ConversationManager.getInstance();
        // chatId must be decimal digits; any other text makes Long.parseLong throw
        // NumberFormatException out of invokeApi.
        ConversationEntity conversation = conversationManager.getChat(Long.parseLong(chatId));
        if (conversation != null) {
            String lastMessage = conversation.getLastMsgWithName();
            // The placeholder text for unsupported message kinds is replaced by a generic
            // "received a new message" text, so callers never get the placeholder.
            if ("[不支持的消息]".equals(lastMessage)) {
                lastMessage = "收到一条新消息";
            }
            long lastTime = conversation.getTimeStamp();

            ResultModel model = new ResultModel();
            model.lastMsg = lastMessage;
            model.lastTime = lastTime;
            apiResult.onComplete(JsonUtil.toJson(model));
        }
    }

    /**
     * Reply payload: lastMsg is the possibly replaced message text and lastTime is copied
     * unchanged from the conversation's timestamp.
     */
    public static class ResultModel implements Serializable {
        public String lastMsg;
        public long lastTime;
    }
}
