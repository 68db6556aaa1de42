/*
 * Describes a layout type and a list of video streams from JSON, with string constants for stream
 * types, gesture support and the single layout.
 */
package com.torsavex.cylavik.bl.content.rtc.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class VideoStreamModel {


    public static final String STREAM_TYPE_PC = "computerScreenSharing";

    public static final String STREAM_TYPE_PHONE = "phone";


    /**
     * Gesture flags are strings, so compare them with equals, not ==.
     */
    public final static String GESTURE_SUPPORT_NORMAL = "0";

    public final static String GESTURE_SUPPORT_ZOOM = "1";

    public final static String UI_TYPE_SINGLE = "single";

    @JSONField(name = "uIType")
    public String uIType;//single


    @JSONField(name = "streamList")
    public List<StreamItemModel> streamList;

    public static class StreamItemModel {
        @JSONField(name = "imUid")
        public String imUid;
        @JSONField(name = "identity")
        public String identity;
        /**
         * Width and height arrive as strings and must be parsed before any numeric use.
         */
        @JSONField(name = "width")
        public String width;
        @JSONField(name = "height")
        public String height;

        /**
         * Holds "0", the same string as GESTURE_SUPPORT_NORMAL, for checks against
         * gzClientAmplification.
         */
        public static final String UN_SUPPORT_ZOOM = "0";
        @JSONField(name = "gzClientAmplification")
        public String gzClientAmplification;

        @JSONField(name = "streamType")
        public String streamType;

    }


}
