/*
 * Holds the progress of one Tinker patch: its version, a result type and one status per stage,
 * plus a load code. The same fields travel two ways, as a Parcel through writeToParcel and the
 * Parcel constructor, and as JSON text through serialize and parse; each pair must list the fields
 * in step. Parsing fills any missing key with the constructor's defaults, so text written with
 * fewer fields still loads.
 */
package com.cylavik.common.data.tinker.track;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Tinker patch progress of one patch version, passed between processes as a Parcelable and kept in
 * the patch status preferences as the string from {@link #serialize()}. Every status starts at -1
 * so an unset stage reads as -1, not as 0.
 */
public class TrackInfo implements Parcelable {

    /**
     * 1 request, 2 download, 3 load, 4 compose.
     */
    public String tinkerResultType;

    public int patchRequestStatus;

    public int patchDownloadStatus;

    public int patchLoadStatus;

    /**
     * Not set to -1 like the statuses: it starts at 0, and parse also falls back to 0.
     */
    public int patchLoadCode;

    public int patchComposeStatus;

    public String patchVersion;

    public TrackInfo() {
        patchRequestStatus = -1;
        patchDownloadStatus = -1;
        patchLoadStatus = -1;
        patchComposeStatus = -1;
    }

    /**
     * Reads in exactly the order writeToParcel writes; parcel values carry no names, so moving a
     * field in one method alone shifts every later value.
     */
    protected TrackInfo(Parcel in) {
        tinkerResultType = in.readString();
        patchRequestStatus = in.readInt();
        patchDownloadStatus = in.readInt();
        patchLoadStatus = in.readInt();
        patchLoadCode = in.readInt();
        patchComposeStatus = in.readInt();
        patchVersion = in.readString();
    }

    /**
     * Android looks up a Parcelable's public static CREATOR to rebuild it from a Parcel.
     */
    public static final Creator<TrackInfo> CREATOR = new Creator<TrackInfo>() {
        @Override
        public TrackInfo createFromParcel(Parcel in) {
            return new TrackInfo(in);
        }

        @Override
        public TrackInfo[] newArray(int size) {
            return new TrackInfo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tinkerResultType);
        dest.writeInt(patchRequestStatus);
        dest.writeInt(patchDownloadStatus);
        dest.writeInt(patchLoadStatus);
        dest.writeInt(patchLoadCode);
        dest.writeInt(patchComposeStatus);
        dest.writeString(patchVersion);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The fields as one JSON string; {@link #parse(String)} reads it back.
     */
    public String serialize() {
        JSONObject json = new JSONObject();
        try {
            // JSONObject.put with a null value removes the key, so a null tinkerResultType or
            // patchVersion is left out and parse restores it as null.
            json.put("tinkerResultType", tinkerResultType);
            json.put("patchRequestStatus", patchRequestStatus);
            json.put("patchDownloadStatus", patchDownloadStatus);
            json.put("patchLoadStatus", patchLoadStatus);
            json.put("patchLoadCode", patchLoadCode);
            json.put("patchComposeStatus", patchComposeStatus);
            json.put("patchVersion", patchVersion);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    /**
     * @return the info a {@link #serialize()} string holds, or null when it is not one
     */
    public static TrackInfo parse(String serialized) {
        try {
            // Text that is not a JSON object, such as "[1]", throws JSONException here and the
            // method returns null.
            JSONObject json = new JSONObject(serialized);
            TrackInfo info = new TrackInfo();
            info.tinkerResultType = json.optString("tinkerResultType", null);
            // Example: {"patchLoadStatus":2} yields load status 2, request, download and compose
            // -1, load code 0, and both strings null.
            info.patchRequestStatus = json.optInt("patchRequestStatus", -1);
            info.patchDownloadStatus = json.optInt("patchDownloadStatus", -1);
            info.patchLoadStatus = json.optInt("patchLoadStatus", -1);
            info.patchLoadCode = json.optInt("patchLoadCode", 0);
            info.patchComposeStatus = json.optInt("patchComposeStatus", -1);
            info.patchVersion = json.optString("patchVersion", null);
            return info;
        } catch (JSONException e) {
            return null;
        }
    }

    @Override
    public String toString() {
        return "\nTrackInfo: \n"
                + "tinkerResultType:" + tinkerResultType + "\n"
                + "patchRequestStatus:" + patchRequestStatus + "\n"
                + "patchDownloadStatus:" + patchDownloadStatus + "\n"
                + "patchLoadStatus:" + patchLoadStatus + "\n"
                + "patchComposeStatus:" + patchComposeStatus + "\n"
                + "patchVersion:" + patchVersion + "\n";
    }
}
