/*
 * Holds auto-slide settings and the previous and next rooms parsed from JSON, and turns the
 * auto-slide time into milliseconds.
 */
package com.torsavex.cylavik.bl.content.rtc.model;

import com.alibaba.fastjson.annotation.JSONField;

public class RtcSlideInfoModel {

    @JSONField(name = "liveSlideAutoDesc")
    public String liveSlideAutoDesc;
    @JSONField(name = "liveSlideAutoTime")
    public int liveSlideAutoTime;

    @JSONField(name = "prev")
    public RtcNearRoomModel preModel;
    @JSONField(name = "next")
    public RtcNearRoomModel nextModel;

    /**
     * Treats liveSlideAutoTime as seconds, so 5 gives 5000; zero or a negative value falls back to
     * 3000.
     */
    public int getStayTime() {
        if (liveSlideAutoTime <= 0) {
            return 3000;
        }
        return liveSlideAutoTime * 1000;
    }
}
