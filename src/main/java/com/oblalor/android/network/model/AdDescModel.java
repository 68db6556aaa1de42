/*
 * Holds an ad's title and description, filled from the JSON keys title and desc and passed between
 * components as a Parcelable.
 */
package com.oblalor.android.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

public class AdDescModel implements Parcelable {
    @JSONField(name = "title")
    public String mTitle;
    @JSONField(name = "desc")
    public String mDesc;

    public AdDescModel() {

    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads the title and then the description, so this write order
        // must stay the same.
        dest.writeString(mTitle);
        dest.writeString(mDesc);
    }

    protected AdDescModel(Parcel in) {
        this.mTitle = in.readString();
        this.mDesc = in.readString();
    }

    public static final Parcelable.Creator<AdDescModel> CREATOR = new Parcelable.Creator<AdDescModel>() {
        @Override
        public AdDescModel createFromParcel(Parcel source) {
            return new AdDescModel(source);
        }

        @Override
        public AdDescModel[] newArray(int size) {
            return new AdDescModel[size];
        }
    };
}
