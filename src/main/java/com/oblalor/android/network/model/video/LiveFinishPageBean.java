/*
 * Carries the data of the live-ended page between screens as a Parcelable: group id, anchor icon,
 * room title, scene id, duration, viewer count and anchor id. writeToParcel and the Parcel
 * constructor share one field order, and that order differs from the declaration order.
 * getUserCountDesc turns the viewer count into display text.
 */
package com.oblalor.android.network.model.video;

import android.os.Parcel;
import android.os.Parcelable;

import java.text.DecimalFormat;

/**
 * 直播结束页数据bean
 */
public class LiveFinishPageBean implements Parcelable {

    public String groupId;
    public String icon; // 主播头像
    public String liveRoomName; // 直播间标题
    public long sceneId; // 直播ID
    public long liveTime;  // 直播间时长
    public int userCount;  // 观看人数
    public String anchorId; //主播id
    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public String getAnchorId() {
        return anchorId;
    }

    /**
     * No-arg constructor for building the bean with setters before it is parcelled.
     */
    public LiveFinishPageBean() {
    }

    /**
     * Reads groupId, sceneId, liveTime, userCount, icon, liveRoomName and anchorId in the exact
     * order of writeToParcel. A mismatch reads a long or int out of a string slot and shifts every
     * later field.
     */
    protected LiveFinishPageBean(Parcel in) {
        groupId = in.readString();
        sceneId = in.readLong();
        liveTime = in.readLong();
        userCount = in.readInt();
        icon = in.readString();
        liveRoomName = in.readString();
        anchorId = in.readString();
    }

    public String getGroupId() {
        return groupId;
    }

    public String getIcon() {
        return icon;
    }

    public String getLiveRoomName() {
        return liveRoomName;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setLiveRoomName(String liveRoomName) {
        this.liveRoomName = liveRoomName;
    }

    public long getSceneId() {
        return sceneId;
    }

    public void setSceneId(long sceneId) {
        this.sceneId = sceneId;
    }

    public long getLiveTime() {
        return liveTime;
    }

    public void setLiveTime(long liveTime) {
        this.liveTime = liveTime;
    }

    public int getUserCount() {
        return userCount;
    }

    /**
     * Counts below 10000 come back as the plain number. From 10000 up, the count is divided by
     * 10000, given two decimals and suffixed with 万: 9999 gives "9999", 10000 gives "1.00万" and
     * 12345 gives "1.23万". The decimal separator follows the default locale.
     */
    public String getUserCountDesc() {
        return userCount >= 10000 ? new DecimalFormat("0.00").format(userCount * 1.0f / 10000.0f) + "万" : String.valueOf(userCount);
    }

    public void setUserCount(int userCount) {
        this.userCount = userCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in the order that the Parcel constructor expects. Add any new field at the
     * same position on both sides.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(groupId);
        dest.writeLong(sceneId);
        dest.writeLong(liveTime);
        dest.writeInt(userCount);
        dest.writeString(icon);
        dest.writeString(liveRoomName);
        dest.writeString(anchorId);
    }

    /**
     * Android uses this CREATOR to rebuild the bean from a Parcel through the protected
     * constructor.
     */
    public static final Creator<LiveFinishPageBean> CREATOR = new Creator<LiveFinishPageBean>() {
        @Override
        public LiveFinishPageBean createFromParcel(Parcel in) {
            return new LiveFinishPageBean(in);
        }

        @Override
        public LiveFinishPageBean[] newArray(int size) {
            return new LiveFinishPageBean[size];
        }
    };
}
