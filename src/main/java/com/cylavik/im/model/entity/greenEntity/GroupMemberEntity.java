package com.cylavik.im.model.entity.greenEntity;

import android.os.Parcel;
import android.os.Parcelable;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

import java.util.Objects;

/**
 * 群成员实体类
 */
@Entity
public class GroupMemberEntity implements Parcelable {
    @Id
    private Long id;
    private long memberId;
    private long groupId;
    private String nickname;
    private int domain;
    private String groupNickName;
    private String groupIcon;
    private String icon;
    private int clientAppId;
    private String businessUid;
    private int roleType = 0;
    private int muteStatus = 0;
    private Integer status = 0;

    @Generated(hash = 1954361997)
    public GroupMemberEntity() {
    }

    protected GroupMemberEntity(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        memberId = in.readLong();
        groupId = in.readLong();
        nickname = in.readString();
        domain = in.readInt();
        groupNickName = in.readString();
        groupIcon = in.readString();
        icon = in.readString();
        clientAppId = in.readInt();
        businessUid = in.readString();
        roleType = in.readInt();
        muteStatus = in.readInt();
        status = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @Generated(hash = 2059172370)
    public GroupMemberEntity(Long id, long memberId, long groupId,
            String nickname, int domain, String groupNickName,
                             String groupIcon, String icon, int clientAppId,
                             String businessUid, int roleType, int muteStatus,
                             Integer status) {
        this.id = id;
        this.memberId = memberId;
        this.groupId = groupId;
        this.nickname = nickname;
        this.domain = domain;
        this.groupNickName = groupNickName;
        this.groupIcon = groupIcon;
        this.icon = icon;
        this.clientAppId = clientAppId;
        this.businessUid = businessUid;
        this.roleType = roleType;
        this.muteStatus = muteStatus;
        this.status = status != null ? status : 0;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getMemberId() {
        return this.memberId;
    }

    public void setMemberId(Long memberId) {
        this.memberId = memberId;
    }

    public Long getGroupId() {
        return this.groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public String getNickname() {
        return this.nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public int getDomain() {
        return this.domain;
    }

    public void setDomain(int domain) {
        this.domain = domain;
    }

    public void setRoleType(int roleType) {
        this.roleType = roleType;
    }

    public int getRoleType() {
        return roleType;
    }

    public String getGroupNickName() {
        return this.groupNickName;
    }

    public void setGroupNickName(String name) {
        this.groupNickName = name;
    }

    public int getClientAppId() {
        return clientAppId;
    }

    public void setClientAppId(int clientAppId) {
        this.clientAppId = clientAppId;
    }

    public String getGroupIcon() {
        return groupIcon;
    }

    public int getMuteStatus() {
        return muteStatus;
    }

    public void setMuteStatus(int muteStatus) {
        this.muteStatus = muteStatus;
    }

    public Integer getStatus() {
        return status == null ? 0 : status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setGroupIcon(String groupIcon) {
        this.groupIcon = groupIcon;
    }

    public void setMemberId(long memberId) {
        this.memberId = memberId;
    }

    public String getBusinessUid() {
        return businessUid;
    }

    public void setBusinessUid(String businessUid) {
        this.businessUid = businessUid;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GroupMemberEntity that = (GroupMemberEntity) o;
        return memberId == that.memberId && groupId == that.groupId;
    }

    @Override
    public int hashCode() {
        return Objects.hash(memberId, groupId);
    }

    @Override
    public String toString() {
        return "GroupMemberEntity{" +
                "id=" + id +
                ", memberId=" + memberId +
                ", groupId=" + groupId +
                ", nickname='" + nickname + '\'' +
                ", domain=" + domain +
                ", groupNickName='" + groupNickName + '\'' +
                ", groupIcon='" + groupIcon + '\'' +
                ", icon='" + icon + '\'' +
                ", clientAppId=" + clientAppId +
                ", businessUid='" + businessUid + '\'' +
                ", roleType=" + roleType +
                ", muteStatus=" + muteStatus +
                ", status=" + status +
                '}';
    }

    public static final Creator<GroupMemberEntity> CREATOR = new Creator<GroupMemberEntity>() {
        @Override
        public GroupMemberEntity createFromParcel(Parcel in) {
            return new GroupMemberEntity(in);
        }

        @Override
        public GroupMemberEntity[] newArray(int size) {
            return new GroupMemberEntity[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeLong(memberId);
        dest.writeLong(groupId);
        dest.writeString(nickname);
        dest.writeInt(domain);
        dest.writeString(groupNickName);
        dest.writeString(groupIcon);
        dest.writeString(icon);
        dest.writeInt(clientAppId);
        dest.writeString(businessUid);
        dest.writeInt(roleType);
        dest.writeInt(muteStatus);
        dest.writeValue(status);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
