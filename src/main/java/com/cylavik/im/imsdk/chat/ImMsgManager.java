package com.cylavik.im.imsdk.chat;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.cylavik.im.MarsManager;
import com.cylavik.im.imsdk.callback.GZSendChatMsgCallBack;
import com.cylavik.im.imsdk.conv.PullOldConversationUtils;
import com.cylavik.im.imsdk.group.GroupMemberUtils;
import com.cylavik.im.imsdk.helper.ConversationHelper;
import com.cylavik.im.imsdk.helper.DataManager;
import com.cylavik.im.imsdk.msg.FailMsgUtils;
import com.cylavik.im.imsdk.msg.MessageManager;
import com.cylavik.im.imsdk.msg.OnMessageSendListener;
import com.cylavik.im.imsdk.msg.RecallMsgUtils;
import com.cylavik.im.imsdk.utils.ChatMsgHelper;
import com.cylavik.im.model.comm.CommonUtils;
import com.cylavik.im.model.comm.ConfigInfo;
import com.cylavik.im.model.comm.account.IMLibManager;
import com.cylavik.im.model.entity.greenEntity.ChatMsgEntity;
import com.cylavik.im.model.entity.greenEntity.ConversationEntity;
import com.cylavik.im.model.entity.greenEntity.GroupEntity;
import com.cylavik.im.model.entity.greenEntity.GroupMemberEntity;
import com.cylavik.im.model.event.EventHandler;
import com.cylavik.im.model.event.LocalEventManager;
import com.cylavik.im.model.local.greenopt.util.ConversationDaoUtil;
import com.cylavik.im.model.local.sharedpreferences.PreferenceManager;
import com.cylavik.im.model.remote.bean.ImExtraBean;
import com.cylavik.im.model.remote.bean.UnAckReadNumBean;
import com.cylavik.im.task.guagua.C2CSendMessageTask;
import com.cylavik.im.task.guagua.C2GSendMessageTask;
import com.cylavik.im.task.guagua.ChatSyncSendMessageTask;
import com.cylavik.im.task.guagua.ClientEventSendTask;
import com.cylavik.im.task.guagua.MsgRecallSendTask;
import com.cylavik.im.wrapper.listener.ITaskCallBack;
import com.cylavik.im.wrapper.util.TypeConvert;
import com.tencent.mars.xlog.Log;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentSkipListSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @describe 消息管理类
 * 1、通知UI刷新；
 * 2、发消息；
 */
public class ImMsgManager {

    /**
     * 不显示禁言消息
     */
    private static final int MUTE_STATUS_NOT_DISPLAY = 1;
    /**
     * 显示禁言消息
     */
    private static final int MUTE_STATUS_DISPLAY = 2;

    /**
     * 被禁言时写入消息extra的标记
     */
    public static final String EXTRA_FORBIDDEN_MSG = "extra_forbidden_msg";

    /**
     * 定时器上报间隔
     */
    private static final int UPLOAD_STATUS_INTERVAL = 60 * 1000;

    private static final String TAG = ImMsgManager.class.getSimpleName();

    /////////////////////////////////数据//////////////////////////////

    /**
     *  已分发到UI层的消息服务器Id，用于去重
     */
    private Set<Long> mInsertSet = new ConcurrentSkipListSet<>();
    /**
     * 用户打开的会话Id
     */
    private long currentConvId = -1;
    /**
     * 用户打开的聊天类型
     */
    private int currentChatType = 1;

    private long mLastMsgId;
    private long mLastStatusTime;

    /////////////////////////////////事件//////////////////////////////

    private EventHandler mEventHandler;
    private Map<Integer, EventHandler.RunnableEvent> mEvents;

    private static final int REMOVE_CHAT_ID = 65553;
    private static final int REFRESH_CONV_LIST = 65554;
    private static long mLastRefreshTime = 0;

