/*
 * Holds a banner's activity text and timing values. The text and end countdown are read from JSON,
 * and all four values are written to and read from a Parcel in the same order.
 */
package com.oblalor.android.network.model.indexad;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

public class BannerActivity implements Parcelable {
    @JSONField(name = "text")
    public String text;
    @JSONField(name = "end_countdown")
    public long end_countdown;

    /**
     * These two carry no JSONField annotation, so any JSON mapping uses their field names as keys.
     */
    public long start_time;
    public long end_time;

    public BannerActivity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is text, end_countdown, start_time, end_time; the Parcel constructor must read
        // the values in exactly this order.
        dest.writeString(this.text);
        dest.writeLong(this.end_countdown);
        dest.writeLong(this.start_time);
        dest.writeLong(this.end_time);
    }

    public BannerActivity(Parcel in) {
        this.text = in.readString();
        this.end_countdown = in.readLong();
        this.start_time = in.readLong();
        this.end_time = in.readLong();
    }

    public static final Creator<BannerActivity> CREATOR = new Creator<BannerActivity>() {
        @Override
        public BannerActivity createFromParcel(Parcel source) {
            return new BannerActivity(source);
        }

        @Override
        public BannerActivity[] newArray(int size) {
            return new BannerActivity[size];
        }
    };
}
