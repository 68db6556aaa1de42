/*
 * Connects one IM chat, whose numeric id is held as a string, to the IAIService message model.
 * enterChat must run first: it loads or creates the conversation, marks it current in
 * ImMsgManager, registers a handler that forwards this chat's incoming messages to the listener,
 * and marks the chat read. The load, send, schedule and read methods then work on that
 * conversation, and messages handed to listeners are converted by toNormalMessage. leaveChat
 * unregisters the handler, resets the current conversation and sends schedule event type 1.
 */
package com.torsavex.beetle.mp.cbl.ai;

import android.text.TextUtils;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.ThreadManager;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.log.LogHelper;
import com.torsavex.beetle.mp.bsal.api.IAIService;
import com.torsavex.beetle.mp.bsal.api.IAIService.ImNormalMessage;
import com.cylavik.im.imsdk.callback.GZSendChatMsgCallBack;
import com.cylavik.im.imsdk.chat.ChatViewManager;
import com.cylavik.im.imsdk.chat.ImChatMsgHelper;
import com.cylavik.im.imsdk.chat.ImMsgManager;
import com.cylavik.im.imsdk.group.GroupManager;
import com.cylavik.im.imsdk.group.GroupMemberUtils;
import com.cylavik.im.imsdk.group.IPullGroupCallBack;
import com.cylavik.im.imsdk.helper.ConversationHelper;
import com.cylavik.im.imsdk.helper.DataManager;
import com.cylavik.im.imsdk.msg.MessageManager;
import com.cylavik.im.imsdk.msg.UserNameInfoUtils;
import com.cylavik.im.model.comm.account.IMLibManager;
import com.cylavik.im.model.entity.greenEntity.ChatMsgEntity;
import com.cylavik.im.model.entity.greenEntity.ConversationEntity;
import com.cylavik.im.model.entity.greenEntity.GroupEntity;
import com.cylavik.im.model.entity.greenEntity.UserNameEntity;
import com.cylavik.im.model.event.EventHandler;
import com.cylavik.im.model.event.LocalEventManager;
import com.cylavik.im.model.local.greenopt.util.ConversationDaoUtil;
import com.cylavik.im.wrapper.util.TypeConvert;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AIImHelper {

    private static final String TAG = "AIImHelper";

    /**
     * Incoming messages are matched by comparing this text with String.valueOf(convId), so only a
     * chatId in that exact decimal form, such as "123", gets events.
     */
    private String chatId;

    /**
     * Set by enterChat. loadMessages and sendMessage return silently while it is null, and the
     * schedule, voice-text and markConversationRead methods need it set.
     */
    private ConversationEntity conversation;

    /**
     * Set in enterChat and cleared in leaveChat; events are forwarded only while it is non-null.
     */
    private IAIService.ReceiveMsgListener receiveMsgListener;

    public AIImHelper(String chatId) {
        this.chatId = chatId;
    }

    /**
     * For cmdId 1008 or 1009 the message type is reduced by 100, the same offset sendMessage adds,
     * so a stored msgType of 101 comes back as 1. Numeric ids become strings, and isFromSelf
     * compares the sender with the logged-in uid. A null receipt flag, unread count or read domain
     * becomes false, 0 or "".
     */
    public static ImNormalMessage toNormalMessage(ChatMsgEntity entity) {
        int msgType = entity.getMsgType();
        if ((1008 == entity.getCmdId()) || (1009 == entity.getCmdId())) {
            msgType = entity.getMsgType() - 100;
            LogHelper.withTag(TAG).debug("-对CMD_ID_C2GSEND_VALUE，CMD_ID_C2GPUSH_VALUE 类型的cmdId，对MsgType进行减100操作-" + msgType);
        }
        ImNormalMessage message = new ImNormalMessage();
        message.chatId = String.valueOf(entity.getConvId());
        message.cmdId = entity.getCmdId();
        message.msgId = String.valueOf(entity.getMsgSvrId());
        message.serverSeq = String.valueOf(entity.getServerSeq());
        message.msgType = msgType;
        message.content = entity.getContent();
        message.sendState = toSendState(entity.getSendState());
        message.sendTime = entity.getCreateTime();
        message.from = entity.getFrom();
        message.fromName = entity.getFromName();
        message.fromDomain = entity.getFromDomain();
        message.isFromSelf = TextUtils.equals(entity.getFrom(), IMLibManager.getInstance().getUid());
        message.extra = entity.getExtra();
        message.imExtra = entity.getImExtra();
        message.receiptAck = Boolean.TRUE.equals(entity.getIsReadReceipt());
        message.unreadCount = entity.getUnReadCnt() != null ? entity.getUnReadCnt() : 0;
        if (entity.getReadReceiptDomain() == null) {
            message.readDomain = "";
        } else {
            message.readDomain = entity.getReadReceiptDomain();
        }
        return message;
    }

    /**
     * 将IM的发送状态转换为ImNormalMessage的发送状态
     */
    public static int toSendState(int sendState) {
        // Maps -1 to 2, -2 to 7 and 1 to 3; every other value, such as 0, becomes 1.
        if (sendState == -1) {
            return 2;
        } else if (sendState == -2) {
            return 7;
        } else {
            if (sendState == 1) {
                return 3;
            }
            return 1;
        }
    }
    //消息事件监听
    private Map<Integer, EventHandler.RunnableEvent> eventMap;

    /**
     * Registers two event ids that are handled the same way. A ChatMsgEntity event is converted
     * and passed on only when a listener is set and the message's chatId equals this helper's;
     * other events are only logged. Since the map is reused, registering again overwrites the same
     * two keys.
     */
    private void addEventHandlers(Map<Integer, EventHandler.RunnableEvent> eventMap) {
        eventMap.put(268435525, new EventHandler.RunnableEvent() {
            @Override
            public void run(Object event) {
                LogHelper.withTag(TAG).debug("收到消息");
                if (event instanceof ChatMsgEntity) {
                    ChatMsgEntity data = (ChatMsgEntity) event;
                    LogHelper.withTag(TAG).debug("-EVENT_RECEIVE_KF_CHAT_MSG-cmdId:" + data.getCmdId());
                    LogHelper.withTag(TAG).debug("-EVENT_RECEIVE_KF_CHAT_MSG-getMsgType:" + data.getMsgType());
                    LogHelper.withTag(TAG).debug("-EVENT_RECEIVE_KF_CHAT_MSG-getMsgSvrId:" + data.getMsgSvrId());
                    ImNormalMessage message = toNormalMessage(data);
                    if (receiveMsgListener != null && !TextUtils.isEmpty(chatId) && chatId.equals(message.chatId)) {
                        receiveMsgListener.onReceive(message);
                    }
                }
            }
        });
        eventMap.put(268435539, new EventHandler.RunnableEvent() {
            @Override
            public void run(Object event) {
                LogHelper.withTag(TAG).debug("收到离线消息");
                if (event instanceof ChatMsgEntity) {
                    ChatMsgEntity data = (ChatMsgEntity) event;
                    LogHelper.withTag(TAG).debug("-EVENT_RECEIVE_KF_CHAT_MSG-cmdId:" + data.getCmdId());
                    LogHelper.withTag(TAG).debug("-EVENT_RECEIVE_KF_CHAT_MSG-getMsgType:" + data.getMsgType());
                    LogHelper.withTag(TAG).debug("-EVENT_RECEIVE_KF_CHAT_MSG-getMsgSvrId:" + data.getMsgSvrId());
                    ImNormalMessage message = toNormalMessage(data);
                    if (receiveMsgListener != null && !TextUtils.isEmpty(chatId) && chatId.equals(message.chatId)) {
                        receiveMsgListener.onReceive(message);
                    }
                }
            }
        });
    }

    /**
     * Kept so that leaveChat unregisters the same instance that enterChat registered.
     */
    private EventHandler eventHandler;

    /**
     * 进入调度事件
     */
    public void enterSchedule() {
        // Sends schedule event type 0 with an empty extra.
        sendScheduleEvent(0, "");
    }

    /**
     * 发送调度事件
     */
    public void sendScheduleEvent(int type, String extra) {
        LogHelper.withTag(TAG).debug("调度事件");
        // Only types 0 and 1 post a status update to IAIService. Every type is still sent as a
        // client event with an empty user id and a null callback. The event reads conversation, so
        // enterChat must come first.
        if (type == 0) {
            Common.getService(IAIService.class).updateMessageStatus("调度事件：", "进入调度事件");
        } else if (type == 1) {
            Common.getService(IAIService.class).updateMessageStatus("调度事件：", "退出调度事件");
        }
        ChatMsgEntity chatMsg = ImChatMsgHelper.getInstance().createClientEventMsg("", chatId, conversation.getConvType(), type, extra);
        ImMsgManager.getInstance().sendClientEventMsg(chatMsg, null);
    }

    /**
     * 发送调度事件
     */
    public void sendScheduleEventWithCallback(int type, String extra, String userId, final IAIService.SendClientEventMsgListener listener) {
        LogHelper.withTag(TAG).debug("调度事件");
        // Unlike sendScheduleEvent, every type posts a status update, the given userId goes into
        // the event, and the result reaches the listener when one is given.
        Common.getService(IAIService.class).updateMessageStatus("调度事件：", "调度事件 type=" + type);
        ChatMsgEntity chatMsg = ImChatMsgHelper.getInstance().createClientEventMsg(userId, chatId, conversation.getConvType(), type, extra);
        ImMsgManager.getInstance().sendClientEventMsg(chatMsg, new GZSendChatMsgCallBack() {
            @Override
            public void sendMsgSuccess(ChatMsgEntity chatMsgEntity) {
                if (listener != null) {
                    listener.onSendSuccess();
                }
            }

            @Override
            public void sendMsgFail(int errCode, String errMsg) {
                if (listener != null) {
                    listener.sendMsgFail(errCode, errMsg);
                }
            }
        });
    }

    public void leaveChat() {
        LogHelper.withTag(TAG).debug("离开聊天页");
        // Unregistering first keeps further events from reaching the listener during the teardown
        // below.
        LocalEventManager.getInstance().unregisterHandler(eventHandler);
        // Parse or clear failures are printed and swallowed so the rest of the cleanup still runs.
        // Afterwards the current conversation id is -1 and the chat type is 0.
        try {
            MessageManager.getInstance().clearMsgList(TypeConvert.parseLong(chatId));
            ImMsgManager.getInstance().setCurrentConvId(-1L);
            ImMsgManager.getInstance().setCurrentChatType(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (eventMap != null) {
            eventMap.clear();
        }
        eventHandler = null;
        receiveMsgListener = null;
        // Sends schedule event type 1, which reads conversation, so leaveChat must follow
        // enterChat.
        sendScheduleEvent(1,
                "");
    }

    public String getChatId() {
        return this.chatId;
    }

    public String getGroupUserAvatar(String toId, String from) {
        // Returns "" for an empty id, an unknown group or any exception.
        if (TextUtils.isEmpty(toId) || TextUtils.isEmpty(from)) {
            return "";
        }
        try {
            GroupEntity groupEntity = DataManager.getInstance().getGroup(
                    TypeConvert.parseLong(toId));
            if (groupEntity != null) {
                return GroupMemberUtils.getInstance().getGroupUserAvatarFromDomain(groupEntity, from);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public String getUserName2(String toId) {
        if (TextUtils.isEmpty(toId)) {
            return "";
        }
        try {
            // Long.parseLong throws on a non-numeric id; that and any other exception end in
            // returning "".
            UserNameEntity userNameEntity = UserNameInfoUtils.getInstance().getNameFromMap(Long.parseLong(toId));
            if (userNameEntity != null) {
                return userNameEntity.getName();
            }
        } catch (Exception e) {
        }
        return "";
    }

    public void updateMessageExtra2(String msgId, String extra) {
        ChatViewManager.getInstance().updateMessageExtra(msgId, extra);
    }

    /**
     * 进入会话页
     */
    public void enterChat(IAIService.ReceiveMsgListener receiveMsgListener) {
        LogHelper.withTag(TAG).debug("获取会话");
        // A chat missing from DataManager gets a placeholder with only its id and an empty name,
        // and it is cached through putConversationEntity so later lookups find it.
        this.conversation = DataManager.getInstance().getConversation(TypeConvert.parseLong(chatId));
        if (conversation == null) {
            this.conversation = new ConversationEntity();
            this.conversation.setConvId(TypeConvert.parseLong(chatId));
            this.conversation.setConvName("");
            DataManager.getInstance().putConversationEntity(conversation);
        }
        // Marks this chat as current in ImMsgManager; leaveChat resets these values to -1 and 0.
        ImMsgManager.getInstance().setCurrentConvId(TypeConvert.parseLong(chatId));
        ImMsgManager.getInstance().setCurrentChatType(conversation.getConvType());
        this.receiveMsgListener = receiveMsgListener;
        LogHelper.withTag(TAG).debug("设置消息回调监听");
        // registerEvents creates eventMap if needed and fills it, so leaveChat clears the same
        // map.
        eventHandler = new EventHandler() {
            @Override
            protected Map<Integer, RunnableEvent> registerEvents() {
                if (eventMap == null) {
                    eventMap = new HashMap<>();
                }

                addEventHandlers(eventMap);

                return eventMap;
            }
        };
        LocalEventManager.getInstance().registerHandler(eventHandler);

        LogHelper.withTag(TAG).debug("更新群消息");
        // Group info is pulled only for conversation types 2 and 0, and the callbacks just log the
        // outcome.
        if (2 == conversation.getConvType() || conversation.getConvType() == 0) {
            GroupManager.getInstance().pullGroupInfoSync(conversation.getConvId(), new IPullGroupCallBack() {
                @Override
                public void onSuccess() {
                    LogHelper.withTag(TAG).debug("更新群消息成功");
                }

                @Override
                public void onFail() {
                    LogHelper.withTag(TAG).debug("更新群消息失败");
                }
            });
        }
        // Entering also marks the chat read, which relies on conversation being set above.
        markConversationRead();
    }

    public void loadMessages(long beginMsgSeq, int len, IAIService.LoadMessageListener messageListener) {
        // With no conversation the listener is never called.
        if (conversation == null) {
            return;
        }
        LogHelper.withTag(TAG).debug("加载消息");
        ChatViewManager.getInstance().loadMessage(conversation, beginMsgSeq, len, new ChatViewManager.LoadMessageCallback() {
            @Override
            public void didLoadMsg(boolean success, boolean hasMore, List<ChatMsgEntity> chatMsgEntityList) {
                // A null or empty result gives an empty list. success and hasMore are passed on as
                // reported, so the listener may get an empty list with success false.
                List<ImNormalMessage> list = new ArrayList<>();
                int size = 0;
                if (!EmptyUtil.isEmpty(chatMsgEntityList)) {
                    size = chatMsgEntityList.size();
                }
                LogHelper.withTag(TAG).debug("加载消息 success:" + success + ", hasMore:" + hasMore + ", list.size:" + size);
                if (messageListener != null) {
                    if (!EmptyUtil.isEmpty(chatMsgEntityList)) {
                        for (ChatMsgEntity entity : chatMsgEntityList) {
                            list.add(toNormalMessage(entity));
                        }
                    }
                    messageListener.onLoaded(success, hasMore, list);
                }
            }
        });
    }

    public void sendMessage(int type, String content, final IAIService.SendMsgListener listener) {
        // Returns without calling the listener if enterChat has not set a conversation.
        if (conversation == null) {
            return;
        }
        LogHelper.withTag(TAG).debug("发送消息");
        // The type is stored plus 100, so type 1 becomes msgType 101, which toNormalMessage
        // reduces again for cmdId 1008 or 1009.
        final ChatMsgEntity chatMsg = ImChatMsgHelper.getInstance().createChatMsgEntity(IMLibManager.getInstance()
                .getUid(), IMLibManager.getInstance().getUserName(), chatId, content, TypeConvert.parseLong(chatId), conversation.getConvType(), type + 100);
        // The entity is added locally through addChatMsgEntity before sendMsg is called.
        ImMsgManager.getInstance().addChatMsgEntity(chatMsg, null);
        ImMsgManager.getInstance().sendMsg(chatMsg, new GZSendChatMsgCallBack() {
            @Override
            public void sendMsgSuccess(ChatMsgEntity newChatMsg) {
                LogHelper.withTag(TAG).debug("发送消息成功");
                if (listener != null) {
                    // The listener gets a message built from the locally created chatMsg when the
                    // callback entity is non-null, and an empty ImNormalMessage otherwise. It is
                    // called directly inside the callback.
                    ImNormalMessage normalMessage = new ImNormalMessage();
                    if (newChatMsg != null) {
                        normalMessage = toNormalMessage(chatMsg);
                    }
                    listener.onSuccess(normalMessage);
                }
            }

            @Override
            public void sendMsgFail(int errorCode, String responseMsg) {
                LogHelper.withTag(TAG).debug("发送消息失败 code:" + errorCode + ", message:" + responseMsg);
                if (listener != null) {
                    listener.sendMsgFail(errorCode, responseMsg);
                }
            }
        });
    }

    public void sendVoiceText(String voiceText, long duration, String voicePath, final IAIService.SendMsgListener listener) {
        // Needs conversation set by enterChat; like sendMessage, it adds the entity locally before
        // sending.
        final ChatMsgEntity chatMsg = ImChatMsgHelper.getInstance().createVoiceTextMsg(chatId, conversation.getConvType(), voiceText, "", duration, voicePath);
        ImMsgManager.getInstance().addChatMsgEntity(chatMsg, null);
        ImMsgManager.getInstance().sendMsg(chatMsg, new GZSendChatMsgCallBack() {
            @Override
            public void sendMsgSuccess(final ChatMsgEntity newChatMsg) {
                LogHelper.withTag(TAG).debug("发送语音消息成功");
                // Both outcomes go through ThreadManager.runOnUi before reaching the listener,
                // while sendMessage calls its listener inside the callback.
                ThreadManager.runOnUi(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            ImNormalMessage normalMessage = new ImNormalMessage();
                            if (newChatMsg != null) {
                                normalMessage = toNormalMessage(chatMsg);
                            }
                            listener.onSuccess(normalMessage);
                        }
                    }
                });
            }

            @Override
            public void sendMsgFail(final int errorCode, final String responseMsg) {
                LogHelper.withTag(TAG).debug("发送语音消息失败 code:" + errorCode + ", message:" + responseMsg);
                ThreadManager.runOnUi(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.sendMsgFail(errorCode, responseMsg);
                        }
                    }
                });
            }
        });
    }

    /**
     * 全部已读会话消息为已读
     */
    public void markConversationRead() {
        LogHelper.withTag(TAG).debug("同步会话消息为已读状态");
        LogHelper.withTag(TAG).debug("同步会话消息为已读状态chatId:" + conversation.getConvId());
        // Needs conversation set. It runs sync task 6 for the conversation, clears the unread, at
        // and invite counts, then saves the entity through ConversationDaoUtil.update.
        ImMsgManager.getInstance().execChatSyncTask(conversation, 6);
        ConversationHelper.getInstance().clearUnreadCount(conversation);
        ConversationHelper.getInstance().clearAtMsgCount(conversation);
        ConversationHelper.getInstance().clearInviteMsgCount(conversation);
        ConversationDaoUtil.update(conversation);
    }

    /**
     * 全部已读会话消息为已读
     */
    public void markConversationReadByChatId(String chatId) {
        // The parameter shadows the field, so any chat can be marked read, not only this helper's.
        if (TextUtils.isEmpty(chatId)) {
            return;
        }
        LogHelper.withTag(TAG).debug("同步会话消息为已读状态ByChatId:" + chatId);
        ConversationEntity conversationEntity = DataManager.getInstance().getConversation(TypeConvert.parseLong(chatId));
        // Unlike in enterChat, a placeholder made here is not put into DataManager; it only goes
        // through the sync and save steps below.
        if (conversationEntity == null) {
            conversationEntity = new ConversationEntity();
            conversationEntity.setConvId(TypeConvert.parseLong(chatId));
            conversationEntity.setConvName("");
        }
        ImMsgManager.getInstance().execChatSyncTask(conversationEntity, 6);
        ConversationHelper.getInstance().clearUnreadCount(conversationEntity);
        ConversationHelper.getInstance().clearAtMsgCount(conversationEntity);
        ConversationHelper.getInstance().clearInviteMsgCount(conversationEntity);
        ConversationDaoUtil.update(conversationEntity);
    }
}
