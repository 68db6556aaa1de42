/*
 * Sends and receives live video-call control messages through MarsManager tasks and hands the
 * results to the app on the main thread. An outgoing call builds a ChatMsgEntity and wraps its
 * fields in a C2XSCallSendTask. When the task reports back, the server id, time and send state are
 * stamped on the entity before the outcome is posted to the caller's callback. Incoming messages
 * arrive as local events registered when the singleton is first created; they are filtered by
 * server message id through a shared set and go to the one registered GZRtcMsgCallBack. Server ids
 * of messages this helper sent also enter that set, so incoming events carrying those ids are
 * dropped.
 */
package com.cylavik.im.imsdk.live;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.cylavik.im.MarsManager;
import com.cylavik.im.imsdk.callback.live.GZRtcMsgCallBack;
import com.cylavik.im.imsdk.callback.live.GZSendMsgCallBack;
import com.cylavik.im.imsdk.chat.ImSdkManager;
import com.cylavik.im.imsdk.utils.ChatMsgHelper;
import com.cylavik.im.model.comm.account.IMLibManager;
import com.cylavik.im.model.entity.ChatMsgEntity;
import com.cylavik.im.model.event.EventHandler;
import com.cylavik.im.model.event.LocalEventManager;
import com.cylavik.im.task.live.C2XSCallSendTask;
import com.cylavik.im.wrapper.listener.ITaskCallBack;
import com.tencent.mars.xlog.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentSkipListSet;

import org.json.JSONObject;

public class RtcChatMsgHelper {
    private static final String TAG = RtcChatMsgHelper.class.getSimpleName();
    /**
     * Minimum gap between keep-alive sends in milliseconds: 60 × 1000 = 60,000 ms, one minute.
     */
    private static final int UPLOAD_STATUS_INTERVAL = 60 * 1000;
    private EventHandler mEventHandler;
    private Map<Integer, EventHandler.RunnableEvent> mEvents;
    /**
     * Local id counter for outgoing entities: createVideoCallMsg increments it, and a successful
     * send overwrites it with the server-assigned id, so the next local id continues from that
     * server id plus one.
     */
    private long mLastMsgId;
    private GZRtcMsgCallBack mGZRtcMsgCallBack;
    /**
     * Concurrent set of server ids already handled, filled by both the event runnable and
     * successful sends; entries are only added, never removed here.
     */
    private Set<Long> mInsertSet = new ConcurrentSkipListSet<>();
    /**
     * Main-looper handler through which every callback to the app is posted, so app code runs on
     * the main thread whichever thread delivered the result.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Time of the last keep-alive post in ms; it starts at zero, so the first call passes the
     * throttle.
     */
    private long mLastStatusTime;

    /**
     * Registration happens in the constructor, so incoming events are handled only after the first
     * getInstance call creates the singleton.
     */
    private RtcChatMsgHelper() {
        registerEvents();
    }

    public static RtcChatMsgHelper getInstance() {
        return RtcChatMsgHelperHolder.sInstance;
    }

    public void setGZRtcMsgCallBack(GZRtcMsgCallBack GZRtcMsgCallBack){
        this.mGZRtcMsgCallBack = GZRtcMsgCallBack;
    }

    /**
     * The null check runs on the main thread at delivery time, so clearing the listener also drops
     * messages whose delivery is already queued. Their ids stay in the set, so they are not
     * delivered again.
     */
    public void removeRtcCloudListener(){
        mGZRtcMsgCallBack = null;
    }

    private static class RtcChatMsgHelperHolder {
        private static RtcChatMsgHelper sInstance = new RtcChatMsgHelper();
    }

