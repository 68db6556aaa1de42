/*
 * Looks up and updates group member nicknames, and resolves the display name of a chat message
 * sender, through a lazily created singleton. Member lookups scan the set returned by
 * GroupMemberUtils for a matching member id. Sender names fall back to the group robot table for
 * some senders.
 */
package com.cylavik.im.imsdk.utils;

import com.cylavik.im.imsdk.group.GroupMemberUtils;
import com.cylavik.im.imsdk.helper.DataManager;
import com.cylavik.im.model.entity.greenEntity.ChatMsgEntity;
import com.cylavik.im.model.entity.greenEntity.GroupEntity;
import com.cylavik.im.model.entity.greenEntity.GroupMemberEntity;
import com.cylavik.im.model.entity.greenEntity.GroupRobotEntity;

import java.util.Set;

public class GroupNicknameUtils {
    /**
     * Holder class that the JVM loads, and so builds INSTANCE, only on the first getInstance call.
     */
    private static class SingletonHolder {
        public static final GroupNicknameUtils INSTANCE = new GroupNicknameUtils();
    }

    private GroupNicknameUtils() {

    }

    public static GroupNicknameUtils getInstance() {
        return SingletonHolder.INSTANCE;
    }


    /**
     * Returns the nickname of the first member whose id equals memberId, or an empty string when
     * the group is null, the member set is null or empty, or no id matches.
     */
    public String getNicknameFromMembers(GroupEntity groupEntity, long memberId) {
        if (groupEntity == null) {
            return "";
        }

        Set<GroupMemberEntity> groupMemberEntitySet = GroupMemberUtils.getInstance().getAllGroupMembers(groupEntity);
        if (groupMemberEntitySet != null && groupMemberEntitySet.isEmpty() == false) {
            for (GroupMemberEntity memberEntity : groupMemberEntitySet) {
                if (memberEntity.getMemberId().longValue() == memberId) {
                    return memberEntity.getNickname();
                }
            }
        }
        return "";
    }

    /**
     * Returns the sender's from-name. The robot name replaces it only when the name is blank or
     * equals the sender id as text, the conversation type is 2, the sender's role type is 2, and a
     * robot row exists for that id. Otherwise the original name is returned, which may be null or
     * blank.
     */
    public String getNicknameByChatMsg(ChatMsgEntity messageEntity) {
        if (messageEntity == null) {
            return "";
        }

        //名字为空或与id相同时，群聊中的机器人改用群机器人表中的名字
        String nickname = messageEntity.getFromName();
        if (isNull(nickname) || nickname.equals(messageEntity.getFrom() + "")) {
            if (messageEntity.getConvType() == 2) {
                // The from field is parsed as a decimal long for both the role lookup and the
                // robot lookup.
                int roleType = UserInfoUtils.getInstance().getRoleTypeById(Long.parseLong(messageEntity.getFrom()));
                if (roleType == 2) {
                    GroupRobotEntity robotEntity = DataManager.getInstance().getGroupRobot(Long.parseLong(messageEntity.getFrom()));
                    if (robotEntity != null) {
                        //从群机器人表中取
                        nickname = robotEntity.getRobotName();
                    }
                }
            }

        }
        return nickname;
    }


    /**
     * Changes only the first matching member object in the set from GroupMemberUtils, then stops.
     * Nothing in this method writes the change to storage.
     */
    public void setNicknameToMembers(GroupEntity groupEntity, long memberId, String nickname) {
        if (groupEntity == null) {
            return;
        }

        Set<GroupMemberEntity> groupMemberEntitySet = GroupMemberUtils.getInstance().getAllGroupMembers(groupEntity);
        if (groupMemberEntitySet != null && groupMemberEntitySet.isEmpty() == false) {
            for (GroupMemberEntity memberEntity : groupMemberEntitySet) {
                if (memberEntity.getMemberId().longValue() == memberId) {
                    memberEntity.setNickname(nickname);
                    break;
                }
            }
        }
        return;
    }

    /**
     * Null, empty and whitespace-only strings count as null; for example "  " trims to "" and
     * returns true.
     */
    public boolean isNull(String str) {
        if (str == null || "".equals(str.trim())) {
            return true;
        } else {
            return false;
        }
    }
}
