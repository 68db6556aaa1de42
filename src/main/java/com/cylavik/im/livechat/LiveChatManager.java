/*
 * Singleton facade over the IM long link for live chat. It registers push parsers and a kickout
 * listener before starting the library, wraps outgoing live and sync messages into tasks submitted
 * through MarsManager, and runs authentication that reports to a caller callback and a tracking
 * event. The last auth callback is kept so the kickout handler and the network receiver can re-run
 * authentication with it. The cursor id is cached in memory and persisted under a key that
 * includes the current uid, and setAccountUid clears the cache. Kickout callbacks are posted to
 * the main thread.
 */
package com.cylavik.im.livechat;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.chehaoduo.im.live.protobuf.LiveSend;
import com.chehaoduo.im.live.protobuf.SyncNotify;
import com.cylavik.im.MarsManager;
import com.cylavik.im.livechat.bean.EnterSceneBean;
import com.cylavik.im.livechat.bean.ExitSceneBean;
import com.cylavik.im.livechat.callback.GZAuthCallBack;
import com.cylavik.im.livechat.callback.GZKickoutCallBack;
import com.cylavik.im.livechat.parser.C2xsPushParser;
import com.cylavik.im.livechat.parser.CtrlPushMessageParser;
import com.cylavik.im.livechat.parser.LivePushMsgParser;
import com.cylavik.im.livechat.parser.NotifyPushParser;
import com.cylavik.im.livechat.statics.AuthTrack;
import com.cylavik.im.livechat.utils.GsonUtil;
import com.cylavik.im.imsdk.utils.NetWorkUtils;
import com.cylavik.im.livechat.utils.NetworkStateReceiver;
import com.cylavik.im.model.comm.ConfigInfo;
import com.cylavik.im.model.comm.IMLibManager;
import com.cylavik.im.model.comm.KickoutListener;
import com.cylavik.im.model.comm.longlink.AuthTaskHelper;
import com.cylavik.im.model.entity.ChatMsgEntity;
import com.cylavik.im.model.local.sharedpreferences.PreferenceManager;
import com.cylavik.im.task.LiveSendMessageTask;
import com.cylavik.im.task.SyncMsgTask;
import com.cylavik.im.wrapper.listener.ITaskCallBack;
import com.cylavik.im.wrapper.remote.NanoMarsTaskWrapper;
import com.cylavik.im.wrapper.service.MarsServiceProxy;
import com.tencent.mars.xlog.Log;

/**
 * 功能描述: 对外入口类，使用单例，实现方法尽量保持无状态
 */
public class LiveChatManager {

    private static final String TAG = "LiveChatManager";

    /**
     * Bound to the main looper, so kickout callbacks posted through it run on the UI thread
     * whichever thread delivered the kickout.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Last callback handed to startAuth. It is reused when re-authenticating after a kickout or a
     * network reconnect, and it is null if startAuth was never called or was called with null.
     */
    private GZAuthCallBack mGZAuthCallBack;

    private static final String LIVE_SP_NAME = "_IM_LIVE_SP_";

    private GZKickoutCallBack mGZKickoutCallBack;

    /**
     * In-memory copy of the persisted cursor. Zero or less means not loaded, which makes
     * getCursorId read preferences again.
     */
    private long mCursorId; //缓存的cursorId

