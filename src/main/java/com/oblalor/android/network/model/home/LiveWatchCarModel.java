/*
 * Groups live streams into one module with a name, icon, description, update text, link and style
 * value. The stream list starts empty and is parcelled as typed LiveWatchCarBean entries.
 * isExposed has no JSONField name, yet it travels with the parcel as one byte.
 */
package com.oblalor.android.network.model.home;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.torsavex.galaxy.common.base.Verify;

import java.util.ArrayList;
import java.util.List;

public class LiveWatchCarModel implements Parcelable, Verify {

    @JSONField(name = "name")
    public String mName; // 标题
    @JSONField(name = "icon")
    public String mIconUrl;
    @JSONField(name = "desc")
    public String mDesc; // 描述
    @JSONField(name = "update_live_desc")
    public String mUpdateLiveDesc;// 直播更新描述
    @JSONField(name = "url")
    public String mUrl;

    @JSONField(name = "new_style")
    // 样式标识
    public int newStytle;
    /**
     * Starts as an empty ArrayList, so it stays non-null when the JSON has no "list".
     */
    @JSONField(name = "list")
    public List<LiveWatchCarBean> mLiveInfos = new ArrayList<>();

    public boolean isExposed; // 是否上报埋点

    /**
     * Requires non-empty mName, mIconUrl and mDesc; the stream list is not checked, so a module
     * with no streams can pass.
     */
    @Override
    public boolean verify() {
        if (TextUtils.isEmpty(mName)) {
            return false;
        }
        if (TextUtils.isEmpty(mIconUrl)) {
            return false;
        }
        if (TextUtils.isEmpty(mDesc)) {
            return false;
        }
        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mName);
        dest.writeString(this.mIconUrl);
        dest.writeString(this.mDesc);
        dest.writeString(this.mUpdateLiveDesc);
        dest.writeString(this.mUrl);
        dest.writeInt(this.newStytle);
        dest.writeTypedList(this.mLiveInfos);
        // The boolean is stored as a byte, 1 for true and 0 for false; the reader treats any
        // non-zero byte as true.
        dest.writeByte(this.isExposed ? (byte) 1 : (byte) 0);
    }

    public LiveWatchCarModel() {
    }

    /**
     * Reads in writeToParcel's order, and the list must be rebuilt with LiveWatchCarBean.CREATOR
     * to match writeTypedList.
     */
    protected LiveWatchCarModel(Parcel in) {
        this.mName = in.readString();
        this.mIconUrl = in.readString();
        this.mDesc = in.readString();
        this.mUpdateLiveDesc = in.readString();
        this.mUrl = in.readString();
        this.newStytle = in.readInt();
        this.mLiveInfos = in.createTypedArrayList(LiveWatchCarBean.CREATOR);
        this.isExposed = in.readByte() != 0;
    }

    public static final Parcelable.Creator<LiveWatchCarModel> CREATOR = new Parcelable.Creator<LiveWatchCarModel>() {
        @Override
        public LiveWatchCarModel createFromParcel(Parcel source) {
            return new LiveWatchCarModel(source);
        }

        @Override
        public LiveWatchCarModel[] newArray(int size) {
            return new LiveWatchCarModel[size];
        }
    };
}
