/*
 * Models a chat group as a PeerEntity: its id, name and pinyin, creator and owner, member count,
 * version, announcement, status flags and several business strings. It is filled either by the
 * long constructor or from a Parcel. The long constructor also parses the businessInfos JSON into
 * businessInfoList with Gson. The Parcel constructor must read fields in exactly the order
 * writeToParcel writes them. Neither of the other two constructors fills the two in-memory sets of
 * member ids and member entities, so callers fill them through the add and set methods.
 */
package com.cylavik.im.model.entity.greenEntity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cylavik.im.model.remote.bean.ImGroupDomainDataBean;
import com.tencent.mars.xlog.Log;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class GroupEntity extends PeerEntity {
    private Long id  ;
    private long groupId  ;
    private String name  ;
    private String avatar;
    private String namePinYin;
    private String categoryName;
    private long creatorId  ;
    private Long groupOwnerId  ;
    private int userCnt  ;
    private long groupVersion  ;
    /**
     * Holds the member list as one stored string. Nothing in this class parses it into userList.
     */
    private String userListForDB = "";
    private String announcement  ;
    private Integer atallEnable  ; // 群内@是否开启
    private int status = 0;
    private int inviteStatus = 0;
    private int robotVersion = 0;
    private String businessId;
    private String businessSceneId;
    private String businessType;
    private String businessInfos;
    private String groupLabel;
    /**
     * Filled only by the long constructor, from businessInfos. It is null when businessInfos is
     * empty or its JSON fails to parse. It is not written to a Parcel, so an unparceled group
     * always has it null.
     */
    private List<ImGroupDomainDataBean> businessInfoList;
    private String exitBusinessUserInfos;

    @Override
    public int getItemType() {
        // Returns the constant 2 whatever the group's state. This is separate from getType, which
        // returns the type field.
        return 2;
    }

    //不是数据库字段
    private int type=3;
    private String searchContent;

    //不是数据库字段
    private Set<Long> userList = new CopyOnWriteArraySet<>();
    /**
     * A CopyOnWriteArraySet copies its contents on each add. Iterating it reads a snapshot and
     * never throws while another thread adds. Duplicates are judged by GroupMemberEntity.equals.
     */
    private Set<GroupMemberEntity> mAllGroupMemberEntities=new CopyOnWriteArraySet<>(); // 群成员

    private String msgExtra ;

    public GroupEntity(){}

    /**
     * Builds a lightweight group from an id and names. avatar and categoryName get fixed default
     * strings, and every other field keeps its default.
     */
    public GroupEntity(long groupId,String name,String namePinYin){
        this.groupId = groupId;
        this.name = name;
        this.namePinYin = namePinYin;
        this.avatar = "群";
        this.categoryName = "群组";
    }


    /**
     * Parameters are assigned by name, and their order differs from the field declarations:
     * businessSceneId, businessType and businessId, then groupLabel, businessInfos, msgExtra and
     * exitBusinessUserInfos. Callers must follow this parameter order. atallEnable stays nullable,
     * but status, inviteStatus and robotVersion arrive as ints.
     */
    public GroupEntity(Long id, long groupId, String name, String avatar, String namePinYin, String categoryName, long creatorId, Long groupOwnerId, int userCnt, long groupVersion, String userListForDB, String announcement, Integer atallEnable, int status, int inviteStatus, int robotVersion, String businessSceneId, String businessType, String businessId, String groupLabel, String businessInfos, String msgExtra,String exitBusinessUserInfos) {
        this.id = id;
        this.groupId = groupId;
        this.name = name;
        this.namePinYin = namePinYin;
        this.avatar = avatar;
        this.categoryName = categoryName;
        this.creatorId = creatorId;
        this.groupOwnerId = groupOwnerId;
        this.userCnt = userCnt;
        this.groupVersion = groupVersion;

        this.userListForDB = userListForDB;
        this.announcement = announcement;
        this.atallEnable = atallEnable;

        this.status = status;
        this.inviteStatus = inviteStatus;
        this.robotVersion = robotVersion;
        this.businessId = businessId;
        this.businessSceneId = businessSceneId;
        this.businessType = businessType;
        this.groupLabel = groupLabel;
        this.businessInfos = businessInfos;
        this.msgExtra = msgExtra;
        this.exitBusinessUserInfos = exitBusinessUserInfos;
        try {
            // Parses only non-empty JSON, so an empty or null businessInfos leaves
            // businessInfoList null.
            if(!TextUtils.isEmpty(this.businessInfos)) {
                businessInfoList = new Gson().fromJson(this.businessInfos,
                        new TypeToken<List<ImGroupDomainDataBean>>() {
                        }.getType());
            }
        }catch (Exception e){
            // A malformed businessInfos string is logged to stderr and through Log. The
            // constructor still completes, with businessInfoList left null.
            e.printStackTrace();
            Log.printErrStackTrace("GroupEntity",e,"");
        }
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public boolean isOffline() {
        return false;
    }

    @Override
    public long getEntityId() {
        return groupId;
    }

    @Override
    public String getName() {
        return name;
    }

    public Set<GroupMemberEntity> getAllGroupMemberEntities() {
        return mAllGroupMemberEntities;
    }

    /**
     * Stores the caller's set itself rather than copying it, so later changes the caller makes
     * show up here. The set may also not be a CopyOnWriteArraySet.
     */
    public void setAllGroupMemberEntities(Set<GroupMemberEntity> allGroupMemberEntities) {
        this.mAllGroupMemberEntities = allGroupMemberEntities;
    }

    public void addAllGroupMembersClear(Set<GroupMemberEntity> allGroupMemberEntities) {
        // Clears the current set before copying, so a reader in between can see an empty set. A
        // null argument throws inside addAll after the clear, which leaves the set empty.
        this.mAllGroupMemberEntities.clear();
        this.mAllGroupMemberEntities.addAll(allGroupMemberEntities);
    }

    public void addAllGroupOneMembers(GroupMemberEntity groupMemberEntity) {
        // Adding a member that is already present leaves the set unchanged.
        this.mAllGroupMemberEntities.add(groupMemberEntity);
    }

    public void setUserList(Set<Long> userList) {
        // Stores the given reference, which may be null. isNullList accounts for a null set, but
        // addUserToMemeryList would then throw NullPointerException.
        this.userList = userList;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    @Override
    public String getAvatar() {
        return this.avatar;
    }

    @Override
    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public long getCreatorId() {
        return this.creatorId;
    }

    public void setCreatorId(long creatorId) {
        this.creatorId = creatorId;
    }

    public long getUserCnt() {
        // Widens the stored int count to long.
        return this.userCnt;
    }

    public void setUserCnt(int userCnt) {
        this.userCnt = userCnt;
    }

    public long getGroupId() {
        return this.groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public long getGroupVersion() {
        return this.groupVersion;
    }

    public void setGroupVersion(long groupVersion) {
        this.groupVersion = groupVersion;
    }

    public int getInviteStatus() {
        return inviteStatus;
    }

    public void setInviteStatus(Integer inviteStatus) {
        // Unboxes its argument, so a null inviteStatus throws NullPointerException. An int
        // argument picks the int overload further down instead.
        this.inviteStatus = inviteStatus;
    }

    public int getRobotVersion() {
        return robotVersion;
    }

    public void setRobotVersion(Integer robotVersion) {
        this.robotVersion = robotVersion;
    }

    @Override
    public String getNamePinYin() {
        return namePinYin;
    }

    @Override
    public void setNamePinYin(String namePinYin) {
        this.namePinYin = namePinYin;
    }

    public Set<Long> getUserList() {
        return userList;
    }

    public boolean isNullList() {
        // Reports true both for a null set and for an empty one.
        return userList == null || userList.isEmpty();
    }

    public String getSearchContent() {
        return searchContent;
    }

    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
    }

    public String getAnnouncement() {
        return this.announcement;
    }

    public void setAnnouncement(String announcement) {
        this.announcement = announcement;
    }

    public Integer getAtallEnable() {
        return this.atallEnable;
    }

    public void setAtallEnable(Integer atallEnable) {
        this.atallEnable = atallEnable;
    }

    public Long getGroupOwnerId() {
        return groupOwnerId;
    }

    public void addUserToMemeryList(long userId) {
        this.userList.add(userId);
    }

    public void setGroupOwnerId(Long groupOwnerId) {
        this.groupOwnerId = groupOwnerId;
    }

    public String getUserListForDB() {
        return this.userListForDB;
    }

    public void setUserListForDB(String userListForDB) {
        this.userListForDB = userListForDB;
    }

    /**
     * Boxes the primitive field, so the result is never null.
     */
    public Integer getStatus() {
        return this.status;
    }

    public void setStatus(Integer status) {
        // Unboxes its argument, so null throws NullPointerException. A call with an int literal
        // resolves to the int overload instead.
        this.status = status;
    }

    public String getMsgExtra() {
        return msgExtra;
    }

    public void setMsgExtra(String msgExtra) {
        this.msgExtra = msgExtra;
    }

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public String getBusinessSceneId() {
        return businessSceneId;
    }

    public void setBusinessSceneId(String businessSceneId) {
        this.businessSceneId = businessSceneId;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getGroupLabel() {
        return groupLabel;
    }

    public void setGroupLabel(String groupLabel) {
        this.groupLabel = groupLabel;
    }

    /**
     * Android calls createFromParcel to rebuild a group through the Parcel constructor. It calls
     * newArray to make typed arrays.
     */
    public static final Parcelable.Creator<GroupEntity> CREATOR = new Parcelable.Creator<GroupEntity>() {
        @Override
        public GroupEntity createFromParcel(Parcel source) {
            return new GroupEntity(source);
        }
        @Override
        public GroupEntity[] newArray(int size) {
            return new GroupEntity[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because the parceled data holds no file descriptors.
        return 0;
    }

    public String getBusinessInfos() {
        return businessInfos;
    }

    public void setBusinessInfos(String businessInfos) {
        // Replaces only the JSON string. businessInfoList is not re-parsed, so call
        // setBusinessInfoList as well to keep the two matched.
        this.businessInfos = businessInfos;
    }

    public void setStatus(int status) {
        // The int overloads of setStatus, setInviteStatus and setRobotVersion take primitive
        // arguments without boxing. The Integer overloads above take wrapper arguments.
        this.status = status;
    }

    public void setInviteStatus(int inviteStatus) {
        this.inviteStatus = inviteStatus;
    }

    public void setRobotVersion(int robotVersion) {
        this.robotVersion = robotVersion;
    }

    public List<ImGroupDomainDataBean> getBusinessInfoList() {
        return businessInfoList;
    }

    public void setBusinessInfoList(List<ImGroupDomainDataBean> businessInfoList) {
        this.businessInfoList = businessInfoList;
    }

    public String getExitBusinessUserInfos() {
        return exitBusinessUserInfos;
    }

    public void setExitBusinessUserInfos(String exitBusinessUserInfos) {
        this.exitBusinessUserInfos = exitBusinessUserInfos;
    }

    /**
     * Writes fields in a fixed order that the Parcel constructor reads back in the same order. Any
     * field added here must be read at the same position there, or every later read is misaligned.
     * businessInfoList is not written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue records a type tag with the value, so a null id or groupOwnerId survives the
        // round trip.
        dest.writeValue(this.id);
        dest.writeLong(this.groupId);
        dest.writeString(this.name);
        dest.writeString(this.avatar);
        dest.writeString(this.categoryName);
        dest.writeString(this.namePinYin);
        dest.writeLong(this.creatorId);
        dest.writeValue(this.groupOwnerId);
        dest.writeInt(this.userCnt);
        dest.writeLong(this.groupVersion);
        dest.writeString(this.userListForDB);
        dest.writeString(this.announcement);
        dest.writeValue(this.atallEnable);
        // status is an int but goes through writeValue, so the constructor reads it back as an
        // Integer and unboxes it.
        dest.writeValue(this.status);
        dest.writeInt(this.type);
        dest.writeString(this.searchContent);
        // writeArray writes each element with writeValue. Each member entity must therefore be a
        // type Parcel can write, and both sets are written in their current iteration order.
        dest.writeArray(this.userList.toArray());
        dest.writeArray(this.mAllGroupMemberEntities.toArray());
        dest.writeValue(this.inviteStatus);
        dest.writeValue(this.robotVersion);
        dest.writeString(this.businessId);
        dest.writeString(this.businessType);
        dest.writeString(this.businessSceneId);
        dest.writeString(this.businessInfos);
        dest.writeString(this.msgExtra);
        dest.writeString(this.exitBusinessUserInfos);
        dest.writeString(this.groupLabel);
    }

    protected GroupEntity(Parcel in) {
        // Reads fields in the same order writeToParcel wrote them. type, searchContent and both
        // sets are restored as well, so a parceled group keeps its in-memory state except
        // businessInfoList.
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.groupId = in.readLong();
        this.name = in.readString();
        this.avatar = in.readString();
        this.categoryName = in.readString();
        this.namePinYin = in.readString();
        this.creatorId = in.readLong();
        this.groupOwnerId = (Long) in.readValue(Long.class.getClassLoader());
        this.userCnt = in.readInt();
        this.groupVersion = in.readLong();
        this.userListForDB = in.readString();
        this.announcement = in.readString();
        this.atallEnable = (Integer) in.readValue(Integer.class.getClassLoader());
        // Safe to unbox because writeToParcel always writes a boxed int here, never null.
        this.status = (Integer) in.readValue(Integer.class.getClassLoader());
        this.type = in.readInt();
        this.searchContent = in.readString();
        // readArray always yields an Object[], so elements are cast one by one
        Object[] longs = in.readArray(Long[].class.getClassLoader());
        // Both rebuilt sets are plain HashSets, not the CopyOnWriteArraySets that the field
        // initializers create.
        Set <Long>mLongs=new HashSet<>();
        for (Object id:longs){
            mLongs.add((Long) id);
        }
        this.userList =mLongs;
        Object[] groups = in.readArray(GroupMemberEntity[].class.getClassLoader());
        Set <GroupMemberEntity>mGroupMemberEntities=new HashSet<>();
        for (Object memberEntity:groups){
            mGroupMemberEntities.add((GroupMemberEntity) memberEntity);
        }
        this.mAllGroupMemberEntities =mGroupMemberEntities;
        // inviteStatus and robotVersion were written as boxed ints, so they are read back as
        // Integer and unboxed.
        this.inviteStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        this.robotVersion = (Integer) in.readValue(Integer.class.getClassLoader());
        this.businessId = in.readString();
        this.businessType = in.readString();
        this.businessSceneId = in.readString();
        this.businessInfos = in.readString();
        this.msgExtra = in.readString();
        this.exitBusinessUserInfos = in.readString();
        // groupLabel is the last value written and the last read. A new field must be inserted at
        // the matching position in both methods.
        this.groupLabel = in.readString();
    }

    @Override
    public String toString() {
        // Concatenates every field except groupLabel. businessInfoList and both sets print through
        // their own toString.
        return "GroupEntity{" +
                "id=" + id +
                ", groupId=" + groupId +
                ", name='" + name + '\'' +
                ", avatar='" + avatar + '\'' +
                ", namePinYin='" + namePinYin + '\'' +
                ", categoryName='" + categoryName + '\'' +
                ", creatorId=" + creatorId +
                ", groupOwnerId=" + groupOwnerId +
                ", userCnt=" + userCnt +
                ", groupVersion=" + groupVersion +
                ", userListForDB='" + userListForDB + '\'' +
                ", announcement='" + announcement + '\'' +
                ", atallEnable=" + atallEnable +
                ", status=" + status +
                ", inviteStatus=" + inviteStatus +
                ", robotVersion=" + robotVersion +
                ", businessId='" + businessId + '\'' +
                ", businessSceneId='" + businessSceneId + '\'' +
                ", businessType='" + businessType + '\'' +
                ", businessInfos='" + businessInfos + '\'' +
                ", exitBusinessUserInfos='" + exitBusinessUserInfos + '\'' +
                ", businessInfoList=" + businessInfoList +
                ", type=" + type +
                ", searchContent='" + searchContent + '\'' +
                ", userList=" + userList +
                ", mAllGroupMemberEntities=" + mAllGroupMemberEntities +
                ", msgExtra=" + msgExtra +
                '}';
    }
}
