/*
 * Describes a group as plain fields: identity, owner and creator, icon, announcement, version and
 * sequence strings, member lists and business data. Each field has a getter and setter, and
 * toString prints every field. Two inner classes hold the nested parts: CSBusinessGroupBean for
 * business scene data and GroupMembersBean for one member, whose getNicknameSpell lower-cases the
 * stored spelling on read. This class does not implement Serializable, so Java serialization of an
 * instance throws NotSerializableException.
 */
package com.cylavik.im.model.remote.bean;

import android.text.TextUtils;

import java.util.List;

public class PullUserGroupBean {
    private String announcement;
    /**
     * atallEnable is an int, not a boolean; it stays 0 until set, and this class gives no meaning
     * to any of its values.
     */
    private int atallEnable;
    /**
     * createTime is held as a String, so no date parsing or validation happens here.
     */
    private String createTime;
    private String createUser;
    /**
     * createUserDomain is a String while ownerDomain is an int, so comparing the creator's domain
     * with the owner's needs a conversion.
     */
    private String createUserDomain;
    private String groupIcon;
    /**
     * groupId is a String in this class, unlike the long groupId in HistoryMsgBean.
     */
    private String groupId;
    private String groupName;
    private String groupOwner;
    private int clientType;
    private String clientVersion;
    private String groupVersion;
    /**
     * isDeleted is a String rather than a boolean, so callers test its text.
     */
    private String isDeleted;
    private int ownerDomain;
    private int inviteConfirmStatus;
    /**
     * msgSeq is a String here, although HistoryMsgBean keeps msgSeq as an int.
     */
    private String msgSeq;
    /**
     * Defaults to false when never set.
     */
    private boolean newCreatedGroup;
    /**
     * userList holds plain strings, while groupUsers holds GroupMembersBean objects with a long
     * userId. The two lists are stored independently and nothing here keeps them in step.
     */
    private List<String> userList;
    private List<GroupMembersBean> groupUsers;
    private List<ImGroupDomainDataBean> imGroupDomainDataList;
    /**
     * Current and exited business users are two separate lists of the same type; this class never
     * moves an entry from one list to the other.
     */
    private List<BusinessGroupUserBean> businessUserInfos;
    private List<BusinessGroupUserBean> exitBusinessUserInfos;
    /**
     * messageExtra is kept as a raw String; nothing in this class parses it.
     */
    private String messageExtra;

    private CSBusinessGroupBean csBusinessGroup;

    public int getClientType() {
        return clientType;
    }

    public void setClientType(int clientType) {
        this.clientType = clientType;
    }

    public String getClientVersion() {
        return clientVersion;
    }

    public void setClientVersion(String clientVersion) {
        this.clientVersion = clientVersion;
    }

    public String getMsgSeq() {
        return msgSeq;
    }

    public void setMsgSeq(String msgSeq) {
        this.msgSeq = msgSeq;
    }

    public boolean isNewCreatedGroup() {
        return newCreatedGroup;
    }

    public void setNewCreatedGroup(boolean newCreatedGroup) {
        this.newCreatedGroup = newCreatedGroup;
    }

    public String getAnnouncement() {
        return announcement;
    }

    public void setAnnouncement(String announcement) {
        this.announcement = announcement;
    }

    public int getAtallEnable() {
        return atallEnable;
    }

