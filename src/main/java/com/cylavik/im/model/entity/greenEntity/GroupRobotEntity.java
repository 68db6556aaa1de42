package com.cylavik.im.model.entity.greenEntity;

import android.os.Parcel;
import android.os.Parcelable;

import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * @title: 机器人群实体类
 */
public class GroupRobotEntity extends PeerEntity {
    @Id
    private Long id;
    private long robotId;
    private long groupId;
    private String robotName;
    private String robotNamePinyin;
    private String robotImg;
    private String robotDesc;
    private long robotCreatedId;
    private String robCreatedName;
    private int robotDelFlag;
    private String robotWebHook;
    private String robotSecret;
    private int type = PeerEntity.TYPE_GROUP_ROBOT;

    public GroupRobotEntity() {
    }

    protected GroupRobotEntity(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        robotId = in.readLong();
        groupId = in.readLong();
        robotName = in.readString();
        robotNamePinyin = in.readString();
        robotImg = in.readString();
        robotDesc = in.readString();
        robotCreatedId = in.readLong();
        robCreatedName = in.readString();
        robotDelFlag = in.readInt();
        robotWebHook = in.readString();
        robotSecret = in.readString();
        type = in.readInt();
    }

    public static final Parcelable.Creator<GroupRobotEntity> CREATOR = new Parcelable.Creator<GroupRobotEntity>() {
        @Override
        public GroupRobotEntity createFromParcel(Parcel in) {
            return new GroupRobotEntity(in);
        }

        @Override
        public GroupRobotEntity[] newArray(int size) {
            return new GroupRobotEntity[size];
        }
    };

    @Generated(hash = 1591033218)
    public GroupRobotEntity(Long id, long robotId, long groupId,
                            String robotName, String robotNamePinyin, String robotImg,
                            String robotDesc, long robotCreatedId, String robCreatedName,
                            int robotDelFlag, String robotWebHook, String robotSecret) {
        this.id = id;
        this.robotId = robotId;
        this.groupId = groupId;
        this.robotName = robotName;
        this.robotNamePinyin = robotNamePinyin;
        this.robotImg = robotImg;
        this.robotDesc = robotDesc;
        this.robotCreatedId = robotCreatedId;
        this.robCreatedName = robCreatedName;
        this.robotDelFlag = robotDelFlag;
        this.robotWebHook = robotWebHook;
        this.robotSecret = robotSecret;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getRobotId() {
        return robotId;
    }

    public void setRobotId(long robotId) {
        this.robotId = robotId;
    }

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public String getRobotName() {
        return robotName;
    }

    public void setRobotName(String robotName) {
        this.robotName = robotName;
    }

    public String getRobotImg() {
        return robotImg;
    }

    public void setRobotImg(String robotImg) {
        this.robotImg = robotImg;
    }

    public String getRobotDesc() {
        return robotDesc;
    }

    public void setRobotDesc(String robotDesc) {
        this.robotDesc = robotDesc;
    }

    public long getRobotCreatedId() {
        return robotCreatedId;
    }

    public void setRobotCreatedId(long robotCreatedId) {
        this.robotCreatedId = robotCreatedId;
    }

    public String getRobCreatedName() {
        return robCreatedName;
    }

    public void setRobCreatedName(String robCreatedName) {
        this.robCreatedName = robCreatedName;
    }

    public int getRobotDelFlag() {
        return robotDelFlag;
    }

    public void setRobotDelFlag(int robotDelFlag) {
        this.robotDelFlag = robotDelFlag;
    }

    public String getRobotWebHook() {
        return robotWebHook;
    }

    public void setRobotWebHook(String robotWebHook) {
        this.robotWebHook = robotWebHook;
    }

    public String getRobotSecret() {
        return robotSecret;
    }

    public void setRobotSecret(String robotSecret) {
        this.robotSecret = robotSecret;
    }

    @Override
    public long getEntityId() {
        return robotId;
    }

    @Override
    public String getName() {
        return robotName;
    }

    @Override
    public String getNamePinYin() {
        return robotNamePinyin;
    }

    @Override
    public void setNamePinYin(String pinYin) {
        this.robotNamePinyin = pinYin;
    }

    @Override
    public String getCategoryName() {
        return null;
    }

    @Override
    public int getType() {
        return type;
    }

    public String getRobotNamePinyin() {
        return robotNamePinyin;
    }

    public void setRobotNamePinyin(String robotNamePinyin) {
        this.robotNamePinyin = robotNamePinyin;
    }

    @Override
    public String toString() {
        return "GroupRobotEntity{" +
                "id=" + id +
                ", robotId=" + robotId +
                ", groupId=" + groupId +
                ", robotName='" + robotName + '\'' +
                ", robotImg='" + robotImg + '\'' +
                ", robotDesc='" + robotDesc + '\'' +
                ", robotCreatedId=" + robotCreatedId +
                ", robCreatedName='" + robCreatedName + '\'' +
                ", robotDelFlag=" + robotDelFlag +
                ", robotWebHook='" + robotWebHook + '\'' +
                ", robotSecret='" + robotSecret + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeLong(robotId);
        dest.writeLong(groupId);
        dest.writeString(robotName);
        dest.writeString(robotNamePinyin);
        dest.writeString(robotImg);
        dest.writeString(robotDesc);
        dest.writeLong(robotCreatedId);
        dest.writeString(robCreatedName);
        dest.writeInt(robotDelFlag);
        dest.writeString(robotWebHook);
        dest.writeString(robotSecret);
        dest.writeInt(type);
    }
}
