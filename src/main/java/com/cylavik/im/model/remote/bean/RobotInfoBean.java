/*
 * Holds a robot's numeric id, name, description and avatar string, with one getter and setter per
 * field and a toString that prints all four.
 */
package com.cylavik.im.model.remote.bean;

public class RobotInfoBean {
    /**
     * robotId is a long that stays 0 until set; the three strings stay null until set.
     */
    private long robotId;
    private String robotName;
    private String robotDesc;
    /**
     * robotAvatar is stored exactly as given; nothing here checks or loads it.
     */
    private String robotAvatar;

    public long getRobotId() {
        return robotId;
    }

    public void setRobotId(long robotId) {
        this.robotId = robotId;
    }

    public String getRobotName() {
        return robotName;
    }

    public void setRobotName(String robotName) {
        this.robotName = robotName;
    }

    public String getRobotDesc() {
        return robotDesc;
    }

    public void setRobotDesc(String robotDesc) {
        this.robotDesc = robotDesc;
    }

    public String getRobotAvatar() {
        return robotAvatar;
    }

    public void setRobotAvatar(String robotAvatar) {
        this.robotAvatar = robotAvatar;
    }

    @Override
    public String toString() {
        return "RobotInfoBean{" +
                "robotId=" + robotId +
                ", robotName='" + robotName + '\'' +
                ", robotDesc='" + robotDesc + '\'' +
                ", robotAvatar='" + robotAvatar + '\'' +
                '}';
    }
}
