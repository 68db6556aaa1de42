/*
 * Connects one live chat room, identified by the chat id given at construction, to a
 * GZMsgCallBack. It sends text messages through LiveChatManager, pulls missed messages on sync
 * events, and forwards pushed single and control messages. All of these paths share mInsertSet, a
 * set of server message ids, so each server id reaches the callback at most once whether it
 * arrives by push, by sync or by a send reply. Results from network tasks are posted to the main
 * looper before the callback is called. Pair each instance with destroy().
 */
package com.cylavik.im.imsdk.live;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.chehaoduo.im.live.protobuf.SyncNotify;
import com.cylavik.im.imsdk.callback.live.GZMsgCallBack;
import com.cylavik.im.imsdk.chat.ImSdkManager;
import com.cylavik.im.imsdk.statics.LiveSendMsgTrack;
import com.cylavik.im.imsdk.utils.ChatMsgHelper;
import com.cylavik.im.model.comm.account.IMLibManager;
import com.cylavik.im.model.entity.ChatMsgEntity;
import com.cylavik.im.model.event.EventHandler;
import com.cylavik.im.model.event.LocalEventManager;
import com.cylavik.im.task.live.LiveSendMessageTask;
import com.cylavik.im.task.live.SyncMsgTask;
import com.cylavik.im.wrapper.listener.ITaskCallBack;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * desc   : IM聊天帮助类
 */
public class LiveChatHelper {
    private static final String TAG = "LiveChatHelper";
    /**
     * Registered with LocalEventManager in the constructor and unregistered in destroy().
     */
    private EventHandler mEventHandler;
    /**
     * Starts at 0 and serves two roles: createTextMsg increments it to give a pending message a
     * provisional id, and send replies and sync results overwrite it with a real server id, which
     * is also pushed to ImSdkManager as the cursor.
     */
    private long mLastMsgId;
    /**
     * Created lazily inside the EventHandler's registerEvents override, then filled by
     * registerRunnableEvents; destroy() clears it.
     */
    private Map<Integer, EventHandler.RunnableEvent> mEvents;
    private IMsgSender mIMsgSender;
    /**
     * Holds each entity from sendMsg until its reply arrives; removal always happens in a runnable
     * posted to the main looper.
     */
    private List<ChatMsgEntity> mWaitSet = new ArrayList<>(); // 待验证集合
    /**
     * A concurrent sorted set of server ids already handed to the callback or confirmed by a send
     * reply; every receive path checks it before delivering.
     */
    private Set<Long> mInsertSet = new ConcurrentSkipListSet<>(); // 插入集合
    private GZMsgCallBack mGZMsgCallBack;
    private long mChatId;
    /**
     * Highest id seen in sync results; it is the cursor for the next sync request and stays 0
     * until the first sync returns messages.
     */
    private long mSyncMaxMsgId;
    /**
     * Bound to the main looper; destroy() sets it to null, and every post in this class checks for
     * null first.
     */
    private Handler mHandler;
    private Context mContext;
    private List<ChatMsgEntity> mAppendList = new ArrayList<>();
    private List<ChatMsgEntity> mInsertNormalList = new ArrayList<>();

    /**
     * Registration with LocalEventManager happens here, so the instance receives events from
     * construction until destroy() is called.
     */
    public LiveChatHelper(Context context, long chatId) {
        mContext = context;
        mChatId = chatId;
        mHandler = new Handler(Looper.getMainLooper());
        registerEvents();

        initMsgSender();
    }

