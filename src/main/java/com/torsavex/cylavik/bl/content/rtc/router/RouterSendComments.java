/*
 * Handles /live/sendComments by sending the msg parameter into the room named by roomId through
 * RtcRoomManager, without needing an open room screen.
 */
package com.torsavex.cylavik.bl.content.rtc.router;

import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.cylavik.bl.content.rtc.room.manager.RtcRoomManager;
import com.torsavex.cylavik.bls.api.OpenAPIService;

import java.util.Map;

@Route(path = "/live/sendComments")
public class RouterSendComments extends OpenAPIService.GzApiService {
    @Override
    public void handleRoute(String path, String auth, Map<String, String> params) {
        if (EmptyUtil.isEmptyMap(params)) {
            return;
        }
        String roomId = params.get("roomId");
        String msg = params.get("msg");
        // An empty or missing msg ends the route before anything is sent.
        if (TextUtils.isEmpty(msg) || TextUtils.isEmpty(msg)) {
            return;
        }
        RtcRoomManager.getInstance().sendRoomMsg(roomId, msg, false);
    }
}
