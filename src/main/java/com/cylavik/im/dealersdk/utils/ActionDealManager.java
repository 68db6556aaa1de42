/*
 * Parses a card command in JSON, picks a branch by its "type" field and acts on the "payload"
 * object. "urlget" hands the payload url to HttpManager as an async GET, and "textsend" builds a
 * text message for the current conversation, stores it locally and then sends it. The conversation
 * id and type come from setConvId and setConvType, so callers must set them before dealAction for
 * the message to go to the right conversation. Malformed JSON is logged and ignored, and an
 * unknown type, a missing type or a missing payload does nothing.
 */
package com.cylavik.im.dealersdk.utils;

import com.alibaba.fastjson.JSON;
import com.cylavik.im.imhttplib.HttpManager;
import com.cylavik.im.imhttplib.callback.AsyncGetCallback;
import com.cylavik.im.imsdk.callback.GZSendChatMsgCallBack;
import com.cylavik.im.imsdk.chat.ImChatMsgHelper;
import com.cylavik.im.imsdk.chat.ImMsgManager;
import com.cylavik.im.model.entity.greenEntity.ChatMsgEntity;
import com.tencent.mars.xlog.Log;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @ClassName ActionDealManager
 */

public class ActionDealManager {
    private static final String TAG = ActionDealManager.class.getSimpleName();

    public static final String URL_GET_ACTION = "urlget";
    public static final String TEXT_SEND_ACTION = "textsend";
    public static final String ACTION_TYPE = "type";
    public static final String ACTION_DATA = "payload";

    /**
     * Kept on the single shared instance and turned into a string with "" + convId when a message
     * is built; until setConvId is called it is 0, so messages get the id "0".
     */
    private long convId;
    private int convType;

    public static ActionDealManager getInstance() {
        return ActionDealManagerHolder.sInstance;
    }

    /**
     * The holder class is initialized by the JVM only on the first getInstance call, which creates
     * the shared instance lazily without explicit locking.
     */
    private static class ActionDealManagerHolder {
        private static final ActionDealManager sInstance = new ActionDealManager();
    }

    /**
     * 处理卡片命令
     * @param action { "type":"urlget","payload": {"url":"...","tips" :"加载中..."}}
     *               {"type":"textsend","payload": {"value":"已联系客户.."}}
     */
    public void dealAction(String action) {
        try {
            // The JSONObject constructor throws JSONException for text that is not a JSON object,
            // and the catch at the end handles it, so nothing below runs for bad input.
            JSONObject json = new JSONObject(action);
            // optString returns "" rather than null when "type" is absent, so the switch cannot
            // fail on null and falls through to default.
            String type = json.optString(ACTION_TYPE);
            JSONObject payload = json.optJSONObject(ACTION_DATA);
            switch (type) {
                case URL_GET_ACTION:
                    if (null != payload) {
                        String url = payload.optString("url");
                        HttpManager.getInstance().execAsyncGet(url, new AsyncGetCallback() {
                            @Override
                            public void onFailure(String errorMsg) {

                            }

                            @Override
                            public void onResponse(Response response) {

                            }
                        });
                    }
                    break;
                case TEXT_SEND_ACTION:
                    if (null != payload) {
                        String value = payload.optString("value");
                        Log.i(TAG, "textsend value:"+ value);
                        // Uses the convId and convType set earlier on this shared instance, so it
                        // depends on whichever conversation was set last.
                        ChatMsgEntity entity = ImChatMsgHelper.getInstance().createTextMsg(value, "" + convId, convType);
                        // The entity is added locally before the type check below, so messages of
                        // type 101 or 111 are still stored even though they are never sent.
                        ImMsgManager.getInstance().addChatMsgEntity(entity, null);
                        // 101、111类型的消息不发送
                        if (entity.getMsgType() == 101
                                || entity.getMsgType() == 111) {
                            return;
                        }
                        // Both send callbacks only write a log line, so the outcome of the send is
                        // not reported back to the caller of dealAction.
                        ImMsgManager.getInstance().sendMsg(entity, new GZSendChatMsgCallBack() {
                            @Override
                            public void sendMsgSuccess(ChatMsgEntity entity) {
                                Log.i(TAG, "发送成功：entity==" + JSON.toJSONString(entity));
                            }

                            @Override
                            public void sendMsgFail(int errCode, String errMsg) {
                                Log.i(TAG, "发送失败：errCode==" + errCode +"，reason=" + errMsg);
                            }
                        });
                    }
                    break;
                default:
                    break;
            }
        } catch (JSONException exp) {
            exp.printStackTrace();
            Log.printErrStackTrace(TAG, exp, "");
        }
    }

    public void setConvId(long convId) {
        this.convId = convId;
    }

    public void setConvType(int convType) {
        this.convType = convType;
    }
}
