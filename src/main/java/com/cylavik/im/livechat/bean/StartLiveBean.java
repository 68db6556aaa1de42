/*
 * Mutable holder for a live-start record: long group and scene ids and a play URL string. It has
 * plain accessors and a toString for logging.
 */
package com.cylavik.im.livechat.bean;

public class StartLiveBean {
    private long groupId;
    private String playUrl;
    private long sceneId;

    public long getGroupId() {
        return groupId;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public long getSceneId() {
        return sceneId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public void setSceneId(long sceneId) {
        this.sceneId = sceneId;
    }

    /**
     * Only playUrl is quoted; a null URL prints as 'null'.
     */
    @Override
    public String toString() {
        return "StartLiveBean{" +
                "groupId=" + groupId +
                ", playUrl='" + playUrl + '\'' +
                ", sceneId=" + sceneId +
                '}';
    }
}
