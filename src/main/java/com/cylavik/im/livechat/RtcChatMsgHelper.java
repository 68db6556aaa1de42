/*
 * A process-wide singleton sends video-call signalling messages through MarsManager and hands
 * incoming ones to one listener on the main thread. A send builds a ChatMsgEntity with a
 * provisional local id and copies its fields into a C2XSCallSendTask. When the task completes, the
 * entity's send state is updated, along with its server id, time and user signature on success,
 * and the result is posted to the caller's callback. Received entities arrive through a
 * LocalEventManager handler registered in the constructor. Server ids already seen, including
 * those of messages sent here, are dropped. sendKeepAliveMsg submits at most once per minute.
 */
package com.cylavik.im.livechat;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.chehaoduo.im.live.protobuf.C2XSCall;
import com.cylavik.im.MarsManager;
import com.cylavik.im.livechat.callback.GZRtcMsgCallBack;
import com.cylavik.im.livechat.callback.GZSendMsgCallBack;
import com.cylavik.im.livechat.utils.ChatMsgHelper;
import com.cylavik.im.model.comm.IMLibManager;
import com.cylavik.im.model.entity.ChatMsgEntity;
import com.cylavik.im.model.event.EventHandler;
import com.cylavik.im.model.event.LocalEventManager;
import com.cylavik.im.task.live.C2XSCallSendTask;
import com.cylavik.im.wrapper.listener.ITaskCallBack;
import com.cylavik.im.wrapper.remote.NanoMarsTaskWrapper;
import com.tencent.mars.xlog.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentSkipListSet;

import org.json.JSONObject;

public class RtcChatMsgHelper {
    private static final String TAG = RtcChatMsgHelper.class.getSimpleName();

    /**
     * Minimum gap between keep-alive submissions in milliseconds: 60 * 1000 = 60000, one minute.
     */
    private static final int UPLOAD_STATUS_INTERVAL = 60 * 1000;

    /**
     * Holder idiom: the JVM initializes sInstance once, on the first call to getInstance, and
     * class initialization makes that one-time construction thread-safe.
     */
    private static class RtcChatMsgHelperHolder {
        private static RtcChatMsgHelper sInstance = new RtcChatMsgHelper();
    }

    //cache received message
    private Set<Long> mInsertSet = new ConcurrentSkipListSet<>();

    /**
     * Set by setGZRtcMsgCallBack and cleared by removeRtcCloudListener. It is read only when each
     * posted delivery runs, so clearing it also stops deliveries already queued on the handler.
     */
    private GZRtcMsgCallBack mGZRtcMsgCallBack;

    private EventHandler mEventHandler;

    /**
     * Event id to action map, created on the first call of the EventHandler's registerEvents
     * override and reused after that.
     */
    private Map<Integer, EventHandler.RunnableEvent> mEvents;

    /**
     * Bound to the main looper, so every send result and every received message reaches callers on
     * the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Counter that gives each outgoing entity a provisional id. A successful send overwrites it
     * with the server id, so the next provisional id is that server id plus one.
     */
    private long mLastMsgId;

    /**
     * Time of the last keep-alive submission; it starts at 0, so the first call with a nonzero
     * room passes the interval check.
     */
    private long mLastStatusTime;

    /**
     * Same as the full overload, with an empty target id.
     */
    public void sendVideoCallMsg(final int msgType, String content, final int roomId, final String calledId, int business, final GZSendMsgCallBack callBack) {
        sendVideoCallMsg(msgType, content, roomId, calledId, "", business, callBack);
    }

    /**
     * Runs once through the holder, so received-message events are handled from the first
     * getInstance call onward.
     */
    private RtcChatMsgHelper() {
        registerEvents();
    }

    /**
     * Starts from the entity ChatMsgHelper returns for -10010L, then advances mLastMsgId to use as
     * the provisional id. For example, 500 becomes 501. It also stamps the current user's name and
     * avatar and sets msgType 124.
     */
    private ChatMsgEntity createVideoCallMsg(int msgType, String content) {
        final ChatMsgEntity entity = ChatMsgHelper.getInstance().getChatMsgEntity(-10010L);
        plusLastMsgId();
        entity.setMsgSvrId(getLastMsgId());
        entity.setContent(content);
        entity.setOptType(msgType);
        entity.setSenderName(IMLibManager.getInstance().getUserName());
        entity.setMsgType(124);
        entity.setFromAvatar(IMLibManager.getInstance().getUserAvatar());
        return entity;
    }