    /**
     * The anonymous handler builds the event map on its first registerEvents call and reuses the
     * same map afterwards; filling it again just replaces the runnable under the same code.
     */
    private void registerEvents(){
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

    private void registerRunnableEvents(Map<Integer, EventHandler.RunnableEvent> eventMap){
        // event code of an incoming RTC call message
        eventMap.put(268435523, new EventHandler.RunnableEvent() {
            @Override
            public void run(Object object) {
                if(object != null && object instanceof ChatMsgEntity){
                    final ChatMsgEntity entity = (ChatMsgEntity)object;
                    // A server id that was delivered before, or that this helper sent itself,
                    // returns here without reaching the callback.
                    if(mInsertSet != null && mInsertSet.contains(entity.getMsgSvrId())){
                        return;
                    }
                    // The id is recorded before delivery is posted, so an event with the same id
                    // arriving meanwhile is also skipped.
                    mInsertSet.add(entity.getMsgSvrId());
                    if(mHandler != null){
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if(mGZRtcMsgCallBack != null){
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
     * @param roomId    当前房间号
     * @param calledId  被呼叫的房间号
     * @param business  第三方业务标识
     */
    public void sendVideoCallMsg(int optType, String content, int roomId, String calledId, int business,
                                 GZSendMsgCallBack callBack) {
        // Delegates with an empty ctrl id, so the entity's target id becomes an empty string.
        sendVideoCallMsg(optType, content, roomId, calledId, "", business, callBack);
    }

    /**
     * The conversation form: the call request (C2XSCall.VideoCallRequest) has no field for the
     * conversation id, client message id or device id, so the message goes out as the 7-argument
     * form sends it.
     */
    public void sendVideoCallMsg(int optType, String conversationId, String content, int roomId, String calledId,
                                 String ctrlId, int business, String msgId, String deviceId, GZSendMsgCallBack callBack) {
        sendVideoCallMsg(optType, content, roomId, calledId, ctrlId, business, callBack);
    }

    /**
     * Builds the entity, posts it as a task and finishes asynchronously. The object later passed
     * to sendMsgSuccess is the same entity created here, updated in place by the task callback.
     */
    public void sendVideoCallMsg(int optType, String content,final int roomId, String calledId, String ctrl_id, int business,
                                 GZSendMsgCallBack callBack) {
        final ChatMsgEntity entity = createVideoCallMsg(optType, content);
        //当前房间号
        entity.setRoomId(roomId);
        //被呼叫的房间号
        entity.setCalledId(calledId);
        // The entity type 124 set in createVideoCallMsg is sent as 124 - 100 = 24; a type below
        // 100 would be sent unchanged.
        int msgType = entity.getMsgType();
        if(msgType >= 100){
            msgType -= 100;
        }
        entity.setToId(ctrl_id);
        entity.setBusiness(business);
        C2XSCallSendTask sendTask = new C2XSCallSendTask(entity.getSenderId(), entity.getSenderName(),
                entity.getToId(), entity.getRoomId(),entity.getCalledId(),
                msgType, entity.getOptType(), entity.getBusiness(), entity.getContent());
        sendTask.setTaskCallBack(new ITaskCallBack<C2XSCallSendTask>() {
            @Override
            public void onSuccess(C2XSCallSendTask task) {
                Log.i(TAG, "sendVideoCallMsg onSuccess== " + IMLibManager.getInstance().getTraceId(String.valueOf(task.getTaskId())));
                // Server id, time and room replace the local values, and the user signature is
                // extracted, all before the success callback is posted, so the callback sees the
                // final entity.
                updateChatEntity(entity, task.getMstServerId(), task.getTimeStamp(), task.getRoomId());
                entity.setUserSig(getUserSig(task.getResponse().getContent()));
                if(mHandler != null){
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if(callBack != null){
                                callBack.sendMsgSuccess(entity);
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailed(int errType, int errCode, int taskId) {
                Log.i(TAG, "errType : " + errType + " , errCode : " + errCode);
                Log.i(TAG, "sendVideoCallMsg onFailed== " + IMLibManager.getInstance().getTraceId(String.valueOf(taskId)));
                // The entity is marked failed but never handed to the caller; the callback gets
                // only the error code and an empty message.
                updateMsgFail(entity);
                if(mHandler != null){
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if(callBack != null){
                                callBack.sendMsgFail(errCode, "");
                            }
                        }
                    });
                }
            }
        });
        MarsManager.postTask(sendTask);
    }

    /**
     * Returns the userSig field of a JSON response body. Empty or null content, malformed JSON or
     * a missing key all yield an empty string, because getString throws for a missing key and the
     * exception is caught.
     */
    private String getUserSig(String content){
        String userSig = "";
        try {
            if(!TextUtils.isEmpty(content)){
                JSONObject jsonObject = new JSONObject(content);
                userSig = jsonObject.getString("userSig");
            }
        }catch (Exception exception){
            exception.printStackTrace();
        }
        return userSig;
    }

    private long getLastMsgId(){
        return mLastMsgId;
    }

    private void plusLastMsgId(){
        this.mLastMsgId++;
    }

    /**
     * Starts from the entity ChatMsgHelper returns for -10010L and gives it the next local id:
     * with mLastMsgId at 41, the new entity gets 42.
     */
    private ChatMsgEntity createVideoCallMsg(int optType, String content) {
        ChatMsgEntity entity= ChatMsgHelper.getInstance().getChatMsgEntity(-10010L);
        plusLastMsgId();
        entity.setMsgSvrId(getLastMsgId());
        entity.setContent(content);
        entity.setOptType(optType);
        entity.setSenderName(IMLibManager.getInstance().getUserName());
        // RTC call message type
        entity.setMsgType(124);
        entity.setFromAvatar(IMLibManager.getInstance().getUserAvatar());
        return entity;
    }

    /**
     * Adopting the server id as mLastMsgId and as the cursor keeps later local ids above it; for
     * example, server id 900 makes the next outgoing entity 901.
     */
    private void updateChatEntity(ChatMsgEntity chatEntity, long msgId, long timeStamp, int strRoomId) {
        mLastMsgId = msgId;
        mInsertSet.add(mLastMsgId);
        ImSdkManager.getInstance().setCursorId(mLastMsgId);
        chatEntity.setMsgSvrId(msgId);
        // A room id of 0 or less from the server keeps the room id the caller set.
        if (strRoomId > 0) {
            chatEntity.setRoomId(strRoomId);
        }

        // 0: sent successfully
        chatEntity.setSendState(0);
        chatEntity.setCreateTime(timeStamp);
    }

    private void updateMsgFail(ChatMsgEntity chatEntity) {
        // -1: sending failed
        chatEntity.setSendState(-1);
    }

    /**
     * Two guards run first: a call within 60,000 ms of the last post returns, as does room 0. With
     * the last post at 100,000 ms, a call at 130,000 ms is skipped and one at 160,000 ms goes out.
     */
    public void sendKeepAliveMsg(final int roomId){
        long currentTime = System.currentTimeMillis();
        if(currentTime - mLastStatusTime < UPLOAD_STATUS_INTERVAL){
            return;
        }
        if(roomId == 0){
            return;
        }
        try {
            // 24: RTC status update message type
            C2XSCallSendTask sendTask = new C2XSCallSendTask(IMLibManager.getInstance().getUid() + "",
                    IMLibManager.getInstance().getUserName(),
                    "", roomId, "", 24, 9, 0, "");
            sendTask.setTaskCallBack(new ITaskCallBack<C2XSCallSendTask>() {
                @Override
                public void onSuccess(C2XSCallSendTask task) {
                    Log.i(TAG, "sendKeepAliveMsg onSuccess== ");
                }

                @Override
                public void onFailed(int errType, int errCode, int taskId) {
                    Log.i(TAG, "sendKeepAliveMsg errType : " + errType + " , errCode : " + errCode);
                }
            });
            MarsManager.postTask(sendTask);
            // The timestamp is set only after postTask returns without throwing, so a throwing
            // post lets the next call retry at once. A failure reported later through onFailed
            // does not reset it.
            mLastStatusTime = System.currentTimeMillis();
        }catch (Exception e){
            e.printStackTrace();
            Log.printErrStackTrace(TAG, e, "");
        }
    }

}
