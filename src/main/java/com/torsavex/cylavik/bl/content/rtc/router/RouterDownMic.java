/*
 * Handles /live/downMic by reading msgType and needConfirm and passing them, with the fixed source
 * "user", to the room fragment's closeMicOrPrompt.
 */
package com.torsavex.cylavik.bl.content.rtc.router;

import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.cylavik.bl.content.rtc.room.base.BaseRoomFragment;

@Route(path = "/live/downMic")
public class RouterDownMic extends RtcLiveRouterBaseAction {

    @Override
    public void handleFragment(BaseRoomFragment baseFragment) {
        if (EmptyUtil.isEmptyMap(params)) {
            return;
        }
        String type = params.get("msgType");
        String needConfirmStr = params.get("needConfirm");
        // msgType is required, and without it the route does nothing. needConfirm may be absent,
        // in which case it counts as 0.
        if (TextUtils.isEmpty(type)) {
            return;
        }
        try {
            int msgType = Integer.parseInt(type);
            int needConfirm = 0;
            if (!TextUtils.isEmpty(needConfirmStr)) {
                needConfirm = Integer.parseInt(needConfirmStr);
            }
            // Only needConfirm equal to 1 asks for confirmation. A non-numeric msgType or
            // needConfirm throws and skips the call.
            baseFragment.closeMicOrPrompt(msgType, "user", needConfirm == 1);
        } catch (Exception e) {

        }
    }
}
