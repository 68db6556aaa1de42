/*
 * Holds one ad entry that fastjson fills from JSON and that Android can pass between components as
 * a Parcelable. Fields marked with JSONField take the given JSON key, and unmarked ones use their
 * own names. writeToParcel and the Parcel constructor move the same fields in the same order, and
 * CREATOR builds instances from a Parcel through that constructor. verify accepts an entry only
 * when ge is non-empty.
 */
package com.torsavex.cylavik.bls.common.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.torsavex.awesome.common.base.Verify;

public class AdModel implements Verify, Parcelable {

    public String title;

    public String imgUrl;

    public String link;

    public String ge;

    public String dialogTitle;   // 对话框标题

    public String dialogContent; // 对话框内容

    public String localImg;//本地资源

    @JSONField(name = "subTitle")
    public String subTitle;

    @JSONField(name = "position")
    public int mPosition = -1;

    @JSONField(name = "end_time")
    public long mEndTime;

    /**
     * Separate from subTitle: the two JSON keys differ only in letter case, and both fields are
     * written to the parcel one after the other.
     */
    @JSONField(name = "subtitle")
    public String mSubtitle;

    @JSONField(name = "is_video_ad")
    public int videoAdFlag;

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
    public int mIsSub;

    @JSONField(name = "is_sub_status")
    public int mSubscribeStatus;

    @JSONField(name = "brand")
    public String mBrandId;

    @JSONField(name = "series")
    public String mSeriesId;

    @JSONField(name = "service_tracking_info")
    public String serviceTrackingInfo;

    @JSONField(name = "ad_tracker")   // 埋点字段
    public String mAdTracker;

    /**
     * Written to the parcel as the last value; toString leaves it out, as it does subTitle and
     * serviceTrackingInfo.
     */
    public String id;

    /**
     * Sets only these three fields; mPosition keeps -1 and the rest stay null or 0.
     */
    public AdModel(String title, String imgUrl, String link) {
        this.title = title;
        this.imgUrl = imgUrl;
        this.link = link;
    }

    /**
     * Leaves every field at its default, for callers that set fields afterwards.
     */
    public AdModel() {
    }

    @Override
    public String toString() {
        return "AdModel {" +
                " title='" + title + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", link='" + link + '\'' +
                ", mSubtitle='" + mSubtitle + '\'' +
                ", ge='" + ge + '\'' +
                ", dialogTitle='" + dialogTitle + '\'' +
                ", dialogContent='" + dialogContent + '\'' +
                ", localImg='" + localImg + '\'' +
                ", mPosition=" + mPosition +
                ", mEndTime=" + mEndTime +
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
    public boolean verify() {
        // TextUtils.isEmpty treats both null and "" as empty, so an entry without ge fails
        // verification.
        return !TextUtils.isEmpty(ge);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the parcel format: the Parcel constructor must read the
        // same types in the same order, so a new field has to be added at the same position in
        // both places.
        dest.writeString(this.title);
        dest.writeString(this.imgUrl);
        dest.writeString(this.link);
        dest.writeString(this.ge);
        dest.writeString(this.dialogTitle);
        dest.writeString(this.dialogContent);
        dest.writeString(this.localImg);
        dest.writeInt(this.mPosition);
        dest.writeLong(this.mEndTime);
        dest.writeInt(this.videoAdFlag);
        dest.writeInt(this.mPlayStatus);
        dest.writeString(this.mViewersNumber);
        dest.writeString(this.mPlayStatusText);
        dest.writeInt(this.mAppointmentStatus);
        dest.writeString(this.mGroupId);
        dest.writeString(this.mSceneId);
        dest.writeInt(this.mIsSub);
        dest.writeInt(this.mSubscribeStatus);
        dest.writeString(this.mBrandId);
        dest.writeString(this.mSeriesId);
        dest.writeString(this.subTitle);
        dest.writeString(this.mSubtitle);
        dest.writeString(this.serviceTrackingInfo);
        dest.writeString(this.mAdTracker);
        dest.writeString(this.id);
    }

    /**
     * Reads in exactly the order writeToParcel wrote; reading a long where an int was written, or
     * swapping two strings, would shift every later field.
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
        this.subTitle = in.readString();
        this.mSubtitle = in.readString();
        this.serviceTrackingInfo = in.readString();
        this.mAdTracker = in.readString();
        this.id = in.readString();
    }

    /**
     * Android finds this static field by name to rebuild AdModel objects from a Parcel and to
     * allocate arrays of them.
     */
    public static final Parcelable.Creator<AdModel> CREATOR = new Parcelable.Creator<AdModel>() {
        @Override
        public AdModel createFromParcel(Parcel source) {
            return new AdModel(source);
        }

        @Override
        public AdModel[] newArray(int size) {
            return new AdModel[size];
        }
    };
}
