/*
 * Holds a car's price analysis: a reference price range, the seller price, a level, text, and two
 * links. It implements Parcelable so the object can be passed through an Android Parcel.
 * writeToParcel writes the fields in a fixed order, the Parcel constructor reads them back in that
 * same order, and CREATOR is how Android rebuilds instances and arrays.
 */
package com.oblalor.android.network.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PriceAnalysisInfo implements Parcelable {

    @Override
    public int describeContents() {
        // 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor exactly. A new field
        // must be added at the same position in both, or later fields read the wrong data.
        dest.writeString(this.per_price_low);
        dest.writeString(this.per_price_top);
        dest.writeString(this.seller_price);
        dest.writeInt(this.level);
        dest.writeString(this.title);
        dest.writeString(this.desc);
        dest.writeString(this.historical_record_url);
        dest.writeString(this.car_list_url);
    }

    public PriceAnalysisInfo() {
    }

    /**
     * Reads values in the order writeToParcel wrote them. level is the only int, sitting between
     * seller_price and title.
     */
    protected PriceAnalysisInfo(Parcel in) {
        this.per_price_low = in.readString();
        this.per_price_top = in.readString();
        this.seller_price = in.readString();
        this.level = in.readInt();
        this.title = in.readString();
        this.desc = in.readString();
        this.historical_record_url = in.readString();
        this.car_list_url = in.readString();
    }

    /**
     * Android's Parcelable mechanism looks up this static field to recreate objects. newArray only
     * allocates an array of nulls.
     */
    public static final Parcelable.Creator<PriceAnalysisInfo> CREATOR = new Parcelable.Creator<PriceAnalysisInfo>() {
        @Override
        public PriceAnalysisInfo createFromParcel(Parcel source) {
            return new PriceAnalysisInfo(source);
        }

        @Override
        public PriceAnalysisInfo[] newArray(int size) {
            return new PriceAnalysisInfo[size];
        }
    };

    public String per_price_low;//参考价格低
    public String per_price_top;//参考价格高
    public String seller_price;//当前价格
    public int level;//心理价位 1偏低 2适中 3偏高
    public String title;//标题
    public String desc;//文字描述
    public String historical_record_url;//历史价格跳转链接
    public String car_list_url;//按图索骥跳转链接
}
