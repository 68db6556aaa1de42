/*
 * Video-car block parsed from JSON and passed as a Parcelable, holding a name, icon, description,
 * title link, update text and a list of ImageInfo entries. The outer model parcels its own fields
 * and then the list through ImageInfo.CREATOR, so the write and read orders of both classes must
 * stay in step. Each level has its own verify(), and the outer one does not look at the list.
 */
package com.oblalor.android.network.model.home;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.torsavex.galaxy.common.base.Verify;

import java.util.List;

public class VideoWatchCarModel implements Parcelable, Verify {

    @JSONField(name = "name")
    public String mName;

    @JSONField(name = "icon")
    public String mIconUrl;

    @JSONField(name = "desc")
    public String mDesc;

    @JSONField(name = "url")
    public String mTitleLink;

    @JSONField(name = "update_video_desc")
    public String mUpdateVideoDesc;

    @JSONField(name = "list")
    public List<ImageInfo> mImageInfos;

    /**
     * This field has no JSONField annotation. It travels through the Parcel as one byte, so its
     * value survives unparcelling.
     */
    public boolean isExposured;

    /**
     * Requires the name, icon URL and description to be non-empty. mTitleLink, mUpdateVideoDesc
     * and mImageInfos may be null and still pass.
     */
    @Override
    public boolean verify() {
        //基本属性判断
        if (TextUtils.isEmpty(mName)) {
            return false;
        }

        if (TextUtils.isEmpty(mIconUrl)) {
            return false;
        }

        return !TextUtils.isEmpty(mDesc);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mName);
        dest.writeString(this.mIconUrl);
        // mUpdateVideoDesc is written before mDesc, unlike the declaration order. The Parcel
        // constructor reads them in this same order, and that matching order is what matters.
        dest.writeString(this.mUpdateVideoDesc);
        dest.writeString(this.mDesc);
        dest.writeString(this.mTitleLink);
        // writeTypedList calls the writeToParcel of each ImageInfo. The reader rebuilds the
        // entries with createTypedArrayList and ImageInfo.CREATOR.
        dest.writeTypedList(this.mImageInfos);
        // The boolean is packed as 1 or 0 and read back as true for any non-zero byte.
        dest.writeByte(this.isExposured ? (byte) 1 : (byte) 0);
    }

    public VideoWatchCarModel() {
    }

    protected VideoWatchCarModel(Parcel in) {
        this.mName = in.readString();
        this.mIconUrl = in.readString();
        this.mUpdateVideoDesc = in.readString();
        this.mDesc = in.readString();
        this.mTitleLink = in.readString();
        this.mImageInfos = in.createTypedArrayList(ImageInfo.CREATOR);
        this.isExposured = in.readByte() != 0;
    }

    public static final Creator<VideoWatchCarModel> CREATOR = new Creator<VideoWatchCarModel>() {
        @Override
        public VideoWatchCarModel createFromParcel(Parcel source) {
            return new VideoWatchCarModel(source);
        }

        @Override
        public VideoWatchCarModel[] newArray(int size) {
            return new VideoWatchCarModel[size];
        }
    };

    /**
     * Its Parcel form holds only its five strings, not itemType, so both constructors set itemType
     * to 6 themselves.
     */
    public static class ImageInfo extends BaseVideoListItemType implements Parcelable, Verify{

        @JSONField(name = "imgUrl")
        public String mImageUrl;

        @JSONField(name = "link")
        public String mLink;

        @JSONField(name = "ge")
        public String mGe;

        @JSONField(name = "title")
        public String mTitle;

        @JSONField(name = "id")
        public String mVideoId;


        /**
         * Used by JSON parsing. It sets itemType to 6, as ImageInfo(Parcel) does.
         */
        public ImageInfo() {
            this.itemType = 6;
        }

        /**
         * Only mLink and mGe are required; the image URL, title and video id may be empty.
         */
        @Override
        public boolean verify() {
            //基本属性判断
            if (TextUtils.isEmpty(mLink)) {
                return false;
            }

            return !TextUtils.isEmpty(mGe);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.mImageUrl);
            dest.writeString(this.mLink);
            dest.writeString(this.mGe);
            dest.writeString(this.mTitle);
            dest.writeString(this.mVideoId);
        }

        /**
         * Sets itemType first, because that value is never in the Parcel, then reads the five
         * strings in the order writeToParcel wrote them.
         */
        protected ImageInfo(Parcel in) {
            this.itemType = 6;
            this.mImageUrl = in.readString();
            this.mLink = in.readString();
            this.mGe = in.readString();
            this.mTitle = in.readString();
            this.mVideoId = in.readString();
        }

        public static final Creator<ImageInfo> CREATOR = new Creator<ImageInfo>() {
            @Override
            public ImageInfo createFromParcel(Parcel source) {
                return new ImageInfo(source);
            }

            @Override
            public ImageInfo[] newArray(int size) {
                return new ImageInfo[size];
            }
        };
    }
}
