/*
 * Describes one live stream in the watch-car list: playback, page and cover links, the "ge"
 * string, title, position, ids, viewer count and play status. It is parsed by fastjson and passed
 * between Android components as a Parcelable. verify rejects an item without a play url or ge.
 */
package com.oblalor.android.network.model.home;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.torsavex.galaxy.common.base.Verify;

public class LiveWatchCarBean extends BaseVideoListItemType implements Parcelable, Verify {

    @JSONField(name = "play_url")
    public String mPlayUrl; // 直播播放地址
    @JSONField(name = "link_url")
    public String mLinkUrl; // 直播页地址
    @JSONField(name = "gif_url")
    public String mGifUrl; // 直播封面gif
    @JSONField(name = "conver_page_url")
    public String mCoverPageUrl; // 高清直播封面
    @JSONField(name = "cover_one_url")
    public String mCoverOneUrl; // 列表直播封面
    @JSONField(name = "ge")
    public String mGe; // 直播标识串
    @JSONField(name = "title")
    public String mTitle; // 标题
    @JSONField(name = "position")
    public int mPosition; // 直播位置
    /**
     * Has no JSONField name, so fastjson reads it from the key "announcement".
     */
    public String announcement;//直播预告文案
    @JSONField(name = "group_id")
    public String mGroupId;
    @JSONField(name = "scene_id")
    public String mSceneId;
    /**
     * These ids are strings here, unlike the int cityId and shopId in HomeRecommendLiveItem.
     */
    @JSONField(name = "shop_id")
    public String mShopId;//店铺id
    @JSONField(name = "city_id")
    public String mCityId;// 城市id
    @JSONField(name = "viewers_number")
    public String mViewerNum;// 观看人数
    @JSONField(name = "play_text")
    public String playText;// 播放文案
    @JSONField(name = "play_status")
    public int mLiveVideoStatus;// 播放状态

    /**
     * Passes only when both mPlayUrl and mGe are non-empty; an item with a play url but a null ge
     * fails.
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
     * The field order must match the Parcel constructor exactly; playText comes before mViewerNum,
     * which is not the declaration order. There is no super call, so only the sixteen values
     * written here cross the parcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mPlayUrl);
        dest.writeString(this.mLinkUrl);
        dest.writeString(this.mGifUrl);
        dest.writeString(this.mCoverPageUrl);
        dest.writeString(this.mCoverOneUrl);
        dest.writeString(this.mGe);
        dest.writeString(this.mTitle);
        dest.writeInt(this.mPosition);
        dest.writeString(this.announcement);
        dest.writeString(this.mGroupId);
        dest.writeString(this.mSceneId);
        dest.writeString(this.mShopId);
        dest.writeString(this.mCityId);
        dest.writeString(this.playText);
        dest.writeString(this.mViewerNum);
        dest.writeInt(this.mLiveVideoStatus);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public LiveWatchCarBean() {
    }

    /**
     * Reads the same sixteen values in the same order as writeToParcel; any mismatch would shift
     * every later value into the wrong field.
     */
    protected LiveWatchCarBean(Parcel in) {
        this.mPlayUrl = in.readString();
        this.mLinkUrl = in.readString();
        this.mGifUrl = in.readString();
        this.mCoverPageUrl = in.readString();
        this.mCoverOneUrl = in.readString();
        this.mGe = in.readString();
        this.mTitle = in.readString();
        this.mPosition = in.readInt();
        this.announcement = in.readString();
        this.mGroupId = in.readString();
        this.mSceneId = in.readString();
        this.mShopId = in.readString();
        this.mCityId = in.readString();
        this.playText = in.readString();
        this.mViewerNum = in.readString();
        this.mLiveVideoStatus = in.readInt();
    }

    public static final Parcelable.Creator<LiveWatchCarBean> CREATOR = new Parcelable.Creator<LiveWatchCarBean>() {
        @Override
        public LiveWatchCarBean createFromParcel(Parcel source) {
            return new LiveWatchCarBean(source);
        }

        @Override
        public LiveWatchCarBean[] newArray(int size) {
            return new LiveWatchCarBean[size];
        }
    };
}
