/*
 * Mutable holder for a live-stop record: entry and user counts, live time, scene id, and a code
 * with message. Unlike the other records here, groupId is a String. Fields have plain accessors
 * with no checks and default to null or 0.
 */
package com.cylavik.im.livechat.bean;

public class StopLiveBean {

    private int enterCount;
    private String groupId;
    private long sceneId;
    private long liveTime;
    private int userCount;
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public int getEnterCount() {
        return enterCount;
    }

    public String getGroupId() {
        return groupId;
    }

    public long getLiveTime() {
        return liveTime;
    }

    public String getMessage() {
        return message;
    }

    public long getSceneId() {
        return sceneId;
    }

    public int getUserCount() {
        return userCount;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setEnterCount(int enterCount) {
        this.enterCount = enterCount;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setLiveTime(long liveTime) {
        this.liveTime = liveTime;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSceneId(long sceneId) {
        this.sceneId = sceneId;
    }

    public void setUserCount(int userCount) {
        this.userCount = userCount;
    }

    /**
     * groupId and message are printed in single quotes, so null values show as 'null'. All seven
     * fields appear in declaration order.
     */
    @Override
    public String toString() {
        return "StopLiveBean{" +
                "enterCount=" + enterCount +
                ", groupId='" + groupId + '\'' +
                ", sceneId=" + sceneId +
                ", liveTime=" + liveTime +
                ", userCount=" + userCount +
                ", code=" + code +
                ", message='" + message + '\'' +
                '}';
    }
}
