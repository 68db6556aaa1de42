/*
 * Carries countdown display data: an icon, ongoing and expired texts, a text colour, and a current
 * time and an expiry time. fastjson fills it from JSON, and it travels between Android components
 * as a Parcelable. writeToParcel and the Parcel constructor must handle the six fields in the same
 * order and with the same types, because Parcel reads are positional.
 */
package com.torsavex.cylavik.bls.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.annotation.JSONField;

public class CountDownBean implements Parcelable {
    /**
     * 图标
     */
    @JSONField(name = "icon")
    public String icon;

    /**
     * 进行中文案
     */
    @JSONField(name = "ongoingText")
    public String ongoingText;

    /**
     * 无效状态文案
     */
    @JSONField(name = "expiredText")
    public String textInvalid;

    /**
     * 当前时间
     */
    @JSONField(name = "currentTime")
    public long currentTime;

    /**
     * 倒计时时间
     */
    @JSONField(name = "expireTime")
    public long endTime;

    /**
     * 有效状态字体颜色
     */
    @JSONField(name = "textColor")
    public String textColor;

    /**
     * The Parcelable contract requires this static CREATOR. It rebuilds instances through the
     * protected Parcel constructor and allocates typed arrays.
     */
    public static final Parcelable.Creator<CountDownBean> CREATOR = new Parcelable.Creator<CountDownBean>() {
        @Override
        public CountDownBean createFromParcel(Parcel source) {
            return new CountDownBean(source);
        }

        @Override
        public CountDownBean[] newArray(int size) {
            return new CountDownBean[size];
        }
    };

    /**
     * An empty constructor that lets fastjson and callers create a blank instance before filling
     * its fields.
     */
    public CountDownBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(this.icon);
        dest.writeString(this.ongoingText);
        dest.writeString(this.textInvalid);
        dest.writeLong(this.currentTime);
        dest.writeLong(this.endTime);
        dest.writeString(this.textColor);
    }

    /**
     * Reads in exactly the order writeToParcel writes: three strings, two longs, then one string.
     * Swapping any two reads would shift every later value.
     */
    protected CountDownBean(Parcel source) {
        this.icon = source.readString();
        this.ongoingText = source.readString();
        this.textInvalid = source.readString();
        this.currentTime = source.readLong();
        this.endTime = source.readLong();
        this.textColor = source.readString();
    }
}
