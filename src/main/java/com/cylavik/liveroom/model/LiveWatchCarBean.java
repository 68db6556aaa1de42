/*
 * Describes a live room card for viewing a car, parsed from snake_case JSON: play and link URLs,
 * covers, title, position, group, scene, shop and city ids, viewer text and play status. It
 * extends BaseVideoListItemType and is Parcelable, writing and reading the sixteen fields declared
 * here in one fixed order. verify requires both a play URL and mGe.
 */
package com.cylavik.liveroom.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.torsavex.galaxy.common.base.Verify;

/**
 * 直播间点击 看车的 请求
 */

public class LiveWatchCarBean extends BaseVideoListItemType implements Parcelable,Verify {
    @JSONField(name = "play_url")
    public String mPlayUrl;
    @JSONField(name = "link_url")
    public String mLinkUrl;
    @JSONField(name = "gif_url")
    public String mGifUrl;//gif动图
    @JSONField(name = "conver_page_url")
    public String mCoverPageUrl;
    @JSONField(name = "cover_one_url")
    public String mCoverOneUrl;
    @JSONField(name = "ge")
    public String mGe;
    @JSONField(name = "title")
    public String mTitle;
    @JSONField(name = "position")
    public int mPosition;
    /**
     * Has no JSONField annotation, so it binds by its field name.
     */
    public String announcement;
    @JSONField(name = "group_id")
    public String mGroupId;
    @JSONField(name = "scene_id")
    public String mSceneId;
    @JSONField(name = "shop_id")
    public String mShopId; // shop_id
    @JSONField(name = "city_id")
    public String mCityId; // cityId
    @JSONField(name = "play_text")
    public String playText;
    @JSONField(name = "viewers_number")
    public String mViewerNum;
    @JSONField(name = "play_status")
    public int mLiveVideoStatus;

    /**
     * An explicit no-argument constructor is kept because the Parcel constructor removes the
     * default one.
     */
    public LiveWatchCarBean() {
    }

    /**
     * An empty or null mPlayUrl returns false before mGe is checked, and both must be non-empty to
     * pass.
     */
    @Override
    public boolean verify() {
        if (TextUtils.isEmpty(mPlayUrl)) {
            return false;
        }
        if (TextUtils.isEmpty(mGe)) {
            return false;
        }
        return true;
    }

    /**
     * The two ints are the eighth value (mPosition) and the last one (mLiveVideoStatus). The
     * Parcel constructor must read each type at the same place, or every later read picks up the
     * wrong data.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mPlayUrl);
        dest.writeString(mLinkUrl);
        dest.writeString(mGifUrl);
        dest.writeString(mCoverPageUrl);
        dest.writeString(mCoverOneUrl);
        dest.writeString(mGe);
        dest.writeString(mTitle);
        dest.writeInt(mPosition);
        dest.writeString(announcement);
        dest.writeString(mGroupId);
        dest.writeString(mSceneId);
        dest.writeString(mShopId);
        dest.writeString(mCityId);
        dest.writeString(playText);
        dest.writeString(mViewerNum);
        dest.writeInt(mLiveVideoStatus);
    }

    /**
     * Mirrors writeToParcel: it reads fourteen strings and two ints in the same order.
     */
    protected LiveWatchCarBean(Parcel in) {
        mPlayUrl = in.readString();
        mLinkUrl = in.readString();
        mGifUrl = in.readString();
        mCoverPageUrl = in.readString();
        mCoverOneUrl = in.readString();
        mGe = in.readString();
        mTitle = in.readString();
        mPosition = in.readInt();
        announcement = in.readString();
        mGroupId = in.readString();
        mSceneId = in.readString();
        mShopId = in.readString();
        mCityId = in.readString();
        playText = in.readString();
        mViewerNum = in.readString();
        mLiveVideoStatus = in.readInt();
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable requires this static CREATOR, and createFromParcel delegates to the Parcel
     * constructor.
     */
    public static final Creator<LiveWatchCarBean> CREATOR = new Creator<LiveWatchCarBean>() {
        @Override
        public LiveWatchCarBean createFromParcel(Parcel in) {
            return new LiveWatchCarBean(in);
        }

        @Override
        public LiveWatchCarBean[] newArray(int size) {
            return new LiveWatchCarBean[size];
        }
    };
}
