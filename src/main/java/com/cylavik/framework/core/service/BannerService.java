/*
 * Declares the banner loading service and the ad models it returns. loadBanners delivers its
 * result through the given LiveData, as a Model wrapping a map from string keys to lists of
 * AdModel. AdModel and its nested OtherDescModel, AdDescModel and BannerActivity are filled from
 * JSON through their field annotations. They are also Parcelable so they can be passed between
 * Android components. Each nested object is written inside its parent's parcel and read back in
 * the same position.
 */
package com.cylavik.framework.core.service;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.annotation.JSONField;
import com.torsavex.galaxy.common.base.Service;
import com.torsavex.galaxy.common.base.Verify;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;

import java.util.List;
import java.util.Map;

/**
 * banner 服务
 */
public interface BannerService extends Service {

    /**
     * 拉取 banner 模型
     *
     * @param artery Model<Map<String , List<AdModel>>>
     */
    void loadBanners(MutableLiveData<Resource<Model<Map<String, List<AdModel>>>>> artery, Map<String, String> params);

    /**
     * A parcel round trip keeps every field listed in writeToParcel. The Parcel constructor must
     * read them in exactly the same order and with the same types, so a new field has to be added
     * at the same position in both methods.
     */
    class AdModel implements Parcelable, Verify {
        public String id;
        public String ge;
        public String title;
        public String link;
        public String imgUrl;
        public String localImg;
        @JSONField(name = "play_status")
        public int mPlayStatus;
        @JSONField(name = "position")
        public int mPosition = -1;
        @JSONField(name = "end_time")
        public long mEndTime;
        @JSONField(name = "other")
        public OtherDescModel mOtherDesc;

        @JSONField(name = "is_video_ad")
        public int videoAdFlag;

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

        //dialog显示title
        public String dialogTitle;

        //dialog显示内容
        public String dialogContent;

        @JSONField(name = "activity")
        public BannerActivity mBannerActivity;

        /**
         * 子标题
         */
        @JSONField(name = "subtitle")
        public String mSubtitle;

        /**
         * 模板id
         */
        @JSONField(name = "template_id")
        public int templateId;

        @JSONField(name = "brand")
        public String mBrandId;

        @JSONField(name = "series")
        public String mSeriesId;

        @JSONField(name = "ad_tracker")
        public String mAdTracker;

        /**
         * Passes only when ge is non-empty; no other field is checked.
         */
        @Override
        public boolean verify() {
            return !TextUtils.isEmpty(ge);
        }

        /**
         * The no-argument constructor is what fastjson uses when building a model from JSON;
         * fields keep their declared defaults until parsed values are assigned.
         */
        public AdModel() {

        }

        /**
         * Reads in writeToParcel's order, which differs from declaration order; id, for example,
         * comes after mSeriesId. Reading an int where a string was written would shift every later
         * field.
         */
        protected AdModel(Parcel in) {
            title = in.readString();
            imgUrl = in.readString();
            link = in.readString();
            ge = in.readString();
            dialogTitle = in.readString();
            dialogContent = in.readString();
            localImg = in.readString();
            mPosition = in.readInt();
            mEndTime = in.readLong();
            // The class loader lets Parcel find OtherDescModel's CREATOR, and a null mOtherDesc
            // written by writeParcelable reads back as null.
            mOtherDesc = in.readParcelable(OtherDescModel.class.getClassLoader());
            videoAdFlag = in.readInt();
            mPlayStatus = in.readInt();
            mViewersNumber = in.readString();
            mPlayStatusText = in.readString();
            mAppointmentStatus = in.readInt();
            mGroupId = in.readString();
            mSceneId = in.readString();
            mIsSub = in.readInt();
            mSubscribeStatus = in.readInt();
            mBrandId = in.readString();
            mSeriesId = in.readString();
            id = in.readString();
            mSubtitle = in.readString();
            templateId = in.readInt();
            mAdTracker = in.readString();
            mBannerActivity = in.readParcelable(BannerActivity.class.getClassLoader());
        }

        /**
         * Parcel uses this CREATOR to rebuild a single AdModel and to allocate arrays of them.
         */
        public static final Creator<AdModel> CREATOR = new Creator<AdModel>() {
            @Override
            public AdModel createFromParcel(Parcel in) {
                return new AdModel(in);
            }

            @Override
            public AdModel[] newArray(int size) {
                return new AdModel[size];
            }
        };

        @Override
        public int describeContents() {
            // 0 declares that the parcel carries no file descriptors.
            return 0;
        }

