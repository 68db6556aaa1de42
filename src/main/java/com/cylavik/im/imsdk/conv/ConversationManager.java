package com.cylavik.im.imsdk.conv;

import android.text.TextUtils;

import com.cylavik.im.imsdk.helper.ConversationHelper;
import com.cylavik.im.imsdk.helper.DataManager;
import com.cylavik.im.model.comm.account.IMLibManager;
import com.cylavik.im.model.entity.greenEntity.ChatMsgEntity;
import com.cylavik.im.model.entity.greenEntity.ConversationEntity;
import com.cylavik.im.model.entity.greenEntity.GroupEntity;
import com.cylavik.im.model.local.greenopt.util.ConversationDaoUtil;
import com.tencent.mars.xlog.Log;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The conversation list: finds or creates the conversation of a message or group, keeps group
 * conversations in step with their group, and re-pulls the list when another device changed it.
 * The conversations themselves live in DataManager (memory) and the greenDAO table.
 */
public class ConversationManager {

    private static final String TAG = "ConversationManager";
    /** convType of a group conversation. */
    private static final int CONV_TYPE_GROUP = 2;

    private ConversationManager() {
    }

    public static ConversationManager getInstance() {
        return ConversationManagerHolder.sInstance;
    }

    private static class ConversationManagerHolder {
        private static final ConversationManager sInstance = new ConversationManager();
    }

    public ConversationEntity getChat(long convId) {
        return DataManager.getInstance().getConversation(convId);
    }

    /**
     * The conversation the message belongs to; a conversation not known yet is created (named
     * after the group, or after the other user of a one-to-one chat) and stored.
     */
    public ConversationEntity getAndCreateConvByMsg(ChatMsgEntity msg) {
        if (msg == null || msg.getConvId() <= 0) {
            return null;
        }
        ConversationEntity conv = getChat(msg.getConvId());
        if (conv != null) {
            return conv;
        }
        String name = null;
        if (msg.getConvType() == CONV_TYPE_GROUP) {
            GroupEntity group = DataManager.getInstance().getGroupFromMap(msg.getConvId());
            if (group != null) {
                name = group.getName();
            }
        } else if (!TextUtils.equals(IMLibManager.getInstance().getUid(), msg.getFrom())) {
            name = msg.getFromName();
        }
        conv = ConversationHelper.getInstance().getConversationEntity(msg.getConvId(), name, msg.getConvType(), true);
        DataManager.getInstance().putConversationEntity(conv);
        return conv;
    }

    /**
     * Adds an empty conversation when none with this id exists.
     */
    public void addOneConversation(long convId, int convType, String convName) {
        if (convId <= 0 || DataManager.getInstance().hasConversation(convId)) {
            return;
        }
        ConversationEntity conv = ConversationHelper.getInstance().getConversationEntity(convId, convName, convType, true);
        DataManager.getInstance().putConversationEntity(conv);
    }

    /**
     * Adds the conversation of a group the user has joined.
     */
    public void createConversationByPeer(GroupEntity group) {
        if (group == null || group.getGroupId() <= 0 || DataManager.getInstance().hasConversation(group.getGroupId())) {
            return;
        }
        ConversationEntity conv = ConversationHelper.getInstance().getConversationEntity(group.getGroupId(),
                group.getName(), CONV_TYPE_GROUP, true);
        conv.setConvIcon(group.getAvatar());
        conv.setPeerEntity(group);
        DataManager.getInstance().putConversationEntity(conv);
    }

    /**
     * Copies a group's name and avatar to its conversation and saves it.
     */
    public void updateConversation(GroupEntity group, boolean notify) {
        if (group == null) {
            return;
        }
        ConversationEntity conv = getChat(group.getGroupId());
        if (conv == null) {
            return;
        }
        if (!TextUtils.isEmpty(group.getName())) {
            conv.setConvName(group.getName());
        }
        conv.setConvIcon(group.getAvatar());
        conv.setPeerEntity(group);
        updateConversation(conv, notify);
    }

    /**
     * Saves the conversation (memory and database); notify refreshes the list views.
     */
    public void updateConversation(ConversationEntity conv, boolean notify) {
        if (conv == null) {
            return;
        }
        DataManager.getInstance().putConvToMap(conv);
        ConversationDaoUtil.update(conv);
        if (notify) {
            DataManager.getInstance().updateUI();
        }
    }

    /**
     * Another device changed a conversation (read, deleted, topped ...): the conversation list is
     * pulled again from the server.
     */
    public void refreshConvList(long convId, int convType, int ctrlType, long maxSeqId, boolean notify) {
        Log.i(TAG, "refreshConvList convId:" + convId + " convType:" + convType + " ctrlType:" + ctrlType
                + " maxSeqId:" + maxSeqId);
        PullConversationUtils.getInstance().preparePullDiffConv();
        if (notify) {
            DataManager.getInstance().updateUI();
        }
    }

    /**
     * Orders the conversations as the list shows them (topped first, then newest first) and
     * refreshes the list views.
     */
    public void sortConvMap(List<ConversationEntity> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        Collections.sort(list, new Comparator<ConversationEntity>() {
            @Override
            public int compare(ConversationEntity o1, ConversationEntity o2) {
                boolean top1 = Boolean.TRUE.equals(o1.getTopConv());
                boolean top2 = Boolean.TRUE.equals(o2.getTopConv());
                if (top1 != top2) {
                    return top1 ? -1 : 1;
                }
                return Long.compare(o2.getTimeStamp(), o1.getTimeStamp());
            }
        });
        DataManager.getInstance().updateUI();
    }

    /**
     * Gives every group conversation its group (name, avatar) once the cached data is loaded.
     */
    public void addPeerEntityToConv(boolean notify) {
        List<ConversationEntity> convs = DataManager.getInstance().getAllConvFromMap();
        if (convs == null) {
            return;
        }
        for (ConversationEntity conv : convs) {
            if (conv != null && conv.getConvType() == CONV_TYPE_GROUP) {
                GroupEntity group = DataManager.getInstance().getGroupFromMap(conv.getConvId());
                if (group != null) {
                    conv.setPeerEntity(group);
                }
            }
        }
        if (notify) {
            DataManager.getInstance().updateUI();
        }
    }
}