    public void setAtallEnable(int atallEnable) {
        this.atallEnable = atallEnable;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getCreateUserDomain() {
        return createUserDomain;
    }

    public void setCreateUserDomain(String createUserDomain) {
        this.createUserDomain = createUserDomain;
    }

    public String getGroupIcon() {
        return groupIcon;
    }

    public void setGroupIcon(String groupIcon) {
        this.groupIcon = groupIcon;
    }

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

    public String getGroupVersion() {
        return groupVersion;
    }

    public void setGroupVersion(String groupVersion) {
        this.groupVersion = groupVersion;
    }

    public String getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(String isDeleted) {
        this.isDeleted = isDeleted;
    }

    public int getOwnerDomain() {
        return ownerDomain;
    }

    public void setOwnerDomain(int ownerDomain) {
        this.ownerDomain = ownerDomain;
    }

    public List<String> getUserList() {
        return userList;
    }

    public void setUserList(List<String> userList) {
        this.userList = userList;
    }

    public List<GroupMembersBean> getGroupUsers() {
        return groupUsers;
    }

    public void setGroupUsers(List<GroupMembersBean> groupUsers) {
        this.groupUsers = groupUsers;
    }

    public void setInviteConfirmStatus(int inviteConfirmStatus) {
        this.inviteConfirmStatus = inviteConfirmStatus;
    }

    public int getInviteConfirmStatus() {
        return inviteConfirmStatus;
    }

    public List<ImGroupDomainDataBean> getImGroupDomainDataList() {
        return imGroupDomainDataList;
    }

    public void setImGroupDomainDataList(List<ImGroupDomainDataBean> imGroupDomainDataList) {
        this.imGroupDomainDataList = imGroupDomainDataList;
    }

    public CSBusinessGroupBean getCsBusinessGroup() {
        return csBusinessGroup;
    }

    public void setCsBusinessGroup(CSBusinessGroupBean csBusinessGroup) {
        this.csBusinessGroup = csBusinessGroup;
    }

    public List<BusinessGroupUserBean> getBusinessUserInfos() {
        return businessUserInfos;
    }

    public void setBusinessUserInfos(List<BusinessGroupUserBean> businessUserInfos) {
        this.businessUserInfos = businessUserInfos;
    }

    public String getMessageExtra() {
        return messageExtra;
    }

    public void setMessageExtra(String messageExtra) {
        this.messageExtra = messageExtra;
    }

    public List<BusinessGroupUserBean> getExitBusinessUserInfos() {
        return exitBusinessUserInfos;
    }

    public void setExitBusinessUserInfos(List<BusinessGroupUserBean> exitBusinessUserInfos) {
        this.exitBusinessUserInfos = exitBusinessUserInfos;
    }

    @Override
    public String toString() {
        // Prints every field. clientType and clientVersion come right after announcement rather
        // than in declaration order, and the list fields print through each element's toString.
        return "PullUserGroupBean{" +
                "announcement='" + announcement + '\'' +
                ", clientType=" + clientType +
                ", clientVersion='" + clientVersion + '\'' +
                ", atallEnable=" + atallEnable +
                ", createTime='" + createTime + '\'' +
                ", createUser='" + createUser + '\'' +
                ", createUserDomain='" + createUserDomain + '\'' +
                ", groupIcon='" + groupIcon + '\'' +
                ", groupId='" + groupId + '\'' +
                ", groupName='" + groupName + '\'' +
                ", groupOwner='" + groupOwner + '\'' +
                ", groupVersion='" + groupVersion + '\'' +
                ", isDeleted='" + isDeleted + '\'' +
                ", ownerDomain=" + ownerDomain +
                ", inviteConfirmStatus=" + inviteConfirmStatus +
                ", msgSeq='" + msgSeq + '\'' +
                ", newCreatedGroup=" + newCreatedGroup +
                ", userList=" + userList +
                ", groupUsers=" + groupUsers +
                ", imGroupDomainDataList=" + imGroupDomainDataList +
                ", businessUserInfos=" + businessUserInfos +
                ", exitBusinessUserInfos=" + exitBusinessUserInfos +
                ", messageExtra='" + messageExtra + '\'' +
                ", csBusinessGroup=" + csBusinessGroup +
                '}';
    }

    /**
     * A non-static inner class, so each instance holds an implicit reference to an enclosing
     * PullUserGroupBean. Plain construction therefore needs one, as outerBean.new
     * CSBusinessGroupBean().
     */
    public class CSBusinessGroupBean {
        private String businessSceneId;
        /**
         * businessData is a String, and any structure inside it is not parsed here.
         */
        private String businessData;
        /**
         * This groupId is stored separately from the outer bean's groupId; nothing here copies one
         * into the other or compares them.
         */
        private String groupId;
        private String businessId;
        /**
         * id is a long and stays 0 until set.
         */
        private long id;
        private String businessType;

        public String getBusinessSceneId() {
            return businessSceneId;
        }

        public void setBusinessSceneId(String businessSceneId) {
            this.businessSceneId = businessSceneId;
        }

        public String getBusinessData() {
            return businessData;
        }

        public void setBusinessData(String businessData) {
            this.businessData = businessData;
        }

        public String getGroupId() {
            return groupId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public String getBusinessId() {
            return businessId;
        }

        public void setBusinessId(String businessId) {
            this.businessId = businessId;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getBusinessType() {
            return businessType;
        }

        public void setBusinessType(String businessType) {
            this.businessType = businessType;
        }

        @Override
        public String toString() {
            return "CSBusinessGroupBean{" +
                    "businessSceneId='" + businessSceneId + '\'' +
                    ", businessData='" + businessData + '\'' +
                    ", groupId='" + groupId + '\'' +
                    ", businessId='" + businessId + '\'' +
                    ", id=" + id +
                    ", businessType='" + businessType + '\'' +
                    '}';
        }
    }

    /**
     * Also a non-static inner class, so creating one with new needs an enclosing instance, as
     * outerBean.new GroupMembersBean().
     */
    public class GroupMembersBean {
        /**
         * userId is a long, whereas the outer userList carries users as strings.
         */
        private long userId;
        private String nickname;
        private String nicknameSpell;

        public long getUserId() {
            return userId;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        /**
         * Lower-cases the stored spelling in place and then returns it, so the first call
         * overwrites the field: a stored "AbC" becomes, and stays, "abc". Null and empty values
         * are returned unchanged. toLowerCase() uses the default locale, so the result can depend
         * on the device's language setting.
         */
        public String getNicknameSpell() {
            if (nicknameSpell != null && !TextUtils.isEmpty(nicknameSpell)) {
                nicknameSpell = nicknameSpell.toLowerCase();
            }
            return nicknameSpell;
        }

        public void setNicknameSpell(String nicknameSpell) {
            this.nicknameSpell = nicknameSpell;
        }

        @Override
        public String toString() {
            // Reads the field directly, so it shows the original casing until getNicknameSpell has
            // been called once.
            return "GroupMembersBean{" +
                    "userId=" + userId +
                    ", nickname='" + nickname + '\'' +
                    ", nicknameSpell='" + nicknameSpell + '\'' +
                    '}';
        }
    }

}
