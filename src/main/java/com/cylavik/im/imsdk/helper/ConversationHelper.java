package com.cylavik.im.imsdk.helper;

import android.text.TextUtils;

import com.cylavik.im.imsdk.chat.ImMsgManager;
import com.cylavik.im.model.comm.account.IMLibManager;
import com.cylavik.im.model.entity.greenEntity.ChatMsgEntity;
import com.cylavik.im.model.entity.greenEntity.ConversationEntity;
import com.cylavik.im.wrapper.util.TypeConvert;

/**
 * Changes to one conversation's in-memory state: its last message, unread/@/invite counters,
 * time stamp and visibility. Visibility is the conversation's config: "1" shown (normal), "0"
 * deleted/hidden, as the conversation pulls set it. Nothing here writes the database; the callers
 * save the conversation afterwards.
 */
public class ConversationHelper {

    private static final String TAG = "ConversationHelper";
    private static final String CONFIG_SHOW = "1";
    private static final String CONFIG_HIDE = "0";

    private ConversationHelper() {
    }

    public static ConversationHelper getInstance() {
        return ConversationHelperHolder.sInstance;
    }

    private static class ConversationHelperHolder {
        private static final ConversationHelper sInstance = new ConversationHelper();
    }

    /**
     * A new conversation; without a name the conversation id is shown instead.
     */
    public ConversationEntity getConversationEntity(long convId, String convName, int convType, boolean show) {
        ConversationEntity conv = new ConversationEntity();
        conv.setConvId(convId);
        conv.setConvName(TextUtils.isEmpty(convName) ? String.valueOf(convId) : convName);
        conv.setConvType(convType);
        conv.setConfig(show ? CONFIG_SHOW : CONFIG_HIDE);
        conv.setTimeStamp(System.currentTimeMillis());
        return conv;
    }

    /**
     * Makes the message the conversation's last one unless the conversation already shows a newer
     * message.
     */
    public void updateLastMsg(ChatMsgEntity msg, ConversationEntity conv) {
        if (msg == null || conv == null) {
            return;
        }
        ChatMsgEntity last = conv.getLastMsgEntity();
        if (last != null && last != msg && last.getCreateTime() > msg.getCreateTime()) {
            return;
        }
        setLastMsg(msg, conv);
    }

    /**
     * After the server accepted a sent message its server id is known: the conversation's last
     * message is pointed at it when it is (still) the newest one.
     */
    public void sendSuccessUpdateLastMsg(ChatMsgEntity sendMsg, ConversationEntity conv) {
        updateLastMsg(sendMsg, conv);
    }

    private void setLastMsg(ChatMsgEntity msg, ConversationEntity conv) {
        conv.setLastMsgId(msg.getMsgSvrId());
        conv.setLastMsgEntity(msg);
        conv.setLastFrom(msg.getFrom());
        if (!TextUtils.isEmpty(msg.getFromDomain())) {
            try {
                conv.setLastFromDomain(Integer.parseInt(msg.getFromDomain()));
            } catch (NumberFormatException e) {
                com.tencent.mars.xlog.Log.i(TAG, "fromDomain is not a number: " + msg.getFromDomain());
            }
        }
        if (msg.getCreateTime() > conv.getTimeStamp()) {
            conv.setTimeStamp(msg.getCreateTime());
        }
    }

    /**
     * One more unread message, unless the user sent it or has the conversation open.
     */
    public void updateUnreadCount(ChatMsgEntity msg, ConversationEntity conv) {
        if (msg == null || conv == null) {
            return;
        }
        if (isFromMe(msg) || ImMsgManager.getInstance().getCurrentConvId() == conv.getConvId()) {
            return;
        }
        conv.setUnreadCount(conv.getUnreadCount() + 1);
    }

    /**
     * Counts a message that mentions the user (@) in its conversation; the first one is remembered
     * so the chat can jump to it.
     */
    public void setAtMsg(ChatMsgEntity msg) {
        if (msg == null || !msg.isAtMsg() || isFromMe(msg)) {
            return;
        }
        ConversationEntity conv = DataManager.getInstance().getConversation(msg.getConvId());
        if (conv == null || ImMsgManager.getInstance().getCurrentConvId() == conv.getConvId()) {
            return;
        }
        conv.setAtMsgCount(conv.getAtMsgCount() + 1);
        Long firstAtMsgId = conv.getFirstAtMsgId();
        if (firstAtMsgId == null || firstAtMsgId <= 0) {
            conv.setFirstAtMsgId(msg.getMsgSvrId());
            conv.setFirstAtUserId(TypeConvert.parseLong(msg.getFrom()));
            conv.setFirstAtUserName(msg.getFromName());
            conv.setAtMeSendId(msg.getFrom());
        }
    }

    public void clearUnreadCount(ConversationEntity conv) {
        if (conv == null) {
            return;
        }
        conv.setUnreadCount(0);
        conv.setIsUnReadMark(false);
    }

    public void clearAtMsgCount(ConversationEntity conv) {
        if (conv == null) {
            return;
        }
        conv.setAtMsgCount(0);
        conv.setFirstAtMsgId(0L);
        conv.setFirstAtUserId(0L);
        conv.setFirstAtUserName("");
        conv.setAtMeSendId("");
    }

    public void clearInviteMsgCount(ConversationEntity conv) {
        if (conv == null) {
            return;
        }
        conv.setInviteMsgCnt(0);
    }

    public void updateTimeStamp(long timeStamp, ConversationEntity conv) {
        if (conv == null) {
            return;
        }
        conv.setTimeStamp(timeStamp);
    }

    /**
     * Whether the conversation is listed (not deleted).
     */
    public boolean isShow(ConversationEntity conv) {
        return conv != null && CONFIG_SHOW.equals(conv.getConfig());
    }

    /**
     * The same test for a conversation of the old (pre-migration) list.
     */
    public boolean isShowOld(ConversationEntity conv) {
        return isShow(conv);
    }

    public void setVisible(boolean visible, ConversationEntity conv) {
        if (conv == null) {
            return;
        }
        conv.setConfig(visible ? CONFIG_SHOW : CONFIG_HIDE);
    }

    private boolean isFromMe(ChatMsgEntity msg) {
        return TextUtils.equals(IMLibManager.getInstance().getUid(), msg.getFrom());
    }
}
