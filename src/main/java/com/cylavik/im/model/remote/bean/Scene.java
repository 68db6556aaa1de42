/*
 * Describes one scene of a group. It holds string identifiers, a cover page URL, a title, a start
 * time and status text, plus a long update timestamp and four int counters. Each field has a
 * getter and setter, and toString prints all twelve fields in declaration order.
 */
package com.cylavik.im.model.remote.bean;

public class Scene {
    private String groupId;
    private String sceneId;
    private String coverPageUrl;
    /**
     * announceStartTime is a String while updatedAt is a long, so comparing the two times requires
     * the caller to parse the string.
     */
    private String announceStartTime;
    private String title;
    /**
     * isOnlyPushToOwner and playStatus are strings, not a boolean or an enum, so callers compare
     * their text; null means never set.
     */
    private String isOnlyPushToOwner;
    private String playStatus;
    private long updatedAt;
    /**
     * basePeople, basePeopleRatio and userCount are stored independently, and nothing here derives
     * one from another.
     */
    private int basePeople;
    private int basePeopleRatio;
    /**
     * orderWeight is only stored; no sorting or comparison in this class uses it, and it stays 0
     * until set.
     */
    private int orderWeight;
    private int userCount;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getSceneId() {
        return sceneId;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    public String getCoverPageUrl() {
        return coverPageUrl;
    }

    public void setCoverPageUrl(String coverPageUrl) {
        this.coverPageUrl = coverPageUrl;
    }

    public String getAnnounceStartTime() {
        return announceStartTime;
    }

    public void setAnnounceStartTime(String announceStartTime) {
        this.announceStartTime = announceStartTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIsOnlyPushToOwner() {
        return isOnlyPushToOwner;
    }

    public void setIsOnlyPushToOwner(String isOnlyPushToOwner) {
        this.isOnlyPushToOwner = isOnlyPushToOwner;
    }

    public String getPlayStatus() {
        return playStatus;
    }

    public void setPlayStatus(String playStatus) {
        this.playStatus = playStatus;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public int getBasePeople() {
        return basePeople;
    }

    public void setBasePeople(int basePeople) {
        this.basePeople = basePeople;
    }

    public int getBasePeopleRatio() {
        return basePeopleRatio;
    }

    public void setBasePeopleRatio(int basePeopleRatio) {
        this.basePeopleRatio = basePeopleRatio;
    }

    public int getOrderWeight() {
        return orderWeight;
    }

    public void setOrderWeight(int orderWeight) {
        this.orderWeight = orderWeight;
    }

    public int getUserCount() {
        return userCount;
    }

    public void setUserCount(int userCount) {
        this.userCount = userCount;
    }


    @Override
    public String toString() {
        return "Scene{" +
                "groupId='" + groupId + '\'' +
                ", sceneId='" + sceneId + '\'' +
                ", coverPageUrl='" + coverPageUrl + '\'' +
                ", announceStartTime='" + announceStartTime + '\'' +
                ", title='" + title + '\'' +
                ", isOnlyPushToOwner='" + isOnlyPushToOwner + '\'' +
                ", playStatus='" + playStatus + '\'' +
                ", updatedAt=" + updatedAt +
                ", basePeople=" + basePeople +
                ", basePeopleRatio=" + basePeopleRatio +
                ", orderWeight=" + orderWeight +
                ", userCount=" + userCount +
                '}';
    }
}
