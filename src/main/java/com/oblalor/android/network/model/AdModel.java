/*
 * Holds one ad entry filled from JSON by fastjson using the JSONField key names, and lets it be
 * passed between Android components as a Parcelable. The writer writeToParcel and the Parcel
 * constructor have to move in lockstep, because a Parcel hands values back by position, not by
 * name. The verify method accepts an entry only when ge has text. The nested OtherDescModel
 * carries extra popup text and is written inside the outer parcel as a nested parcelable.
 */
package com.oblalor.android.network.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.oblalor.android.network.model.indexad.BannerActivity;

import common.base.Verify;

import java.util.List;

public class AdModel implements Verify, Parcelable {
    public String title;
    public String imgUrl;
    public String link;
    public String ge;
    public String dialogTitle;
    public String dialogContent;
    public String localImg;// 保存本地图片路径
    @JSONField(name = "position")
    public int mPosition = -1;
    @JSONField(name = "end_time")
    public long mEndTime;
    @JSONField(name = "other")
    public OtherDescModel mOtherDesc;
    // -------------------------------------直播
    @JSONField(name = "subtitle")
    public String mSubtitle;
    @JSONField(name = "is_video_ad")
    public int videoAdFlag;// 0-图片，1-视频
    @JSONField(name = "play_status")
    public int mPlayStatus;
    @JSONField(name = "viewers_number")
    public String mViewersNumber;
    @JSONField(name = "play_status_text")
    public String mPlayStatusText;
    @JSONField(name = "appointment_status")
    public int mAppointmentStatus;
    @JSONField(name = "group_id")
    public String mGroupId;
    @JSONField(name = "scene_id")
    public String mSceneId;
    @JSONField(name = "is_sub")
    public int mIsSub;// 是否被用户订阅 0、未订阅 1、已订阅
    @JSONField(name = "is_sub_status")
    public int mSubscribeStatus;// 0、未订阅， 1、已订阅，但是发布开始后不会滚动 2、直播间已下线，这两种状态都不可订阅
    @JSONField(name = "activity")
    public BannerActivity mBannerActivity;
    // 品牌（BrandId）、车系（SeriesId）
    @JSONField(name = "brand")
    public String mBrandId;
    @JSONField(name = "series")
    public String mSeriesId;
    @JSONField(name = "template_id")
    public int templateId;
    //广告的统一标示
    public String id;
    /**
     * 0 ：不进行上报
     * 1 ：需要上报
     */
    @JSONField(name = "ad_tracker")
    public String mAdTracker;

    /**
     * fastjson needs this no-argument constructor to create the object before it fills the fields.
     */
    public AdModel() {
    }

    @Override
    public boolean verify() {
        // TextUtils.isEmpty is true for both null and "", so a missing ge and an empty ge both
        // fail verification.
        return !TextUtils.isEmpty(ge);
    }

    @Override
    public String toString() {
        return "AdModel { " +
                "title='" + title + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", link='" + link + '\'' +
                ", mSubtitle='" + mSubtitle + '\'' +
                ", ge='" + ge + '\'' +
                ", dialogTitle='" + dialogTitle + '\'' +
                ", dialogContent='" + dialogContent + '\'' +
                ", localImg='" + localImg + '\'' +
                ", mPosition=" + mPosition +
                ", mEndTime=" + mEndTime +
                ", mOtherDesc=" + mOtherDesc +
                ", videoAdFlag=" + videoAdFlag +
                ", mPlayStatus=" + mPlayStatus +
                ", mViewersNumber='" + mViewersNumber + '\'' +
                ", mPlayStatusText='" + mPlayStatusText + '\'' +
                ", mAppointmentStatus=" + mAppointmentStatus +
                ", mGroupId='" + mGroupId + '\'' +
                ", mSceneId='" + mSceneId + '\'' +
                ", mIsSub=" + mIsSub +
                ", mSubscribeStatus=" + mSubscribeStatus +
                ", mBrandId='" + mBrandId + '\'' +
                ", mSeriesId='" + mSeriesId + '\'' +
                ", mAdTracker='" + mAdTracker + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flag) {
        // The order of these writes is a contract with AdModel(Parcel): inserting, removing or
        // reordering a write without the same change there shifts every later value into the wrong
        // field.
        parcel.writeString(title);
        parcel.writeString(imgUrl);
        parcel.writeString(link);
        parcel.writeString(ge);
        parcel.writeString(dialogTitle);
        parcel.writeString(dialogContent);
        parcel.writeString(localImg);
        parcel.writeInt(mPosition);
        parcel.writeLong(mEndTime);
        // writeParcelable records a null marker when mOtherDesc is null, so readParcelable gives
        // back null instead of failing.
        parcel.writeParcelable(mOtherDesc, flag);
        parcel.writeInt(videoAdFlag);
        parcel.writeInt(mPlayStatus);
        parcel.writeString(mViewersNumber);
        parcel.writeString(mPlayStatusText);
        parcel.writeInt(mAppointmentStatus);
        parcel.writeString(mGroupId);
        parcel.writeString(mSceneId);
        parcel.writeInt(mIsSub);
        parcel.writeInt(mSubscribeStatus);
        parcel.writeString(mBrandId);
        parcel.writeString(mSeriesId);
        // mSubtitle is written here, after mSeriesId, and not where it is declared, so the reader
        // must fetch it at this same point.
        parcel.writeString(mSubtitle);
        parcel.writeInt(templateId);
        parcel.writeString(id);
        parcel.writeString(mAdTracker);
        // mBannerActivity goes last and is read last, and it is written with the same flags as the
        // outer call.
        parcel.writeParcelable(mBannerActivity, flag);
    }

