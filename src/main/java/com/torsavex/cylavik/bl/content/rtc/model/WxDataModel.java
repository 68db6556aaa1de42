/*
 * Carries a router URL, picture URL, content and tracking info, and can append room query
 * parameters to the router URL.
 */
package com.torsavex.cylavik.bl.content.rtc.model;

import com.torsavex.cylavik.bl.content.rtc.room.manager.RtcRoomManager;
import com.torsavex.cylavik.bls.common.base.utils.AddParamUtils;

import java.io.Serializable;

public class WxDataModel implements Serializable {


    public String routerUrl;

    public String pictureUrl;

    public String content;

    public String trackingInfo;


    /**
     * @return 返回新的URL
     */
    public String urlAppendClueId() {
        // Overwrites routerUrl itself as well as returning it. The clue id comes from the room
        // manager singleton. If the first add throws, the second is skipped and the URL may lack
        // both parameters or keep only clueId.
        try {
            routerUrl = AddParamUtils.addQueryParam(routerUrl, "clueId", RtcRoomManager.getInstance().getSayingClueId());
            routerUrl = AddParamUtils.addQueryParam(routerUrl, "liveAddWechat", "0");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return routerUrl;
    }
}
