/*
 * Maps a live-room car detail payload: the clue id, the title, a carousel model, an appraisal
 * block with counselor data, and a same-tag live broadcast block. fastjson fills every field from
 * the key named in its annotation. Each nested block stays null when its key is missing.
 */
package com.oblalor.android.network.model.liveroom;

import com.alibaba.fastjson.annotation.JSONField;
import com.oblalor.android.network.model.detail.TopClueModel;

public class NewCarDetailModel {

    @JSONField(name = "clueId")
    public String mClueId; //车辆id
    @JSONField(name = "title")
    public String mTitle;//车辆title
    @JSONField(name = "headCurtain2")
    public TopClueModel mTopClueModel;//轮播图 请参考TopClueModel
    @JSONField(name = "appraiseInfo")
    public AppraiseInfo mAppraiseInfo;//AppraiseInfo类
    @JSONField(name = "sameTagLive")
    public SameTagLive mSameTagLive;//相同标签的直播 SameTagLive

    /**
     * AppraiseInfo is a non-static inner class, so each instance holds a reference to an enclosing
     * NewCarDetailModel and cannot be created from outside with a plain new AppraiseInfo().
     */
    public class AppraiseInfo {
        @JSONField(name = "title")
        public String mTitle;
        @JSONField(name = "moreAppraiseLink")
        public String mMoreAppraiseLink;
        @JSONField(name = "moreAppraiseLinkText")
        public String mMoreAppraiseLinkText;
        @JSONField(name = "appraise")
        public AppraiseMode mAppraiseMode;
    }

    /**
     * AppraiseMode is static nested, so unlike its two siblings it can be built without an
     * enclosing instance.
     */
    public static class AppraiseMode {
        @JSONField(name = "counselorAvatar")
        public String mCounselorAvatarIcon;
        @JSONField(name = "counselorLikeSum")
        public int counselorLikeSum;
        @JSONField(name = "counselorName")
        public String mCounselorName;
        @JSONField(name = "counselorTitle")
        public String mCounselorTitle;
        @JSONField(name = "counselorDescription")
        public String mCounselorDes;
        @JSONField(name = "counselorIntro")
        public String mCounselorIntroTitle;
    }

    /**
     * SameTagLive is non-static like AppraiseInfo, so it is tied to an outer NewCarDetailModel
     * instance.
     */
    public  class SameTagLive {
        @JSONField(name = "scene_id")
        public String mSceneId;
        /**
         * The raw play_status int is stored here and not interpreted in this class.
         */
        @JSONField(name = "play_status")
        public int mLiveVideoStatus;//直播状态
        @JSONField(name = "note")
        public String mViewerNum;//文案
        @JSONField(name = "text")
        public String mDes;//文案
        /**
         * appointment_status is likewise a raw int with no constants defined here.
         */
        @JSONField(name = "appointment_status")
        public int mSubStatus;//预约状态
        @JSONField(name = "date")
        public String mPlayTime;//直播时间
        @JSONField(name = "group_id")
        public String mGroupId;//直播房间号
        @JSONField(name = "url")
        public String mLinkUrl;//跳转链接
    }


}
