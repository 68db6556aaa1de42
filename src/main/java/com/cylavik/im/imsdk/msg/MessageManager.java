package com.cylavik.im.imsdk.msg;

import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cylavik.im.imsdk.chat.ImMsgManager;
import com.cylavik.im.imsdk.conv.ConversationManager;
import com.cylavik.im.imsdk.helper.ConversationHelper;
import com.cylavik.im.imsdk.helper.DataManager;
import com.cylavik.im.imsdk.utils.CommonUtils;
import com.cylavik.im.model.comm.account.AccountUtils;
import com.cylavik.im.model.entity.greenEntity.ChatMsgEntity;
import com.cylavik.im.model.entity.greenEntity.ConversationEntity;
import com.cylavik.im.model.local.greenopt.util.ChatMsgDaoUtil;
import com.cylavik.im.model.local.greenopt.util.ConversationDaoUtil;
import com.cylavik.im.model.local.sharedpreferences.PreferenceManager;
import com.cylavik.im.model.local.util.ThreadPoolUtils;
import com.cylavik.im.model.remote.bean.UnAckReadNumBean;
import com.cylavik.im.model.utils.GsonUtil;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 消息管理类
 */
public class MessageManager {
    private static final String TAG = "MessageManager";
    /**
     *缓存存储未读回执信息的key
     */
    private static final String CHATID_AND_NUM = "chatId_and_num";

    public static MessageManager getInstance() {
        return Holder.sInstance;
    }

    private static class Holder {
        private static MessageManager sInstance = new MessageManager();
    }

    /**
     * 记录未读回执数map
     */
    public volatile Map<Long,UnAckReadNumBean> mUnReadAckNumMap = new HashMap<>();
    private Handler mUIHandler = new Handler(Looper.getMainLooper());

    private MessageManager() {}

