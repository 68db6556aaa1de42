/*
 * Builds a JSON payload for a viewer action in a live room and sends it to that room through the
 * IM manager service as an RTC operation, then logs every field sent. The string constants are the
 * values callers pass as actionId; one of them is a word rather than a digit.
 */
package com.torsavex.cylavik.bl.content.rtc.utils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.LogHelper;
import com.torsavex.beetle.mp.bsal.api.IUserService;
import com.torsavex.cylavik.bls.api.ImManagerService;

public class LiveUserActionUtils {
    public static final String ACTION_ID_COLLECT = "2";
    public static final String ACTION_ID_CAR_CONDITION = "4";
    public static final String ACTION_ID_CAR_EXPLAIN = "explain";

    public static final String ACTION_ID_ORDER = "3";
    public static final String ACTION_ID_CAR_DETAIL = "6";

    /**
     * clueId, carTitle and actionText go into the payload only when non-empty, and extraData only
     * when non-null; actionId and gzUserId are put unconditionally, even when null.
     */
    public static void sendUserAction(String roomId, String actionId,
                                      String actionText, String clueId, String carTitle, JSONObject extraData) {
        JSONObject data = new JSONObject();
        if (!TextUtils.isEmpty(clueId)) {
            data.put("clueId", clueId);
        }

        // Requires IUserService to return a non-null user info, otherwise this line throws a
        // NullPointerException.
        data.put("gzUserId", Common.getService(IUserService.class).getUserInfo().chdUserId);
        if (!TextUtils.isEmpty(carTitle)) {
            data.put("carTitle", carTitle);
        }
        data.put("actionId", actionId);
        if (!TextUtils.isEmpty(actionText)) {
            data.put("actionText", actionText);
        }
        if (extraData != null) {
            data.put("extraData", extraData);
        }

        Common.getInstance();
        // The payload is serialized to a string before sending; the log below prints "null" for an
        // absent extraData.
        Common.getService(ImManagerService.class).sendRtcOperation(49,
                data.toString(), null, roomId, null);
        LogHelper.tag("LiveUserActionUtils").d(
                "sendUserAction roomId=%s actionId=%s actionText=%s clueId=%s carTitle=%s extra=%s",
                roomId, actionId, actionText, clueId, carTitle, extraData != null ? extraData.toJSONString() : "null");
    }
}
