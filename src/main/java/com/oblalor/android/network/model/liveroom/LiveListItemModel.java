/*
 * Models one entry in the live list: stream, schedule and owner fields bound by name, optional
 * comments, and a pop-up block that can hold a coupon bubble and a car. The constants name the
 * playStatus values and the two reminder states, and showComment combines playStatus with the
 * comment list.
 */
package com.oblalor.android.network.model.liveroom;

import com.alibaba.fastjson.annotation.JSONField;
import com.torsavex.awesome.utils.EmptyUtil;

import java.util.List;

public class LiveListItemModel {

    /**
     * Values of playStatus; only LIVE_STATUS_LIVING is read in this class, by showComment.
     */
    public static final int LIVE_STATUS_NOTICE = 2;
    public static final int LIVE_STATUS_LIVING = 3;
    public static final int LIVE_STATUS_END = 5;

    /**
     * Named values for the 0 and 1 reminder states.
     */
    public static final int STATUS_UN_REMINDER = 0;
    public static final int STATUS_REMINDER = 1;

    public String title;

    public String livePosition;

    public String cityId;

    public String cityName;

    public long announceStartTime;

    public int orderWeight;

    public int position;

    // Live List 页面封面
    public String coverPageUrl;

    // 播放地址
    public String playUrl;

    public String onlineUserCount;

    // 播放状态，3： 直播中 5:直播结束  ；2：直播预告
    public int playStatus;

    public String playText;
    public String groupId;

    public String shopId;
    public String liveOwnerName;

    public String gifUrl;

    public String linkUrl;

    public String announcement;

    public String sceneId;

    // 0未预约 1已预约
    public int noticeState;

    /**
     * Separate from noticeState and bound by its own name mNoticeShow, so a noticeState key never
     * sets it.
     */
    public int mNoticeShow;//0 未预约 1已预约

    @JSONField(name = "comments")
    public List<CommentInfo> comments;

    /**
     * Read from the lowercase popinfo key; either popCoupon or popCar can be null when its key is
     * absent.
     */
    @JSONField(name = "popinfo")
    public PopInfo popInfo;

    public static class CommentInfo {
        public String content;
    }

    public static class PopInfo {

        @JSONField(name = "popCoupon")
        public PopCoupon popCoupon;

        @JSONField(name = "popCar")
        public PopCar popCar;
    }

    public static class PopCoupon {
        public String iconImage;

        public String bubbleTitle;

        public String bubbleText;

        public String activeLinkUrl;
    }

    public static class PopCar {

        public String car_img;

        public String car_price;

        public String car_name;

        public String car_id;
    }

    public boolean showComment() {
        // Requires status 3 and at least two comments: a live stream with one comment returns
        // false, and an empty list is rejected before size() is called.
        return (playStatus == LIVE_STATUS_LIVING) && !EmptyUtil.isEmpty(comments) && (comments.size() > 1);
    }

}
