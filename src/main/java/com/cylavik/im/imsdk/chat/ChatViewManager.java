package com.cylavik.im.imsdk.chat;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.torsavex.awesome.utils.CollectionUtil;
import com.cylavik.im.MarsManager;
import com.cylavik.im.imhttplib.callback.RemoteApiCallback;
import com.cylavik.im.imsdk.bean.StreamChunkMessage;
import com.cylavik.im.imsdk.helper.DBHelper;
import com.cylavik.im.imsdk.msg.DBMsgHelper;
import com.cylavik.im.imsdk.msg.MessageManager;
import com.cylavik.im.imsdk.msg.MessageUtils;
import com.cylavik.im.imsdk.msg.SortMsgUtils;
import com.cylavik.im.imsdk.parser.helper.PullHistoryTaskHelper;
import com.cylavik.im.imsdk.utils.CommonUtils;
import com.cylavik.im.model.comm.account.IMLibManager;
import com.cylavik.im.model.entity.greenEntity.ChatMsgEntity;
import com.cylavik.im.model.entity.greenEntity.ConversationEntity;
import com.cylavik.im.model.event.EventHandler;
import com.cylavik.im.model.event.LocalEventManager;
import com.cylavik.im.model.remote.RemoteDataSourceManager;
import com.cylavik.im.model.remote.bean.UnreadDetailBean;
import com.cylavik.im.task.guagua.C2GReceiptReadSendTask;
import com.cylavik.im.task.guagua.PullHistoryMsgTask;
import com.cylavik.im.wrapper.listener.ITaskCallBack;
import com.cylavik.im.wrapper.remote.NanoMarsTaskWrapper;
import com.cylavik.pigeon.protocol.protobuf.PullHistory;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * Singleton that reassembles streamed chunk messages for the one chat currently registered, and
 * caches loaded messages for read-receipt and extra updates.
 */
public class ChatViewManager {

    private static final String TAG = "ChatViewManager";
    /**
     * Bound to the main looper, so every chunk handler, the timeout check and the callbacks run
     * one at a time on the main thread. This is why ChunkHandler fields need no locking.
     */
    private Handler mSerialHandler = new Handler(Looper.getMainLooper());
    // 超时时间和超时次数（3s每次）
    private int timeOutCheckCount = 10;
    private StreamChunkMessageCallback streamChunkMessageCallback;
    /**
     * Keyed by message id as a string. An entry is created by whichever arrives first, a chunk or
     * the start command, and removed on finish or timeout failure.
     */
    private Map<String, ChunkHandler> msgChunkMap = new ConcurrentHashMap<>();
    private String currentChatId;
    private String currentMsg;
    private Map<Integer, EventHandler.RunnableEvent> mEvents;

    private ChatViewManager() {

    }

    private static class Holder {
        private static ChatViewManager sInstance = new ChatViewManager();
    }

    public static ChatViewManager getInstance() {
        return Holder.sInstance;
    }

    private EventHandler mEventHandler = new EventHandler() {
        @Override
        protected Map<Integer,RunnableEvent> registerEvents() {
            if (mEvents == null) {
                mEvents = new HashMap<Integer,RunnableEvent>();
            }
            registerRunnableEvents(mEvents);
            return mEvents;
        }
    };

