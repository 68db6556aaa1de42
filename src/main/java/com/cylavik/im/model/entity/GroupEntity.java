/*
 * Holds one group as a mutable bean, with a private field and a public getter and setter for each
 * value. No accessor checks or derives anything, so defaults are 0, false and null until set.
 */
package com.cylavik.im.model.entity;

/**
 * IM 群组，本地数据库 group_entity 表的一行（见 GroupDao）
 */
public class GroupEntity {

    /**
     * 数据库行号；0 表示尚未入库
     */
    private long id;
    /**
     * The group's own id, stored separately from the row id above.
     */
    private long groupId;
    private String name;
    private String avatar;
    private String categoryName;
    /**
     * groupType and groupVersion are plain ints with no range checks.
     */
    private int groupType;
    /**
     * creatorId and groupOwnerId are separate fields, so each is set independently of the other.
     */
    private long creatorId;
    private long groupOwnerId;
    private int groupVersion;
    private String announcement;
    /**
     * Only as current as the last setUserCnt call; nothing here counts members.
     */
    private int userCnt;
    /**
     * Kept as an int rather than a boolean, so callers must compare it against the values they
     * store.
     */
    private int atallEnable;
    /**
     * Exposed as isDeleted and setDeleted, so the bean property name is "deleted" rather than
     * "isDeleted".
     */
    private boolean isDeleted;
    /**
     * ext1 to ext5 are free string slots with no logic in their accessors.
     */
    private String ext1;
    private String ext2;
    private String ext3;
    private String ext4;
    private String ext5;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public int getGroupType() {
        return groupType;
    }

    public void setGroupType(int groupType) {
        this.groupType = groupType;
    }

    public long getCreatorId() {
        return creatorId;
    }

    public void setCreatorId(long creatorId) {
        this.creatorId = creatorId;
    }

    public long getGroupOwnerId() {
        return groupOwnerId;
    }

    public void setGroupOwnerId(long groupOwnerId) {
        this.groupOwnerId = groupOwnerId;
    }

    public int getGroupVersion() {
        return groupVersion;
    }

    public void setGroupVersion(int groupVersion) {
        this.groupVersion = groupVersion;
    }

    public String getAnnouncement() {
        return announcement;
    }

    public void setAnnouncement(String announcement) {
        this.announcement = announcement;
    }

    public int getUserCnt() {
        return userCnt;
    }

    public void setUserCnt(int userCnt) {
        this.userCnt = userCnt;
    }

    public int getAtallEnable() {
        return atallEnable;
    }

    public void setAtallEnable(int atallEnable) {
        this.atallEnable = atallEnable;
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    /**
     * Any later setter call can flip the flag back; nothing here makes deletion final.
     */
    public void setDeleted(boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    public String getExt1() {
        return ext1;
    }

    public void setExt1(String ext1) {
        this.ext1 = ext1;
    }

    public String getExt2() {
        return ext2;
    }

    public void setExt2(String ext2) {
        this.ext2 = ext2;
    }

    public String getExt3() {
        return ext3;
    }

    public void setExt3(String ext3) {
        this.ext3 = ext3;
    }

    public String getExt4() {
        return ext4;
    }

    public void setExt4(String ext4) {
        this.ext4 = ext4;
    }

    public String getExt5() {
        return ext5;
    }

    public void setExt5(String ext5) {
        this.ext5 = ext5;
    }
}
