/*
 * Drives one live chat room identified by its chat id. It listens on the local event bus for sync
 * notifications and pushed messages, pulls missed messages through LiveChatManager, and sends the
 * user's text messages. Results go to a GZMsgCallBack; the sync and send paths deliver them
 * through a main-looper Handler. A shared set of server message ids filters duplicates arriving by
 * push, sync and send acknowledgement alike. Callers set the callback, send through getIMsgSender
 * or sendMsg, and call destroy to unregister and drop pending main-thread work.
 */
package com.cylavik.im.livechat;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.chehaoduo.im.live.protobuf.SyncNotify;
import com.cylavik.im.livechat.callback.GZMsgCallBack;
import com.cylavik.im.livechat.chat.IMsgSender;
import com.cylavik.im.livechat.statics.LiveSendMsgTrack;
import com.cylavik.im.livechat.utils.ChatMsgHelper;
import com.cylavik.im.model.comm.IMLibManager;
import com.cylavik.im.model.entity.ChatMsgEntity;
import com.cylavik.im.model.event.EventHandler;
import com.cylavik.im.model.event.LocalEventManager;
import com.cylavik.im.task.LiveSendMessageTask;
import com.cylavik.im.task.SyncMsgTask;
import com.cylavik.im.wrapper.listener.ITaskCallBack;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentSkipListSet;

public class LiveChatHelper {
    private static final String TAG = "LiveChatHelper";
    private Context mContext;
    private long mChatId;
    /**
     * Maps event id to action for the EventHandler; it is created lazily by the registerEvents
     * override and cleared in destroy.
     */
    private Map<Integer, EventHandler.RunnableEvent> mEvents;
    private EventHandler mEventHandler;
    private Handler mHandler;
    /**
     * Holds the latest message id seen. It is set from sync records and send acknowledgements, and
     * createTextMsg increments it to make a provisional id for an outgoing message.
     */
    private long mLastMsgId;
    /**
     * Holds outgoing entities between sendMsg and their acknowledgement or failure; their removal
     * is always posted to the main thread.
     */
    private List<ChatMsgEntity> mWaitSet = new ArrayList<>();

    /**
     * Highest id among accepted sync records, passed to sendSyncMessage on the next sync
     * notification. It only grows, since addSyncMessage raises it and nothing lowers it.
     */
    private long mSyncMaxMsgId;

    /**
     * Server ids already handed out by push events, sync records or send acknowledgements; any
     * later arrival with the same id is dropped. Ids are never removed, so the set grows for the
     * helper's lifetime.
     */
    private Set<Long> mInsertSet = new ConcurrentSkipListSet<>();

    private List<ChatMsgEntity> mAppendList = new ArrayList<>();

    private List<ChatMsgEntity> mInsertNormalList = new ArrayList<>();

    private IMsgSender mIMsgSender;

    private GZMsgCallBack mGZMsgCallBack;

