/*
 * Reads and updates a group's member set and its per-domain business data, both held on a
 * GroupEntity. getAllGroupMembers(GroupEntity) is the shared entry point: it fills the entity's
 * member set from the local database when that set is null or empty. The member filters, lookups
 * and removals in this class all call it. Member status 0 means still in the group and any other
 * value means left; removals set status 1 and write each changed member back through
 * GroupMemberDaoUtil. Avatar and group-name lookups use the entity's parsed business list, falling
 * back to parsing its businessInfos JSON.
 */
package com.cylavik.im.imsdk.group;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.cylavik.im.imsdk.helper.DBHelper;
import com.cylavik.im.imsdk.helper.DataManager;
import com.cylavik.im.model.comm.account.AccountUtils;
import com.cylavik.im.model.entity.greenEntity.ConversationEntity;
import com.cylavik.im.model.entity.greenEntity.GroupEntity;
import com.cylavik.im.model.entity.greenEntity.GroupMemberEntity;
import com.cylavik.im.model.local.greenopt.util.GroupMemberDaoUtil;
import com.cylavik.im.model.local.util.EntityHelper;
import com.cylavik.im.model.remote.bean.BusinessGroupUserBean;
import com.cylavik.im.model.remote.bean.ImGroupDomainDataBean;
import com.cylavik.im.model.utils.GsonUtil;

