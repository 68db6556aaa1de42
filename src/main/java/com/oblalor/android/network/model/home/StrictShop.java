/*
 * Shop record that fastjson parses from JSON and that is moved between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor must handle the same 24 values in the same
 * order, because the Parcel carries no field names. CREATOR connects that constructor to
 * unparcelling. verify() requires eleven strings to be non-empty, and hasLiveRoom() reports
 * whether both live fields are present.
 */
package com.oblalor.android.network.model.home;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.torsavex.galaxy.common.base.Verify;

import java.util.List;

public class StrictShop implements Parcelable, Verify {

    @JSONField(name = "name")
    public String mName;

    @JSONField(name = "numbers")
    public String mNumbers;

    @JSONField(name = "address")
    public String mAddress;

    @JSONField(name = "img")
    public String mImg;

    @JSONField(name = "introduction_name")
    public String mBriefName;

    @JSONField(name = "introduction_icon")
    public String mBriefIcon;

    @JSONField(name = "introduction_desc")
    public String mBriefDesc;

    @JSONField(name = "text_icon")
    public String mTagIcon;

    @JSONField(name = "url")
    public String mUrl;

    @JSONField(name = "event_id")
    public String mEventId;

    @JSONField(name = "text")
    public List<String> mTags;

    @JSONField(name = "store_url")
    public String mStoreUrl;

    @JSONField(name = "store_event_id")
    public String mStoreEventId;

    @JSONField(name = "district_name")
    public String mDistrictName;

    @JSONField(name = "distance")
    public String mDistance;

    @JSONField(name = "park_img")
    public String mPackImg;

    @JSONField(name = "park_static_img")
    public String mPackStaticImg;

    @JSONField(name = "id")
    public String mId;

    @JSONField(name = "live_text")
    public String mPlayText;

    @JSONField(name = "live_url")
    public String mPlayUrl;

    @JSONField(name = "store_name")
    public String mStoreName;

    @JSONField(name = "scene_id")
    public String mSceneId;

    @JSONField(name = "group_id")
    public String mGroupId;

    @JSONField(name = "city_id")
    public String mCityId;

    /**
     * Needs both the live text and the live URL to be non-empty; either one alone returns false.
     */
    public boolean hasLiveRoom() {
        return !TextUtils.isEmpty(mPlayText) && !TextUtils.isEmpty(mPlayUrl);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Values are written in this fixed order, which differs from the declaration order:
        // mStoreName is declared before mSceneId but written last. The Parcel constructor reads
        // back the same sequence, and any mismatch shifts every later string into the wrong field.
        dest.writeString(this.mName);
        dest.writeString(this.mNumbers);
        dest.writeString(this.mAddress);
        dest.writeString(this.mImg);
        dest.writeString(this.mBriefName);
        dest.writeString(this.mBriefIcon);
        dest.writeString(this.mBriefDesc);
        dest.writeString(this.mTagIcon);
        dest.writeString(this.mUrl);
        dest.writeString(this.mEventId);
        // The tag list is written with writeStringList and must be read with
        // createStringArrayList. A null list is sent as a length of -1 and comes back as null.
        dest.writeStringList(this.mTags);
        dest.writeString(this.mStoreUrl);
        dest.writeString(this.mStoreEventId);
        dest.writeString(this.mDistrictName);
        dest.writeString(this.mDistance);
        dest.writeString(this.mPackImg);
        dest.writeString(this.mPackStaticImg);
        dest.writeString(this.mId);
        dest.writeString(this.mPlayText);
        dest.writeString(this.mPlayUrl);
        dest.writeString(this.mSceneId);
        dest.writeString(this.mGroupId);
        dest.writeString(this.mCityId);
        // mStoreName is the last value written; anything added must go after it in both methods.
        dest.writeString(this.mStoreName);

    }

    /**
     * No-arg constructor that leaves every field null until it is set.
     */
    public StrictShop() {
    }

    /**
     * Rebuilds a shop from a Parcel produced by writeToParcel, reading the values one by one in
     * the same order. Code outside the package and subclasses creates instances through CREATOR.
     */
    protected StrictShop(Parcel in) {
        this.mName = in.readString();
        this.mNumbers = in.readString();
        this.mAddress = in.readString();
        this.mImg = in.readString();
        this.mBriefName = in.readString();
        this.mBriefIcon = in.readString();
        this.mBriefDesc = in.readString();
        this.mTagIcon = in.readString();
        this.mUrl = in.readString();
        this.mEventId = in.readString();
        this.mTags = in.createStringArrayList();
        this.mStoreUrl = in.readString();
        this.mStoreEventId = in.readString();
        this.mDistrictName = in.readString();
        this.mDistance = in.readString();
        this.mPackImg = in.readString();
        this.mPackStaticImg = in.readString();
        this.mId = in.readString();
        mPlayText = in.readString();
        mPlayUrl = in.readString();
        mSceneId = in.readString();
        mGroupId = in.readString();
        mCityId = in.readString();
        mStoreName = in.readString();
    }

    /**
     * The Android framework looks up this static field by name to unparcel StrictShop. newArray
     * only allocates an array of nulls.
     */
    public static final Creator<StrictShop> CREATOR = new Creator<StrictShop>() {
        @Override
        public StrictShop createFromParcel(Parcel source) {
            return new StrictShop(source);
        }

        @Override
        public StrictShop[] newArray(int size) {
            return new StrictShop[size];
        }
    };

    /**
     * Returns false at the first null or empty required string. It checks name, numbers, address,
     * img, brief name and desc, url, event id, store url and store event id, then mId last. Fields
     * such as mBriefIcon, mTagIcon, mTags, mDistance, mPlayUrl and mCityId are not checked, so a
     * shop passes with them null.
     */
    @Override
    public boolean verify() {
        // 基本属性判断
        if (TextUtils.isEmpty(mName)) {
            return false;
        }
        if (TextUtils.isEmpty(mNumbers)) {
            return false;
        }
        if (TextUtils.isEmpty(mAddress)) {
            return false;
        }

        if (TextUtils.isEmpty(mImg)) {
            return false;
        }
        if (TextUtils.isEmpty(mBriefName)) {
            return false;
        }
        if (TextUtils.isEmpty(mBriefDesc)) {
            return false;
        }
        if (TextUtils.isEmpty(mUrl)) {
            return false;
        }
        if (TextUtils.isEmpty(mEventId)) {
            return false;
        }
        if (TextUtils.isEmpty(mStoreUrl)) {
            return false;
        }
        if (TextUtils.isEmpty(mStoreEventId)) {
            return false;
        }

        return !TextUtils.isEmpty(mId);
    }
}