    /**
     * The entity is built and filled first because the task copies every field from it. Completion
     * reaches this method only through the task callback below.
     */
    public void sendVideoCallMsg(final int msgType, String content, final int roomId, final String calledId, final String toId, int business, final GZSendMsgCallBack callBack) {
        final ChatMsgEntity entity = createVideoCallMsg(msgType, content);
        entity.setRoomId(roomId);
        entity.setCalledId(calledId);
        int type = entity.getMsgType();
        // message types of 100 and above are sent without the 100 offset
        if (type >= 100) {
            // createVideoCallMsg always sets 124, so the task is given type 24.
            type -= 100;
        }
        entity.setToId(toId);
        entity.setBusiness(business);
        final C2XSCallSendTask sendTask = new C2XSCallSendTask(entity.getSenderId(),
                entity.getSenderName(), entity.getToId(), entity.getRoomId(), entity.getCalledId(), type, entity.getOptType(), entity.getBusiness(), entity.getContent());
        sendTask.setTaskCallBack(new ITaskCallBack<C2XSCallSendTask>() {
            @Override
            public void onFailed(int i, int error, int taskId) {
                Log.i(TAG, "errType : " + i + " , errCode : " + error);
                Log.i(TAG, "sendVideoCallMsg onFailed== " + IMLibManager.getInstance().getTraceId(String.valueOf(taskId)));
                updateMsgFail(entity);
                if (mHandler != null) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callBack != null) {
                                callBack.sendMsgFail(error, "");
                            }
                        }
                    });
                }
            }

            @Override
            public void onSuccess(C2XSCallSendTask sendTask) {
                Log.i(TAG, "sendVideoCallMsg onSuccess== " + IMLibManager.getInstance().getTraceId(String.valueOf(sendTask.getTaskId())));
                // Takes the server id in place of the provisional one and records it in
                // mInsertSet, so the same message returning through the receive event is not
                // delivered to the listener.
                updateChatEntity(entity, sendTask.getMstServerId(), sendTask.getTimeStamp(), sendTask.getRoomId());
                // The signature comes from a JSON field in the response content. It is "" when
                // that content is empty or has no such field.
                entity.setUserSig(getUserSig(sendTask.getResponse().getContent()));
                if (mHandler != null) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callBack != null) {
                                callBack.sendMsgSuccess(entity);
                            }
                        }
                    });
                }
            }
        });
        // Submission is asynchronous. This method returns before either callback runs.
        MarsManager.submit((NanoMarsTaskWrapper) sendTask);
    }

    public void removeRtcCloudListener() {
        mGZRtcMsgCallBack = null;
    }

    /**
     * Skips the send when less than 60000 ms have passed since the last submission. For example, a
     * last send at 10000 and a call at 50000 give 40000, so nothing is sent. It also skips when
     * roomId is 0.
     */
    public void sendKeepAliveMsg(int roomId) {
        if (System.currentTimeMillis() - mLastStatusTime < UPLOAD_STATUS_INTERVAL) {
            return;
        }
        if (roomId == 0) {
            return;
        }
        try {
            final C2XSCallSendTask sendTask = new C2XSCallSendTask(IMLibManager.getInstance().getUid() + "", IMLibManager.getInstance().getUserName(), "",
                    roomId, "", 24, 9,
                    0, "");
            sendTask.setTaskCallBack(new ITaskCallBack<C2XSCallSendTask>() {
                @Override
                public void onFailed(int i, int error, int taskId) {
                    Log.i(TAG, "sendKeepAliveMsg errType : " + i + " , errCode : " + error);
                }

                @Override
                public void onSuccess(C2XSCallSendTask sendTask) {
                    Log.i(TAG, "sendKeepAliveMsg onSuccess== ");
                }
            });
            MarsManager.submit((NanoMarsTaskWrapper) sendTask);
            // Updated only after a successful submit. If building or submitting throws, the next
            // call is not throttled.
            mLastStatusTime = System.currentTimeMillis();
        } catch (Exception e) {
            e.printStackTrace();
            Log.printErrStackTrace(TAG, e, "");
        }
    }

    public static RtcChatMsgHelper getInstance() {
        return RtcChatMsgHelperHolder.sInstance;
    }

    private long getLastMsgId() {
        return mLastMsgId;
    }

    /**
     * Returns the "userSig" string. Empty or null input gives "", and so do malformed JSON or a
     * missing key, because getString throws and the exception is caught.
     */
    private String getUserSig(String json) {
        String userSig = "";
        try {
            if (!TextUtils.isEmpty(json)) {
                JSONObject object = new JSONObject(json);
                userSig = object.getString("userSig");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return userSig;
    }

    private void plusLastMsgId() {
        mLastMsgId++;
    }

    /**
     * The anonymous handler's registerEvents fills the shared mEvents map through
     * registerRunnableEvents and returns it. LocalEventManager then holds the handler for the life
     * of the singleton.
     */
    private void registerEvents() {
        mEventHandler = new EventHandler() {
            @Override
            protected Map<Integer, RunnableEvent> registerEvents() {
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
        // Only ChatMsgEntity payloads are handled. An entity whose server id is already in
        // mInsertSet is ignored; otherwise the id is recorded and the entity is posted to the
        // listener.
        events.put(268435523, new EventHandler.RunnableEvent() {
            @Override
            public void run(Object object) {
                if (object != null && object instanceof ChatMsgEntity) {
                    final ChatMsgEntity entity = (ChatMsgEntity) object;
                    if (mInsertSet != null && mInsertSet.contains(entity.getMsgSvrId())) {
                        return;
                    }
                    mInsertSet.add(entity.getMsgSvrId());
                    if (mHandler != null) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (mGZRtcMsgCallBack != null) {
                                    mGZRtcMsgCallBack.receiveMsg(entity);
                                }
                            }
                        });
                    }
                }
            }
        });


    }

    /**
     * Moves mLastMsgId to the server id and records it as seen. It passes the id to
     * LiveChatManager as its cursor id, sets send state 0 and the server timestamp, and replaces
     * the room id only when the server returned a positive one.
     */
    private void updateChatEntity(ChatMsgEntity vAEntity, long msvgServerId, long timeStamp, int roomId) {
        mLastMsgId = msvgServerId;
        mInsertSet.add(mLastMsgId);
        LiveChatManager.getInstance().setCursorId(mLastMsgId);
        vAEntity.setMsgSvrId(msvgServerId);
        if (roomId > 0) {
            vAEntity.setRoomId(roomId);
        }
        vAEntity.setSendState(0);
        vAEntity.setCreateTime(timeStamp);
    }

    private void updateMsgFail(ChatMsgEntity entity) {
        // -1 marks a failed send; updateChatEntity sets 0 on success.
        entity.setSendState(-1);
    }

    public void setGZRtcMsgCallBack(GZRtcMsgCallBack callBack) {
        mGZRtcMsgCallBack = callBack;
    }
}
