/*
 * Mutable holder for a scene-entry record: control content text, group and scene ids as longs, and
 * a user count. It has plain getters and setters and a toString for logging, with no validation;
 * fields start as null or 0.
 */
package com.cylavik.im.livechat.bean;

public class EnterSceneBean {
    private String ctrlContent;
    private long groupId;
    private long sceneId;
    private int userCount;

    public String getCtrlContent() {
        return ctrlContent;
    }

    public long getGroupId() {
        return groupId;
    }

    public long getSceneId() {
        return sceneId;
    }

    public int getUserCount() {
        return userCount;
    }

    public void setCtrlContent(String ctrlContent) {
        this.ctrlContent = ctrlContent;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setSceneId(long sceneId) {
        this.sceneId = sceneId;
    }

    public void setUserCount(int userCount) {
        this.userCount = userCount;
    }

    /**
     * Wraps ctrlContent in single quotes, so a null value prints as 'null'.
     */
    @Override
    public String toString() {
        return "EnterSceneBean{" +
                "ctrlContent='" + ctrlContent + '\'' +
                ", groupId=" + groupId +
                ", sceneId=" + sceneId +
                ", userCount=" + userCount +
                '}';
    }
}