    /**
     * Types 1 and 2 carry JSON that is parsed into a scene bean and reduced to its control text;
     * any other type returns the raw content as is. A null item gives "", and so does any
     * exception while parsing.
     */
    private String extractContentText(ChatMsgEntity item) {
        try {
            String result = "";
            if (item != null) {
                if (item.getMsgType() == 1) {
                    EnterSceneBean enterSceneBean = GsonUtil.toBean(item.getContent(), EnterSceneBean.class);
                    if (enterSceneBean != null) {
                        result = enterSceneBean.getCtrlContent();
                    }
                } else if (item.getMsgType() == 2) {
                    ExitSceneBean exitSceneBean = GsonUtil.toBean(item.getContent(), ExitSceneBean.class);
                    if (exitSceneBean != null) {
                        result = exitSceneBean.getCtrlContent();
                    }
                } else {
                    result = item.getContent();
                }
            }
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * The instance comes from the holder class and is created the first time the holder is
     * touched.
     */
    public static LiveChatManager getInstance() {
        return ChatManagerHolder.sInstance;
    }

    /**
     * Maps the APN type code to a label used in tracking: 0 to 4 give NO_NETWORK, WIFI, 2G, 3G and
     * 4G. Any other code, or an exception, leaves the default NO_NETWORK.
     */
    private String getNetWork() {
        String currentNet = "NO_NETWORK";
        try {
            int nType = NetWorkUtils.getAPNType(IMLibManager.getInstance().getApplication());
            switch (nType) {
                case 0:
                    currentNet = "NO_NETWORK";
                    break;
                case 1:
                    currentNet = "WIFI";
                    break;
                case 2:
                    currentNet = "2G";
                    break;
                case 3:
                    currentNet = "3G";
                    break;
                case 4:
                    currentNet = "4G";
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return currentNet;
    }

    /**
     * Chooses a reaction by code. 4 and 2010005 reconnect the long link, 2010006 re-runs startAuth
     * with the last stored callback, and 2010007 only logs. Any other code above 1000 is forwarded
     * to the registered kickout callback on the main thread. Codes of 1000 or less other than 4
     * produce only the first log line.
     */
    private void handleKickoutMsg(int code, final String msg) {
        Log.i(TAG, "Push Kickout code==" + code + ",msg==" + msg);
        /**
         * 被踢下后，需要重连
         */
        if (code == 4) {
            Log.i(TAG, "reconnection !!!");
            MarsManager.reconnect();
        } else if (code == 2010005) {
            Log.i(TAG, "reconnection !!!2010005");
            MarsManager.reconnect();
        } else if (code == 2010006) {
            Log.i(TAG, "reconnection !!!2010006");
            startAuth(mGZAuthCallBack);
        } else if (code == 2010007) {
            Log.i(TAG, "reconnection !!!2010007");
        } else if (code > 1000) {
            // Both branches below post the same runnable; 2010004 differs only in its log text.
            if (code == 2010004) {
                Log.i(TAG, "reconnection !!!2010004");
                if (mHandler != null) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // The field is read when the runnable runs, so a callback registered
                            // or cleared between the post and its execution decides who sees the
                            // kickout.
                            if (mGZKickoutCallBack != null) {
                                mGZKickoutCallBack.kickout(code, msg);
                            }
                        }
                    });
                }

            } else {
                Log.i(TAG, "other !!!");
                if (mHandler != null) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (mGZKickoutCallBack != null) {
                                mGZKickoutCallBack.kickout(code, msg);
                            }
                        }
                    });
                }

            }
        }
    }

    private void registerParser() {
        // Routes every kickout reported by the library through handleKickoutMsg.
        IMLibManager.getInstance().setKickoutListener(new KickoutListener() {
            @Override
            public void kickout(int code, String msg) {
                handleKickoutMsg(code, msg);
            }
        });

        MarsManager.registerParser(new NotifyPushParser());
        MarsManager.registerParser(new CtrlPushMessageParser());
        //增加直播消息监听
        MarsManager.registerParser(new LivePushMsgParser());
        // The RTC parser is added only when the library reports RTC support.
        if (IMLibManager.getInstance().isSupportRtc()) {
            registerRtcParser();
        }
    }

    private void registerRtcParser() {
        MarsManager.registerParser(new C2xsPushParser());
    }

    private boolean supportMsgType(int msgType) {
        // Accepts types 100, 1 and 2; type 100 falls into the raw-content branch of
        // extractContentText.
        return msgType == 100 || msgType == 1 || msgType == 2;
    }

    //检查accountUid, ImToken
    private void validateAccountInfo() {
        //未登录过， uid和jwtToken默认为-1和“”
        if (TextUtils.isEmpty(ConfigInfo.uid) || TextUtils.isEmpty(ConfigInfo.jwtToken)) {
            // Reloads the account when the uid or the token is still empty, so
            // outgoing tasks do not carry the not-logged-in defaults.
            IMLibManager.getInstance().updateAccountInfo();
        }
    }

    /**
     * Chat Module
     */
    public String extractText(ChatMsgEntity chatMsgEntity) {
        // Unsupported types yield a fixed placeholder instead of their content. The entity must be
        // non-null, because its type is read directly.
        if (supportMsgType(chatMsgEntity.getMsgType())) {
            return extractContentText(chatMsgEntity);
        } else {
            return "[不支持的消息]";
        }
    }

    public long getCursorId() {
        // Loads lazily from preferences on first use and after setAccountUid resets the cache.
        // Because the test is <= 0, a stored value of 0 is read again on every call. Example: for
        // uid 42 the key is "key_cursor_id_42" in the _IM_LIVE_SP_ file.
        if (mCursorId <= 0) {
            mCursorId = PreferenceManager.getInstance().getLong(LIVE_SP_NAME, "key_cursor_id_" + IMLibManager.getInstance().getUid());
        }
        return  mCursorId;
    }

    public String getJwtToken() {
        return IMLibManager.getInstance().getJwtToken();
    }

    public long getUid() {
        return IMLibManager.getInstance().getUid();
    }

    public void initMars(Context context) {
        // Re-applies the current uid as the account uid. Parsers and the kickout listener are then
        // registered before the library is started.
        IMLibManager.getInstance().setAccountUid(IMLibManager.getInstance().getUid());
        registerParser();
        IMLibManager.getInstance().start();
    }

    public void onDestroyMars() {
        IMLibManager.getInstance().shutdown();
    }

    public void onStartMars() {
        IMLibManager.getInstance().marsStart();
        //唤醒后，检查连接状态
        IMLibManager.getInstance().checkLongLinkConnected();
    }

    public void onStopMars() {
        IMLibManager.getInstance().marsStop();
    }

    public void registerKickout(GZKickoutCallBack callBack) {
        // Replaces any earlier callback. Passing null stops kickout delivery, because the posted
        // runnables check for null.
        mGZKickoutCallBack = callBack;
    }

    /**
     * Listens for connectivity broadcasts. A reconnect triggers startAuth with the last stored
     * auth callback, while a disconnect is only logged. Pair it with unRigisterNetReceiver on the
     * same context to remove the receiver.
     */
    public void rigisterNetReceiver(Context context) {
        //注册广播接收者监听网络变化
        mNetworkStateReceiver = new NetworkStateReceiver();
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        context.registerReceiver(mNetworkStateReceiver, filter);
        mNetworkStateReceiver.setOnDisconnect(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG, "NetworkStateReceiver.setOnDisconnect");
            }
        });
        mNetworkStateReceiver.setOnConnected(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG, "NetworkStateReceiver.setOnConnected");
                startAuth(mGZAuthCallBack);
            }
        });
    }

    /**
     * Created by rigisterNetReceiver and null until then, which makes unRigisterNetReceiver do
     * nothing.
     */
    private NetworkStateReceiver mNetworkStateReceiver;

    public void sendLiveMessage(ChatMsgEntity msgItem, ITaskCallBack<LiveSendMessageTask> callBack) {
        // A null message is dropped silently and the callback is never invoked.
        if (msgItem == null) {
            return;
        }
        // Makes sure uid and token are loaded before the task is built.
        validateAccountInfo();
        int msgType = msgItem.getMsgType();
        // Types of 100 and above are shifted down by 100 before sending, so 101 becomes 1 and 100
        // becomes 0; lower types pass unchanged.
        if (msgType >= 100) {
            msgType = msgType - 100;
        }
        NanoMarsTaskWrapper<LiveSendMessageTask, LiveSend.LiveSendRequest, LiveSend.LiveSendResponse> task
                = new LiveSendMessageTask(String.valueOf(IMLibManager.getInstance().getUid()), msgItem.getSenderName(),
                msgItem.getChatId(), msgItem.getContent(), msgType, msgItem.getFromAvatar());
        task.setTaskCallBack(callBack);
        // Sending is asynchronous, and the outcome reaches the caller only through callBack.
        MarsManager.submit(task);
    }

    /**
     * Requests a page of at most pageSize messages between the two cursor ids, after making sure
     * account info is loaded.
     */
    public void sendSyncMessage(ITaskCallBack<SyncMsgTask> callBack, long minCursorId, long maxCursorId, int pageSize) {
        validateAccountInfo();
        NanoMarsTaskWrapper<SyncMsgTask, SyncNotify.SyncRequest, SyncNotify.SyncResponse> task
                = new SyncMsgTask(minCursorId, maxCursorId, pageSize, callBack);
        // The same callback is given both to the task constructor and to setTaskCallBack.
        task.setTaskCallBack(callBack);
        MarsManager.submit(task);
    }

    public void setAccountUid(long uid) {
        IMLibManager.getInstance().setAccountUid(uid);
        // Clearing the cache makes the next getCursorId read the new uid's preference key instead
        // of returning the previous account's cursor.
        mCursorId = 0;
    }

    /**
     * The value is saved under the key of whichever uid is active at call time, then cached.
     */
    public void setCursorId(long cursorId) {
        //持久化存储
        PreferenceManager.getInstance().putLong(LIVE_SP_NAME, "key_cursor_id_" + IMLibManager.getInstance().getUid(), cursorId);
        //临时缓存
        mCursorId = cursorId;
    }

    public void startAuth(final GZAuthCallBack callBack) {
        // Stored before the request, so later re-authentications (kickout code 2010006, network
        // reconnect) reuse this callback.
        mGZAuthCallBack = callBack;
        IMLibManager.getInstance().startAuth(false, new AuthTaskHelper().authListener(new AuthTaskHelper.IAuthLisenter() {
            @Override
            public void onFail(int errorCode, String errMsg) {
                // The caller is notified before tracking, and tracking errors are caught so they
                // never reach the caller.
                if(callBack != null) {
                    callBack.onFail(errorCode, errMsg);
                }
                //BI
                try {
                    String uid = "" + IMLibManager.getInstance().getUid();
                    String netWork = getNetWork();
                    // The failure event carries "false", the uid, the network label and the error
                    // code as a string.
                    new AuthTrack(LiveChatManager.class, "false", uid, netWork, "" + errorCode).asyncCommit();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccess(long timeStamp) {
                if (callBack != null) {
                    callBack.onSuccess(timeStamp);
                }
                //BI
                try {
                    long uid = IMLibManager.getInstance().getUid();
                    String suid = "" + uid;
                    String netWork = getNetWork();
                    // The success event uses "true" and the code "0".
                    new AuthTrack(LiveChatManager.class, "true", suid, netWork, "0").asyncCommit();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }));
    }

    public void startMarsService() {
        MarsServiceProxy.getInstance().start();
    }

    public void unRigisterNetReceiver(Context context) {
        try {
            // Skips when nothing was registered or no context is given. Unregistering a receiver
            // that is not registered throws, which is caught and logged here.
            if (mNetworkStateReceiver != null && context != null) {
                context.unregisterReceiver(mNetworkStateReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.printErrStackTrace(TAG, e, "");
        }
    }

    /**
     * Holder idiom: the JVM initialises sInstance once, when getInstance first touches this class,
     * without explicit locking.
     */
    private static class ChatManagerHolder {
        private static LiveChatManager sInstance = new LiveChatManager();
    }

    /**
     * Private, so getInstance is the only way to obtain the manager.
     */
    private LiveChatManager() {

    }
}
