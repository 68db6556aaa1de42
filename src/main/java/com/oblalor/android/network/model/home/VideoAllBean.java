/*
 * Holds a video feed response that fastjson fills: the playable VideoListBean items, a separate
 * share list, a link with recommend text, and button and image settings. Each VideoListBean
 * carries playback, share, like, clue and ticket fields, plus optional end-of-video ads
 * (VideoAdInfo) and related cars (RelatedBean). Snake-case JSON keys map to m-prefixed fields
 * through @JSONField, while unannotated public fields use their own names as keys.
 */
package com.oblalor.android.network.model.home;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class VideoAllBean {

    /**
     * Read from "video_list_related"; being an int, it is 0 when the key is absent.
     */
    @JSONField(name = "video_list_related")
    public int mAbTestVideoListRelate;

    public List<VideoListBean> list;

    public List<VideoListBean> share;

    public String link;

    @JSONField(name = "recommend_text")
    public String recommendText;

    @JSONField(name = "button_type")
    public String mButtonType;

    @JSONField(name = "im_button")
    public String mImButton;

    @JSONField(name = "car_button")
    public String mCarButton;

    @JSONField(name = "display_img")
    public String mDisplayImg;

    @JSONField(name = "consulte_car_button")
    public String mConsulteButton;

    /**
     * Groups related entries into a car list and a general list, both of RelatedBean.
     */
    public static class RelatedListBean {
        public List<VideoListBean.RelatedBean> car;
        public List<VideoListBean.RelatedBean> list;
    }

    public static class VideoListBean extends BaseVideoListItemType{
        //图文的url
        public String link;

        //图文url后面跟的文案
        public String ge;

        //图文的标题
        public String digest;

        public String video;

        public String cityId;
        //线索id
        public String clueId;

        public String author;

        //视频图片
        @JSONField(name = "cover_image")
        public String mCoverImage;

        public int startProgress;

        //分享的视频连接
        @JSONField(name = "share_url")
        public String mShareUrl;

        //分享标题
        @JSONField(name = "share_title")
        public String mShareTitle;

        //分享描述
        @JSONField(name = "share_text")
        public String mShareText;

        //分享图标
        @JSONField(name = "share_image")
        public String mShareImage;

        /**
         * Share count from "share_num"; 0 when the key is absent.
         */
        @JSONField(name = "share_num")
        public int mShareNum;

        //流程引导的value
        @JSONField(name = "promptString")
        public String mPromptString;

        //流程引导事件跳转的URL
        @JSONField(name = "promptUrl")
        public String mPromptUrl;

        //回弹框右下角小图片
        @JSONField(name = "display_img")
        public String mDisplayImg;

        //短名称
        @JSONField(name = "short_name")
        public String mShortName;

        //预约提示语
        @JSONField(name = "appointTip")
        public String mAppointTip;

        //倒计时视频时间总长度
        public int videoTotalTime;

        //自定义视频时长
        @JSONField(name = "video_duration")
        public String mVideoDuration;

        public String ticketId;

        /**
         * Ads shown after the video, from the key "endAd"; null when the key is absent, since no
         * default list is set.
         */
        @JSONField(name = "endAd")
        public List<VideoAdInfo> mEndAdList;

        public boolean isKillTicket;

        /**
         * 是否点赞
         */
        public boolean isLike;

        /**
         * 点赞数量
         */
        public int likes;

        public String title;

        public List<RelatedBean> related;


        /**
         * Sets the inherited itemType to 1 for every item created through this constructor.
         */
        public VideoListBean(){
            itemType = 1;
        }

        public static class VideoAdInfo {

            /**
             * 1表示视频广告
             */
            @JSONField(name = "isVideo")
            public int mVideoAd;

            /**
             * 停留时间
             */
            @JSONField(name = "endAdTime")
            public int mEndAdTime;

            /**
             * 图片链接
             */
            @JSONField(name = "endAdContent")
            public String mEndAdUrl;

            /**
             * 跳转链接
             */
            @JSONField(name = "link")
            public String mLinkUrl;

            /**
             * Only the value 1 marks a video ad; any other value, including the default 0, means
             * not a video.
             */
            public boolean isVideo(){
                return mVideoAd == 1;
            }
        }

        public static class RelatedBean {
            public String image;
            public String title;
            public String text;
            public String price;
            public String newPrice;
            public boolean isDivider = false;
            @JSONField(name = "wap_detail_url")
            public String wap_detail_url;
            @JSONField(name = "car_source_status")
            public String mCarSourceStatus;
            /**
             * Unlike VideoListBean.clueId, which is a String, this clue id is an int read from
             * "clue_id".
             */
            @JSONField(name = "clue_id")
            public int mClueId;
            @JSONField(name = "price_text")
            public String mPriceText;


            /**
             * Read from "is_new_car" as an int; 0 when the key is absent.
             */
            @JSONField(name = "is_new_car")
            public int mIsNewCar;

            @JSONField(name = "app_detail_url")
            public String mAppDetailUrl;
            /**
             * 是否是保卖车源，1:是，0:不是
             */
            @JSONField(name = "is_baomai")
            public int mIsBaomai;

            @JSONField(name = "road_haul")
            public String mRoadHaul;

            @JSONField(name = "road_haul_text")
            public String mRoadHaulText;

            @JSONField(name = "license_date")
            public String mLicenseDate;
        }
    }
}
