/*
 * Carries live room detail parsed from JSON: int feature flags, activity link data, share info,
 * the current live play data and the group owner. The three nested Parcelable types can be passed
 * between Android components, and each reads its fields in exactly the order it writes them.
 * verify and checkData apply the same test: both the icon image and the activity link must be
 * non-empty.
 */
package com.cylavik.liveroom.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.torsavex.galaxy.common.base.Verify;

import java.util.List;

/**
 * 直播间录播等信息model类
 */
public class LiveVideoDetailModel implements Verify {


    // 是否显示投票
    @JSONField(name = "isShowVote")
    public int mIsShowVote = 0;
    // 直播回看打点与气泡提示
    @JSONField(name = "isQuestions")
    public int mIsShowQuestions = 0;
    // 三次气泡打点的数组
    @JSONField(name = "threeTalkTimes")
    public List<Long> mThreeTalkTimes;
    // 三次气泡提示的图
    @JSONField(name = "threeTalkBubbleUrl")
    public String mThreeTalkBubbleUrl;
    // 点击看车后右下角 icon 为虚车源
    @JSONField(name = "iconImage")
    public String mIconImage;
    // 直播间活动的内容
    @JSONField(name = "buyMsg")
    public String mActiveContent;
    // 直播间活动的地址
    @JSONField(name = "activeLinkUrl")
    public String mActiveLinkUrl;
    // 判断是否为金牌车商直播,若为金牌车商直播，该字段有值，否则为空
    @JSONField(name = "carDealerId")
    public String mCarDealerId;
    /**
     * Share link, image, title and description, read from the shareInfo object.
     */
    @JSONField(name = "shareInfo")
    public ShareInfoModel shareModel;
    // 正在直播等信息
    @JSONField(name = "livePlay")
    public LivePlayBean mLiveBean;
    // 直播间候车室的 title 文案
    @JSONField(name = "liveDetailImPos")
    public String mLiveDetailImPos;
    // 直播间弹框通知的 title 文案
    @JSONField(name = "notice")
    public String mNotice;

    // 预约服务使用到以下2个文案
    @JSONField(name = "commentNotice")
    public String commentNotice;
    @JSONField(name = "commentNoticeBtn")
    public String commentNoticeBtn;

    // 订阅动画使用到的几个文案
    @JSONField(name = "subDialogTime")
    public String subDialogTime;
    /**
     * The JSON key subDialogContent lands in subscribeDesc and subDialogTitle lands in
     * dialogTitle, so the Java names differ from the keys.
     */
    @JSONField(name = "subDialogContent")
    public String subscribeDesc;
    @JSONField(name = "subDialogTitle")
    public String dialogTitle;
    @JSONField(name = "subHarassTime")
    public String subHarassTime;
    /**
     * Has no JSONField annotation, so it binds by its own field name.
     */
    public int subscribeStatus;

    @JSONField(name = "groupOwnerInfo")
    public GroupOwnerInfo groupOwnerInfo;

    /**
     * 判断是否显示文字链接
     */
    public boolean checkData() {
        // TextUtils.isEmpty treats null and "" alike, so a missing icon or link makes this return
        // false.
        if (TextUtils.isEmpty(mIconImage) || TextUtils.isEmpty(mActiveLinkUrl)) {
            return false;
        }
        return true;
    }

    /**
     * A null or empty dealer id means no gold dealer, while any non-empty value such as "12" means
     * a gold dealer.
     */
    public boolean isGoldDealer() {
        return !TextUtils.isEmpty(mCarDealerId);
    }


    /**
     * Only the value 1 enables voting. The default 0, or any other number such as 2, leaves it
     * off.
     */
    public boolean isShowVote() {
        return mIsShowVote == 1 ;
    }

    /**
     * Same rule as isShowVote, applied to mIsShowQuestions.
     */
    public boolean isShowQuestions() {
        return mIsShowQuestions == 1 ;
    }

    /**
     * Uses the same condition as checkData, so a detail without both the icon image and the
     * activity link fails verification.
     */
    @Override
    public boolean verify() {
        if (TextUtils.isEmpty(mIconImage) || TextUtils.isEmpty(mActiveLinkUrl)) {
            return false;
        }
        return true;
    }

    /**
     * Group owner profile read from groupOwnerInfo. It is Parcelable so it can be put into an
     * Intent or Bundle.
     */
    public static class GroupOwnerInfo implements Parcelable {
        public int follow;
        public String businessUid;
        public String deviceId;
        public String extra;
        public String icon;
        public String uid;
        public String userName;
        /**
         * The JSON key imStatus is stored in showThreeTalkButton, and isShowThreeBtn treats only 1
         * as show.
         */
        @JSONField(name = "imStatus")
        public int showThreeTalkButton;
        public int showQrCode;

        public boolean isShowThreeBtn(){
            return showThreeTalkButton == 1;
        }

        /**
         * Keeps a no-argument constructor available, since declaring the Parcel constructor
         * removes the implicit one.
         */
        public GroupOwnerInfo() {
        }

        /**
         * Reads six strings and then three ints, in the same order writeToParcel writes them.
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
            follow = in.readInt();
        }

        /**
         * Parcelable requires this static CREATOR. createFromParcel rebuilds through the Parcel
         * constructor, and newArray returns an array of nulls of the given size.
         */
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

