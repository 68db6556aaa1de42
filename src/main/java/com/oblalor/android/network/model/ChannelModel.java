/*
 * Carries a channel entry parsed from JSON and moves it between Android components as a
 * Parcelable. It writes and reads its four strings in a fixed order.
 */
package com.oblalor.android.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

public class ChannelModel implements Parcelable {

    @JSONField(name = "title")
    public String mTitle;
    @JSONField(name = "imgUrl")
    public String mImgUrl;
    @JSONField(name = "link")
    public String mLink;
    @JSONField(name = "ge")
    public String mGe;

    /**
     * The no-argument constructor allows an instance to be created empty and filled field by
     * field, as the JSON mapping does.
     */
    public ChannelModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The write order must match the read order in the Parcel constructor: title, image URL,
        // link, then mGe.
        parcel.writeString(this.mTitle);
        parcel.writeString(this.mImgUrl);
        parcel.writeString(this.mLink);
        parcel.writeString(this.mGe);
    }

    protected ChannelModel(Parcel in) {
        this.mTitle = in.readString();
        this.mImgUrl = in.readString();
        this.mLink = in.readString();
        this.mGe = in.readString();
    }

    /**
     * Required by the Parcelable contract to rebuild single instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<ChannelModel> CREATOR = new Parcelable.Creator<ChannelModel>() {
        @Override
        public ChannelModel createFromParcel(Parcel in) {
            return new ChannelModel(in);
        }

        @Override
        public ChannelModel[] newArray(int size) {
            return new ChannelModel[size];
        }
    };
}