    ////////////////////////////////Handler/////////////////////////////////
    private static Handler mUIHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case REMOVE_CHAT_ID:
                    if (MessageManager.getInstance().mUnReadAckNumMap != null) {
                        MessageManager.getInstance().mUnReadAckNumMap.remove((Long) msg.obj);
                    }
                    break;
                case REFRESH_CONV_LIST:
                    mLastRefreshTime = System.currentTimeMillis();
                    break;
            }
        }
    };

    private Handler mHandler = new Handler(Looper.getMainLooper());

    private static class ImMsgManagerHolder {
        private static ImMsgManager sInstance = new ImMsgManager();
    }

    /**
     * 获取ImMsgManager的单例
     *
     * @return ImMsgManager的单例
     */
    public static ImMsgManager getInstance() {
        return ImMsgManagerHolder.sInstance;
    }

    private ImMsgManager() {
        registerEvents();
    }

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
        events.put(268435528, new EventHandler.RunnableEvent() {
            @Override
            public void run(Object dataObj) {
                Log.i(TAG, "update called " + System.currentTimeMillis());
                if ((System.currentTimeMillis() - mLastRefreshTime) > 1 * 1000) {
                    mLastRefreshTime = System.currentTimeMillis();
                    if (ImSdkManager.getInstance().getGlobalCustomerListener() != null) {
                        ImSdkManager.getInstance().getGlobalCustomerListener().needRefreshConvList();
                        ImSdkManager.getInstance().getGlobalCustomerListener().updateBadge();
                    }
                } else {
                    Log.i(TAG, "mUpdateHandler.removeMessages called...");
                    mHandler.removeMessages(REFRESH_CONV_LIST);
                    mHandler.sendEmptyMessageDelayed(REFRESH_CONV_LIST, 200);
                }
            }
        });

        events.put(268435525, new EventHandler.RunnableEvent() {
            @Override
            public void run(final Object dataObj) {
                if (dataObj != null && dataObj instanceof ChatMsgEntity) {
                    final ChatMsgEntity entity = (ChatMsgEntity) dataObj;
                    //先缓存
                    if (mInsertSet != null && mInsertSet.contains(entity.getMsgSvrId())) {
                        return;
                    }
                    mInsertSet.add(entity.getMsgSvrId());
                    // 分发新消息到UI层

                    if (mHandler != null) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (ImSdkManager.getInstance().getGlobalCustomerListener() != null) {
                                    ImSdkManager.getInstance().getGlobalCustomerListener().receiveChatMsg(entity);
                                }
                            }
                        });
                    }
                }
            }
        });
        events.put(268435529, new EventHandler.RunnableEvent() {
            @Override
            public void run(final Object dataObj) {
                PullOldConversationUtils.getInstance().pullOldDiffConv();
            }
        });
    }
    public long getCurrentConvId() {
        return currentConvId;
    }

    public void setCurrentConvId(long currentConvId) {
        this.currentConvId = currentConvId;
    }

    public void setCurrentChatType(int currentChatType) {
        this.currentChatType = currentChatType;
    }

    public int getCurrentChatType() {
        return currentChatType;
    }

    private void validateAccountInfo() {
        if (TextUtils.isEmpty(ConfigInfo.uid) || TextUtils.isEmpty(ConfigInfo.jwtToken)) {
            IMLibManager.getInstance().updateAccountInfo();
        }
    }

    public void addChatMsgEntity(ChatMsgEntity entity, OnMessageSendListener listener) {
        PreferenceManager.getInstance().putInt("_IM_ACCOUNT_SP_", "cur_process", android.os.Process.myPid());
        entity.setMsgSource(4);
        if (MessageManager.getInstance().getMsgList(entity.getConvId(), null) != null
                && MessageManager.getInstance().getMsgList(entity.getConvId(), null).contains(entity)) {
            MessageManager.getInstance().getMsgList(entity.getConvId(), null).remove(entity);
            entity.setSendState(1);
            MessageManager.getInstance().processChatMsg(entity);
        } else {
            MessageManager.getInstance().processChatMsg(entity);
            if (listener != null) {
                listener.onMessageSaved();
            }
        }
    }

    public void sendMsg(final ChatMsgEntity entity, final GZSendChatMsgCallBack mGZSendChatMsgCallBack) {
        final C2CSendMessageTask data;
        int msgType = entity.getMsgType() - 100;  //实时消息发送中，msgType要-100发送
        switch (entity.getConvType()) {
            case 1:
                entity.setCmdId(1006);

                data = new C2CSendMessageTask(entity.getFrom(), entity.getFromName(), entity.getTo(), 5, ImChatMsgHelper.getInstance().extractData2Server(entity), msgType);
                MarsManager.sendNanoTask(new ITaskCallBack<C2CSendMessageTask>() {
                    @Override
                    public void onSuccess(C2CSendMessageTask task) {
                        entity.getFileMsg().setNeedShowProgress(false);
                        if(task != null) {
                            entity.setLocalSeq(task.getTaskId());
                        }
                        Log.i(TAG,"c2c msg send success："+ entity.getMsgSvrId()+",localSeq："+entity.getLocalSeq());

                        entity.getFileMsg().setNeedShowProgress(false);

                        //更新消息详情
                        MessageManager.getInstance().updateMsgAndConvState(entity, task.getTimeStamp(),
                                task.getMstServerId(), task.getServerSeq());

                        if (mGZSendChatMsgCallBack != null) {
                            mGZSendChatMsgCallBack.sendMsgSuccess(entity);
                        }
                    }

                    @Override
                    public void onFailed(int taskId, int code, int errorType) {
                        entity.getFileMsg().setNeedShowProgress(false);
                        if(data != null) {
                            entity.setLocalSeq(data.getTaskId());
                        }
                        Log.i(TAG,"c2c msg send fail："+ entity.getMsgSvrId()+",localSeq："+entity.getLocalSeq());
                        MessageManager.getInstance().updateMsgState(entity,-1);

                        //添加消息到发送失败表
                        FailMsgUtils.getInstance().addFailMsgEntity(entity);

                        if (mGZSendChatMsgCallBack != null) {
                            mGZSendChatMsgCallBack.sendMsgFail(code, taskId+"");
                        }
                    }
                }, data);
                break;
            case 2:
                entity.setCmdId(1008);
                ImExtraBean imExtraBean = new ImExtraBean();
                GroupEntity groupEntity = DataManager.getInstance().getGroup(entity.getConvId());
                if (groupEntity != null) {
                    imExtraBean.setBusinessType(groupEntity.getBusinessType());
                    entity.setImExtraBean(imExtraBean);
                    entity.setImExtra(JSON.toJSONString(imExtraBean));

                    // 只判断自己在群里的禁言相关字段
                    Set<GroupMemberEntity> memberlist = GroupMemberUtils.getInstance().getAllGroupMembers(groupEntity);
                    for (GroupMemberEntity member : memberlist) {
                        if (member.getMemberId() == TypeConvert.parseLong(IMLibManager.getInstance().getUid())) {
                            int muteStatus = member.getMuteStatus();
                            Log.i(TAG, "muteStatus : " + muteStatus);
                            if (member.getMuteStatus() == MUTE_STATUS_NOT_DISPLAY) {
                                entity.getFileMsg().setNeedShowProgress(false);
                                // 不显示禁言消息
                                MessageManager.getInstance().updateMsgState(entity,0);
                                return;
                            } else if (member.getMuteStatus() == MUTE_STATUS_DISPLAY) {
                                // 显示禁言消息
                                entity.getFileMsg().setNeedShowProgress(false);
                                MessageManager.getInstance().updateMsgState(entity,-1);
                                sendLocalCtrlMsgFailure("消息已发出，但对方拒收了", TypeConvert.longToString(entity.getConvId()), 2);
                                return;
                            }
                        }
                    }
                }
                final C2GSendMessageTask c2gTask =
                        new C2GSendMessageTask(entity.getFrom(), entity.getFromName(), entity.getConvId(),
                                ImChatMsgHelper.getInstance().extractData2Server(entity), msgType,
                                groupEntity == null ? "" : groupEntity.getMsgExtra(), (entity.getImExtra()));
                MarsManager.sendNanoTask(new ITaskCallBack<C2GSendMessageTask>() {
                    @Override
                    public void onSuccess(C2GSendMessageTask task) {

                        if(task != null) {
                            entity.setLocalSeq(task.getTaskId());
                        }
                        if (task != null && task.getResponse() != null) {
                            int status = task.getResponse().getStatus();
                            Log.i(TAG, "c2g msg send success： status : " + status);
                            if (status == 1) {
                                //消息被拒收
                                String errMsg = task.getResponse().getErrMsg();
                                sendLocalCtrlMsgFailure(handleErrorMsg(errMsg), TypeConvert.longToString(entity.getConvId()), 2);
                                entity.getFileMsg().setNeedShowProgress(false);
                                MessageManager.getInstance().updateMsgState(entity, -1);
                                //添加消息到发送失败表
                                FailMsgUtils.getInstance().addFailMsgEntity(entity);
                                return;
                            } else if (status == 2) {
                                //被禁言
                                entity.getFileMsg().setNeedShowProgress(false);
                                //更新数据库中消息状态
                                entity.setExtra(EXTRA_FORBIDDEN_MSG);
                                MessageManager.getInstance().updateMsgState(entity, 0);
                                return;
                            }
                        }

                        entity.getFileMsg().setNeedShowProgress(false);
                        Log.i(TAG,"c2g msg send success："+ entity.getMsgSvrId()+",localSeq："+entity.getLocalSeq());


                        //更新消息详情
                        MessageManager.getInstance().updateMsgAndConvState(entity,task.getTimeStamp(),
                                task.getMstServerId(),task.getServerSeq());

                        if (mGZSendChatMsgCallBack != null) {
                            mGZSendChatMsgCallBack.sendMsgSuccess(entity);
                        }
                    }

                    @Override
                    public void onFailed(int taskId, int code, int errorType) {
                        Log.i(TAG,"c2g msg send fail："+ entity.getMsgSvrId()+",localSeq："+entity.getLocalSeq());

                        if(c2gTask != null) {
                            entity.setLocalSeq(c2gTask.getTaskId());
                        }

                        entity.getFileMsg().setNeedShowProgress(false);
                        MessageManager.getInstance().updateMsgState(entity,-1);
                        //添加消息到发送失败表
                        FailMsgUtils.getInstance().addFailMsgEntity(entity);

                        if (mGZSendChatMsgCallBack != null) {
                            mGZSendChatMsgCallBack.sendMsgFail(code, taskId+"");
                        }
                    }
                }, c2gTask);

                break;
        }

    }

    private String handleErrorMsg(String errMsg) {
        if (TextUtils.isEmpty(errMsg)) {
            return "";
        }

        if (!ChatMsgHelper.getInstance().isJson(errMsg)) {
            return "";
        }
        String retString = "";
        try {
            JSONObject jsonObject = new JSONObject(errMsg);
            JSONArray richText = jsonObject.optJSONArray("richText");
            if (richText != null && richText.length() > 0) {
                JSONObject textObj = richText.getJSONObject(0);
                String text = textObj.optString("text");

                JSONObject textObj2 = richText.getJSONObject(1);
                if (textObj2 != null) {
                    String subText = textObj2.optString("text");
                    if (!TextUtils.isEmpty(text)) {
                        retString += text;
                    }
                    if (!TextUtils.isEmpty(subText)) {
                        retString += "subText=" + subText;
                    }

                    JSONObject action = textObj2.optJSONObject("action");
                    if (action != null) {
                        String clickType = action.optString("clickType");
                        retString += "clickType=" + clickType;

                        JSONObject actions = action.optJSONObject("actions");
                        if (actions != null) {
                            String openType = actions.optString("openType");
                            retString += "openType=" + openType;

                            JSONObject payload = actions.optJSONObject("payload");
                            if (payload != null) {
                                String payloadType = payload.optString("type");
                                retString += "payloadType=" + payloadType;
                                String payloadUrl = payload.optString("url");
                                retString += "payloadUrl=" + payloadUrl;
                            }
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return retString;
    }

    public void execChatSyncTask(ConversationEntity entity, int ctrlType) {
        final long chatId = entity.getConvId();

        storageUnReadNum(chatId, ctrlType, entity.getUnreadCount(), entity.getLastMsgId());

        int chatType = CommonUtils.getInstance().convType2ChatType(entity.getConvType());
        MarsManager.sendChatSyncMessage(new ITaskCallBack<ChatSyncSendMessageTask>() {
            @Override
            public void onSuccess(ChatSyncSendMessageTask task) {
                Log.i("MessageManager","onOK->[ctrlType:"+ctrlType+"]");

                mUIHandler.sendMessageDelayed(mUIHandler.obtainMessage(REMOVE_CHAT_ID, chatId), 1000);
            }

            @Override
            public void onFailed(int taskId, int code, int errorType) {
                Log.i("MessageManager","onError->[ctrlType:"+ctrlType+"]");
            }
        }, TypeConvert.longToString(chatId), chatType, ctrlType);

    }

    public void setAllMsgRead(long convId) {
        ConversationEntity conv = DataManager.getInstance().getConversation(convId);
        if (conv != null) {
            ConversationHelper.getInstance().clearUnreadCount(conv);
            ConversationHelper.getInstance().clearAtMsgCount(conv);
            ConversationHelper.getInstance().clearInviteMsgCount(conv);
            ConversationDaoUtil.update(conv);
            setCurrentConvId(convId);
            DataManager.getInstance().updateUI();
        }
    }

    /**
     * 存储未读消息数
     */
    private void storageUnReadNum(long chatId, int ctrlType, int unReadNum, long lastMsgId) {
        try {
            Log.i("MessageManager", "storageUnReadNum："+chatId+":unReadNum===" + unReadNum + ":lastMsgId===" + lastMsgId);
            if (ctrlType == 6 && unReadNum > 0) {
                UnAckReadNumBean unAckReadNumBean = new UnAckReadNumBean();
                unAckReadNumBean.setChatId(chatId);
                unAckReadNumBean.setUnAckNum(unReadNum);
                unAckReadNumBean.setLastReadMsgId(lastMsgId);
                if (MessageManager.getInstance().mUnReadAckNumMap == null) {
                    MessageManager.getInstance().mUnReadAckNumMap = new HashMap<>();
                }
                MessageManager.getInstance().mUnReadAckNumMap.put(chatId, unAckReadNumBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.printErrStackTrace(TAG, e, "");
            Log.e(TAG,e.getLocalizedMessage());
        }
    }

    private long getLastMsgId() {
        return mLastMsgId;
    }

    private void plusLastMsgId() {
        mLastMsgId += 1;
    }

    public void sendLocalTextMsg(String text, String chatId, int chatType) {
        ChatMsgEntity localEntity = ImChatMsgHelper.getInstance().createLocalTextMsg(text, chatId, chatType);
        localEntity.setMsgSource(4);
        localEntity.setSendState(0);
        LocalEventManager.getInstance().sendEvent(268435526, localEntity);
    }

    public void sendLocalCtrlMsg(String text, String chatId, int chatType) {
        ChatMsgEntity localEntity = ImChatMsgHelper.getInstance().createLocalCtrlMsg(text, chatId, chatType);
        localEntity.setMsgSource(4);
        localEntity.setSendState(0);
        LocalEventManager.getInstance().sendEvent(268435526, localEntity);
    }

    public void sendLocalCtrlMsgFailure(String text, String chatId, int chatType) {
        ChatMsgEntity localCtrlMsg = ImChatMsgHelper.getInstance().createLocalCtrlMsg(text, chatId, chatType);
        localCtrlMsg.setMsgSource(4);
        localCtrlMsg.setSendState(-1);
        LocalEventManager.getInstance().sendEvent(268435526, localCtrlMsg);
    }

    /**
     * 发送创建气泡页的客户端事件
     */
    public void sendOpenBubblePage(String convId, int chatType, final GZSendChatMsgCallBack callback) {
        ChatMsgEntity createClientEvent = ImChatMsgHelper.getInstance().createClientEventMsg("", convId, chatType, 0, "");
        sendClientEventMsg(createClientEvent, callback);
    }

    /**
     * 派单
     */
    public void sendDistribute(String userId, int chatType, String imagePaths, final GZSendChatMsgCallBack callback) {
        ChatMsgEntity createClientEvent = ImChatMsgHelper.getInstance().createClientEventMsg(imagePaths, userId, chatType, 50, "");
        sendClientEventMsg(createClientEvent, callback);
    }

    /**
     * 发送撤回消息
     */
    public void sendRecallMsg(final ChatMsgEntity chatMsgEntity, final GZSendChatMsgCallBack gzSendChatMsgCallBack) {
        if (chatMsgEntity == null) {
            return;
        }
        final long chatId = chatMsgEntity.getConvId();
        final int convtype = chatMsgEntity.getConvType();
        final long msgSvrId = chatMsgEntity.getMsgSvrId();
        final String fromName = chatMsgEntity.getFromName();
        MarsManager.sendMsgRecall(new ITaskCallBack<MsgRecallSendTask>() {
            @Override
            public void onSuccess(MsgRecallSendTask task) {
                Log.d(TAG, "recall onOK msgid=" + task.getMsgSvrId() + ",timeStamp=" + task.getTimeStamp() + ",status=" + task.getStatus());
                int status = task.getStatus();
                if (status == 0) {
                    Log.d(TAG, "MsgRecallSendTask 撤回成功");
                    //撤回消息通知和状态更新
                    RecallMsgUtils.getInstance().messageRecall(TypeConvert.parseLong(IMLibManager.getInstance().getUid()), chatId, convtype, msgSvrId, fromName);
                    if (gzSendChatMsgCallBack != null) {
                        gzSendChatMsgCallBack.sendMsgSuccess(chatMsgEntity);
                    }
                } else {
                    if (gzSendChatMsgCallBack != null) {
                        gzSendChatMsgCallBack.sendMsgFail(status, "");
                    }
                }
            }

            @Override
            public void onFailed(int taskId, int code, int errorType) {
                if (gzSendChatMsgCallBack != null) {
                    gzSendChatMsgCallBack.sendMsgFail(code, taskId + "");
                }
            }
        }, chatMsgEntity.getFrom(), chatMsgEntity.getFromName(), chatMsgEntity.getConvId(), chatMsgEntity.getConvType(), chatMsgEntity.getMsgSvrId());
    }

    public void sendClientEventMsg(final ChatMsgEntity entity, final GZSendChatMsgCallBack mGZSendChatMsgCallBack) {
        GroupEntity groupEntity = DataManager.getInstance().getGroup(entity.getConvId());

        MarsManager.sendClientEvent(new ITaskCallBack<ClientEventSendTask>() {
            @Override
            public void onSuccess(ClientEventSendTask task) {
                if (mGZSendChatMsgCallBack != null) {
                    mGZSendChatMsgCallBack.sendMsgSuccess(entity);
                }
            }

            @Override
            public void onFailed(int taskId, int code, int errorType) {
                if (mGZSendChatMsgCallBack != null) {
                    mGZSendChatMsgCallBack.sendMsgFail(code, taskId + "");
                }
            }
        }, entity.getFrom(), entity.getFromName(), entity.getConvId(),
                entity.getContent(), entity.getMsgType(), groupEntity == null? "" : groupEntity.getMsgExtra());
    }

    public void sendTextMsg(String text, long convId, int convType, final GZSendChatMsgCallBack callBack) {
        ChatMsgEntity entity = ImChatMsgHelper.getInstance().createTextMsg(text, convId + "", convType);
        ImMsgManager.getInstance().addChatMsgEntity(entity, null);

        ImMsgManager.getInstance().sendMsg(entity, new GZSendChatMsgCallBack() {
            @Override
            public void sendMsgSuccess(ChatMsgEntity entity) {
                Log.i(TAG, "发送成功：entity==" + JSON.toJSONString(entity));
                if (callBack != null) {
                    callBack.sendMsgSuccess(entity);
                }
            }

            @Override
            public void sendMsgFail(int errCode, String errMsg) {
                Log.i(TAG, "发送失败：errCode==" + errCode + "，reason=" + errMsg);
                if (callBack != null) {
                    callBack.sendMsgFail(errCode, errMsg);
                }
            }
        });
    }

    /**
     * 获取所有显示中会话的未读总数
     *
     * @return 未读总数
     */
    public int getAllUnread() {
        int count = 0;
        //获取所有会话
        List<ConversationEntity> dataList = DataManager.getInstance().getAllConvFromMap();
        if (dataList != null && !dataList.isEmpty()) {
            for (ConversationEntity entity : dataList) {
                boolean isShow = !ConversationHelper.getInstance().isShow(entity);
                if (isShow) {
                    continue;
                }

                count += entity.getUnreadCount();
            }
        }

        if (DataManager.getInstance().isNeedShowOldConvs()) {
            //获取所有旧会话
            List<ConversationEntity> oldDataList = DataManager.getInstance().getAllOldConvFromMap();
            if (oldDataList != null && !oldDataList.isEmpty()) {
                for (ConversationEntity entity : oldDataList) {
                    boolean isShow = !ConversationHelper.getInstance().isShowOld(entity);
                    if (isShow) {
                        continue;
                    }

                    count += entity.getUnreadCount();
                }
            }
        }

        return count;
    }

}
