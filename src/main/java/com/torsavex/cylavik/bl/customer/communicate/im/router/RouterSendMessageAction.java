/*
 * Handles the send-message route. It sends the "text" parameter as a text message to the chat
 * whose id is the "chatId" parameter, then records a tracking event built from the same
 * parameters.
 */
package com.torsavex.cylavik.bl.customer.communicate.im.router;

import android.util.Log;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.common.track.RouterTrackingHandler;
import com.cylavik.im.imsdk.chat.ImMsgManager;

import java.util.Map;

/**
 * 发送消息
 */
@Route(path = "/im/sendMessage")
public class RouterSendMessageAction extends OpenAPIService.GzApiService {

    @Override
    public void handleRoute(String path, String host, Map<String, String> params) {
        Log.e("onChannelCardClick", "RouterSendMessageAction {linkUrl=" + path + ", action=" + host + ", map=" + params + "}");
        String chatId = params.get("chatId");
        String text = params.get("text");
        // A missing or non-numeric chatId makes Long.parseLong throw. The exception is caught and
        // printed, nothing is sent, and the tracking below still runs, so an event is recorded
        // even when sending fails.
        try {
            ImMsgManager.getInstance().sendTextMsg(text, Long.parseLong(chatId), 2, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //埋点
        RouterTrackingHandler.TrackingParamsModel model = RouterTrackingHandler.buildModelFromParams(params);
        Common.getService(ITrackingService.class).trackActivate(
                new ITrackingService.ParamsBuilder()
                        .setPageInfo(model.pageType, model.pageKey, model.pageType)
                        .setMti(model.mti)
                        .putAll(model.extParams)
                        .getParams()
        );
    }
}
