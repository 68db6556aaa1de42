/*
 * Fills a service description by hand from a JSON string through manually, turning the is_show
 * integer into a boolean, and moves the same five fields through a Parcel.
 */
package com.oblalor.android.network.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.torsavex.galaxy.network.Manually;

import org.json.JSONObject;

public class ServiceDescModel implements Parcelable,Manually {

    public String icon;
    public String text;
    public boolean isShow;
    public String title;
    public String msg;

    /**
     * Returns false for null or empty text and for text the JSONObject constructor rejects; since
     * only that constructor can throw, a failed parse leaves every field unchanged.
     */
    @Override
    public boolean manually(String data) {
        if (TextUtils.isEmpty(data)){
            return false;
        }
        try {
            JSONObject json = new JSONObject(data);
            // For a missing key optString yields an empty string, not null.
            this.icon = json.optString("icon");
            this.text = json.optString("text");
            // Only exactly 1 counts as shown: a missing key gives 0 and a value of 2 also gives
            // false.
            this.isShow = json.optInt("is_show") == 1;
            this.title = json.optString("title");
            this.msg = json.optString("msg");
        }catch (Exception e){
            return false;
        }
        return true;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.icon);
        dest.writeString(this.text);
        // The boolean travels as one byte, 1 or 0, and the Parcel constructor treats any nonzero
        // byte as true.
        dest.writeByte(this.isShow ? (byte) 1 : (byte) 0);
        dest.writeString(this.title);
        dest.writeString(this.msg);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ServiceDescModel> CREATOR = new Creator<ServiceDescModel>() {
        @Override
        public ServiceDescModel createFromParcel(Parcel source) {
            return new ServiceDescModel(source);
        }

        @Override
        public ServiceDescModel[] newArray(int size) {
            return new ServiceDescModel[size];
        }
    };

    public ServiceDescModel(){}

    protected ServiceDescModel(Parcel in) {
        this.icon = in.readString();
        this.text = in.readString();
        this.isShow = in.readByte() != 0;
        this.title = in.readString();
        this.msg = in.readString();
    }
}