    private void registerRunnableEvents(Map<Integer,EventHandler.RunnableEvent> events) {
        // EVENT_RECEIVE_KF_CHAT_MSG
        events.put(268435525, new EventHandler.RunnableEvent() {
            @Override
            public void run(final Object obj) {
                Log.i(TAG, "EVENT_RECEIVE_KF_CHAT_MSG == " + obj.toString());
                ChatMsgEntity entity = (ChatMsgEntity) obj;
                String chatId = String.valueOf(entity.getConvId());
                // currentChatId is set only by addStreamChunkMessageCallback. Messages for any
                // other chat are dropped before they reach the serial handler.
                if (!chatId.equals(currentChatId)) {
                    return;
                }
                // Only cmdId 1009 is passed on to the stream start/end handling.
                if (entity.getCmdId() == 1009) {
                    mSerialHandler.post(new HandleC2GPushMsgEvent(chatId, entity));
                }

            }
        });

        // EVENT_STREAM_CHUNK_MSG
        events.put(268435537, new EventHandler.RunnableEvent() {
            @Override
            public void run(Object obj) {
                Log.i(TAG, "EVENT_STREAM_CHUNK_MSG == " + obj.toString());
                StreamChunkMessage msg = (StreamChunkMessage)obj;
                StreamChunkMessage chunkMsg = (StreamChunkMessage)obj;
                // Chunks whose chatId differs from the registered chat are ignored, as with the
                // chat-message event above.
                if (!chunkMsg.getChatId().equals(currentChatId)) {
                    return;
                }
                mSerialHandler.post(new HandleStreamChunkEvent(msg));
            }
        });
    }

    class HandleStreamChunkEvent implements Runnable {

        private StreamChunkMessage msg;

        HandleStreamChunkEvent(StreamChunkMessage msg) {
            this.msg = msg;
        }

        @Override
        public void run() {
            StreamChunkMessage streamChunkMessage = msg;
            String msgId = streamChunkMessage.getMsgId();
            ChunkHandler chunkManager = msgChunkMap.get(msgId);
            if (chunkManager == null) {
                // A chunk can arrive before the start command. The handler is then created here
                // with needSeq -1, so the chunk is only cached until streamChunkBegin drains it.
                chunkManager = new ChunkHandler(streamChunkMessage.getChatId(), msgId);
                msgChunkMap.put(msgId, chunkManager);
            }
            List<StreamChunkMessage> result = chunkManager.pushMsg(streamChunkMessage);
            if (!CollectionUtil.isEmpty(result)) {
                streamChunkCallBack(result);
            }
        }
    }

    class HandleC2GPushMsgEvent implements Runnable {

        private String chatId;
        private ChatMsgEntity entity;

        public HandleC2GPushMsgEvent(String chatId, ChatMsgEntity entity) {
            this.chatId = chatId;
            this.entity = entity;
        }

        @Override
        public void run() {
            // 收到的消息
            String content = entity.getImExtra();
            if (TextUtils.isEmpty(content)) {
                return;
            }
            try {
                JSONObject jsonObj = new JSONObject(content);
                int streamAction = jsonObj.optInt("streamAction");
                // optInt yields 0 when the key is missing, so entities without a streamAction are
                // ignored.
                if (streamAction == 0) {
                    return;
                }
                // The stream id is msgSvrId as a string. Chunk messages must carry the same string
                // in getMsgId, or they land in a separate handler.
                String msgId = String.valueOf(entity.getMsgSvrId());
                ChunkHandler chunkHandler = msgChunkMap.get(msgId);
                if (chunkHandler == null) {
                    chunkHandler = new ChunkHandler(chatId, msgId);
                    msgChunkMap.put(msgId, chunkHandler);
                }
                if (streamAction == 1) {
                    // 开始的命令，启动定时校验
                    streamChunkStartCallBack(chatId, msgId, entity);
                    List<StreamChunkMessage> result = chunkHandler.streamChunkBegin();
                    if (!CollectionUtil.isEmpty(result)) {
                        streamChunkCallBack(result);
                    }
                    // Each stream is watched by its own check runnable, which points currentMsg
                    // at that stream before every check.
                    currentMsg = msgId;
                    // Each start posts another check. The check reposts itself every 3 s until its
                    // handler finishes, fails or is missing.
                    mSerialHandler.postDelayed(chunkHandler.mCheckRunnable, 3000L);
                } else if (streamAction == 2) {
                    // 结束的命令
                    long endSeq = jsonObj.optLong("endSeq");
                    // The end command may come before the last chunks. In that case nothing is
                    // finished here, and the periodic check completes the stream once the gap is
                    // filled.
                    if (chunkHandler.streamChunkEnd(endSeq)) {
                        msgChunkMap.remove(msgId);
                        // removeCallbacks drops only the pending checks of this stream, other
                        // streams keep their own checks.
                        mSerialHandler.removeCallbacks(chunkHandler.mCheckRunnable);
                        streamChunkFinishCallBack(chatId, msgId);
                    }
                }
            } catch (Exception ignore) {
                Log.i(TAG, "EVENT_RECEIVE_KF_CHAT_MSG  exception " + ignore.getMessage());
            }

        }
    }


