/*
 * Pulls older chat messages from the server for a conversation in pages and merges them into that
 * conversation's in-memory list. pullHistoryMsgs works out a server offset from the loaded
 * messages, posts a PullHistoryMsgTask through MarsManager, and a PullHistoryTaskHelper runs the
 * success or error Runnable when the task ends. On success it stores the new offset on the
 * conversation, merges and sorts the messages, and either reports a count to the LoadMsgListener
 * or pulls again. pullHistoryMsgBySection instead chains batches of at most PULL_HISTORY_MSG_COUNT
 * until a target message id is passed, then asks DataManager to refresh the UI once.
 */
package com.cylavik.im.imsdk.msg;

import com.cylavik.im.MarsManager;
import com.cylavik.im.imsdk.chat.ImMsgManager;
import com.cylavik.im.imsdk.helper.DataManager;
import com.cylavik.im.imsdk.parser.helper.PullHistoryTaskHelper;
import com.cylavik.im.model.comm.account.IMLibManager;
import com.cylavik.im.model.entity.greenEntity.ChatMsgEntity;
import com.cylavik.im.model.entity.greenEntity.ConversationEntity;
import com.cylavik.im.task.guagua.PullHistoryMsgTask;
import com.tencent.mars.xlog.Log;

import java.util.Iterator;
import java.util.List;

/**
 * 拉取历史消息工具类
 */
public class HistoryMsgUtils {
    private static final String TAG = "HistoryMsgUtils";
    /**
     * Page size for pullHistoryMsgBySection: each request asks for at most this many messages, and
     * the remaining count drops by this amount per batch.
     */
    public static final int PULL_HISTORY_MSG_COUNT = 30;

    private HistoryMsgUtils() {

    }

    /**
     * The holder class is only initialised on first call, so the single instance is created lazily
     * by the class loader.
     */
    public static HistoryMsgUtils getInstance() {
        return HistoryMsgUtils.SingletonHolder.sInstance;
    }

    /**
     * 拉取历史消息
     *
     * @param conv     会话实体
     * @param count    数量 条
     * @param listener 页面回调
     */
    public void pullHistoryMsgs(ConversationEntity conv, int count, LoadMsgListener listener) {
        // A null conversation still gets loadFinish(0), so the page's loading state ends instead
        // of waiting forever.
        if (conv == null) {
            if (listener != null) {
                listener.loadFinish(0);
            }
            return;
        }

        // Long.MAX_VALUE comes back when no loaded message qualifies, which asks the server to
        // start from the newest end.
        long offset = getPullHistoryOffsetByConv(conv);
        pullHistoryMsgs(conv, offset, count, listener);
    }

    /**
     * 拉取历史消息
     *
     * @param conv     会话实体
     * @param offset   历史消息的偏移量
     * @param count    数量 条
     * @param listener 页面回调
     */
    public void pullHistoryMsgs(ConversationEntity conv, long offset, int count, LoadMsgListener listener) {
        // conv is dereferenced here without a null check, so callers of this overload must pass a
        // non-null conversation.
        Log.i(TAG, "pull history msg " + conv.getConvId() + "，offset===" + offset);
        long time = System.currentTimeMillis();
        final PullHistoryMsgTask task = new PullHistoryMsgTask(String.valueOf(IMLibManager.getInstance().getUid()), conv.getConvId(), conv.getConvType(), offset, count);
        PullHistoryTaskHelper historyTaskHelper = new PullHistoryTaskHelper(conv.getConvId());
        historyTaskHelper.setOnOK(new Runnable() {
            @Override
            public void run() {
                int pullMsgsCount = task.getPullMsgsCount();
                Log.i(TAG, "pull history msgs successfully, pull count" + pullMsgsCount + "，耗时：" + (System.currentTimeMillis() - time));
                // The offset and pulled count are stored on the conversation even when the user
                // has left it, so a later pull resumes from the right place.
                conv.setLastLoadMsgsOffset(task.getLastOffset());
                conv.setLastLoadMsgsFromServer(pullMsgsCount);
                // Messages are merged only while this conversation is still the open one;
                // otherwise the listener just gets 0.
                if (pullMsgsCount > 0 && ImMsgManager.getInstance().getCurrentConvId() == conv.getConvId()) {
                    List<ChatMsgEntity> chatMsgEntities = historyTaskHelper.getChatMsgEntities();
                    // 如果拉取到的消息内有可见消息，才显示，否则再次拉取
                    if (chatMsgEntities != null && chatMsgEntities.size() > 0) {
                        //添加消息list到会话
                        MessageManager.getInstance().addMsgListToConv(historyTaskHelper.getChatMsgEntities(), conv);
                        //对内存中的消息进行排序
                        SortMsgUtils.getInstance().sortCopyListMsgsByAsc(conv.getChatMsgEntityList());
                        // 拉取到的消息内是否有可见的
                        boolean hasVisibleMsg = MessageUtils.getInstance().hasVisibleMsg(chatMsgEntities);
                        // Only hasVisibleMsg decides this branch; if it is false the batch is kept
                        // in memory but the page is not told, and a new pull starts from the
                        // offset recomputed over the now larger list.
                        if (hasVisibleMsg) {
                            if (listener != null) {
                                listener.loadFinish(chatMsgEntities.size());
                            }
                        } else {
                            pullHistoryMsgs(conv, count, listener);
                        }
                    } else {
                        // No usable entities came back, so the next page starts at the server's
                        // last offset rather than one derived from the unchanged in-memory list.
                        pullHistoryMsgs(conv, task.getLastOffset(), count, listener);
                    }


                } else {
                    // 通知页面结束加载
                    if (listener != null) {
                        listener.loadFinish(0);
                    }
                }

            }
        }).setOnError(new Runnable() {
            @Override
            public void run() {
                // Failure is only logged and reported as 0 loaded; there is no retry.
                Log.i(TAG, "pull history failed");
                if (listener != null) {
                    listener.loadFinish(0);
                }
            }
        });
        // The helper is attached before posting so its OK or error Runnable is in place for the
        // task's result.
        task.setTaskCallBack(historyTaskHelper);
        MarsManager.postTask(task);
    }


