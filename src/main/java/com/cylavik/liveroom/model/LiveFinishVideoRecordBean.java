package com.cylavik.liveroom.model;

import java.util.List;

/**
 * Description: 直播结束页视频回看model
 */

public class LiveFinishVideoRecordBean {

    /**
     * This is one page of the replay list. pageNumber, pageSize and the totals describe the
     * paging.
     */
    public List<LiveListBean> liveList;

    public int pageNumber;

    public int pageSize;

    public int totalPage;

    public int totalRecord;

    /**
     * playStatus: 0 is live, 1 is replay and 2 is a preview.
     */
    public static class LiveListBean {
        /**
         * announceStartTime : 1_2_3
         * position : 3
         * playStatus : 0   //0 直播中，1回顾, 2预告
         * orderWeight : 89
         * announcement : 0:00开始为您讲解大众途观2.0T自动两驱
         * title : 直播1_2
         * livePosition : 3
         * linkUrl : url0
         * eventIdCarSource : eventIdCarSource0
         * onlineUserCount : 1222
         * groupId : 89
         * cityId : 999999
         * carList : []
         * playText : 进入回光返照模式
         * eventIdCover : eventIdCover0
         * shopId : 89
         * liveOwnerName : 123
         * sceneId : 123
         * noticeState : true
         */
        //开始播放时间
        public long announceStartTime;
        //直播居中在位置
        public int position;
        //直播播放状态
        public int playStatus;
        //排序权重（用于直播推荐排序）
        public int orderWeight;
        //直播封面图地址
        public String coverPageUrl;
        //直播间公告
        public String announcement;
        //直播间标题
        public String title;
        //直播间列表位置
        public String livePosition;
        //直播点击链接
        public String linkUrl;
        //直播间车源埋点
        public String eventIdCarSource;
        //直播在线人数
        public String onlineUserCount;
        //直播gif图地址
        public String gifUrl;
        //直播间群组ID
        public long groupId;
        //城市ID
        public int cityId;
        //直播间车源
        public List<?> carList;
        //直播间文案标注 : 直播中，  回顾: 点击观看  预告: 预定提醒
        public String playText;
        //直播封面图埋点
        public String eventIdCover;
        //商户ID
        public int shopId;
        //直播间主播昵称
        public String liveOwnerName;
        //直播间场景ID
        public String sceneId;
        //直播回放URL
        public String playUrl;
        //是否需要提醒
        public boolean noticeState;
    }
}
