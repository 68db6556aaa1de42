package com.cylavik.android.tinker.network;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Query values of the patch request, filled by TinkerManager from the config and handed to the
 * download service as the "patch_request_params" extra. Optional values may stay null.
 */
public class RequestParams implements Parcelable {

    public String appId;

    public String productId;

    public String deviceId;

    /**
     * Version name of the base apk the patch applies to.
     */
    public String oriVersion;

    public String selectCity;

    public String locationCity;

    public String can;

    public String cas;

    public String token;

    public String userId;

    /**
     * Milliseconds since the last patch update, as a string.
     */
    public String gapUpdate;

    public RequestParams() {
    }

    protected RequestParams(Parcel in) {
        appId = in.readString();
        productId = in.readString();
        deviceId = in.readString();
        oriVersion = in.readString();
        selectCity = in.readString();
        locationCity = in.readString();
        can = in.readString();
        cas = in.readString();
        token = in.readString();
        userId = in.readString();
        gapUpdate = in.readString();
    }

    public static final Creator<RequestParams> CREATOR = new Creator<RequestParams>() {
        @Override
        public RequestParams createFromParcel(Parcel in) {
            return new RequestParams(in);
        }

        @Override
        public RequestParams[] newArray(int size) {
            return new RequestParams[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(appId);
        dest.writeString(productId);
        dest.writeString(deviceId);
        dest.writeString(oriVersion);
        dest.writeString(selectCity);
        dest.writeString(locationCity);
        dest.writeString(can);
        dest.writeString(cas);
        dest.writeString(token);
        dest.writeString(userId);
        dest.writeString(gapUpdate);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
