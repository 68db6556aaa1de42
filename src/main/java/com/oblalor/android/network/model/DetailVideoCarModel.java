/*
 * Maps a detail page's video section from JSON with fastjson: button texts, a list of
 * VideoCarModel clips and a 1v1 call block. Each clip nests its timed VideoDetailList segments and
 * its VideoAdInfo end ads. Only two methods hold logic. VideoDetailList.getTime formats a
 * segment's length as minutes and seconds, and VideoAdInfo.isVideo reads an integer flag as a
 * boolean.
 */
package com.oblalor.android.network.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.oblalor.android.network.model.detail.ServiceCallVideoModel;

import java.util.List;

public class DetailVideoCarModel {

    @JSONField(name = "car_button")
    public String mCarButton;

    @JSONField(name = "im_button")
    public String mImButton;

    @JSONField(name = "consulte_car_button")
    public String mConsulteButton;

    /**
     * Clips in the order the JSON array gives them; each one carries its own share fields,
     * segments and end ads.
     */
    @JSONField(name = "list")
    public List<VideoCarModel> videoCarModels;

    @JSONField(name = "call_1v1")
    public ServiceCallVideoModel mServiceCallVideoModel;

    public static class VideoCarModel {
        @JSONField(name = "cover_image")
        public String mCoverImage;

        @JSONField(name = "video")
        public String mVideo;

        /**
         * Timed segments of this clip, each with whole-second start and end values that getTime
         * turns into a length.
         */
        @JSONField(name = "video_details")
        public List<VideoDetailList> mVideoDetailLists;

        @JSONField(name = "video_duration")
        public String mVideoDuration;

        @JSONField(name = "share_title")
        public String mShareTitle;

        @JSONField(name = "share_text")
        public String mShareText;

        @JSONField(name = "share_image")
        public String mShareImage;

        @JSONField(name = "share_url")
        public String mShareUrl;

        @JSONField(name = "title")
        public String mTitle;

        @JSONField(name = "author")
        public String mAuthor;

        /**
         * Read as an int, while the share count below stays a String, so the two counts need
         * different handling when shown.
         */
        @JSONField(name = "likes")
        public int mLikes;

        @JSONField(name = "share_num")
        public String mShareNum;

        @JSONField(name = "endAd")
        public List<VideoAdInfo> mEndAdList;

        @JSONField(name = "clueId")
        public String mClueId;

        @JSONField(name = "cityId")
        public String mCityId;

        @JSONField(name = "promptString")
        public String mPromptString;

        @JSONField(name = "promptUrl")
        public String mPromptUrl;

        @JSONField(name = "videoId")
        public String mVideoId;

        @JSONField(name = "digest")
        public String mDigest;

        // 视频类型 : 1 秒懂 0 视频解说
        @JSONField(name = "videoType")
        public int mMiaoDong;

        @JSONField(name = "ticketId")
        public String mTicketId;

        //1v1提示语,为空隐藏
        @JSONField(name = "appointTip")
        public String mAppointTip;

        // 视频短名字
        @JSONField(name = "short_name")
        public String mShortName;
    }

    public static class VideoDetailList {

        @JSONField(name = "describe")
        public String mDescribe;

        @JSONField(name = "start")
        public int mStartTime;

        @JSONField(name = "end")
        public int mEndTime;

        @JSONField(name = "ge")
        public String mGe;

        @JSONField(name = "text")
        public String mVideoDes;

        @JSONField(name = "contentType")
        public String mContentType;

        /**
         * Works on the whole seconds between start and end and pads minutes and seconds to two
         * digits. For example, start 65 and end 190 give 125 seconds, so 2 minutes and 5 seconds,
         * returned as "02:05". Minutes are not capped, so 6000 seconds gives "100:00".
         */
        public String getTime() {
            int min = (mEndTime - mStartTime) / 60;
            int sec = (mEndTime - mStartTime) % 60;
            String tempStringMin = min < 10 ? "0" + min : min + "";
            String tempStringSec = sec < 10 ? "0" + sec : "" + sec;
            return tempStringMin + ":" + tempStringSec;
        }
    }

    public static class VideoAdInfo {
        @JSONField(name = "endAdContent")
        public String mEndAdUrl;

        /**
         * Integer flag that isVideo reads; the value 1 marks a video ad.
         */
        @JSONField(name = "isVideo")
        public int mVideoAd;

        /**
         * 广告结束时间戳
         */
        @JSONField(name = "endAdTime")
        public int mEndAdTime;

        @JSONField(name = "link")
        public String mLinkUrl;

        /**
         * Only the value 1 counts as a video; 0, which is also the int default when the key is
         * absent, and any other value give false.
         */
        public boolean isVideo() {
            return mVideoAd == 1;
        }
    }
}
