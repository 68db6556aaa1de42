/*
 * Collects the string constants used as parameter keys and fixed values in live-room tracking
 * maps; the class has no state or behaviour, only compile-time constants.
 */
package com.torsavex.cylavik.bl.content.rtc.track;

public class TrackConfig {
    /**
     * The string value, not the constant's name, is what ends up in a tracking map, so editing a
     * value changes the key the receiver sees.
     */
    public static final String TRACK_KEY_NAME = "name";
    public static final String TRACK_KEY_STATUS = "status";
    public final static String TRACK_KEY_CAR_ID = "carid";
    public final static String TRACK_KEY_ANCHOR_ID = "anchor_id";
    public final static String TRACK_KEY_ROOM_CAR_ID = "roomcarid";
    public final static String TRACK_KEY_COUPON_CARID = "couponcarid";
    public final static String TRACK_KEY_SCENE_ID = "sceneid";
    public final static String TRACK_KEY_TYPE = "type";
    public final static String TRACK_KEY_POS_ID = "posid";
    public final static String TRACK_KEY_TEXT = "text";
    public final static String TRACK_KEY_PRE_NAME = "pre_name";
    public final static String TRACK_KEY_STORE_ID = "dealer_id";
    public final static String TRACK_KEY_ROOM = "room";

    public final static String TRACK_VALUE_FIRST_LABEL_ID = "first_label_id"; // 一级标签id
    public final static String TRACK_VALUE_SECOND_LABEL = "second_label"; // 二级标签名称
    public final static String TRACK_VALUE_FIRST_LABEL_IMG = "first_label_img "; // 一级标签图片
    public final static String TRACK_VALUE_ROLE_TYPE = "role_type"; // 主播身份


    public final static String TRACK_VALUE_POS_TOP = "top";
    public final static String TRACK_VALUE_POS_MIDDLE = "middle";
    public final static String TRACK_VALUE_POS_BOTTOM = "bottom";

    public final static String TRACK_KEY_PAGESTATE = "pagestate";

    public final static String TRACK_KEY_STATE = "state";
    public final static String TRACK_KEY_AMOUNT = "amount";

    public static final String TRACK_KEY_BUTTONTYPE = "buttontype";
    /**
     * Holds the same text as TRACK_KEY_COUPON_CARID, so code using either constant writes the
     * identical couponcarid key.
     */
    public static final String TRACK_KEY_COUPON_CAR_ID = "couponcarid";
    public static final String TRACK_KEY_MIC_STATUS = "micstatus"; // 麦位状态
    /**
     * The text sent is isAnchorActive, which differs from the constant's name; anything reading
     * these maps has to match on the text.
     */
    public static final String TRACK_KEY_ANCHOR_MIC_ID = "isAnchorActive";
}