        /**
         * Returns 0 because no field holds a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes all nine fields. Changing this order without changing the Parcel constructor
         * would read every later field into the wrong slot.
         */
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
            dest.writeInt(follow);
        }

        public String getIcon() {
            return icon;
        }

        public String getUserName() {
            return userName;
        }

    }

    /**
     * Share data for the room. Unlike the other Parcelables, it also offers readFromParcel to
     * refill an existing instance.
     */
    public static class ShareInfoModel implements Parcelable {
        // 分享地址
        @JSONField(name = "shareUrl")
        public String link;
        @JSONField(name = "shareImgUrl")
        public String imgUrl;
        @JSONField(name = "shareTitle")
        public String title;
        // 描述信息
        @JSONField(name = "shareDesc")
        public String desc;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.link);
            dest.writeString(this.imgUrl);
            dest.writeString(this.title);
            dest.writeString(this.desc);
        }

        /**
         * Reads the four strings in the order writeToParcel wrote them, filling this object in
         * place instead of creating a new one.
         */
        public void readFromParcel(Parcel source) {
            this.link = source.readString();
            this.imgUrl = source.readString();
            this.title = source.readString();
            this.desc = source.readString();
        }

        /**
         * An explicit no-argument constructor is needed because the Parcel constructor removes the
         * default one.
         */
        public ShareInfoModel() {
        }

        protected ShareInfoModel(Parcel in) {
            this.link = in.readString();
            this.imgUrl = in.readString();
            this.title = in.readString();
            this.desc = in.readString();
        }

        /**
         * Required by Parcelable; it builds through the Parcel constructor, not through
         * readFromParcel.
         */
        public static final Creator<ShareInfoModel> CREATOR = new Creator<ShareInfoModel>() {
            @Override
            public ShareInfoModel createFromParcel(Parcel source) {
                return new ShareInfoModel(source);
            }

            @Override
            public ShareInfoModel[] newArray(int size) {
                return new ShareInfoModel[size];
            }
        };
    }

    /**
     * 直播间直播数据等
     */
    public static class LivePlayBean implements Parcelable, Verify {
        // 直播名称
        @JSONField(name = "liveName")
        public String mLiveName;
        // 订阅文案
        @JSONField(name = "startLiveTime")
        public String mStartLiveDes;
        // 回播次数
        @JSONField(name = "pageView")
        public String mPlaybackNum;
        @JSONField(name = "orderStaus")
        public int mOrderStaus;
        // 播放状态
        @JSONField(name = "playStaus")
        public int mPlayStaus;
        // title
        @JSONField(name = "title")
        public String mTitle;
        // 视频地址
        @JSONField(name = "videoUrl")
        public String mVideoUrl;
        @JSONField(name = "groupOwner")
        public String groupOwner;
        // 广播的开始时间
        @JSONField(name = "announceStartTime")
        public long announceStartTime;
        // 爱车顾问客服是否明显展示的逻辑
        @JSONField(name = "orderServiceStatus")
        public int mOrderServiceStatus;
        /**
         * onlineUserMoods and playStartTime have no JSONField annotation, so they bind by field
         * name.
         */
        public long onlineUserMoods;
        @JSONField(name = "openPlayBackUrl")
        public String mOpenPlayBackUrl;

        public long playStartTime;
        // 观看人数显示
        @JSONField(name = "viewersNumber")
        public String mViewersNumber;

        public LivePlayBean() {
        }
        // 验证数据
        @Override
        public boolean verify() {
            // Only status 2 is checked, and then both the start-live text and the title must be
            // non-empty. Any other status, such as 1, passes even with empty fields.
            if (mPlayStaus == 2) {
                if (TextUtils.isEmpty(mStartLiveDes) || TextUtils.isEmpty(mTitle)) {
                    return false;
                }
            }
            return true;

        }

        /**
         * Order must match writeToParcel: name, two ints, six strings, two longs, then an int,
         * a string and a long.
         */
        protected LivePlayBean(Parcel in) {
            mLiveName = in.readString();
            mOrderStaus = in.readInt();
            mPlayStaus = in.readInt();
            mStartLiveDes = in.readString();
            mTitle = in.readString();
            mVideoUrl = in.readString();
            mViewersNumber = in.readString();
            mPlaybackNum = in.readString();
            groupOwner = in.readString();
            announceStartTime = in.readLong();
            onlineUserMoods = in.readLong();
            mOrderServiceStatus = in.readInt();
            mOpenPlayBackUrl = in.readString();
            playStartTime = in.readLong();
        }

        /**
         * Writes all fourteen fields in the order the Parcel constructor reads them, so a new
         * field must be added to both at the same position.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(mLiveName);
            dest.writeInt(mOrderStaus);
            dest.writeInt(mPlayStaus);
            dest.writeString(mStartLiveDes);
            dest.writeString(mTitle);
            dest.writeString(mVideoUrl);
            dest.writeString(mViewersNumber);
            dest.writeString(mPlaybackNum);
            dest.writeString(groupOwner);
            dest.writeLong(announceStartTime);
            dest.writeLong(onlineUserMoods);
            dest.writeInt(mOrderServiceStatus);
            dest.writeString(mOpenPlayBackUrl);
            dest.writeLong(playStartTime);
        }

        /**
         * Returns 0, since no file descriptors are written.
         */
        @Override
        public int describeContents() {
            return 0;
        }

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
}
