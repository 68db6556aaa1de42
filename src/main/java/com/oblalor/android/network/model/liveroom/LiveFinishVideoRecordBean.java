/*
 * Holds one page of recorded live streams returned when a live ends, with paging counters and a
 * list of LiveListBean entries whose fields bind to JSON keys of the same name.
 */
package com.oblalor.android.network.model.liveroom;

import java.util.List;

/**
 * 直播结束时返回录播列表实体
 */

public class LiveFinishVideoRecordBean {
    public int pageNumber; // 当前页号
    public int pageSize; // 每页记录数
    public int totalRecord; // 总记录数
    public int totalPage; // 总页数
    public List<LiveListBean> liveList; // 直播列表数据集

    public static class LiveListBean {
        public String sceneId;
        public String title;
        public String livePosition;
        public int cityId;
        public long announceStartTime;
        public int orderWeight;
        public int position;
        public String coverPageUrl;
        public String playUrl;
        public String onlineUserCount;
        public int playStatus;
        public String playText;
        public int shopId;
        public String liveOwnerName;
        public String gifUrl;
        public String linkUrl;
        public String announcement;
        public String eventIdCover;
        public String eventIdCarSource;
        /**
         * groupId is a long here, while LiveListItemModel keeps it as a String.
         */
        public long groupId;
        /**
         * The element type is left open, so these entries are not bound to a car class here.
         */
        public List<?> carList;
        /**
         * noticeState is a boolean here but an int in LiveListItemModel.
         */
        public boolean noticeState;
    }
}
