/*
 * Keeps a group's locally stored member rows in step with incoming membership lists, reading and
 * writing them only through GroupMemberDaoUtil queries, deletes and batch inserts. The reconciling
 * updates read the group's current rows, compare them with the incoming collection, then delete
 * stale rows before inserting the new ones. Role type 0 rows and role type 1 or 2 rows are
 * reconciled by separate methods, so each leaves the other kind untouched. The shared instance
 * holds no fields; all state lives in the database.
 */
package com.cylavik.im.imsdk.group;

import android.database.SQLException;

import com.cylavik.im.model.entity.greenEntity.GroupMemberEntity;
import com.cylavik.im.model.local.greenopt.util.GroupMemberDaoUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class DBGroupMembersHelper {
    private DBGroupMembersHelper() {
    }

    /**
     * Returns the one shared instance, which the holder class creates the first time this is
     * called.
     */
    public static DBGroupMembersHelper getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Adds only the members not already stored for the group, each as role type 0, and deletes
     * nothing. For stored ids {5, 7} and input [7, 9], only a row for 9 is inserted.
     */
    public void updateGroupMembersBatched(long groupId, Collection<Long> members) {
        Set<Long> memberSet = new LinkedHashSet<>();
        List<GroupMemberEntity> oldMemberList = GroupMemberDaoUtil.query("where GROUP_ID = ?", String.valueOf(groupId));

        if (oldMemberList != null && !oldMemberList.isEmpty()) {
            for (GroupMemberEntity old : oldMemberList) {
                memberSet.add(old.getMemberId());
            }
        }

        List<GroupMemberEntity> insertList = new ArrayList<>();

        for (Long member : members) {
            long memberId = member;
            if (!memberSet.contains(memberId)) {
                GroupMemberEntity groupMemberEntity = new GroupMemberEntity();
                groupMemberEntity.setGroupId(groupId);
                groupMemberEntity.setMemberId(memberId);
                groupMemberEntity.setRoleType(0);
                insertList.add(groupMemberEntity);
            }
        }

        GroupMemberDaoUtil.insertAll(insertList);
    }

    public void updateGroupUsersBatch(long groupId, Collection<GroupMemberEntity> members) {
        if (members != null && !members.isEmpty()) {
            // Only role type 0 rows can be deleted here. Matching uses GroupMemberEntity's equals,
            // so any stored row that compares unequal to every incoming entity is removed.
            List<GroupMemberEntity> memberEntities = GroupMemberDaoUtil.query("where GROUP_ID = ? and ROLE_TYPE = ?", String.valueOf(groupId), String.valueOf(0));
            List<GroupMemberEntity> deleteList = new ArrayList<>();

            if (memberEntities != null && !memberEntities.isEmpty()) {
                for (GroupMemberEntity old : memberEntities) {
                    if (!members.contains(old)) {
                        deleteList.add(old);
                    }
                }
            }

            // Stale rows are removed first, then the whole incoming collection is inserted,
            // including entities that matched a stored row.
            GroupMemberDaoUtil.delete(deleteList);
            GroupMemberDaoUtil.insertAll(members);
        }
    }

    /**
     * Unlike the method above, this inserts the given entities without deleting anything, so the
     * group's stored rows stay as they are.
     */
    public void updateExitGroupUsersBatch(long groupId, Collection<GroupMemberEntity> members) {
        if (members != null && !members.isEmpty()) {
            GroupMemberDaoUtil.insertAll(members);
        }
    }

    public void updateGroupRobotAndOfficialBatch(long groupId, Collection<GroupMemberEntity> members) {
        if (members == null || members.isEmpty()) {
            return;
        }

        // Looks only at role type 1 and 2 rows whose status is null or 0, so rows with any other
        // status survive even when absent from the input.
        List<GroupMemberEntity> memberEntities = GroupMemberDaoUtil.query("where GROUP_ID = ? and ROLE_TYPE in (1,2) and (STATUS is null or STATUS = 0)", String.valueOf(groupId));
        List<GroupMemberEntity> delete = new ArrayList<>();
        if (memberEntities != null && !memberEntities.isEmpty()) {
            for (GroupMemberEntity old : memberEntities) {
                if (!members.contains(old)) {
                    delete.add(old);
                }
            }
        }
        GroupMemberDaoUtil.delete(delete);
        GroupMemberDaoUtil.insertAll(members);
    }

    /**
     * 删除群成员
     *
     * @param groupId   群ID
     * @param memberIds 待删除成员ID
     */
    public void deleteGroupUsers(long groupId, Collection<Long> memberIds) {
        // Members are matched by id, and only against active rows, meaning those whose status is
        // null or 0.
        List<GroupMemberEntity> memberEntities = GroupMemberDaoUtil.query("where GROUP_ID = ? and (STATUS is null or STATUS = 0)", String.valueOf(groupId));
        List<GroupMemberEntity> needRemove = new ArrayList<>();

        for (GroupMemberEntity existed : memberEntities) {
            if (memberIds.contains(existed.getMemberId())) {
                needRemove.add(existed);
            }
        }

        GroupMemberDaoUtil.delete(needRemove);
    }

    /**
     * 删除群成员
     *
     * @param groupId 群ID
     * @param users   群成员
     */
    public void deleteGroupMembers(long groupId, Collection<GroupMemberEntity> users) {
        List<GroupMemberEntity> memberEntities = GroupMemberDaoUtil.query("where GROUP_ID = ? and (STATUS is null or STATUS = 0)", String.valueOf(groupId));
        List<GroupMemberEntity> needRemove = new ArrayList<>();

        for (GroupMemberEntity existed : memberEntities) {
            if (users.contains(existed)) {
                needRemove.add(existed);
            }
        }

        GroupMemberDaoUtil.delete(needRemove);
    }

    /**
     * 删除群成员
     *
     * @param groupId  群ID
     * @param memberId 成员ID
     */
    public void deleteGroupMembers(long groupId, long memberId) {
        // Removes every row for this member in the group, whatever its role or status.
        List<GroupMemberEntity> groupMemberEntities = GroupMemberDaoUtil.query("where GROUP_ID = ? and MEMBER_ID = ?",
                String.valueOf(groupId), String.valueOf(memberId));
        GroupMemberDaoUtil.delete(groupMemberEntities);
    }

    /**
     * 通过群ID查询群成员
     *
     * @param groupId 群ID
     */
    public List<GroupMemberEntity> loadGroupMembersById(long groupId) {
        // android.database.SQLException is unchecked; when it is thrown, the caller gets null and
        // must handle that result.
        try {
            return GroupMemberDaoUtil.query("where GROUP_ID = ?", String.valueOf(groupId));
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The JVM creates INSTANCE only when this class is first loaded, and class initialisation
     * makes that creation happen once across threads.
     */
    private static class SingletonHolder {
        public static final DBGroupMembersHelper INSTANCE = new DBGroupMembersHelper();
    }
}