        /**
         * The format is positional: no value is named, so reading back depends entirely on order
         * and type.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(title);
            parcel.writeString(imgUrl);
            parcel.writeString(link);
            parcel.writeString(ge);
            parcel.writeString(dialogTitle);
            parcel.writeString(dialogContent);
            parcel.writeString(localImg);
            parcel.writeInt(mPosition);
            parcel.writeLong(mEndTime);
            // The flags argument i is passed on to each nested write so they share the same write
            // context.
            parcel.writeParcelable(mOtherDesc, i);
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
            parcel.writeString(id);
            parcel.writeString(mSubtitle);
            parcel.writeInt(templateId);
            parcel.writeString(mAdTracker);
            // Written last; the Parcel constructor reads it last, using BannerActivity's class
            // loader.
            parcel.writeParcelable(mBannerActivity, i);
        }

        @Override
        public String toString() {
            // Shows most fields but leaves out id, templateId and mBannerActivity.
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

        /**
         * Model for the "other" JSON object, parceled as a whole inside AdModel; its own
         * writeToParcel and Parcel constructor must keep the same order with each other.
         */
        public static class OtherDescModel implements Parcelable {
            @Override
            public void writeToParcel(Parcel parcel, int i) {
                parcel.writeString(mDesc);
                parcel.writeString(mBtnDesc);
                parcel.writeInt(mShowCloseBt);
                parcel.writeLong(mAgainShowSeconds);
                parcel.writeString(mTitle);
                // writeTypedList stores the list size and then each AdDescModel, which
                // createTypedArrayList reads back with AdDescModel.CREATOR; a null list comes back
                // as null.
                parcel.writeTypedList(mDescList);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @JSONField(name = "desc")
            public String mDesc;
            @JSONField(name = "btn")
            public String mBtnDesc;

            @JSONField(name = "show_close_bt")
            public int mShowCloseBt;
            @JSONField(name = "again_show_seconds")
            public long mAgainShowSeconds;

            @JSONField(name = "title")
            public String mTitle;

            @JSONField(name = "desc")
            public List<AdDescModel> mDescList;

            public OtherDescModel() {

            }

            protected OtherDescModel(Parcel in) {
                mDesc = in.readString();
                mBtnDesc = in.readString();
                mShowCloseBt = in.readInt();
                mAgainShowSeconds = in.readLong();
                mTitle = in.readString();
                mDescList = in.createTypedArrayList(AdDescModel.CREATOR);
            }

            public static final Creator<OtherDescModel> CREATOR = new Creator<OtherDescModel>() {
                @Override
                public OtherDescModel createFromParcel(Parcel in) {
                    return new OtherDescModel(in);
                }

                @Override
                public OtherDescModel[] newArray(int size) {
                    return new OtherDescModel[size];
                }
            };
        }
    }

    /**
     * Title and description pair held in OtherDescModel's list; its parcel holds the two strings
     * in declaration order.
     */
    class AdDescModel implements Parcelable {
        @JSONField(name = "title")
        public String mTitle;
        @JSONField(name = "desc")
        public String mDesc;

        public AdDescModel() {

        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(mTitle);
            parcel.writeString(mDesc);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        protected AdDescModel(Parcel in) {
            mTitle = in.readString();
            mDesc = in.readString();
        }

        /**
         * Also used by OtherDescModel to rebuild its list from a parcel.
         */
        public static final Creator<AdDescModel> CREATOR = new Creator<AdDescModel>() {
            @Override
            public AdDescModel createFromParcel(Parcel in) {
                return new AdDescModel(in);
            }

            @Override
            public AdDescModel[] newArray(int size) {
                return new AdDescModel[size];
            }
        };
    }

    /**
     * Holds text and three long values. Only text and end_countdown carry JSON name annotations.
     * All four are parceled in the order text, end_countdown, start_time, end_time.
     */
    class BannerActivity implements Parcelable {

        @JSONField(name = "text")
        public String text;

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(text);
            parcel.writeLong(end_countdown);
            parcel.writeLong(start_time);
            parcel.writeLong(end_time);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @JSONField(name = "end_countdown")
        public long end_countdown;

        public long start_time;

        public long end_time;

        public BannerActivity() {

        }

        /**
         * Public, unlike the other Parcel constructors, but reads the same four values in the
         * order they were written.
         */
        public BannerActivity(Parcel p) {
            text = p.readString();
            end_countdown = p.readLong();
            start_time = p.readLong();
            end_time = p.readLong();
        }

        public static final Creator<BannerActivity> CREATOR = new Creator<BannerActivity>() {
            @Override
            public BannerActivity createFromParcel(Parcel parcel) {
                return new BannerActivity(parcel);
            }

            @Override
            public BannerActivity[] newArray(int size) {
                return new BannerActivity[size];
            }
        };
    }
}
