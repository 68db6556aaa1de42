/*
 * Carries one pusher's identity and accelerate URL. It can be built directly or passed through an
 * Android Parcel, where it is written and read back in the same fixed field order.
 */
package com.cylavik.im.livevideo.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PusherInfo implements Parcelable {
    public String userID;
    public String userName;
    public String userAvatar;
    public String accelerateURL;

    public PusherInfo() {

    }

    public PusherInfo(String userID, String userName, String userAvatar, String accelerateURL) {
        this.userID = userID;
        this.userName = userName;
        this.userAvatar = userAvatar;
        this.accelerateURL = accelerateURL;
    }

    /**
     * The read order must match writeToParcel exactly (userID, userName, accelerateURL,
     * userAvatar), which is not the constructor's parameter order; swapping two reads would put
     * one field's value into the other.
     */
    protected PusherInfo(Parcel in) {
        this.userID = in.readString();
        this.userName = in.readString();
        this.accelerateURL = in.readString();
        this.userAvatar = in.readString();
    }

    /**
     * Android uses this creator to rebuild instances and arrays when a parcel is unpacked, so it
     * must stay public static final and be named CREATOR.
     */
    public static final Creator<PusherInfo> CREATOR = new Creator<PusherInfo>() {
        @Override
        public PusherInfo createFromParcel(Parcel in) {
            return new PusherInfo(in);
        }

        @Override
        public PusherInfo[] newArray(int size) {
            return new PusherInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userID);
        dest.writeString(this.userName);
        dest.writeString(this.accelerateURL);
        dest.writeString(this.userAvatar);
    }

    @Override
    public int hashCode() {
        // The hash depends only on userID, so two instances with the same userID hash alike
        // whatever their other fields; a null userID throws NullPointerException here.
        return this.userID.hashCode();
    }

    @Override
    public String toString() {
        // Prints all four fields in the same order that writeToParcel uses.
        return "PusherInfo{" +
            "userID='" + userID + '\'' +
            ", userName='" + userName + '\'' +
            ", accelerateURL='" + accelerateURL + '\'' +
            ", userAvatar='" + userAvatar + '\'' +
            '}';
    }
}
