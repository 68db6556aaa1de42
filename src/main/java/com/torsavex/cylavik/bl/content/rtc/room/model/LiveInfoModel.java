package com.torsavex.cylavik.bl.content.rtc.room.model;

/**
 * The live room being watched: room, store and car (clue) ids, the viewer's RTC user id and
 * signature, the RTC app id, the CDN play url, the room type and the stream type (2 = CDN).
 */
public class LiveInfoModel {
    public String roomId;
    public String storeId;
    public String clueId;
    public String userId;
    public String userSign;
    public String rtcSdkAppId;
    public String rtmpUrl;
    public String roomType;
    public int streamType;
}
