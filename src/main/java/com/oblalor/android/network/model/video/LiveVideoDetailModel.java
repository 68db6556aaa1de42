/*
 * Maps a live-stream detail JSON response onto public fields through fastjson @JSONField keys. A
 * nested LivePlayBean holds the stream itself, and a GroupOwnerInfo holds the gold-dealer owner.
 * The two nested beans are Parcelable, each writing and reading a fixed field sequence; the outer
 * model is not. verify() on the outer model and on LivePlayBean rejects responses whose flags
 * require content that is missing. The is* helpers turn the integer flags into booleans, so
 * callers can check verify() before relying on isB() or on the bean's text fields.
 */
package com.oblalor.android.network.model.video;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.torsavex.galaxy.common.base.Verify;

import java.util.List;

/**
 * 直播详情数据
 */

public class LiveVideoDetailModel implements Verify {
    // 直播相关文字内容
    @JSONField(name = "livePlay")
    public LivePlayBean mLiveBean;

    // 金牌经销商id，不为空表示显示金牌经销商标签
    @JSONField(name = "carDealerId")
    public String mCarDealerId;
    // 金牌经销商
    @JSONField(name = "groupOwnerInfo")
    public GroupOwnerInfo groupOwnerInfo;

    // 金牌经销商卖家头像
    @JSONField(name = "iconImage")
    public String mIconImage;

    /**
     * Only the value 1 matters to the code here: it enables the isB() check and makes verify()
     * require both mIconImage and mActiveLinkUrl.
     */
    @JSONField(name = "activeAb")
    public int activeAb;

    @JSONField(name = "activeLinkUrl")
    public String mActiveLinkUrl;

    /**
     * The annotation, not the field name, sets the JSON key, so the field can be renamed freely
     * but the key buyMsg cannot.
     */
    @JSONField(name = "buyMsg")
    public String mActiveContent;

    @JSONField(name = "liveDetailImPos")
    public String mLiveDetailImPos;

    // 是否展示投票标签
    @JSONField(name = "isShowVote")
    public int mIsShowVote = 0;

    // 是否展示提问标签
    @JSONField(name = "isQuestions")
    public int mIsShowQuestions = 0;

    // 是否显示清晰度
    @JSONField(name = "isShowDefinition")
    public int mIsShowDefinition = -1;

    // 主播三人通话按钮的文案
    @JSONField(name = "notice")
    public String mNotice;

    /**
     * No default is assigned, so this list stays null when the key is absent, unlike the int flags
     * below that start at 0 or -1.
     */
    @JSONField(name = "threeTalkTimes")
    public List<Long> mThreeTalkTimes;

    @JSONField(name = "threeTalkBubbleUrl")
    public String mThreeTalkBubbleUrl;

    // 弹窗title
    @JSONField(name = "subDialogTitle")
    public String dialogTitle;
    // 弹窗content
    @JSONField(name = "subDialogContent")
    public String subscribeDesc;
    // 预约状态按钮文案
    @JSONField(name = "commentNotice")
    public String commentNotice;
    // 已预约按钮文案
    @JSONField(name = "commentNoticeBtn")
    public String commentNoticeBtn;

    // 预约状态 0=没有预约, 1=预约, 2=加入群  字段已废弃
    public int subscribeStatus;
    @JSONField(name = "subDialogTime")
    public String subDialogTime;
    @JSONField(name = "subHarassTime")
    public String subHarassTime;

    /**
     * Holds the stream's own state; mPlayStaus and mOrderStaus hold the integer codes listed
     * above, and of these only mPlayStaus is checked, by verify().
     */
    public static class LivePlayBean implements Parcelable, Verify {

        // 直播间名称
        @JSONField(name = "liveName")
        public String mLiveName;
        // 预约状态 0-需要预约 1-直播接口异常,2-进入直播间,3-需要重新预约 4,需要加入群
        // 5,任务没有开始，显示开始日期;7,已经过期, 8,直播接口异常(即为播放状态有误),有开启镜像模式(播放回放)
        @JSONField(name = "orderStaus")
        public int mOrderStaus;
        // [0-添加历史主播@0,1-直播@0,2-回放@1,3-3d叫卖@0]
        @JSONField(name = "playStaus")
        public int mPlayStaus;
        // 拍档团上线时间，相对完整
        @JSONField(name = "startLiveTime")
        public String mStartLiveDes;
        //主播发布的直播title，带格式
        @JSONField(name = "title")
        public String mTitle;
        @JSONField(name = "videoUrl")
        public String mVideoUrl;
        // 观看人数
        @JSONField(name = "viewersNumber")
        public String mViewersNumber;
        // 回放视频需要拼接之前传入webview时用到的参数,需加入@“#id=session_xxxxx&loop=1&autoplay=1&muted=1"
        @JSONField(name = "openPlayBackUrl")
        public String mOpenPlayBackUrl;
        // 预约状态 0-需要预约 1-直播接口异常,2-进入直播间,3-需要重新预约  详情页需要这个字段，新增
        @JSONField(name = "orderServiceStatus")
        public int mOrderServiceStatus;
        // 播放回放的次数
        @JSONField(name = "pageView")
        public String mPlaybackNum;
        // 保存图标
        @JSONField(name = "saveIcon")
        public String saveIcon;

        @JSONField(name = "validDate")
        public String validDate;

        @JSONField(name = "qrcodeUrl")
        public String qrcodeUrl;

        @JSONField(name = "announceStartTime")
        public long announceStartTime;
        @JSONField(name = "playStartTime")
        public long playStartTime;

        @JSONField(name = "coverImg")
        public String coverImg;
        @JSONField(name = "groupOwner")
        public String groupOwner;