    public LiveChatHelper(Context context, long chatId) {
        this.mContext = context;
        this.mChatId = chatId;
        // Callbacks posted here run on the main (UI) thread. destroy sets the field to null, and
        // every post is guarded by a null check, so later posts become no-ops.
        mHandler = new Handler(Looper.getMainLooper());
        // Registration happens inside the constructor, so events can arrive before
        // setGZMsgCallBack is called; each action checks mGZMsgCallBack for null.
        registerEvents();
        mIMsgSender = new IMsgSender() {
            @Override
            public void sendInputMsg(String content, int type) {
                // With a non-positive chat id no entity is created; failure code 1001 is posted to
                // the main thread instead, and nothing happens if the helper was destroyed.
                if (mChatId > 0) {
                    ChatMsgEntity chatMsgEntity = createTextMsg(content);
                    sendMsg(chatMsgEntity);
                } else if (mHandler != null) {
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
        };
    }

    private void registerEvents() {
        mEventHandler = new EventHandler() {
            @Override
            protected Map<Integer, RunnableEvent> registerEvents() {
                // The map is created on the first call only; later calls re-put the same three
                // keys, replacing the previous actions, so the map keeps three entries.
                if (mEvents == null) {
                    mEvents = new HashMap<>();
                }

                registerRunnableEvents(mEvents);
                return mEvents;
            }
        };

        LocalEventManager.getInstance().registerHandler(mEventHandler);
    }

    private void registerRunnableEvents(Map<Integer, EventHandler.RunnableEvent> events) {
        events.put(268435508, new EventHandler.RunnableEvent() {
            @Override
            public void run(Object data) { // notify sync msg
                if (data != null && data instanceof Bundle) {
                    Bundle bundle = (Bundle) data;
                    long chatId = bundle.getLong("chatId");
                    int chatType = bundle.getInt("chatType");
                    // Bundle.getLong yields 0 for a missing key, which never matches a positive
                    // room id. A match syncs from mSyncMaxMsgId, not a notified id, using the
                    // bundle's chat type.
                    if (chatId == mChatId) {
                        syncMessage(mSyncMaxMsgId, chatId, chatType);
                    }
                }
            }
        });

        events.put(268435509, new EventHandler.RunnableEvent() {
            @Override
            public void run(Object data) {
                if (data != null && data instanceof ChatMsgEntity) {
                    final ChatMsgEntity chatEntity = (ChatMsgEntity) data;
                    if (chatEntity.getChatId() == mChatId) {
                        // The entity is dropped when its server id is already in mInsertSet;
                        // otherwise the id is recorded first, so a message also received by sync
                        // or acknowledgement is delivered once. This action calls receiveCtrlMsg
                        // directly, not through mHandler.
                        if (mInsertSet.contains(chatEntity.getMsgSvrId())) {
                            return;
                        }
                        mInsertSet.add(chatEntity.getMsgSvrId());
                        if (mGZMsgCallBack != null) {
                            mGZMsgCallBack.receiveCtrlMsg(chatEntity);
                        }
                    }
                }
            }
        });

        // Uses the same duplicate filter as the previous action, but the entity goes to
        // receiveOneMsg, again without posting to the main thread.
        events.put(268435522, new EventHandler.RunnableEvent() {
            @Override
            public void run(Object data) {
                if (data != null && data instanceof ChatMsgEntity) {
                    final ChatMsgEntity chatEntity = (ChatMsgEntity) data;
                    if (chatEntity.getChatId() == mChatId) {
                        if (mInsertSet.contains(chatEntity.getMsgSvrId())) {
                            return;
                        }
                        mInsertSet.add(chatEntity.getMsgSvrId());
                        if (mGZMsgCallBack != null) {
                            mGZMsgCallBack.receiveOneMsg(chatEntity);
                        }
                    }
                }
            }
        });
    }

    private void syncMessage(long syncMaxMsgId, final long chatId, final int chatType) {
        Log.i(TAG, " -> syncMessage:" + syncMaxMsgId);
        // Only success reaches dealSyncTask; a failure is logged with its trace id and not retried
        // here.
        LiveChatManager.getInstance().sendSyncMessage(new ITaskCallBack<SyncMsgTask>() {
            @Override
            public void onFailed(int errType, int errCode, int taskId) {
                Log.i(TAG, "sync msg fail" + IMLibManager.getInstance().getTraceId(String.valueOf(taskId)));
            }

            @Override
            public void onSuccess(final SyncMsgTask task) {
                Log.i(TAG, "sync msg success" + IMLibManager.getInstance().getTraceId(String.valueOf(task.getTaskId())));
                dealSyncTask(task);
            }
        }, syncMaxMsgId, chatId, chatType);
    }

    private void dealSyncTask(final SyncMsgTask task) {
        SyncNotify.SyncResponse response = task.getResponse();
        List<SyncNotify.OnlineMsg> list = response.getMsgsList();
        final List<ChatMsgEntity> msgEntities = new ArrayList<>();
        // Each record goes through addSyncMessage, which filters records and may dispatch a
        // control message itself; only the entities it returns are batched. An empty response
        // posts nothing.
        if (list != null && list.size() > 0) {
            Log.i(TAG, "SyncMsg size===" + list.size());
            for (SyncNotify.OnlineMsg record : list) {
                if (record != null) {
                    final ChatMsgEntity chatConnectedEntity = addSyncMessage(record);
                    if (chatConnectedEntity != null) {
                        msgEntities.add(chatConnectedEntity);
                    }
                }
            }
            if (mHandler != null) {
                // The batch is delivered in one receiveMsgList call on the main thread and cleared
                // right after, so a receiver that keeps the list must copy it. If every record was
                // filtered out, nothing is delivered.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (msgEntities != null && !msgEntities.isEmpty()) {
                            if (mGZMsgCallBack != null) {
                                mGZMsgCallBack.receiveMsgList(msgEntities);
                            }
                            msgEntities.clear();
                        }
                    }
                });
            }
        }
    }

    private ChatMsgEntity addSyncMessage(SyncNotify.OnlineMsg obj) {
        // Rejects null records, non-positive ids and ids already delivered before any state
        // changes.
        if (obj == null || obj.getMsgid() <= 0 || mInsertSet.contains(obj.getMsgid())) {
            return null;
        }
        // This id bookkeeping runs for every accepted record, even one whose command is
        // unsupported and yields null.
        if (obj.getMsgid() > mSyncMaxMsgId) {
            mSyncMaxMsgId = obj.getMsgid();
        }
        // mLastMsgId follows the latest record in response order, not the maximum. For example,
        // ids 7 then 5 leave mSyncMaxMsgId at 7 but mLastMsgId and the cursor at 5.
        mLastMsgId = obj.getMsgid();
        LiveChatManager.getInstance().setCursorId(mLastMsgId);
        try {
            // An unsupported command returns null without its id entering mInsertSet, so the same
            // id can pass the filter again later. Any exception while building the entity is
            // printed and also yields null.
            if (ChatMsgHelper.getInstance().isSupportCmd(obj.getCmdid())) {
                final ChatMsgEntity chatEntity = ChatMsgHelper.getInstance().getChatMsgEntity(obj.getChatId());
                chatEntity.setMsgSvrId(obj.getMsgid());
                chatEntity.setCmdId(obj.getCmdid());
                chatEntity.setChatType(obj.getChatType());
                chatEntity.setSenderId(String.valueOf(obj.getFromUid()));
                chatEntity.setSenderName(obj.getFromName());
                chatEntity.setCreateTime(obj.getSendTime());
                chatEntity.setSendState(0);
                chatEntity.setContent(obj.getContent());
                chatEntity.setFromAvatar(obj.getFromAvatar());
                chatEntity.setExtra(obj.getExtra());
                // Command 1012 keeps its raw content type and records its id. The entity is posted
                // to receiveCtrlMsg on the main thread, and returning null keeps it out of the
                // batch.
                if (obj.getCmdid() == 1012) {
                    chatEntity.setMsgType(obj.getContentType());
                    mInsertSet.add(obj.getMsgid());
                    if (mHandler != null) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (mGZMsgCallBack != null) {
                                    mGZMsgCallBack.receiveCtrlMsg(chatEntity);
                                }
                            }
                        });
                    }
                    return null;
                } else {
                    // Other commands get content type plus 100, and only 100 survives as is.
                    // Content type 0 gives 100 with its content; 3 gives 103, which the next check
                    // rewrites to type 100 with placeholder text.
                    chatEntity.setMsgType(obj.getContentType() + 100); // 文本类型为：0；
                }
                //控制非支持的消息类型
                if (chatEntity.getMsgType() == 100) {
                    chatEntity.setContent(obj.getContent());
                } else {
                    chatEntity.setMsgType(100);
                    chatEntity.setContent("[不支持的消息]");
                }
                // The id is recorded only after the entity is fully built, so a record that threw
                // above can pass the filter on a later sync.
                mInsertSet.add(obj.getMsgid());
                return chatEntity;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    private boolean invalidChat() {
        return mChatId <= 0;
    }

    private long getLastMsgId() {
        return mLastMsgId;
    }

    private void plusLastMsgId() {
        mLastMsgId++;
    }

    public ChatMsgEntity createTextMsg(String content) {
        ChatMsgEntity msg = ChatMsgHelper.getInstance().getChatMsgEntity(mChatId);
        // mLastMsgId is incremented and used as a provisional server id; for example, 500 gives
        // 501. A successful send later overwrites the entity's id, sendState and create time with
        // the server's values.
        plusLastMsgId();
        msg.setMsgSvrId(getLastMsgId());
        msg.setContent(content);
        msg.setSenderName(IMLibManager.getInstance().getUserName());
        msg.setMsgType(100);
        msg.setFromAvatar(IMLibManager.getInstance().getUserAvatar());
        return msg;
    }

    public void sendMsg(final ChatMsgEntity entity) {
        if (entity == null) {
            return;
        }
        // A non-positive chat id marks the entity failed (sendState -1) without sending it or
        // adding it to mWaitSet.
        if (invalidChat()) {
            updateMsgFail(entity);
            return;
        }
        // The entity is added before sending, so it stays tracked until the acknowledgement or
        // failure callback posts its removal.
        mWaitSet.add(entity);
        LiveChatManager.getInstance().sendLiveMessage(entity, new ITaskCallBack<LiveSendMessageTask>() {
            @Override
            public void onFailed(int errType, int errCode, int taskId) {
                Log.i(TAG, "errType : " + errType + " , errCode : " + errCode);
                Log.i(TAG, "sendLiveMessage onFailed== " + IMLibManager.getInstance().getTraceId(String.valueOf(taskId)));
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
                // Building or committing the tracking report is wrapped, so an exception there is
                // printed and does not escape onFailed after the failure was already reported.
                try {
                    (new LiveSendMsgTrack(LiveChatHelper.class,
                            String.valueOf(entity.getChatId()), String.valueOf(errCode),
                            String.valueOf(entity.getChatId()),
                            String.valueOf(IMLibManager.getInstance().getUserType()),
                            String.valueOf(errType),
                            IMLibManager.getInstance().getUid() + "")).asyncCommit();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccess(final LiveSendMessageTask task) {
                Log.i(TAG, "sendLiveMessage onSuccess== " + IMLibManager.getInstance().getTraceId(String.valueOf(task.getTaskId())));
                // This must be read before updateChatEntity, which adds this id to mInsertSet;
                // read afterwards it would always be true and sendMsgSuccess would never fire.
                // True means a push or sync already delivered the id, so success is not reported
                // twice.
                final boolean delivered = mInsertSet.contains(task.getMstServerId());
                updateChatEntity(entity, task.getMstServerId(), task.getTimeStamp());
                if (mHandler != null) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (mGZMsgCallBack != null && !delivered) {
                                mGZMsgCallBack.sendMsgSuccess(entity);
                            }
                        }
                    });
                }
            }
        });
    }

    private void updateChatEntity(final ChatMsgEntity entity, long newMsgSvrId, long timeStamp) {
        // If the server id was already delivered, for example by a push that came first, the
        // entity is still updated and leaves mWaitSet; the caller then skips reporting success.
        mInsertSet.add(newMsgSvrId);
        // The acknowledgement moves mLastMsgId and the manager's cursor to the server id
        // unconditionally, even if a larger id was seen earlier.
        mLastMsgId = newMsgSvrId;
        LiveChatManager.getInstance().setCursorId(mLastMsgId);
        entity.setMsgSvrId(newMsgSvrId);
        entity.setSendState(0);
        entity.setCreateTime(timeStamp);
        // The entity's fields are updated immediately on the calling thread; only the mWaitSet
        // removal waits for the main thread.
        if (mHandler != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mWaitSet != null && !mWaitSet.isEmpty()) {
                        mWaitSet.remove(entity);
                    }
                }
            });
        }
    }

    private void updateMsgFail(final ChatMsgEntity entity) {
        // -1 marks a failed send; the acknowledgement path sets 0 instead.
        entity.setSendState(-1);
        if (mHandler != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mWaitSet != null && !mWaitSet.isEmpty()) {
                        mWaitSet.remove(entity);
                    }
                }
            });
        }
    }

    public void setGZMsgCallBack(GZMsgCallBack gzMsgCallBack) {
        mGZMsgCallBack = gzMsgCallBack;
    }

    public void destroy() {
        if (mEventHandler != null) {
            // Unregisters from LocalEventManager and empties the action map.
            LocalEventManager.getInstance().unregisterHandler(mEventHandler);
        }
        if (mEvents != null) {
            mEvents.clear();
        }

        if (mHandler != null) {
            // Drops runnables already posted but not yet run, including pending receiveMsgList
            // calls and mWaitSet removals. Nulling mHandler afterwards makes posts from in-flight
            // tasks no-ops.
            mHandler.removeCallbacksAndMessages(null);
        }
        mHandler = null;
        mContext = null;
    }

    private void showSyncData() {
        if (mInsertNormalList != null && mInsertNormalList.size() > 0) {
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

    private void dealSyncData() {
        if (mInsertNormalList != null && !mInsertNormalList.isEmpty()) {
            List<ChatMsgEntity> list = new ArrayList<>();
            list.addAll(mInsertNormalList);
            mInsertNormalList.clear();
        }
    }

    public IMsgSender getIMsgSender() {
        // Returns the sender built in the constructor; its sendInputMsg wraps the text with
        // createTextMsg and passes it to sendMsg.
        return mIMsgSender;
    }
}
