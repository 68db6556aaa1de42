/*
 * Carries the details needed to enter a live room: the group's id, name and owner, a description
 * and scene id, an update time, a play URL, cover and GIF image URLs, play status and time, a
 * title, a user count, shop and city ids, a position, the owner's display name and a like
 * frequency. Every value is a String, int or long with a plain getter and setter. The toString
 * prints all eighteen fields in declaration order.
 */
package com.cylavik.im.model.remote.bean;

public class EnterLiveRoom {
    /**
     * A String here, while AtReceiptStatusBean keeps its groupId as a long, so joining the two
     * needs a conversion.
     */
    private String groupId;
    private String groupName;
    private String groupOwner;

    private String roomDescribe;
    private String sceneId;
    /**
     * Text; no parsing into a time happens in this class.
     */
    private String updateAt;
    private String playUrl;
    private String coverPageUrl; //直播封面图片url
    private String gifUrl;//直播显示gif图片

    /**
     * A bare int with no named codes in this class, and 0 is also the value when unset.
     */
    private int playStatus;
    /**
     * A long with no unit defined in this class; it reads as 0 when unset.
     */
    private long playTime;
    private String title;
    private int userCount;

    /**
     * shopId and cityId are ints that default to 0, so an absent id cannot be told apart from an
     * id of 0.
     */
    private int shopId; // 	房管车商id
    private int cityId; //  房管所在城市
    private String livePosition;
    private String liveOwnerName;
    private int thumbsUpFreq; // 点赞频率

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupOwner() {
        return groupOwner;
    }

    public void setGroupOwner(String groupOwner) {
        this.groupOwner = groupOwner;
    }

    public String getRoomDescribe() {
        return roomDescribe;
    }

    public void setRoomDescribe(String roomDescribe) {
        this.roomDescribe = roomDescribe;
    }

    public String getUpdateAt() {
        return updateAt;
    }

    public void setUpdateAt(String updateAt) {
        this.updateAt = updateAt;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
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

    public String getGifUrl() {
        return gifUrl;
    }

    public void setGifUrl(String gifUrl) {
        this.gifUrl = gifUrl;
    }

    public int getPlayStatus() {
        return playStatus;
    }

    public void setPlayStatus(int playStatus) {
        this.playStatus = playStatus;
    }

    public long getPlayTime() {
        return playTime;
    }

    public void setPlayTime(long playTime) {
        this.playTime = playTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getUserCount() {
        return userCount;
    }

    public void setUserCount(int userCount) {
        this.userCount = userCount;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public String getLivePosition() {
        return livePosition;
    }

    public void setLivePosition(String livePosition) {
        this.livePosition = livePosition;
    }


    public String getLiveOwnerName() {
        return liveOwnerName;
    }

    public void setLiveOwnerName(String liveOwnerName) {
        this.liveOwnerName = liveOwnerName;
    }

    public int getThumbsUpFreq() {
        return thumbsUpFreq;
    }

    public void setThumbsUpFreq(int thumbsUpFreq) {
        this.thumbsUpFreq = thumbsUpFreq;
    }

    /**
     * Strings are wrapped in single quotes and numbers are not, so a null URL prints as 'null'
     * inside quotes.
     */
    @Override
    public String toString() {
        return "EnterLiveRoom{" +
                "groupId='" + groupId + '\'' +
                ", groupName='" + groupName + '\'' +
                ", groupOwner='" + groupOwner + '\'' +
                ", roomDescribe='" + roomDescribe + '\'' +
                ", sceneId='" + sceneId + '\'' +
                ", updateAt='" + updateAt + '\'' +
                ", playUrl='" + playUrl + '\'' +
                ", coverPageUrl='" + coverPageUrl + '\'' +
                ", gifUrl='" + gifUrl + '\'' +
                ", playStatus=" + playStatus +
                ", playTime=" + playTime +
                ", title='" + title + '\'' +
                ", userCount=" + userCount +
                ", shopId=" + shopId +
                ", cityId=" + cityId +
                ", livePosition='" + livePosition + '\'' +
                ", liveOwnerName='" + liveOwnerName + '\'' +
                ", thumbsUpFreq=" + thumbsUpFreq +
                '}';
    }
}