        /**
         * Reads fields in exactly the order writeToParcel writes them; only these ten fields
         * cross a Parcel, so all others come back as null or 0.
         */
        protected LivePlayBean(Parcel in) {
            mLiveName = in.readString();
            mOrderStaus = in.readInt();
            mPlayStaus = in.readInt();
            mStartLiveDes = in.readString();
            mTitle = in.readString();
            mVideoUrl = in.readString();
            mViewersNumber = in.readString();
            mOrderServiceStatus = in.readInt();
            mOpenPlayBackUrl = in.readString();
            // playStartTime is read with readLong to match writeLong; announceStartTime, also a
            // long, is not part of the sequence and comes back as 0.
            playStartTime = in.readLong();
        }

        public LivePlayBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(mLiveName);
            dest.writeInt(mOrderStaus);
            dest.writeInt(mPlayStaus);
            dest.writeString(mStartLiveDes);
            dest.writeString(mTitle);
            dest.writeString(mVideoUrl);
            dest.writeString(mViewersNumber);
            dest.writeInt(mOrderServiceStatus);
            dest.writeString(mOpenPlayBackUrl);
            // Parcel values carry no keys, so this order must match the Parcel constructor
            // exactly: swapping two writeString calls silently swaps the fields, and moving
            // writeLong ahead of a string misreads everything after it.
            dest.writeLong(playStartTime);
        }

        @Override
        public boolean verify() {
            // Only status 2 requires text, and TextUtils.isEmpty treats null and "" alike: with
            // mPlayStaus 2 and mTitle "", verify returns false, while status 1 passes even when
            // both strings are null.
            if (mPlayStaus == 2 && (TextUtils.isEmpty(mStartLiveDes) || TextUtils.isEmpty(mTitle))) {
                return false;
            }
            return true;
        }

        /**
         * Android requires this static field name for Parcelable; createFromParcel delegates to
         * the Parcel constructor above.
         */
        public static final Creator<LivePlayBean> CREATOR = new Creator<LivePlayBean>() {
            @Override
            public LivePlayBean createFromParcel(Parcel in) {
                return new LivePlayBean(in);
            }

            @Override
            public LivePlayBean[] newArray(int size) {
                return new LivePlayBean[size];
            }
        };
    }

    /**
     * Applies the same condition that verify() enforces: true only when activeAb is 1 and both
     * mIconImage and mActiveLinkUrl are non-empty, so a verified model with activeAb 1 always
     * yields true.
     */
    public boolean isB() {
        return activeAb == 1 && !TextUtils.isEmpty(mIconImage)
            && !TextUtils.isEmpty(mActiveLinkUrl);
    }

    /**
     * Any non-empty dealer id marks a gold dealer, while null and "" do not; groupOwnerInfo is not
     * consulted.
     */
    public boolean isGoldDealer() {
        return !TextUtils.isEmpty(mCarDealerId);
    }

    /**
     * Only 1 shows the label; the default 0, kept when the key is absent, and every other value
     * hide it.
     */
    public boolean isShowVote() {
        return mIsShowVote == 1;
    }

    /**
     * Same rule as isShowVote: only 1 counts, and an absent key leaves 0.
     */
    public boolean isShowQuestions() {
        return mIsShowQuestions == 1;
    }

    /**
     * The default -1, kept when the key is absent, counts as shown just like 1: a response without
     * isShowDefinition gives true, 0 gives false, and 2 gives false.
     */
    public boolean isShowDefinition() {
        return mIsShowDefinition == -1 || mIsShowDefinition == 1;
    }

    @Override
    public boolean verify() {
        // Rejects the model when activeAb is 1 but either asset is missing; with any other
        // activeAb value the assets are never checked.
        if (activeAb == 1 && (TextUtils.isEmpty(mIconImage) || TextUtils.isEmpty(mActiveLinkUrl))) {
            return false;
        }
        return true;
    }

    public static class GroupOwnerInfo implements Parcelable {
        public String businessUid;
        public String deviceId;
        public String extra;
        public String icon;
        public String uid;
        public String userName;
        public int showQrCode;
        @JSONField(name = "imStatus")
        public int showThreeTalkButton;

        /**
         * Only an imStatus of 1 shows the button; 0, the default when the key is absent, hides it.
         */
        public boolean isShowThreeBtn() {
            return showThreeTalkButton == 1;
        }

        public GroupOwnerInfo() {
        }

        /**
         * Reads showThreeTalkButton before showQrCode, the reverse of their declaration order,
         * because writeToParcel writes them that way; the two sequences must stay in step.
         */
        protected GroupOwnerInfo(Parcel in) {
            businessUid = in.readString();
            deviceId = in.readString();
            extra = in.readString();
            icon = in.readString();
            uid = in.readString();
            userName = in.readString();
            showThreeTalkButton = in.readInt();
            showQrCode = in.readInt();
        }

        public static final Creator<GroupOwnerInfo> CREATOR = new Creator<GroupOwnerInfo>() {
            @Override
            public GroupOwnerInfo createFromParcel(Parcel in) {
                return new GroupOwnerInfo(in);
            }

            @Override
            public GroupOwnerInfo[] newArray(int size) {
                return new GroupOwnerInfo[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        public String getIcon() {
            return icon;
        }

        public String getUserName() {
            return userName;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(businessUid);
            dest.writeString(deviceId);
            dest.writeString(extra);
            dest.writeString(icon);
            dest.writeString(uid);
            dest.writeString(userName);
            dest.writeInt(showThreeTalkButton);
            dest.writeInt(showQrCode);
        }
    }
}
