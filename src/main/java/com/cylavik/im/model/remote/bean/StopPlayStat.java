/*
 * Carries a group id, a scene id, a long liveTime and an int userCount, with accessors and a
 * toString that prints all four; the fields match StopLive without enterCount.
 */
package com.cylavik.im.model.remote.bean;

public class StopPlayStat {
    private String groupId;
    /**
     * liveTime and userCount both stay 0 until set, and no unit or range is checked here.
     */
    private long liveTime;
    private String sceneId;
    private int userCount;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public long getLiveTime() {
        return liveTime;
    }

    public void setLiveTime(long liveTime) {
        this.liveTime = liveTime;
    }

    public String getSceneId() {
        return sceneId;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    public int getUserCount() {
        return userCount;
    }

    public void setUserCount(int userCount) {
        this.userCount = userCount;
    }

    @Override
    public String toString() {
        return "StopPlayStat{" +
                "groupId='" + groupId + '\'' +
                ", liveTime=" + liveTime +
                ", sceneId='" + sceneId + '\'' +
                ", userCount=" + userCount +
                '}';
    }
}