    /**
     * Only title, imgUrl and link are set, so verify returns false for this object until ge is
     * assigned, and mPosition keeps -1.
     */
    public AdModel(String title, String imgUrl, String link) {
        this.title = title;
        this.imgUrl = imgUrl;
        this.link = link;
    }

    /**
     * Reads back values in exactly the order writeToParcel wrote them: strings through readString,
     * the ints and the long through their typed readers.
     */
    protected AdModel(Parcel in) {
        this.title = in.readString();
        this.imgUrl = in.readString();
        this.link = in.readString();
        this.ge = in.readString();
        this.dialogTitle = in.readString();
        this.dialogContent = in.readString();
        this.localImg = in.readString();
        this.mPosition = in.readInt();
        this.mEndTime = in.readLong();
        // The class loader of OtherDescModel is passed so that the nested object's class can be
        // found while it is being unparcelled.
        this.mOtherDesc = in.readParcelable(OtherDescModel.class.getClassLoader());
        this.videoAdFlag = in.readInt();
        this.mPlayStatus = in.readInt();
        this.mViewersNumber = in.readString();
        this.mPlayStatusText = in.readString();
        this.mAppointmentStatus = in.readInt();
        this.mGroupId = in.readString();
        this.mSceneId = in.readString();
        this.mIsSub = in.readInt();
        this.mSubscribeStatus = in.readInt();
        this.mBrandId = in.readString();
        this.mSeriesId = in.readString();
        this.mSubtitle = in.readString();
        this.templateId = in.readInt();
        this.id = in.readString();
        this.mAdTracker = in.readString();
        this.mBannerActivity = in.readParcelable(BannerActivity.class.getClassLoader());
    }

    /**
     * Android finds this static field by the name CREATOR to rebuild AdModel objects and arrays
     * from a Parcel.
     */
    public static final Creator<AdModel> CREATOR = new Creator<AdModel>() {
        @Override
        public AdModel createFromParcel(Parcel source) {
            return new AdModel(source);
        }

        @Override
        public AdModel[] newArray(int size) {
            // Returns an array of the requested size with every element still null; Android fills
            // the array afterwards.
            return new AdModel[size];
        }
    };


    /**
     * Holds the extra texts and flags found under the "other" JSON key, and is parcelled on its
     * own with a separate field order.
     */
    public static class OtherDescModel implements Parcelable {
        @JSONField(name = "again_show_seconds")
        public long mAgainShowSeconds;
        //描述
        @JSONField(name = "desc")
        public List<AdDescModel> mDescList;
        @JSONField(name = "title")
        //标题
        public String mTitle;
        @JSONField(name = "desc")
        //描述
        public String mDesc;
        // 按钮内容
        @JSONField(name = "btn")
        public String mBtnDesc;
        // 是否显示关闭按钮
        @JSONField(name = "show_close_bt")
        public int mShowCloseBt;

        public OtherDescModel() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order (mDesc, mBtnDesc, mShowCloseBt, mAgainShowSeconds, mTitle,
            // mDescList) is not the declaration order, and it must match the constructor below
            // step for step.
            dest.writeString(this.mDesc);
            dest.writeString(this.mBtnDesc);
            dest.writeInt(this.mShowCloseBt);
            dest.writeLong(this.mAgainShowSeconds);
            dest.writeString(this.mTitle);
            // writeTypedList stores a count and then each element; for a null list it writes -1,
            // and createTypedArrayList turns that back into null.
            dest.writeTypedList(this.mDescList);
        }

        protected OtherDescModel(Parcel in) {
            this.mDesc = in.readString();
            this.mBtnDesc = in.readString();
            this.mShowCloseBt = in.readInt();
            this.mAgainShowSeconds = in.readLong();
            this.mTitle = in.readString();
            // Each list element is rebuilt through the CREATOR of AdDescModel, so that class must
            // stay Parcelable for this read to work.
            this.mDescList = in.createTypedArrayList(AdDescModel.CREATOR);
        }

        public static final Creator<OtherDescModel> CREATOR = new Creator<OtherDescModel>() {
            @Override
            public OtherDescModel createFromParcel(Parcel source) {
                return new OtherDescModel(source);
            }

            @Override
            public OtherDescModel[] newArray(int size) {
                return new OtherDescModel[size];
            }
        };
    }

}