    /**
     * 初始化消息发送接口
     */
    private void initMsgSender() {
        mIMsgSender = new IMsgSender() {
            @Override
            public void sendInputMsg(final String content, int contentType) {
                // With a valid chat id a text message is built and sent; otherwise no entity is
                // created and sendMsgFail(1001, "") is posted to the main looper.
                if (mChatId > 0) {
                    ChatMsgEntity chatEntity = createTextMsg(content);
                    sendMsg(chatEntity);
                } else {
                    if (mHandler != null) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (mGZMsgCallBack != null) {
                                    mGZMsgCallBack.sendMsgFail(1001, "");
                                }
                            }
                        });
                    }
                }
            }
        };
    }

    /**
     * 创建聊天消息对象
     * @param content 文本消息
     * @return ChatMsgEntity
     */
    public ChatMsgEntity createTextMsg(String content) {
        // The provisional id comes from the local counter: with mLastMsgId at 500 the new entity
        // gets 501 until a send reply replaces it with the server id.
        ChatMsgEntity entity = ChatMsgHelper.getInstance().getChatMsgEntity(mChatId);
        plusLastMsgId();
        entity.setMsgSvrId(getLastMsgId());
        entity.setContent(content);
        entity.setSenderName(IMLibManager.getInstance().getUserName());
        // Type 100 is turned into content type 0 by LiveChatManager.sendLiveMessage, which
        // subtracts 100 before building the task.
        entity.setMsgType(100);
        entity.setFromAvatar(IMLibManager.getInstance().getUserAvatar());
        return entity;
    }

    /**
     * 注册本地事件监听
     */
    private void registerEvents() {
        // The map is created only when it is null, so a repeated registerEvents call refills the
        // same map instead of making a new one.
        mEventHandler = new EventHandler() {
            @Override
            protected Map<Integer, EventHandler.RunnableEvent> registerEvents() {
                if (mEvents == null) {
                    mEvents = new HashMap<>();
                }

                registerRunnableEvents(mEvents);
                return mEvents;
            }
        };

        LocalEventManager.getInstance().registerHandler(mEventHandler);
    }

    /**
     * 注册消息监听
     * @param events 本地事件集合
     */
    private void registerRunnableEvents(Map<Integer, EventHandler.RunnableEvent> events) {
        // 同步消息
        events.put(268435508, new EventHandler.RunnableEvent() {
            // Acts only for this helper's chat id; it asks for messages after mSyncMaxMsgId, which
            // is 0 on the first sync.
            @Override
            public void run(Object data) {
                if (data != null && data instanceof Bundle) {
                    Bundle bundle = (Bundle) data;
                    long chatId = bundle.getLong("chatId");
                    int chatType = bundle.getInt("chatType");
                    if (chatId == mChatId) {
                        syncMessage(mSyncMaxMsgId, chatId, chatType);
                    }
                }
            }
        });
        // 控制消息
        events.put(268435509, new EventHandler.RunnableEvent() {
            @Override
            public void run(Object data) {
                if (data != null && data instanceof ChatMsgEntity) {
                    ChatMsgEntity msgEntity = (ChatMsgEntity) data;
                    if (msgEntity.getChatId() == mChatId) {
                        // A control message whose server id was already seen is dropped. The id is
                        // recorded before the callback runs, and receiveCtrlMsg is called directly
                        // on the thread that delivers the event, not posted to the main looper.
                        if (mInsertSet.contains(msgEntity.getMsgSvrId())) {
                            return;
                        }
                        mInsertSet.add(msgEntity.getMsgSvrId());

                        if (mGZMsgCallBack != null) {
                            mGZMsgCallBack.receiveCtrlMsg(msgEntity);
                        }
                    }
                }
            }
        });
        // 单条消息
        events.put(268435522, new EventHandler.RunnableEvent() {
            @Override
            public void run(Object data) {
                if (data != null && data instanceof ChatMsgEntity) {
                    ChatMsgEntity msgEntity = (ChatMsgEntity) data;
                    if (msgEntity.getChatId() == mChatId) {
                        // Same rules as control messages: a duplicate server id is dropped, and
                        // receiveOneMsg runs on the delivering thread.
                        if (mInsertSet.contains(msgEntity.getMsgSvrId())) {
                            return;
                        }
                        mInsertSet.add(msgEntity.getMsgSvrId());
                        if (mGZMsgCallBack != null) {
                            mGZMsgCallBack.receiveOneMsg(msgEntity);
                        }
                    }
                }
            }
        });
    }

    /**
     * 设置GZ消息回调监听事件
     * @param GZMsgCallBack
     */
    public void setGZMsgCallBack(GZMsgCallBack GZMsgCallBack) {
        this.mGZMsgCallBack = GZMsgCallBack;
    }

    /**
     * 获取最新的消息Id
     * @return
     */
    private long getLastMsgId() {
        return mLastMsgId;
    }

    private void plusLastMsgId() {
        mLastMsgId++;
    }

    /**
     * 获取消息发送接口
     * @return
     */
    public IMsgSender getIMsgSender() {
        return mIMsgSender;
    }

    /**
     * 发送聊天信息
     * @param entity ChatMsg对象
     */
    public void sendMsg(final ChatMsgEntity entity) {
        // A null entity is ignored. An invalid chat only marks the entity failed; sendMsgFail is
        // not called on this path.
        if (entity == null) {
            return;
        }
        if (invalidChat()) {
            updateMsgFail(entity);
            return;
        }
        // The entity joins mWaitSet before the task is posted, so the later posted removal in
        // updateChatEntity or updateMsgFail always finds it.
        mWaitSet.add(entity);

        LiveChatManager.getInstance().sendLiveMessage(entity, new ITaskCallBack<LiveSendMessageTask>() {
            @Override
            public void onSuccess(LiveSendMessageTask task) {
                Log.i("LiveChatHelper", "sendLiveMessage onSuccess== " + IMLibManager.getInstance().getTraceId(String.valueOf(task.getTaskId())));
                // Read before updateChatEntity adds the same id to mInsertSet. Reading it
                // afterwards would always yield true and sendMsgSuccess would never fire.
                final boolean delivered = mInsertSet.contains(task.getMstServerId());
                //更新消息实体内容
                updateChatEntity(entity, task.getMstServerId(), task.getTimeStamp());
                //更新UI View上信息
                if (mHandler != null) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // When the message already came back by push or sync, the callback has
                            // shown it once, so no success is reported for it.
                            if (mGZMsgCallBack != null && !delivered) {
                                mGZMsgCallBack.sendMsgSuccess(entity);
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailed(int errType, final int errCode, int traceId) {
                Log.i("LiveChatHelper", "errType : " + errType + " , errCode : " + errCode);
                Log.i("LiveChatHelper", "sendLiveMessage onFailed== " + IMLibManager.getInstance().getTraceId(String.valueOf(traceId)));
                // The entity is marked failed and leaves mWaitSet before the callback hears of the
                // failure with the task's error code.
                updateMsgFail(entity);
                if (mHandler != null) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (mGZMsgCallBack != null) {
                                mGZMsgCallBack.sendMsgFail(errCode, "");
                            }
                        }
                    });
                }
                // Reporting is wrapped so that a failure to build or commit the tracking record
                // cannot disturb the failure handling above.
                try {
                    new LiveSendMsgTrack(LiveChatHelper.class, String.valueOf(entity.getChatId()),
                            String.valueOf(errCode), String.valueOf(entity.getChatId()),
                            String.valueOf(IMLibManager.getInstance().getUserType()), String.valueOf(errType),
                            IMLibManager.getInstance().getUid()).asyncCommit();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 校验聊天ID合法性
     * @return
     */
    private boolean invalidChat() {
        // Any chat id of zero or below counts as invalid, for both sending and the sendInputMsg
        // shortcut.
        return mChatId <= 0;
    }

    /**
     * 更新聊天Entity
     * @param entity 聊天数据对象
     * @param msgId 服务端消息ID
     * @param updateTime 更新时间
     */
    private void updateChatEntity(final ChatMsgEntity entity, long msgId, long updateTime) {
        // If the server id was already recorded, for example because the sync pushed this message
        // first, the entity is still updated and leaves mWaitSet; the caller then skips
        // sendMsgSuccess.
        mInsertSet.add(msgId);
        // The local counter jumps to the server id: after a reply with id 520, the next
        // createTextMsg gives a provisional id of 521.
        this.mLastMsgId = msgId;
        ImSdkManager.getInstance().setCursorId(mLastMsgId);
        entity.setMsgSvrId(msgId);
        // 0 marks a confirmed message here and in sync results; updateMsgFail uses -1.
        entity.setSendState(0);
        entity.setCreateTime(updateTime);
        if (mHandler != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // The empty check avoids a needless remove; the removal compares entities with
                    // equals, as List.remove(Object) does.
                    if (mWaitSet == null || mWaitSet.isEmpty()) {
                        return;
                    }
                    mWaitSet.remove(entity);
                }
            });
        }
    }

    /**
     * 更新发送失败状态
     * @param entity
     */
    private void updateMsgFail(final ChatMsgEntity entity) {
        // -1 is the failed send state; the entity keeps its provisional id.
        entity.setSendState(-1);
        if (mHandler != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mWaitSet == null || mWaitSet.isEmpty()) {
                        return;
                    }
                    mWaitSet.remove(entity);
                }
            });
        }
    }

    /**
     * 同步消息
     */
    private void syncMessage(long maxMsgId, long chatId, int chatType) {
        Log.i(TAG, " -> syncMessage:" + maxMsgId);
        // The cursor is fixed when the request is made. A failed sync is only logged, so
        // mSyncMaxMsgId stays put and the next sync event asks again from the same point.
        LiveChatManager.getInstance().sendSyncMessage(new ITaskCallBack<SyncMsgTask>() {

            @Override
            public void onSuccess(SyncMsgTask task) {
                Log.i(TAG, "sync msg success" + IMLibManager.getInstance().getTraceId(String.valueOf(task.getTaskId())));
                dealSyncTask(task);
            }

            @Override
            public void onFailed(int errType, int errCode, int taskId) {
                Log.i(TAG, "sync msg fail" + IMLibManager.getInstance().getTraceId(String.valueOf(taskId)));
            }
        }, maxMsgId, chatId, chatType);
    }

    /**
     * 处理消息同步
     * @param task 消息同步会返回List<SyncNotify.OnlineMsg>
     */
    @SuppressWarnings("unchecked")
    private void dealSyncTask(final SyncMsgTask task) {
        SyncNotify.SyncResponse response = task.getResponse();
        List<SyncNotify.OnlineMsg> msgs = response.getMsgsList();
        final List<ChatMsgEntity> msgEntities = new ArrayList<>();
        // A response without messages posts nothing, so the callback is not called with an empty
        // list.
        if (msgs != null && msgs.size() > 0) {
            Log.i(TAG, "SyncMsg size===" + msgs.size());
            for (final SyncNotify.OnlineMsg msg : msgs) {

                if (msg == null) { continue; }
                ChatMsgEntity addEntity = addSyncMessage(msg);
                if (addEntity != null) {
                    msgEntities.add(addEntity);
                }
            }
            if (mHandler != null) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Messages can all be filtered out by addSyncMessage (duplicates, control
                        // or unsupported commands), leaving the list empty.
                        if (msgEntities == null || msgEntities.isEmpty()) {
                            return;
                        }
                        if (mGZMsgCallBack != null) {
                            mGZMsgCallBack.receiveMsgList(msgEntities);
                        }

                        // The same list object given to receiveMsgList is cleared right after it
                        // returns, so a receiver that keeps it must copy it first.
                        msgEntities.clear();
                    }
                });
            }
        }
    }

    private ChatMsgEntity addSyncMessage(final SyncNotify.OnlineMsg msg) {
        // Ids of zero or below and ids already in mInsertSet are dropped before any state changes.
        if (msg == null || msg.getMsgid() <= 0) { return null; }
        if (mInsertSet.contains(msg.getMsgid())) {
            return null;
        }
        // mSyncMaxMsgId only grows, while mLastMsgId follows the last message processed: ids 30
        // then 25 leave the max at 30 and the last id at 25.
        if (msg.getMsgid() > mSyncMaxMsgId) {
            mSyncMaxMsgId = msg.getMsgid();
        }
        mLastMsgId = msg.getMsgid();
        ImSdkManager.getInstance().setCursorId(mLastMsgId);
        try {
            // The cursors have already advanced at this point, so a message with an unsupported
            // command id is skipped without being fetched again by the next sync.
            if (!ChatMsgHelper.getInstance().isSupportCmd(msg.getCmdid())) {
                return null;
            }

            final ChatMsgEntity chatMsg = ChatMsgHelper.getInstance().getChatMsgEntity(msg.getChatId());
            chatMsg.setMsgSvrId(msg.getMsgid());
            chatMsg.setCmdId(msg.getCmdid());
            chatMsg.setChatType(msg.getChatType());

            chatMsg.setSenderId(String.valueOf(msg.getFromUid()));
            chatMsg.setSenderName(msg.getFromName());
            chatMsg.setCreateTime(msg.getSendTime());
            chatMsg.setSendState(0);
            chatMsg.setContent(msg.getContent());
            chatMsg.setFromAvatar(msg.getFromAvatar());
            chatMsg.setExtra(msg.getExtra());
            // Command 1012 is handled as a control message: it keeps its raw content type, is
            // delivered alone through receiveCtrlMsg on the main looper, and is left out of the
            // returned list.
            if (msg.getCmdid() == 1012) { //控制消息
                chatMsg.setMsgType(msg.getContentType());
                mInsertSet.add(msg.getMsgid());
                if (mHandler != null) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (mGZMsgCallBack != null) {
                                mGZMsgCallBack.receiveCtrlMsg(chatMsg);
                            }
                        }
                    });
                }
            } else {
                // Content type is offset by 100: type 0 becomes 100 and keeps its text, while type
                // 3 becomes 103 and is shown as type 100 with the unsupported-message placeholder.
                chatMsg.setMsgType(msg.getContentType() + 100);
                if (chatMsg.getMsgType() == 100) {
                    chatMsg.setContent(msg.getContent());
                } else {
                    chatMsg.setMsgType(100);
                    chatMsg.setContent("[不支持的消息]");
                }
                // Recording the id here makes a later push or send reply with the same id a
                // duplicate.
                mInsertSet.add(msg.getMsgid());
                return chatMsg;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached for control messages and when building the entity throws; either way nothing is
        // added to the sync list.
        return null;
    }

    /**
     * 显示同步队列数据
     */
    private void showSyncData() {
        List<ChatMsgEntity> tempList = mInsertNormalList;
        if (tempList != null && tempList.size() > 0) { // 刷新数据
            mAppendList.addAll(mInsertNormalList);

            if (mHandler != null) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {

                        if (mAppendList != null && !mAppendList.isEmpty()) {
                            if (mGZMsgCallBack != null) {
                                mGZMsgCallBack.receiveMsgList(mAppendList);
                            }
                            mAppendList.clear();
                        }
                    }
                });
            }
        }
    }

    /**
     * 处理同步队列消息
     */
    private void dealSyncData() {
        List<ChatMsgEntity> msgList = mInsertNormalList;
        if (msgList == null || msgList.isEmpty()) {
            return;
        }

        List<ChatMsgEntity> temp = new ArrayList<>();
        temp.addAll(msgList);
        msgList.clear();
    }

    /**
     * 销毁
     */
    public void destroy() {
        // Unregistering stops further events, but replies to tasks already posted can still arrive
        // and update entities and id sets; with mHandler null they no longer reach the callback.
        if (mEventHandler != null) {
            LocalEventManager.getInstance().unregisterHandler(mEventHandler);
        }
        if (mEvents != null) {
            mEvents.clear();
        }

        if (mHandler != null) {
            // A null token removes every pending runnable, so queued success, failure and list
            // deliveries are dropped.
            mHandler.removeCallbacksAndMessages(null);
        }
        mHandler = null;
        mContext = null;
    }
}
