/*
 * Models one banner from a JSON response: an image, a link, a target type, a position, an end
 * time, a ge tag and a list of name/type/value conditions. It can be rebuilt from a Parcel, where
 * the constructor reads fields in the exact order writeToParcel writes them, and verify decides
 * whether the banner is usable.
 */
package com.oblalor.android.network.model.home;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.torsavex.galaxy.common.base.Verify;

import java.util.ArrayList;
import java.util.List;

/**
 * banner信息
 */

public class BannerInfo implements Parcelable, Verify {

    @JSONField(name = "imgUrl")
    public String mImgUrl;

    /**
     * 跳转类型
     */
    @JSONField(name = "type")
    public String mType;

    @JSONField(name = "title")
    public String mTitle;

    @JSONField(name = "link")
    public String mLink;

    @JSONField(name = "position")
    public String mPosition;

    @JSONField(name = "end_time")
    public String mEndTime;

    @JSONField(name = "ge")
    public String mGe;

    /**
     * Although the JSON key is name, this field receives a list of BannerCondition objects; it
     * starts empty, so an absent key leaves a non-null list.
     */
    @JSONField(name = "name")
    public List<BannerCondition> mList = new ArrayList<>();


    /**
     * A static nested class, so instances hold no reference to an enclosing BannerInfo.
     */
    public static final class BannerCondition implements Parcelable {
        @JSONField(name = "name")
        public String mName;

        @JSONField(name = "type")
        public String mType;

        @JSONField(name = "value")
        public String mValue;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Strings go in name, type, value order, and the Parcel constructor below reads them
            // back in the same order.
            dest.writeString(this.mName);
            dest.writeString(this.mType);
            dest.writeString(this.mValue);
        }

        public BannerCondition() {
        }

        protected BannerCondition(Parcel in) {
            this.mName = in.readString();
            this.mType = in.readString();
            this.mValue = in.readString();
        }

        /**
         * A static field, so it is reachable without a BannerCondition object.
         */
        public static final Creator<BannerCondition> CREATOR = new Creator<BannerCondition>() {
            @Override
            public BannerCondition createFromParcel(Parcel source) {
                return new BannerCondition(source);
            }

            @Override
            public BannerCondition[] newArray(int size) {
                return new BannerCondition[size];
            }
        };
    }

    @JSONField(name = "ad_key")
    public String ad_key;

    @JSONField(name = "id")
    public String id;

    @JSONField(name = "ad_tracker")
    public String mAdTracker;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mImgUrl);
        dest.writeString(this.mType);
        dest.writeString(this.mTitle);
        dest.writeString(this.mLink);
        dest.writeString(this.mPosition);
        dest.writeString(this.mEndTime);
        // The condition list sits between mEndTime and mGe in the stream; the Parcel constructor
        // reads it at the same point, so moving either write shifts every later read.
        dest.writeTypedList(mList);
        dest.writeString(this.mGe);
    }

    public BannerInfo() {
    }

    protected BannerInfo(Parcel in) {
        this.mImgUrl = in.readString();
        this.mType = in.readString();
        this.mTitle = in.readString();
        this.mLink = in.readString();
        this.mPosition = in.readString();
        this.mEndTime = in.readString();
        // readTypedList fills an existing list rather than creating one, so a fresh ArrayList is
        // set first to receive the conditions.
        this.mList = new ArrayList<>();
        in.readTypedList(mList, BannerCondition.CREATOR);
        this.mGe = in.readString();
    }

    public static final Creator<BannerInfo> CREATOR = new Creator<BannerInfo>() {
        @Override
        public BannerInfo createFromParcel(Parcel source) {
            return new BannerInfo(source);
        }

        @Override
        public BannerInfo[] newArray(int size) {
            return new BannerInfo[size];
        }
    };

    /**
     * Returns true only when the image URL, link and ge are all non-empty; TextUtils.isEmpty
     * treats null and zero-length strings alike, so a banner missing any of them is rejected,
     * while title, type and the conditions are not checked.
     */
    @Override
    public boolean verify() {
        if (TextUtils.isEmpty(mImgUrl)) {
            return false;
        }

        if (TextUtils.isEmpty(mLink)) {
            return false;
        }

        if (TextUtils.isEmpty(mGe)) {
            return false;
        }

        return true;
    }
}