    /**
     * 通过会话对象，找到拉取历史消息的偏移量
     */
    private long getPullHistoryOffsetByConv(ConversationEntity conv) {
        // 获取拉取历史消息的偏移量
        long offset = Long.MAX_VALUE;
        // Walks the list from its start and takes the server id of the first message that has a
        // server id, is not of type -1002 or -1001, and has send state 0 or 2; null entries are
        // skipped.
        if (!conv.getChatMsgEntityList().isEmpty()) {
            for (ChatMsgEntity chatMsgEntity : conv.getChatMsgEntityList()) {
                if (chatMsgEntity != null) {
                    // 不是正在发送的，不是发送中的撤回消息
                    if (chatMsgEntity.getMsgSvrId() != -1 && chatMsgEntity.getMsgType() != -1002 && chatMsgEntity.getMsgType() != -1001
                            && (chatMsgEntity.getSendState() == 0 || chatMsgEntity.getSendState() == 2)) {
                        offset = chatMsgEntity.getMsgSvrId();
                        break;
                    }
                }
            }

        }
        return offset;
    }

    /**
     * 拉取某一段时间内的历史消息
     * 1、我们将所有消息分批去拉取
     * 2、一直拉取，直到拉到的消息偏移量不大于结束的消息id
     *
     * @param conv       会话对象
     * @param offset     开始拉取的偏移量
     * @param endMsgId   结束的消息id
     * @param count      需要拉取的消息数量
     */
    public void pullHistoryMsgBySection(ConversationEntity conv, long offset, long endMsgId, int count) {
        if (conv == null || count <= 0) {
            return;
        }

        // Clamps the batch size, e.g. count 75 requests 30, then 30 with 45 left, then 15 with 15
        // left.
        int preCount = count > PULL_HISTORY_MSG_COUNT ? PULL_HISTORY_MSG_COUNT : count;
        final PullHistoryMsgTask task = new PullHistoryMsgTask(String.valueOf(IMLibManager.getInstance().getUid()),
                conv.getConvId(), conv.getConvType(), offset, preCount);
        PullHistoryTaskHelper historyTaskHelper = new PullHistoryTaskHelper(conv.getConvId());
        historyTaskHelper.setOnOK(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG, "拉取历史消息成功, 拉到的条数：" + task.getPullMsgsCount());
                // Results are merged into memory only if this conversation is still open, but the
                // chain below still continues either way.
                if(ImMsgManager.getInstance().getCurrentConvId() == conv.getConvId()) {
                    MessageManager.getInstance().addMsgListToConv(historyTaskHelper.getChatMsgEntities(), conv);
                    SortMsgUtils.getInstance().sortCopyListMsgsByAsc(conv.getChatMsgEntityList());
                }
                Log.i(TAG, "拉取历史消息 conv.lastLoadMsgsOffset=" + conv.getLastLoadMsgsOffset());
                // The pull continues while the server's last offset is still above endMsgId and
                // count remains. Otherwise the UI is refreshed once.
                if (task.getLastOffset() > endMsgId && count - PULL_HISTORY_MSG_COUNT > 0) {

                    // Continues while the server offset is above endMsgId and more than one batch
                    // was left; with count 60 this runs twice (60, then 30) and stops because 30 -
                    // 30 is not above 0.
                    HistoryMsgUtils.getInstance().pullHistoryMsgBySection(conv, task.getLastOffset(), endMsgId, count - PULL_HISTORY_MSG_COUNT);
                } else {
                    // Runs once at the end of a chain, whether it ended by reaching endMsgId or by
                    // using up count.
                    DataManager.getInstance().updateUI(conv.getConvId());
                }

            }
        }).setOnError(new Runnable() {
            @Override
            public void run() {
                // On error the chain stops here with no UI refresh.
                Log.i(TAG, "pullHistoryMsgBySection 拉取历史消息失败");
            }
        });
        task.setTaskCallBack(historyTaskHelper);
        MarsManager.postTask(task);
    }


    private static final class SingletonHolder {
        public static final HistoryMsgUtils sInstance = new HistoryMsgUtils();
    }
}