    private Runnable mStreamChunkCheckRunable = new Runnable() {
        @Override
        public void run() {

            // Stops rescheduling once the tracked handler has been removed, for example after an
            // end command.
            ChunkHandler chunkHandler = msgChunkMap.get(currentMsg);
            if (chunkHandler == null) {
                return;
            }
            // Passing 0 keeps the stored end sequence, so this finishes a stream whose end arrived
            // before its last chunks.
            if (chunkHandler.streamChunkEnd(0L)) {
                msgChunkMap.remove(chunkHandler.mStreamChunkMsgId);
                streamChunkFinishCallBack(chunkHandler.mStreamChunkChatId, chunkHandler.mStreamChunkMsgId);
                return;
            }
            // A stall means needSeq has not moved since the previous tick. Each stalled tick asks
            // the server to resend needSeq. Any progress resets the counter.
            if (chunkHandler.missCheckSeq == chunkHandler.mStreamChunkNeedSeq) {
                // The counter is tested before it is incremented. With the default of 10, eleven
                // resends are sent, and the twelfth stalled tick (about 36 s) reports failure with
                // code 1.
                if (chunkHandler.missCheckFailCount > timeOutCheckCount) {
                    msgChunkMap.remove(chunkHandler.mStreamChunkMsgId);
                    streamChunkFailCallBack(chunkHandler.mStreamChunkChatId, chunkHandler.mStreamChunkMsgId, 1);
                    return;
                }
                chunkHandler.missCheckFailCount++;
                Log.i(TAG, "streamResend  begin  seq :" + chunkHandler.mStreamChunkNeedSeq);
                // The resend result is only logged. The missing chunk is expected back through the
                // normal chunk event.
                RemoteDataSourceManager.getInstance().streamResend(chunkHandler.mStreamChunkChatId, chunkHandler.mStreamChunkMsgId, chunkHandler.mStreamChunkNeedSeq, new RemoteApiCallback<Object>() {
                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        Log.i(TAG, "streamResend  failed :" + errorCode);
                    }

                    @Override
                    public void onSuccess(Object baseResponse) {
                        Log.i(TAG, "streamResend  success ");
                    }
                });
            } else {
                chunkHandler.missCheckFailCount = 0;
                chunkHandler.missCheckSeq = chunkHandler.mStreamChunkNeedSeq;
            }
            mSerialHandler.postDelayed(chunkHandler.mCheckRunnable, 3000L);
        }
    };


    /**
     * Per-message reorder buffer. Chunks are cached by sequence and released in order starting
     * from needSeq. needSeq is -1 until the start command arrives, then 0.
     */
    public class ChunkHandler {

        private Map<String, StreamChunkMessage> mStreamChunkCacheMap;
        private String mStreamChunkChatId;
        private String mStreamChunkMsgId;
        private long mStreamChunkNeedSeq;
        private long mStreamChunkEndSeq;
        private long missCheckSeq;
        private int missCheckFailCount;
        private final Runnable mCheckRunnable = new Runnable() {
            @Override
            public void run() {
                currentMsg = mStreamChunkMsgId;
                mStreamChunkCheckRunable.run();
            }
        };

        ChunkHandler(String chatId, String msgId) {
            missCheckFailCount = 0;
            mStreamChunkCacheMap = new ConcurrentHashMap<>();
            mStreamChunkChatId = chatId;
            mStreamChunkMsgId = msgId;
            mStreamChunkNeedSeq = -1;
            mStreamChunkEndSeq = -1L;
        }

        /**
         * Drains consecutive cached sequences starting at seq and returns the first one that is
         * missing. Example: cache {2,3,5}, seq 2 → delivers 2 and 3, returns 4, and 5 stays
         * cached. Recursion depth equals the length of the run.
         */
        private long checkCacheSeq(long seq, List<StreamChunkMessage> result, Map<String, StreamChunkMessage> cacheMap) {
            String key = String.valueOf(seq);
            StreamChunkMessage msg = cacheMap.get(key);
            if (msg == null) {
                return seq;
            }
            result.add(msg);
            cacheMap.remove(key);
            return checkCacheSeq(seq + 1, result, cacheMap);
        }


        private List<StreamChunkMessage> pushMsg(StreamChunkMessage message) {
            // Sequences already delivered are dropped, so duplicates or resent chunks are not
            // emitted twice. Before the start command every non-negative sequence passes this
            // test.
            if (message.getSequenceId() < mStreamChunkNeedSeq) {
                return null;
            }
            List<StreamChunkMessage> result = new ArrayList<>();
            String seq = String.valueOf(message.getSequenceId());
            // Caching by sequence string means a repeated sequence overwrites the earlier cached
            // copy.
            mStreamChunkCacheMap.put(seq, message);
            // 需要更新最新的码
            mStreamChunkNeedSeq = checkCacheSeq(mStreamChunkNeedSeq, result, mStreamChunkCacheMap);
            return result;
        }

        private List<StreamChunkMessage> streamChunkBegin() {
            // Delivery starts at sequence 0. Chunks received before the start command are released
            // here if they form a run from 0.
            mStreamChunkNeedSeq = 0L;
            if (mStreamChunkCacheMap.size() == 0) {
                return null;
            }
            List<StreamChunkMessage> result = new ArrayList<>();
            mStreamChunkNeedSeq = checkCacheSeq(mStreamChunkNeedSeq, result, mStreamChunkCacheMap);
            return result;
        }

        /**
         * @param endSeq 结束序列号，如果为0标示是主动校验的结束
         */
        private boolean streamChunkEnd(long endSeq) {
            if (endSeq > 0) {
                mStreamChunkEndSeq = endSeq;
            }
            // Finished when the end sequence equals the last delivered sequence. Example: endSeq
            // 4, chunks 0–4 delivered, needSeq 5 → true. An end sequence of 0 or less never
            // finishes.
            return mStreamChunkEndSeq > 0 && mStreamChunkEndSeq == (mStreamChunkNeedSeq - 1);
        }
    }


    private void streamChunkCallBack(List<StreamChunkMessage> msgList) {
        if (streamChunkMessageCallback == null) {
            return;
        }
        try {
            // An exception from the listener stops delivery of the remaining chunks in this batch.
            // Those chunks are already removed from the cache.
            for (StreamChunkMessage msg : msgList) {
                Log.i(TAG, "streamChunkCallBack msgId = " + msg.getMsgId() + " seq =  " + msg.getSequenceId());
                streamChunkMessageCallback.didReceiveStreamChunkMessage(msg);
            }
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
    }

    private void streamChunkFailCallBack(String chatId, String msgId, int errCode) {
        if (streamChunkMessageCallback == null) {
            return;
        }
        try {
            Log.i(TAG, "streamChunkFailCallBack msgId = " + msgId);
            streamChunkMessageCallback.didFailStreamChunkMessage(chatId, msgId, errCode);
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
    }

    private void streamChunkFinishCallBack(String chatId, String msgId) {
        if (streamChunkMessageCallback == null) {
            return;
        }
        try {
            Log.i(TAG, "didFinishStreamChunkMessage msgId = " + msgId);
            streamChunkMessageCallback.didFinishStreamChunkMessage(chatId, msgId);
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
    }

    private void streamChunkStartCallBack(String chatId, String msgId, ChatMsgEntity msg) {
        if (streamChunkMessageCallback == null) {
            return;
        }
        try {
            Log.i(TAG, "streamChunkStartCallBack msgId = " + msgId);
            streamChunkMessageCallback.didStartStreamChunkMessage(chatId, msgId, msg);
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
    }

    public void seTimeOutSecond(int time) {
        // Converts seconds into 3 s check ticks, rounding up. Examples: 10 → 4 and 9 → 3.
        timeOutCheckCount = (int) Math.ceil(time / 3.0);
    }

    public void addStreamChunkMessageCallback(String chatId, StreamChunkMessageCallback callback) {
        // Only one chat and one listener are held. Calling again replaces both.
        currentChatId = chatId;
        streamChunkMessageCallback = callback;
        LocalEventManager.getInstance().registerHandler(mEventHandler);
    }

    public void removeStreamChunkMessageCallback() {
        // currentChatId is kept. Unregistering the event handler is what stops further events.
        streamChunkMessageCallback = null;
        LocalEventManager.getInstance().unregisterHandler(mEventHandler);
    }

    // 消息缓存，key为msgSvrId
    private Map<String, ChatMsgEntity> cashMessageMap = new ConcurrentHashMap<>();

    public interface LoadMessageCallback {
        void didLoadMsg(boolean success, boolean hasMore, List<ChatMsgEntity> msgList);
    }

    public interface PullUnReadMessageCallback {
        void didPullMsg(Map<String, ChatMsgEntity> msgList);
    }

    public interface StreamChunkMessageCallback {
        void didReceiveStreamChunkMessage(StreamChunkMessage message);

        void didFailStreamChunkMessage(String chatId, String msgId, int errCode);

        void didFinishStreamChunkMessage(String chatId, String msgId);

        void didStartStreamChunkMessage(String chatId, String msgId, ChatMsgEntity entity);
    }

    public void loadMessage(ConversationEntity conv, long startId, int count, LoadMessageCallback callbackResult) {

        ChatMsgEntity msgEntity = new ChatMsgEntity();

        msgEntity.setMsgSvrId(startId);
        // 从最新位置加载时清空缓存
        if (startId > 9000000000000000000L) {
            cashMessageMap.clear();
        }
        LoadMessageCallback saveMapCallback = new LoadMessageCallback() {
            @Override
            public void didLoadMsg(boolean success, boolean hasMore, List<ChatMsgEntity> msgList) {
                // The results are cached before they are forwarded, so later receipt and extra
                // calls find these messages without a DB read.
                if (msgList != null && msgList.size() > 0) {
                    for (ChatMsgEntity msg : msgList) {
                        cashMessageMap.put(String.valueOf(msg.getMsgSvrId()), msg);
                    }
                }
                callbackResult.didLoadMsg(success, hasMore, msgList);
            }
        };
        List<ChatMsgEntity> msgList = DBMsgHelper.getInstance().loadMsgsByConv(conv.getConvId(), msgEntity, count);
        // At the newest position, fewer than 10 local messages is treated as too few, and the page
        // is fetched from the server instead.
        if (msgList == null || msgList.isEmpty() || (msgList.size() < 10 && startId > 9000000000000000000L)) {
            // 数据库数据不足时去服务器拉
            loadMessageFromServer(conv, startId, count, saveMapCallback);
            return;
        }

        List<ChatMsgEntity> checkMsgList = MessageManager.getInstance().checkContinuity(null, msgList);
        if (checkMsgList == null || checkMsgList.isEmpty()) {
            loadMessageFromServer(conv, startId, count, saveMapCallback);
            return;
        }

        // If the continuity check dropped any message, the local page is treated as having gaps,
        // and the whole page comes from the server.
        if (checkMsgList.size() == msgList.size()) {
            // 添加到消息队列
            MessageManager.getInstance().addMsgListToConv(checkMsgList, conv);
            SortMsgUtils.getInstance().sortCopyListMsgsByAsc(checkMsgList);
            if (MessageUtils.getInstance().hasVisibleMsg(checkMsgList)) {
                saveMapCallback.didLoadMsg(true, true, handleMessage(checkMsgList));
            } else {
                // A page with nothing visible is skipped by loading again from the first message
                // after the ascending sort. This recursion repeats until a visible message or a
                // server fallback is reached.
                ChatMsgEntity msg = checkMsgList.get(0);
                loadMessage(conv, msg.getMsgSvrId(), count, saveMapCallback);
            }
        } else {
            loadMessageFromServer(conv, startId, count, saveMapCallback);
        }

    }

    /**
     * 处理消息，过滤不需要展示的消息
     *
     * @return msgList-处理完的数据
     */
    private List<ChatMsgEntity> handleMessage(List<ChatMsgEntity> msgList) {
        List<ChatMsgEntity> list = new ArrayList<>();
        for (ChatMsgEntity msg : msgList) {
            // 不需要展示的消息过滤掉
            if (msg.getIsShow() == 1) {
                continue;
            }
            list.add(msg);
        }
        return list;
    }

    /**
     * A receipt is sent only for messages from others that are not yet marked read and were
     * created within the last week.
     */
    private boolean needSendHasRead(ChatMsgEntity msg) {
        if (IMLibManager.getInstance().getUid().equals(msg.getFrom())) {
            return false;
        }
        if (msg.getIsReadReceipt() != null && msg.getIsReadReceipt()) {
            return false;
        }
        boolean withInWeek = CommonUtils.getInstance().isInLastWeek(msg.getCreateTime());
        if (!withInWeek) {
            return false;
        }
        return true;
    }

    private boolean needPullUnRead(ChatMsgEntity msg) {
        return true;
    }

    public void sendReadReceiptWith(List<String> idList) {
        final List<ChatMsgEntity> dataList = new ArrayList<>();
        for (String id : idList) {
            // 只发送1周内的消息
            ChatMsgEntity msg = cashMessageMap.get(id);
            if (msg == null) {
                msg = DBMsgHelper.getInstance().getMsgByMsgId(id);
                if (msg != null) {
                    cashMessageMap.put(id, msg);
                }
            }
            if (msg != null && needSendHasRead(msg)) {
                dataList.add(msg);
            }
        }
        if (dataList.isEmpty()) {
            return;
        }
        // All ids are sent under the conversation of the first message, so callers should pass ids
        // from a single conversation.
        long convId = dataList.get(0).getConvId();
        long[] msgIds = new long[dataList.size()];
        for (int i = 0; i < dataList.size(); i++) {
            ChatMsgEntity tmpMsg = dataList.get(i);
            // The message is marked read before sending, so repeat calls skip it while the request
            // is pending. On failure the flag is reset. The DB is updated only on success.
            tmpMsg.setIsReadReceipt(true);
            msgIds[i] = tmpMsg.getMsgSvrId();
        }
        ITaskCallBack<C2GReceiptReadSendTask> itaskCallBack = new ITaskCallBack<C2GReceiptReadSendTask>() {
            @Override
            public void onFailed(int errType, int errCode, int backupIP) {
                Log.i("sendC2GReceiptRead", "onFailed");
                for (ChatMsgEntity entity : dataList) {
                    entity.setIsReadReceipt(false);
                }
            }

            @Override
            public void onSuccess(C2GReceiptReadSendTask result) {
                Log.i("sendC2GReceiptRead", "onSuccess");
                for (ChatMsgEntity entity : dataList) {
                    entity.setIsReadReceipt(true);
                    DBHelper.getInstance().update(entity);
                }
            }
        };
        MarsManager.sendC2GReceiptRead(itaskCallBack, IMLibManager.getInstance().getUid(), convId, msgIds);
    }

    public void pullUnReadReceiptWith(List<String> idList, final int chatType, final PullUnReadMessageCallback callback) {

        final List<ChatMsgEntity> msgEntityList = new ArrayList<>();
        StringBuilder sb = new StringBuilder();
        for (String id : idList) {
            ChatMsgEntity msgEntity = cashMessageMap.get(id);
            if (msgEntity == null) {
                msgEntity = DBMsgHelper.getInstance().getMsgByMsgId(id);
                if (msgEntity != null) {
                    cashMessageMap.put(id, msgEntity);
                }
            }
            if (msgEntity == null) {
                continue;
            }
            // needPullUnRead always returns true, so every message found is queried.
            if (needPullUnRead(msgEntity)) {
                msgEntityList.add(msgEntity);
                // The id list ends with a trailing comma, for example "11,12,".
                sb.append(msgEntity.getMsgSvrId());
                sb.append(",");
            }
        }

        final Map<String, ChatMsgEntity> resultEntityMap = new HashMap<>();

        // The callback always fires, with an empty map when no message was found or on failure.
        if (msgEntityList.isEmpty()) {
            if (callback != null) {
                callback.didPullMsg(resultEntityMap);
            }
            return;
        }
        long convId = msgEntityList.get(0).getConvId();
        String msgIds = sb.toString();

        RemoteApiCallback<List<UnreadDetailBean>> remoteApiCallback = new RemoteApiCallback<List<UnreadDetailBean>>() {
            @Override
            public void onFailure(int errorCode, String errorMsg) {
                Log.i(TAG, "拉取回执已读数失败，errorCode：" + errorCode + "，errorMsg：" + errorMsg);
                if (callback != null) {
                    callback.didPullMsg(resultEntityMap);
                }

            }

            @Override
            public void onSuccess(List<UnreadDetailBean> list) {
                if (list == null || list.isEmpty()) {
                    if (callback != null) {
                        callback.didPullMsg(resultEntityMap);
                    }
                    return;
                }
                try {
                    for (UnreadDetailBean bean : list) {
                        // A non-numeric msgId throws. The catch then returns whatever was matched
                        // before that point.
                        long unreadId = Long.valueOf(bean.getMsgId());
                        for (ChatMsgEntity msgEntity : msgEntityList) {
                            if (unreadId == msgEntity.getMsgSvrId()) {
                                msgEntity.setUnReadCnt(bean.getUnreadNum());
                                msgEntity.setReadReceiptDomain(bean.getReadDomains());
                                DBHelper.getInstance().update(msgEntity);
                                resultEntityMap.put(bean.getMsgId(), msgEntity);
                                break;
                            }
                        }
                    }
                } catch (Exception ignore) {
                    Log.i(TAG, "拉取回执已读数异常");
                }
                if (callback != null) {
                    callback.didPullMsg(resultEntityMap);
                }
            }
        };
        RemoteDataSourceManager.getInstance().getUnreadNumV2(String.valueOf(convId), msgIds, chatType, remoteApiCallback);
    }

    public boolean updateMessageExtra(String msgId, String extra) {
        ChatMsgEntity msgEntity = cashMessageMap.get(msgId);
        if (msgEntity == null) {
            msgEntity = DBMsgHelper.getInstance().getMsgByMsgId(msgId);
            if (msgEntity != null) {
                cashMessageMap.put(msgId, msgEntity);
            }
        }
        if (msgEntity == null) {
            return false;
        }
        msgEntity.setExtra(extra);
        DBHelper.getInstance().update(msgEntity);
        return true;
    }

    private void loadMessageFromServer(ConversationEntity conv, long startId, int count, LoadMessageCallback callback) {
        final ConversationEntity convEntity = conv;
        final PullHistoryMsgTask task = new PullHistoryMsgTask(String.valueOf(IMLibManager.getInstance().getUid()), conv.getConvId(), conv.getConvType(), startId, count);
        final PullHistoryTaskHelper historyTaskHelper = new PullHistoryTaskHelper(conv.getConvId());
        historyTaskHelper.setOnOK(new Runnable() {
            @Override
            public void run() {
                int offset = task.getPullMsgsCount();
                // The offset and pull count are stored on the conversation before the messages are
                // handled.
                convEntity.setLastLoadMsgsOffset(task.getLastOffset());
                convEntity.setLastLoadMsgsFromServer(offset);
                List<ChatMsgEntity> msgList = historyTaskHelper.getChatMsgEntities();
                // 成功了,会返回历史消息列表
                if (msgList != null && msgList.size() > 0) {
                    MessageManager.getInstance().addMsgListToConv(msgList, convEntity);
                    SortMsgUtils.getInstance().sortCopyListMsgsByAsc(msgList);
                    if (MessageUtils.getInstance().hasVisibleMsg(msgList)) {
                        if (callback != null) {
                            callback.didLoadMsg(true, true, handleMessage(msgList));
                        }
                    } else {
                        // A server page with nothing visible is skipped by pulling again from its
                        // first message, with no limit on how many times.
                        long nextStartId = msgList.get(0).getMsgSvrId();
                        loadMessageFromServer(conv, nextStartId, count, callback);
                    }
                } else {
                    if (callback != null) {
                        // Success with an empty page reports hasMore false, which ends paging for
                        // the caller.
                        callback.didLoadMsg(true, false, null);
                    }
                }
            }
        }).setOnError(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    // On error hasMore stays true, so the caller can retry the same position.
                    callback.didLoadMsg(false, true, null);
                }
            }
        });
        task.setTaskCallBack(historyTaskHelper);
        MarsManager.postTask(task);
    }

    // 从服务器拉取消息，追加比本地列表中第一条有效serverSeq更新的消息
    private void addMessageFromServer(ConversationEntity conv, long startId, int count, final List<ChatMsgEntity> msgList, final LoadMessageCallback callback) {
        final NanoMarsTaskWrapper<PullHistoryMsgTask, PullHistory.PullHistoryRequest, PullHistory.PullHistoryResponse> task = new PullHistoryMsgTask(String.valueOf(IMLibManager.getInstance().getUid()), conv.getConvId(), conv.getConvType(), startId, count);
        final PullHistoryTaskHelper historyTaskHelper = new PullHistoryTaskHelper(conv.getConvId());
        historyTaskHelper.setOnOK(new Runnable() {
            @Override
            public void run() {
                // lastSeq is the first positive serverSeq in the local list. If there is none it
                // stays 0, and every server message with a positive seq is appended.
                Long lastSeq = 0L;
                for (int i = 0; i < msgList.size(); i++) {
                    Long serverSeq = msgList.get(i).getServerSeq();
                    if (serverSeq > 0L) {
                        lastSeq = serverSeq;
                        break;
                    }
                }
                List<ChatMsgEntity> serverList = historyTaskHelper.getChatMsgEntities();
                if (serverList != null && serverList.size() > 0) {
                    for (ChatMsgEntity msg : serverList) {
                        if (msg.getServerSeq() > lastSeq) {
                            // Appends to the caller's list in place. No sort or duplicate check is
                            // done here.
                            msgList.add(msg);
                        }
                    }
                }
                if (callback != null) {
                    callback.didLoadMsg(true, true, msgList);
                }
            }
        }).setOnError(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    // The error path still reports success with the unchanged list.
                    callback.didLoadMsg(true, true, msgList);
                }
            }
        });
        task.setTaskCallBack(historyTaskHelper);
        MarsManager.postTask(task);
    }

}