    /**
     * 消息处理
     * @param chatMsgEntity
     */
    public boolean processChatMsg(ChatMsgEntity chatMsgEntity) {
        if (chatMsgEntity == null) {
            return false;
        }

        // Sources 5 and 6 share the sequence-pull path. Any unknown source is ignored but still
        // returns true. Only a null message returns false.
        switch (chatMsgEntity.getMsgSource()) {
            case 2:
                processOfflineMsg(chatMsgEntity);
                break;
            case 3:
                processHistoryMsg(chatMsgEntity);
                break;
            case 4:
                processMySendMsg(chatMsgEntity);
                break;
            case 5:
                processSeqPullMsg(chatMsgEntity);
                break;
            case 6:
                processSeqPullMsg(chatMsgEntity);
                break;
            case 7:
                processPullOtherOfflineMsg(chatMsgEntity);
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * 处理新消息，将消息更新到DB中，有则update，无则 insert
     *
     * @param chatMsgEntity
     */
    private void processOfflineMsg(ChatMsgEntity chatMsgEntity) {
        //是否显示
        MessageUtils.getInstance().setMsgIsVisible(chatMsgEntity);
        if (!MessageUtils.getInstance().isOverMaxCtrlPushType(chatMsgEntity.getCmdId(), chatMsgEntity.getMsgType())) {
            CtrlMsgUtils.getInstance().convertContent(chatMsgEntity);
        }
        //老消息号无isReadReceipt字段，置为false
        if (!MessageUtils.getInstance().isMySendMsg(chatMsgEntity) && chatMsgEntity.getConvType() == 1 && chatMsgEntity.getIsReadReceipt() == null) {
            chatMsgEntity.setIsReadReceipt(false);
        }

        // Offline messages use only an existing conversation and never create one. A message for
        // an unknown conversation is dropped without being stored.
        ConversationEntity conversationEntity = DataManager.getInstance().getConversation(chatMsgEntity.getConvId());
        if (conversationEntity == null) {
            return;
        }

        conversationEntity.setCtrlType(chatMsgEntity.getCtrlType());
        ConversationHelper.getInstance().updateLastMsg(chatMsgEntity, conversationEntity);
        ChatMsgDaoUtil.insert(chatMsgEntity);
        ConversationDaoUtil.update(conversationEntity);
    }

    /**
     * 处理自己发出的消息，直接缓存到内存
     *
     * @param chatMsgEntity
     */
    private void processMySendMsg(ChatMsgEntity chatMsgEntity) {
        // The sender's own messages are always shown (isShow 0). They also go through the unread
        // and UI path, not the plain DB path.
        chatMsgEntity.setIsShow(0);
        addChatMsgToConversation(chatMsgEntity);
    }

    /**
     * 处理streamid拉取的消息，1-1或者慢微群类型的消息都会走入到这里，将消息更新到DB中，有则update，无则 insert
     *
     * @param chatMsgEntity
     */
    private void processSeqPullMsg(ChatMsgEntity chatMsgEntity) {
        // Recall-related commands are handled first, then the message is stored like any pulled
        // history message, so the recall changes are saved with it.
        if (chatMsgEntity.getCmdId() == 1007 ||
                chatMsgEntity.getCmdId() == 1006 ||
                chatMsgEntity.getCmdId() == 1009 ||
                chatMsgEntity.getCmdId() == 1008) {
            RecallMsgUtils.getInstance().processOriginRecallMsg(chatMsgEntity);
        } else if (chatMsgEntity.getCmdId() == 1020 || chatMsgEntity.getCmdId() == 1019) {
            RecallMsgUtils.getInstance().processRecallOptionMsg(chatMsgEntity.getContent(), chatMsgEntity, 2);
        }
        processHistoryMsg(chatMsgEntity);
    }

    /**
     * 处理主动拉取的历史消息，各种类型的消息都会走入到这里，将消息更新到DB中，有则update，无则 insert
     *
     * @param chatMsgEntity
     */
    private void processHistoryMsg(ChatMsgEntity chatMsgEntity) {
        //是否显示
        MessageUtils.getInstance().setMsgIsVisible(chatMsgEntity);
        if (MessageUtils.getInstance().isNeedConvertContent(chatMsgEntity.getCmdId(), chatMsgEntity.getMsgType())) {
            CtrlMsgUtils.getInstance().convertContent(chatMsgEntity);
        }

        ConversationEntity conversationEntity = ConversationManager.getInstance().getAndCreateConvByMsg(chatMsgEntity);
        if (conversationEntity == null) {
            return;
        }

        conversationEntity.setCtrlType(chatMsgEntity.getCtrlType());
        //更新内存中显示的最新消息
        ConversationHelper.getInstance().updateLastMsg(chatMsgEntity, conversationEntity);
        ConversationHelper.getInstance().setAtMsg(chatMsgEntity);
        ChatMsgDaoUtil.insert(chatMsgEntity);
        ConversationDaoUtil.update(conversationEntity);
    }

    /**
     * 处理streamid拉取的消息，但是是自己在其他设备上拉取的消息，将消息更新到DB中，有则update，无则 insert
     *
     * @param chatMsgEntity
     */
    private void processPullOtherOfflineMsg(ChatMsgEntity chatMsgEntity) {
        //是否显示
        MessageUtils.getInstance().setMsgIsVisible(chatMsgEntity);
        if (MessageUtils.getInstance().isNeedConvertContent(chatMsgEntity.getCmdId(), chatMsgEntity.getMsgType())) {
            CtrlMsgUtils.getInstance().convertContent(chatMsgEntity);
        }

        ConversationEntity conversationEntity = ConversationManager.getInstance().getAndCreateConvByMsg(chatMsgEntity);
        if (conversationEntity == null) {
            return;
        }
        conversationEntity.setCtrlType(chatMsgEntity.getCtrlType());
        //更新内存中显示的最新消息
        ConversationHelper.getInstance().updateLastMsg(chatMsgEntity, conversationEntity);
        ChatMsgDaoUtil.insert(chatMsgEntity);
        ConversationDaoUtil.update(conversationEntity);
    }

    /**
     * 新增消息至会话
     *
     * @param chatMsgEntity
     */
    public void addChatMsgToConversation(ChatMsgEntity chatMsgEntity) {
        if (chatMsgEntity == null) {
            return;
        }
        ConversationEntity conversationEntity = ConversationManager.getInstance().getAndCreateConvByMsg(chatMsgEntity);
        if (conversationEntity == null) {
            return;
        }
        updateConvAndMsg(conversationEntity, chatMsgEntity);
        //通知更新界面
        DataManager.getInstance().updateUI(chatMsgEntity.getConvId());
    }

    /**
     * 更新会话中的消息
     */
    private void updateConvAndMsg(ConversationEntity conversationEntity, ChatMsgEntity chatMsgEntity) {
        Log.i(TAG, "add a new message in conversation: " + conversationEntity.getConvId());
        if (conversationEntity == null) {
            return;
        }
        conversationEntity.setCtrlType(chatMsgEntity.getCtrlType());
        ConversationHelper.getInstance().updateLastMsg(chatMsgEntity, conversationEntity);
        ConversationHelper.getInstance().updateUnreadCount(chatMsgEntity, conversationEntity);
        // A hidden conversation is made visible again when any message arrives.
        if (!ConversationHelper.getInstance().isShow(conversationEntity)) {
            ConversationHelper.getInstance().setVisible(true, conversationEntity);
        }
        // 增加当前会话的判断，只有在当前会话中的消息才能加入到会话缓存中
        if (ImMsgManager.getInstance().getCurrentConvId() == conversationEntity.getConvId()) {
            addOneMsgToConv(chatMsgEntity, conversationEntity);
        }
        //更新数据库
        ChatMsgDaoUtil.insert(chatMsgEntity);
        ConversationDaoUtil.update(conversationEntity);
    }

    /**
     * 加载会话的历史消息，异步加载，先在本地db中拉取，再服务器拉
     */
    public void loadMsgs(final ConversationEntity conversationEntity, final int loadCount, final boolean isLoadFirstTime, final LoadMsgListener listener) {

        if (conversationEntity == null) {
            if (listener != null) {
                listener.loadFinish(0);
            }
            return;
        }
        // DB reads and server pulls run off the main thread. A null conversation is reported
        // synchronously with 0 instead.
        ThreadPoolUtils.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                if (isLoadFirstTime) {
                    processFirstHistoryMsg(conversationEntity, loadCount, listener);
                    return;
                }
                processHistoryMsg(conversationEntity, loadCount, listener);
            }
        });
    }

    /**
     * 服务号拉取历史消息的处理
     *
     * @param conversationEntity
     * @param loadCount
     * @param listener
     */
    private void processOfficialHistoryMsg(ConversationEntity conversationEntity, int loadCount, LoadMsgListener listener) {}

    /**
     * 处理第一次拉取会话历史消息
     *
     * @param conversationEntity
     * @param loadCount
     * @param listener
     */
    private void processFirstHistoryMsg(final ConversationEntity conversationEntity, final int loadCount, final LoadMsgListener listener) {
        Log.i(TAG, "拉取c2c或者c2g,c20历史消息，convId=" + conversationEntity.getConvId() + ";count=" + loadCount);
        List<ChatMsgEntity> dataList = conversationEntity.getChatMsgEntityList();
        //本地数据库的查询条件
        final ChatMsgEntity dbWhereMsg = (dataList.isEmpty()) ? null : dataList.get(0);
        final List<ChatMsgEntity> dbMsgResult = DBMsgHelper.getInstance().loadMsgsByConv(conversationEntity.getConvId(), dbWhereMsg, loadCount);
        if (dbMsgResult != null && !dbMsgResult.isEmpty()) {
            //检查本地拉取到的消息是否满足连续性，满足则添加到会话中更新UI，不满足则留下一个协助拉取的空隙
            List<ChatMsgEntity> sequenceMsgList = checkFirstContinuity(conversationEntity, dbWhereMsg, dbMsgResult);
            // Nothing continuous in the DB page means the server is asked first. The unchecked DB
            // rows are only shown if the server returns no messages (resultCode <= 0).
            if (sequenceMsgList == null || sequenceMsgList.isEmpty()) {
                HistoryMsgUtils.getInstance().pullHistoryMsgs(conversationEntity, loadCount, new LoadMsgListener() {
                    @Override
                    public void loadFinish(int resultCode) {
                        if (resultCode > 0) {
                            processUICallBack(listener, resultCode);
                        } else {
                            handleDBMsgAndAddToConv(conversationEntity, dbMsgResult);
                            processUICallBack(listener, dbMsgResult.size());
                        }
                    }
                });
            } else {
                handleDBMsgAndAddToConv(conversationEntity, sequenceMsgList);
                if (MessageUtils.getInstance().hasVisibleMsg(sequenceMsgList)) {
                    // The callback reports the size of the whole DB page, not the number of
                    // continuous messages added.
                    processUICallBack(listener, dbMsgResult.size());
                } else {
                    // 如果当前page中的消息都为不显示的消息，直接往前拉取一次消息
                    processFirstHistoryMsg(conversationEntity, 30, listener);
                }
            }
        } else {
            HistoryMsgUtils.getInstance().pullHistoryMsgs(conversationEntity, loadCount, new LoadMsgListener() {
                @Override
                public void loadFinish(int resultCode) {
                    processUICallBack(listener, resultCode);
                }
            });
        }
    }

    /**
     * 检测第一次拉取到消息是否连续，断开或者连续的区间都是序列号序列断开，sendState满足条件
     *
     * @return
     */
    private List<ChatMsgEntity> checkFirstContinuity(ConversationEntity conversationEntity, ChatMsgEntity dbWhereMsg, List<ChatMsgEntity> chatMsgList) {
        List<ChatMsgEntity> validAddMsgList = new ArrayList<>();
        if (chatMsgList == null || chatMsgList.isEmpty()) {
            return validAddMsgList;
        }

        ChatMsgEntity lastMsg = null;
        long lastSeq = 0L;
        if (dbWhereMsg != null) {
            lastMsg = dbWhereMsg;
            lastSeq = dbWhereMsg.getServerSeq();
        }
        for (ChatMsgEntity currentMsg : chatMsgList) {
            if (currentMsg.getSendState() == 1 || currentMsg.getSendState() == -1 || currentMsg.getMsgType() == -1001) {
                validAddMsgList.add(currentMsg);
                continue;
            }
            long currentSeq = currentMsg.getServerSeq();
            // 序列号断开
            if (currentSeq <= 0) {
                // Unlike checkContinuity, a missing sequence number here does not stop the loop.
                // It starts an asynchronous pull of 30 messages ending at the last accepted
                // message's server id, or at Long.MAX_VALUE when there is no anchor yet.
                if (lastSeq > 1) {
                    long endTime = (lastMsg == null) ? Long.MAX_VALUE : lastMsg.getMsgSvrId();
                    HistoryMsgUtils.getInstance().pullHistoryMsgs(conversationEntity, endTime, 30, null);
                }
            } else if (lastSeq > 0 && lastSeq - currentSeq > 1) {
                return validAddMsgList;
            }
            validAddMsgList.add(currentMsg);
            lastMsg = currentMsg;
            lastSeq = currentSeq;
        }
        return validAddMsgList;
    }

    /**
     * 从数据库或者远程拉取历史消息，都经过这里通知UI更新
     */
    private void processHistoryMsg(final ConversationEntity conversationEntity, final int loadCount, final LoadMsgListener listener) {
        Log.i(TAG, "拉取c2c或者c2g，c2o历史消息，convId=" + conversationEntity.getConvId() + ";count=" + loadCount);
        List<ChatMsgEntity> dataList = conversationEntity.getChatMsgEntityList();
        //本地数据库的查询条件
        final ChatMsgEntity dbWhereMsg = (dataList.isEmpty()) ? null : dataList.get(0);
        final List<ChatMsgEntity> dbMsgResult = DBMsgHelper.getInstance().loadMsgsByConv(conversationEntity.getConvId(), dbWhereMsg, loadCount);
        if (dbMsgResult != null && !dbMsgResult.isEmpty()) {
            //检查本地拉取到的消息是否满足连续性，满足则添加到会话中更新UI，不满足则留下一个协助拉取的空隙
            List<ChatMsgEntity> sequenceMsgList = checkContinuity(dbWhereMsg, dbMsgResult);
            if (sequenceMsgList == null || sequenceMsgList.isEmpty()) {
                HistoryMsgUtils.getInstance().pullHistoryMsgs(conversationEntity, loadCount, new LoadMsgListener() {
                    @Override
                    public void loadFinish(int resultCode) {
                        if (resultCode > 0) {
                            processUICallBack(listener, resultCode);
                        } else {
                            handleDBMsgAndAddToConv(conversationEntity, dbMsgResult);
                            processUICallBack(listener, dbMsgResult.size());
                        }
                    }
                });
            } else {
                handleDBMsgAndAddToConv(conversationEntity, sequenceMsgList);
                // Fewer than 12 continuous messages counts as too short a page, so the server is
                // also asked. The DB page is added again only if the server returns nothing.
                // addOneMsgToConv skips entries already contained in the list.
                if (sequenceMsgList.size() < 12) {
                    HistoryMsgUtils.getInstance().pullHistoryMsgs(conversationEntity, loadCount, new LoadMsgListener() {
                        @Override
                        public void loadFinish(int resultCode) {
                            if (resultCode > 0) {
                                processUICallBack(listener, resultCode);
                            } else {
                                handleDBMsgAndAddToConv(conversationEntity, dbMsgResult);
                                processUICallBack(listener, dbMsgResult.size());
                            }
                        }
                    });
                } else {
                    if (MessageUtils.getInstance().hasVisibleMsg(sequenceMsgList)) {
                        processUICallBack(listener, dbMsgResult.size());
                    } else {
                        // 如果当前page中的消息都为不显示的消息，直接往前拉取一次消息
                        processHistoryMsg(conversationEntity, loadCount, listener);
                    }
                }
            }
        } else {
            HistoryMsgUtils.getInstance().pullHistoryMsgs(conversationEntity, loadCount, new LoadMsgListener() {
                @Override
                public void loadFinish(int resultCode) {
                    processUICallBack(listener, resultCode);
                }
            });
        }
    }

    private void handleDBMsgAndAddToConv(ConversationEntity conversationEntity, List<ChatMsgEntity> dbMsgResult) {
        if (dbMsgResult == null || dbMsgResult.isEmpty()) {
            return;
        }

        // 进程被结束后，直接获取上一次的消息，如果不存在需的设为失败状态
        for (ChatMsgEntity histryDbMsg : dbMsgResult) {
            // Pending messages must be turned into failures before they reach the cache. Otherwise
            // a message left in state 1 by a killed process would show as sending forever.
            removeWaitState(histryDbMsg);
        }
        addMsgListToConv(dbMsgResult, conversationEntity);
        // Sorting after the merge keeps the cache ascending. The anchor lookups at index 0 and the
        // sequence walk in complementChatMsg depend on that order.
        SortMsgUtils.getInstance().sortCopyListMsgsByAsc(conversationEntity.getChatMsgEntityList());
    }

    private void processUICallBack(final LoadMsgListener listener, final int resultCode) {
        // loadMsgs runs on a pool thread, and some callbacks come from network pulls, so every
        // listener call is moved onto the main looper here. A null listener is ignored.
        mUIHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.loadFinish(resultCode);
                }
            }
        });
    }

    /**
     * 检测消息是否连续，断开或者连续的区间都是序列号序列断开，sendState满足条件
     *
     * @param dbWhereMsg   消息加载的位置
     * @param historyMsgLs 新拉取到的消息
     * @return
     */
    public List<ChatMsgEntity> checkContinuity(ChatMsgEntity dbWhereMsg, List<ChatMsgEntity> historyMsgLs) {
        List<ChatMsgEntity> validAddMsgList = new ArrayList<>();
        if (historyMsgLs == null || historyMsgLs.isEmpty()) {
            return validAddMsgList;
        }

        long lastSeq = 0L;
        if (dbWhereMsg != null) {
            lastSeq = dbWhereMsg.getServerSeq();
        }
        for (ChatMsgEntity currentMsg : historyMsgLs) {
            // Messages still sending (1), failed (-1) or of type -1001 skip the sequence check
            // entirely and are always accepted.
            if (currentMsg.getSendState() == 1 || currentMsg.getSendState() == -1 || currentMsg.getMsgType() == -1001) {
                validAddMsgList.add(currentMsg);
                continue;
            }
            long currentSeq = currentMsg.getServerSeq();
            // 序列号断开
            if (currentSeq <= 0) {
                // A message without a sequence number ends the run only once a real baseline above
                // 1 exists. Before that it is accepted as continuous.
                if (lastSeq > 1) {
                    break;
                }
            } else if (lastSeq > 0) {
                // Here the page is ordered newest first, so the anchor's sequence minus the
                // current one should be 1. For example, with an anchor of 50, the messages 49, 49,
                // 48 are kept and 46 stops the loop (diff 2), giving 3 valid messages.
                long diff = lastSeq - currentSeq;
                if (diff > 1) {
                    break;
                }
                // 重复的消息不更新序列号
                if (diff != 0) {
                    lastSeq = currentSeq;
                }
            } else {
                lastSeq = currentSeq;
            }
            validAddMsgList.add(currentMsg);
        }
        return validAddMsgList;
    }

    /**
     * 检测会话的seq是否连续，若有断开则主动拉历史消息；
     * 连续 判断：排除掉重复的消息
     * 两条相邻消息的seqId都满足条件： 1、默认值 2、之差=1 3、之差=0 4、之差=-1。其他情形断开。
     * 断开： 将前一条msg的svrId作为拉取区间的下界
     */
    public void checkSeqAndPullHistory(ConversationEntity conversationEntity) {
        if (conversationEntity == null) {
            return;
        }

        if (conversationEntity.getChatMsgEntityList() == null || conversationEntity.getChatMsgEntityList().isEmpty()) {
            return;
        }
        complementChatMsg(conversationEntity);
    }

    public void addOneMsgToConv(ChatMsgEntity msg, ConversationEntity conv) {
        if (msg == null || conv == null) {
            return;
        }
        // contains relies on ChatMsgEntity equality, so a duplicate is not added twice.
        boolean containsMsg = conv.getChatMsgEntityList().contains(msg);
        if (!containsMsg) {
            conv.getChatMsgEntityList().add(msg);
        }
    }

    public void addMsgListToConv(List<ChatMsgEntity> msgList, ConversationEntity conv) {
        if (conv == null) {
            return;
        }
        if (msgList == null || msgList.isEmpty()) {
            return;
        }
        // An empty cache takes the whole list without any duplicate check.
        if (conv.getChatMsgEntityList().isEmpty()) {
            conv.getChatMsgEntityList().addAll(msgList);
        } else {
            for (ChatMsgEntity currentMsg : msgList) {
                addOneMsgToConv(currentMsg, conv);
            }
        }
    }

    public void addOfflineMsgsToCurrentConv(List<ChatMsgEntity> msgList, long convId) {
        if (msgList == null || msgList.isEmpty()) {
            return;
        }
        // Offline messages are cached only for the open conversation. Other conversations ignore
        // them here.
        if (ImMsgManager.getInstance().getCurrentConvId() != convId) {
            return;
        }
        ConversationEntity conversationEntity = DataManager.getInstance().getConversation(convId);
        if (conversationEntity == null) {
            return;
        }
        if (conversationEntity.getChatMsgEntityList().isEmpty()) {
            conversationEntity.getChatMsgEntityList().addAll(msgList);
            SortMsgUtils.getInstance().sortCopyListMsgsByAsc(conversationEntity.getChatMsgEntityList());
        } else {
            conversationEntity.getChatMsgEntityList().addAll(msgList);
            SortMsgUtils.getInstance().sortCopyListMsgsByAsc(conversationEntity.getChatMsgEntityList());
            // Appending to a non-empty cache can leave sequence gaps, so after sorting a server
            // pull is started for each gap found.
            complementChatMsg(conversationEntity);
        }
        DataManager.getInstance().updateUI();
    }

    /**
     * 检测会话的seq是否连续，若有断开则主动拉历史消息
     * 连续 判断：排除掉重复的消息
     * 两条相邻消息的seqId都满足条件： 1、默认值 2、之差=1 3、之差=0 4、之差=-1。其他情形断开。
     * 断开： 将前一条msg的svrId作为拉取区间的下界
     */
    private void complementChatMsg(ConversationEntity conv) {
        if (conv == null) {
            return;
        }

        List<ChatMsgEntity> msgLs = conv.getChatMsgEntityList();
        if (msgLs.isEmpty()) {
            return;
        }
        ChatMsgEntity lastMsg = null;
        long lastSeq = 0L;
        for (ChatMsgEntity currentMsg : msgLs) {
            long currentSeq = currentMsg.getServerSeq();
            // 跳过没有序列号的消息
            if (currentSeq <= 0) {
                continue;
            }
            // The list is walked in ascending order, so each step expects currentSeq - lastSeq to
            // be 1. A diff of 0 is a duplicate: it only moves lastMsg. A negative diff just resets
            // the baseline without pulling anything.
            if (lastSeq > 0) {
                long diff = currentSeq - lastSeq;
                if (diff == 1) {
                    lastSeq = currentSeq;
                } else if (diff == 0) {
                    lastMsg = currentMsg;
                    continue;
                } else if (diff > 1) {
                    // 序列号断开
                    HistoryMsgUtils.getInstance().pullHistoryMsgBySection(conv, currentMsg.getMsgSvrId(), lastMsg.getMsgSvrId(), (int) diff);
                    continue;
                } else {
                    lastSeq = currentSeq;
                }
            } else {
                lastSeq = currentSeq;
            }
            lastMsg = currentMsg;
        }
    }

    /**
     * 进程被结束后，直接获取上一次的消息，如果不存在需的设为失败状态
     *
     * @param hisDBMsg
     */
    private void removeWaitState(ChatMsgEntity hisDBMsg) {
        // 校验进程是否被结束
        if (hisDBMsg.getSendState() == 1 && Process.myPid() != CommonUtils.getInstance().getCurPid()) {
            // 进程被重启后立刻更新
            hisDBMsg.setSendState(-1);
            ChatMsgDaoUtil.update(hisDBMsg);
        }
    }

    /**
     * 更新消息和会话的逻辑
     */
    public void updateMsgAndConvState(ChatMsgEntity sendMsg, long createTime, long msgSvrId, long seq) {
        sendMsg.setCreateTime(createTime);
        sendMsg.setServerSeq(seq);
        sendMsg.setMsgSvrId(msgSvrId);
        ConversationEntity conversationEntity = DataManager.getInstance().getConversation(sendMsg.getConvId());
        if (conversationEntity != null) {
            ConversationHelper.getInstance().sendSuccessUpdateLastMsg(sendMsg, conversationEntity);
            ConversationDaoUtil.update(conversationEntity);
        }
        Log.i(TAG, "updateMsgAndConvState entity info: msgLocalId=" + sendMsg.getMsgLocalId() + ",msgSvrId=" + sendMsg.getMsgSvrId() + ",content=" + sendMsg.getContent() + ",sendState=" + sendMsg.getSendState() + ",convId=" + sendMsg.getConvId() + ",senderName=" + sendMsg.getFromName());
        // State 0 is written after the server's time, sequence and id are set. That way the
        // time-label check and the DB update see the final values.
        getInstance().updateMsgState(sendMsg, 0);
    }

    /**
     * 更新消息的状态
     *
     * @param msg
     * @param sendState
     */
    public void updateMsgState(ChatMsgEntity msg, int sendState) {
        Log.i(TAG, "updateOrigin a message's state in conversation: " + msg.getConvId() + " , msgSvrId is: " + msg.getMsgSvrId());
        msg.setSendState(sendState);
        Log.i(TAG, "1111 msg.sendState=" + msg.getSendState() + ",msg.msgSvrId=" + msg.getMsgSvrId() + ",msg.content=" + msg.getContent());
        checkMsgTimeShowInUpdate(msg);
        ChatMsgDaoUtil.update(msg);
        Log.i(TAG, "msg.sendState=" + msg.getSendState() + ",msg.content=" + msg.getContent());
        DataManager.getInstance().updateUI(msg.getConvId());
    }

    /**
     * 更新消息的状态(不需要进行seq校验的消息使用此方法)
     *
     * @param msg
     * @param sendState
     * @param checkSeq
     */
    public void updateMsgState(ChatMsgEntity msg, int sendState, boolean checkSeq) {
        Log.i(TAG, "updateOrigin a message's state in conversation: " + msg.getConvId());
        msg.setSendState(sendState);
        Log.i(TAG, "updateMsgState msg.sendState=" + msg.getSendState() + ",msg.msgSvrId=" + msg.getMsgSvrId());
        ChatMsgDaoUtil.update(msg);
    }

    /**
     * 根据与会话中倒数第二条消息的时间间隔设置消息的时间显示标记
     */
    private void checkMsgTimeShowInUpdate(ChatMsgEntity msg) {
        if (msg == null) {
            return;
        }
        try {
            List<ChatMsgEntity> msgList = DataManager.getInstance().getConversation(msg.getConvId()).getChatMsgEntityList();
            // 300000 ms is five minutes. The flag is set to 1 when the gap to the element at
            // size-2 of the cached list is under five minutes, and to 0 otherwise. A missing
            // conversation throws and is swallowed, leaving the flag unchanged.
            if (msgList.size() > 1 && msg.getCreateTime() - msgList.get(msgList.size() - 2).getCreateTime() < 300000L) {
                msg.setShowSendTime(1);
                return;
            }
            msg.setShowSendTime(0);
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, "");
        }
    }

    public boolean isShowMsgTime(ChatMsgEntity chatMsgEntity, ChatMsgEntity lastChatMsgEntity) {
        if (lastChatMsgEntity != null) {
            // A message gets a time label when there is no previous message or when at least five
            // minutes (300000 ms) have passed since the previous one.
            if (chatMsgEntity.getCreateTime() - lastChatMsgEntity.getCreateTime() >= 300000L) {
                return true;
            }
        } else {
            return true;
        }
        return false;
    }

    /**
     * 获取全部可展示的消息列表
     *
     * @param allChatList
     * @return
     */
    public List<ChatMsgEntity> getVisibleMsgList(List<ChatMsgEntity> allChatList) {
        List<ChatMsgEntity> visibleList = new ArrayList<>();
        if (allChatList == null || allChatList.isEmpty()) {
            return visibleList;
        }
        for (ChatMsgEntity tmp : allChatList) {
            if (tmp != null) {
                if (tmp.getIsShow() == 0) {
                    visibleList.add(tmp);
                }
            }
        }
        return visibleList;
    }

    /**
     * 获取某个会话缓存中的消息列表
     *
     * @return
     */
    public List<ChatMsgEntity> getMsgList(long conversationId, String reSetFrom) {
        Log.i(TAG, "get Messages in conversation: " + conversationId + " , name is: " + reSetFrom);
        ConversationEntity conversationEntity = DataManager.getInstance().getConversation(conversationId);
        if (conversationEntity == null) {
            return null;
        }
        return conversationEntity.getChatMsgEntityList();
    }

    /**
     * 清空会话加载的缓存
     */
    public void clearMsgList(long convId) {
        ConversationEntity conv = DataManager.getInstance().getConversation(convId);
        if (conv != null) {
            conv.getChatMsgEntityList().clear();
            // Clearing also resets the DB load count to 12, the same threshold used for a short
            // page.
            conv.setLastLoadMsgsFromDB(12);
        }
    }

    /**
     * 会话同步情况下，滤清不需要存在的字段
     **/
    public void handleSyncMsg(long convId) {
        final ConversationEntity conv = DataManager.getInstance().getConversation(convId);
        if (conv != null) {
            ConversationHelper.getInstance().clearUnreadCount(conv);
            ConversationHelper.getInstance().clearAtMsgCount(conv);
            ConversationHelper.getInstance().clearInviteMsgCount(conv);
            // Clearing the counters happens right away on the caller's thread. The UI refresh and
            // DB write are posted to the main thread, in that order.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // 通知界面更新
                    DataManager.getInstance().updateUI();
                    // 更新数据库
                    ConversationDaoUtil.update(conv);
                }
            });
        }
    }

    /**
     * 获取列表中最后一条正常显示的消息
     **/
    public ChatMsgEntity getLastMsgEntity(List<ChatMsgEntity> allChatList) {
        if (allChatList == null || allChatList.isEmpty()) {
            return null;
        }
        int size = allChatList.size();
        for (int i = size - 1; i >= 0; i--) {
            if (isShowNormalMsg(allChatList.get(i))) {
                return allChatList.get(i);
            }
        }
        return null;
    }

    /**
     * 正常的消息显示
     *
     * @param chatMsgEntity
     * @return
     */
    public boolean isShowNormalMsg(ChatMsgEntity chatMsgEntity) {
        if (chatMsgEntity == null) {
            return false;
        }
        // A normal visible message has isShow 0 and a type of at least 100.
        return chatMsgEntity.getIsShow() == 0 && chatMsgEntity.getMsgType() >= 100;
    }

    /**
     * 清除map中的未读回执数量
     */
    public void clearUnAckReadNum() {
        try {
            Log.i(TAG, "clearUnAckReadNum");
            //清空内存中的map集合
            if(mUnReadAckNumMap != null){
                mUnReadAckNumMap.clear();
            }
            //清空缓存中未读回执的数据
            storeChatAckUnReadNum("");
        } catch (Throwable tx) {
            Log.printErrStackTrace(TAG, tx, "");
        }
    }

    /**
     * 获取map中的未读回执数量已经聊天id，并转化为JSON串上传
     */
    public String getUnAckNum() {
        Log.i(TAG, "getUnAckNum");
        try {
            //非空检查
            if (mUnReadAckNumMap != null && !mUnReadAckNumMap.isEmpty()) {
                List<UnAckReadNumBean> unReadList = new ArrayList<>();
                Collection<UnAckReadNumBean> list = mUnReadAckNumMap.values();
                for (UnAckReadNumBean bean : list) {
                    //待上传的数据
                    unReadList.add(bean);
                }
                // Only the values are sent. The keys are already held inside each bean as the chat
                // id.
                String jsonStr = GsonUtil.getInstance().toJson(unReadList);
                Log.i(TAG, "未上传的未读数列表：" + jsonStr);
                return jsonStr;
            }
        } catch (Throwable tx) {
            tx.printStackTrace();
            Log.printErrStackTrace(TAG, tx, "");
            Log.i(TAG, "转化未读数to Json 异常：" + tx.getLocalizedMessage());
        }
        // An empty map or a serialization error both give an empty string.
        return "";
    }

    /**
     * 将未读回执数和chatId用Json串封装缓存本地sp中
     */
    public void storeUnAckNumToSp() {
        try {
            if(mUnReadAckNumMap != null && !mUnReadAckNumMap.isEmpty()) {
                String jsonStr = GsonUtil.getInstance().toJson(mUnReadAckNumMap);
                Log.i(TAG, "存放未读数列表到SP中：" + jsonStr);
                storeChatAckUnReadNum(jsonStr);
                //清空内存map集合
                mUnReadAckNumMap.clear();
            }
        } catch (Throwable tx) {
            Log.printErrStackTrace(TAG, tx, "");
            tx.printStackTrace();
        }
    }

    public void storeChatAckUnReadNum(String jsonStr) {
        // The key is scoped to the current user's preference file, so accounts do not share
        // counts.
        PreferenceManager.getInstance().putString(AccountUtils.getInstance().getCurUserSpName(), CHATID_AND_NUM, jsonStr);
    }

    public String getChatAckUnReadNum(){
        return PreferenceManager.getInstance().getString(AccountUtils.getInstance().getCurUserSpName(), CHATID_AND_NUM);
    }

    /**
     * 将本地缓存中的Json串未读回执数数据转化为map
     */
    public void getSpToUnAckNumMap() {
        try {
            //取出本地缓存中的Json串
            String spStr = getChatAckUnReadNum();
            if (!CommonUtils.getInstance().isNull(spStr)) {
                //转为Map集合
                Gson gson = new Gson();
                // The whole map is replaced by the parsed one, not merged with existing entries.
                // On parse failure the stored value is erased so the bad data is not read again.
                mUnReadAckNumMap = (Map<Long, UnAckReadNumBean>) gson.fromJson(spStr, new TypeToken<HashMap<Long, UnAckReadNumBean>>() {
                }.getType());
            }
        } catch (Throwable tx) {
            storeChatAckUnReadNum("");
            Log.printErrStackTrace(TAG, tx, "");
            tx.printStackTrace();
        }
    }

    /**
     * 群聊拉取群资料和群成员信息接口
     *
     * @param conversationEntity
     * @param chatMsgEntity
     */
    private void pullOffGroupAndMicroInfo(ConversationEntity conversationEntity, ChatMsgEntity chatMsgEntity) {}
}