import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class GroupMemberUtils {

    private GroupMemberUtils() {
    }

    /**
     * Lazy holder idiom: the single instance is created on the first getInstance call.
     */
    public static GroupMemberUtils getInstance() {
        return SingletonHolder.sInstance;
    }

    private static class SingletonHolder {
        public static final GroupMemberUtils sInstance = new GroupMemberUtils();
    }

    /**
     * Writes the set to the database under this group id first, then hands the same set to the
     * entity; groupEntity must not be null.
     */
    public void setMemberList(Set<GroupMemberEntity> memberList, GroupEntity groupEntity) {
        DBHelper.getInstance().putGroupUsers(groupEntity.getGroupId(), memberList);
        groupEntity.addAllGroupMembersClear(memberList);
    }

    /**
     * Resolution order: the member's own icon unless it is empty or the placeholder "icon"; then
     * the groupUserIcon of the business entry matching the member's domain; then the groupIcon of
     * the exitBusinessUserInfos entry with this uid.
     */
    public String getGroupUserAvatarFromDomain(GroupEntity groupEntity, String uid) {
        if (groupEntity == null) {
            return "";
        }
        int domain = -1;
        Set<GroupMemberEntity> groupUserEntitList = getAllGroupMembers(groupEntity);
        if (groupUserEntitList != null && !groupUserEntitList.isEmpty()) {
            for (GroupMemberEntity memberEntity: groupUserEntitList) {
                // uid is compared as text, so member id 42 matches only "42".
                if (TextUtils.equals(uid, memberEntity.getMemberId() + "")) {
                    if (!TextUtils.isEmpty(memberEntity.getIcon()) && !"icon".equals(memberEntity.getIcon())) {
                        return memberEntity.getIcon();
                    }
                    domain = memberEntity.getDomain();
                    break;
                }
            }
        }
        // A uid not found among the members returns "" here, so the exit-user fallback below is
        // reached only for a found member without a usable own icon whose domain has no business
        // entry.
        if (domain == -1) {
            return "";
        }
        List<ImGroupDomainDataBean> imGroupDomainDataBeanList = groupEntity.getBusinessInfoList();
        if (imGroupDomainDataBeanList == null || imGroupDomainDataBeanList.isEmpty()) {
            String businessInfos = groupEntity.getBusinessInfos();
            if (!TextUtils.isEmpty(businessInfos)) {
                imGroupDomainDataBeanList = JSON.parseArray(businessInfos, ImGroupDomainDataBean.class);
            }
        }
        if (imGroupDomainDataBeanList != null && !imGroupDomainDataBeanList.isEmpty()) {
            for (ImGroupDomainDataBean bean: imGroupDomainDataBeanList) {
                if (bean != null && domain == bean.getDomain()) {
                    return bean.getGroupUserIcon();
                }
            }
        }
        // 若获取不到businessInfos 则试用exitBusinessUserInfos
        String exitBusinessUserInfos = groupEntity.getExitBusinessUserInfos();
        if (!TextUtils.isEmpty(exitBusinessUserInfos)) {
            List<BusinessGroupUserBean> ediList = JSON.parseArray(exitBusinessUserInfos, BusinessGroupUserBean.class);
            if (ediList != null && !ediList.isEmpty()) {
                for (BusinessGroupUserBean bean : ediList) {
                    if (uid.equals(bean.getUid())) {
                        return bean.getGroupIcon();
                    }
                }
            }
        }
        return "";
    }

    /**
     * Returns the domain of the member whose id text equals uid, or -1 for a null group or no
     * match.
     */
    public int getUserDomain(GroupEntity groupEntity, String uid) {
        if (groupEntity == null) {
            return -1;
        }
        int domain = -1;
        Set<GroupMemberEntity> groupUserEntitList = getAllGroupMembers(groupEntity);
        if (groupUserEntitList != null && !groupUserEntitList.isEmpty()) {
            for (GroupMemberEntity memberEntity: groupUserEntitList) {
                if (TextUtils.equals(uid, memberEntity.getMemberId() + "")) {
                    domain = memberEntity.getDomain();
                    break;
                }
            }
        }
        return domain;
    }

    /**
     * Same lookup as getBusinessData, but it parses with GsonUtil and skips entries with an empty
     * group name, so a later entry of the same domain can still match.
     */
    public String getCurDomainName (GroupEntity groupEntity) {
        if (groupEntity == null) {
            return "";
        }
        List<ImGroupDomainDataBean> imGroupDomainDataBeanList = groupEntity.getBusinessInfoList();
        if (imGroupDomainDataBeanList == null || imGroupDomainDataBeanList.isEmpty()) {
            String businessInfos = groupEntity.getBusinessInfos();
            if (!TextUtils.isEmpty(businessInfos)) {
                imGroupDomainDataBeanList = GsonUtil.getInstance().toList(businessInfos, ImGroupDomainDataBean.class);
            }
        }
        if (imGroupDomainDataBeanList != null && !imGroupDomainDataBeanList.isEmpty()) {
            for (ImGroupDomainDataBean bean: imGroupDomainDataBeanList) {
                if (bean == null) {
                    continue;
                }

                if (AccountUtils.getInstance().getDomain() == bean.getDomain() && !TextUtils.isEmpty(bean.getGroupName())) {
                    return bean.getGroupName();
                }
            }
        }
        return "";
    }

    /**
     * Resolves the group from the cache by conversation id; a conversation with no cached group
     * gives null.
     */
    public Set<GroupMemberEntity> getAllGroupMembers(ConversationEntity conversationEntity) {
        if (conversationEntity == null) {
            return null;
        }
        GroupEntity groupEntity = DataManager.getInstance().getGroup(conversationEntity.getConvId());
        return getAllGroupMembers(groupEntity);
    }

    /**
     * 获取群组内成员列表
     */
    public Set<GroupMemberEntity> getInGroupMembers(GroupEntity groupEntity) {
        // Returns null, not an empty set, when the group has no members at all; an empty set means
        // members exist but none has status 0.
        Set<GroupMemberEntity> allGroupMemberList = getAllGroupMembers(groupEntity);
        if (allGroupMemberList == null || allGroupMemberList.isEmpty()) {
            return null;
        }
        // A new set holding the same member objects, so edits to a member here also show in the
        // group's set.
        Set<GroupMemberEntity> groupMemberList = new CopyOnWriteArraySet<>();
        for (GroupMemberEntity memberEntity: allGroupMemberList) {
            if (memberEntity.getStatus() == 0) {
                groupMemberList.add(memberEntity);
            }
        }
        return groupMemberList;
    }

    /**
     * 获取现已退出群聊的群成员
     */
    public Set<GroupMemberEntity> getExitGroupMembers(GroupEntity groupEntity) {
        // Any non-zero status counts as exited, including the 1 set by the remove methods.
        Set<GroupMemberEntity> allGroupMemberList = getAllGroupMembers(groupEntity);
        if (allGroupMemberList == null || allGroupMemberList.isEmpty()) {
            return null;
        }
        Set<GroupMemberEntity> groupMemberList = new CopyOnWriteArraySet<>();
        for (GroupMemberEntity memberEntity: allGroupMemberList) {
            if (memberEntity.getStatus() != 0) {
                groupMemberList.add(memberEntity);
            }
        }
        return groupMemberList;
    }


    /**
     * 获取群组成员列表(不拘泥于status)
     */
    public Set<GroupMemberEntity> getAllGroupMembers(GroupEntity groupEntity) {
        if (groupEntity == null) {
            return null;
        }
        // 内存中无成员时从本地数据库加载
        if (groupEntity.getAllGroupMemberEntities() == null || groupEntity.getAllGroupMemberEntities().isEmpty()) {
            if (groupEntity.getAllGroupMemberEntities() == null) {
                // The set must exist before addAll; a CopyOnWriteArraySet lets other threads
                // iterate it while it is being filled.
                groupEntity.setAllGroupMemberEntities(new CopyOnWriteArraySet<GroupMemberEntity>());
            }
            groupEntity.getAllGroupMemberEntities().addAll(EntityHelper.getInstance().loadAllGroupMembers(groupEntity.getGroupId()));
        }
        return groupEntity.getAllGroupMemberEntities();
    }

    /**
     * Drops the id from the entity's user list and marks each matching member status 1 in memory
     * and in the database; the members stay in the set, so getExitGroupMembers can still find
     * them.
     */
    public void removeMemberFromList(long memberId, GroupEntity groupEntity){
        if(groupEntity == null){
            return;
        }
        groupEntity.getUserList().remove(memberId);
        Set<GroupMemberEntity> groupUserEntitList = getAllGroupMembers(groupEntity);
        if(groupUserEntitList != null && groupUserEntitList.size()>0){
            for(GroupMemberEntity memEntity : groupUserEntitList){
                if(memberId == memEntity.getMemberId()){
                    memEntity.setStatus(1);
                    GroupMemberDaoUtil.update(memEntity);
                }
            }
        }
    }

    public void removeMembersFromList(Collection<Long> memberIdList, GroupEntity groupEntity){
        if(memberIdList == null || memberIdList.isEmpty() || groupEntity == null){
            return;
        }
        // Each id is matched with Objects.equals against every member, so the cost is ids times
        // members; a duplicate id only repeats the same update.
        groupEntity.getUserList().removeAll(memberIdList);
        Set<GroupMemberEntity> groupUserEntitList = getAllGroupMembers(groupEntity);
        if(groupUserEntitList != null && groupUserEntitList.size()>0){
            for(Long memberId : memberIdList){
                for(GroupMemberEntity memEntity : groupUserEntitList){
                    if(Objects.equals(memberId, memEntity.getMemberId())){
                        memEntity.setStatus(1);
                        GroupMemberDaoUtil.update(memEntity);
                    }
                }
            }
        }
    }
}
