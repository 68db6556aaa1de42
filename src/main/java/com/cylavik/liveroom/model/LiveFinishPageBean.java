/*
 * Carries the data for the page shown after a live show ends (group, scene, time online, user
 * count, icon, room name, anchor id and like count) between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must handle the same fields in the same order and with
 * the same types, since a Parcel is read back by position. A field added to one and not the other
 * shifts every later value.
 */
package com.cylavik.liveroom.model;

import android.os.Parcel;
import android.os.Parcelable;

public class LiveFinishPageBean implements Parcelable {

    public String groupId;

    public long sceneId;
    //在线时间
    public long liveTime;
    //在线人数
    public int userCount;

    public String icon;

    public String liveRoomName;

    public String anchorId;

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public String getAnchorId() {
        return anchorId;
    }

    //直播结束页的点赞数量
    public long onlineLikeNum;

    public LiveFinishPageBean() {
    }

    /**
     * Reads back in exactly the order writeToParcel writes; onlineLikeNum comes last in both.
     */
    protected LiveFinishPageBean(Parcel in) {
        groupId = in.readString();
        sceneId = in.readLong();
        liveTime = in.readLong();
        userCount = in.readInt();
        icon = in.readString();
        liveRoomName = in.readString();
        anchorId = in.readString();
        onlineLikeNum = in.readLong();
    }

    /**
     * Android calls CREATOR to rebuild objects from a Parcel and to make typed arrays of them.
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

    public void setUserCount(int userCount) {
        this.userCount = userCount;
    }

    /**
     * 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is unused; every field is written whether or not it is null.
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
        dest.writeLong(onlineLikeNum);
    }
}
