/*
 * Holds an enter count, a group id, a long liveTime, a scene id and a user count. Each has a
 * getter and setter, and toString prints all five.
 */
package com.cylavik.im.model.remote.bean;

public class StopLive {
    /**
     * StopLive and StopPlayStat share groupId, liveTime, sceneId and userCount, but neither
     * extends the other, so converting between them means copying each field. enterCount exists
     * only here.
     */
    private int enterCount;
    private String groupId;
    private long liveTime;
    private String sceneId;
    private int userCount;

    public int getEnterCount() {
        return enterCount;
    }

    public void setEnterCount(int enterCount) {
        this.enterCount = enterCount;
    }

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
        return "StopLive{" +
                "enterCount=" + enterCount +
                ", groupId='" + groupId + '\'' +
                ", liveTime=" + liveTime +
                ", sceneId='" + sceneId + '\'' +
                ", userCount=" + userCount +
                '}';
    }
}
