/*
 * Handles /live/sendLiveMsg by passing optType, msg, extra and roomId from the route parameters to
 * ImManagerService.sendRtcOperation. The room fragment found by the base action is not used
 * directly, but the send happens only when such a fragment is found.
 */
package com.torsavex.cylavik.bl.content.rtc.router;

import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.cylavik.bl.content.rtc.room.base.BaseRoomFragment;
import com.torsavex.cylavik.bls.api.ImManagerService;

@Route(path = "/live/sendLiveMsg")
public class RouterSendLiveMsg extends RtcLiveRouterBaseAction {
    @Override
    public void handleFragment(BaseRoomFragment baseFragment) {
        if (EmptyUtil.isEmptyMap(params)) {
            return;
        }
        String roomId = params.get("roomId");
        String operateStr = params.get("optType");
        // optType defaults to 0. A missing or non-numeric value such as "open" is sent as
        // operation 0, so the message is still sent.
        int operate = 0;
        if (!TextUtils.isEmpty(operateStr)) {
            try {
                operate = Integer.parseInt(operateStr);
            } catch (NumberFormatException ignored) {

            }
        }
        String movingCount = params.get("msg");
        String extra = params.get("extra");
        Common.getInstance();
        // The msg value goes in the position held by movingCount, and the last argument is always
        // null.
        Common.getService(ImManagerService.class).sendRtcOperation(operate, movingCount, extra, roomId, null);
    }
}
