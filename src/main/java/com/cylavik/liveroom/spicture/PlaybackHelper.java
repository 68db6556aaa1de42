/*
 * Joins the chat room and live room for a replay, and leaves them again. connect builds the chat
 * helper, which forwards control messages to the PlaybackMsgCallback given at construction.
 * registerLive enters the live room once the IM account is ready, logging in first when it is not.
 * release tears down the chat helper, the IM connection for logged-out users, and the room
 * membership. The user id and token from the login result are kept in fields, and getJwtToken
 * exposes the token.
 */
package com.cylavik.liveroom.spicture;

import android.content.Context;

import com.torsavex.galaxy.common.base.Common;
import com.torsavex.cylavik.mp.api.UserService;
import com.oblalor.android.im.ImAccountManager;
import com.oblalor.android.utils.DLog;
import com.cylavik.im.imsdk.callback.GZApiCallBack;
import com.cylavik.im.imsdk.callback.GZAuthCallBack;
import com.cylavik.im.imsdk.callback.live.GZLiveApiCallBack;
import com.cylavik.im.imsdk.callback.live.GZMsgCallBack;
import com.cylavik.im.imsdk.live.LiveChatHelper;
import com.cylavik.im.imsdk.live.LiveSdkManager;
import com.cylavik.im.model.comm.ConfigInfo;
import com.cylavik.im.model.entity.ChatMsgEntity;
import com.cylavik.im.model.remote.bean.EnterLiveRoom;
import com.cylavik.im.model.remote.bean.LoginBean;
import com.cylavik.liveroom.LivePlaybackFragment;

import java.util.List;

/**
 * description:直播间网络连接帮助类
 */

public class PlaybackHelper {

    private static final String TAG = "PlaybackHelper";
    private Context context;
    private String roomId;
    private String groupId;
    protected String userId;
    /**
     * Both stay null until registerLive finds a login bean, either from an IM account that is
     * already ready or from a successful registration.
     */
    protected String jwtToken;

    /**
     * Returns null if called before registerLive has obtained a login bean.
     */
    public String getJwtToken() {
        return jwtToken;
    }

    private LiveChatHelper chatHelper;

    private PlaybackMsgCallback msgCallback;
    
    public PlaybackHelper(Context context, String roomId, String groupId, PlaybackMsgCallback msgCallback) {
        this.context = context;
        this.roomId = roomId;
        this.groupId = groupId;
        this.msgCallback = msgCallback;
    }

    /**
     * Only builds the chat helper; entering the live room is a separate step done by registerLive.
     */
    public void connect() {
        initChatHelper();
    }

    public void registerLive() {
        DLog.debug(TAG, "registLive");
        // When the IM account is already ready, the room is entered at once. Otherwise
        // registration runs first and the room is entered only from its success callback, so a
        // failed registration leaves the user outside the room with only a log line.
        if (ImAccountManager.getInstance().isImReady()) {
            LoginBean loginBean = ImAccountManager.getInstance().getLoginBean();
            if (loginBean != null) {
                userId = loginBean.getUid();
                jwtToken = loginBean.getJwtToken();
            }
            //回放也需要加入房间
            enterLiveRoom();
        } else {
            ImAccountManager.getInstance().register(LivePlaybackFragment.class.getName(), "play_back", new GZApiCallBack() {
                @Override
                public void onSuccess(Object o) {
                    onLoginSuccess((LoginBean) o);
                }

                private void onLoginSuccess(LoginBean loginBean) {
                    if (loginBean != null) {
                        userId = loginBean.getUid();
                        jwtToken = loginBean.getJwtToken();
                    }
                    // Authentication is started with no callback, and enterLiveRoom runs right
                    // after without waiting for it.
                    ImAccountManager.getInstance().startAuth2((GZAuthCallBack) null);
                    enterLiveRoom(); //进入直播间
                }

                @Override
                public void onFailure(int errorCode, String errorMsg) {
                    DLog.debug(TAG, "onFailure");
                }
            });
        }
    }

    private void enterLiveRoom() {
        String nickName = ConfigInfo.userName + " 加入直播间";
        // The room is entered under ConfigInfo.uid and ConfigInfo.userName, not the userId field
        // set from the login bean; the result is only logged.
        LiveSdkManager.getInstance().enterLiveRoomWithId(groupId, roomId, ConfigInfo.uid + "", nickName, new GZLiveApiCallBack<EnterLiveRoom>() {
            @Override
            public void onSuccess(EnterLiveRoom result) {
                if (DLog.isDebug) {
                    DLog.debug("PlaybackHelper2", "onSuccess EnterLiveRoom " + (result == null ? "null" : result.getPlayStatus()));
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                DLog.debug("PlaybackHelper2", "enter live room failed");
            }
        });
    }

    private void initChatHelper() {
        // roomId must be a decimal number, because Long.parseLong throws NumberFormatException
        // otherwise.
        chatHelper = new LiveChatHelper(context, Long.parseLong(roomId));
        chatHelper.setGZMsgCallBack(new GZMsgCallBack() {
            @Override
            public void sendMsgSuccess(ChatMsgEntity chatMsgEntity) {
                if (chatMsgEntity != null) {
                    DLog.debug(TAG, "sendsuc:" + chatMsgEntity.getContent());
                }
            }

            @Override
            public void sendMsgFail(int errorCode, String errorMsg) {
                DLog.debug(TAG, "send err:" + errorMsg);
            }

            @Override
            public void receiveCtrlMsg(ChatMsgEntity msgEntity) {
                DLog.debug(TAG, "接收到控制消息");
                if (msgCallback != null) {
                    msgCallback.onControlMessage(msgEntity);
                }
            }

            @Override
            public void receiveMsgList(List<ChatMsgEntity> msgList) {
                DLog.debug(TAG, "接收到文本消息");
            }

            @Override
            public void receiveOneMsg(ChatMsgEntity msgEntity) {
                DLog.debug(TAG, "receiveOneMsg");
            }

        });
    }

    public void onPause() {

    }

    /**
     * 退出直播间 释放资源
     */
    public void release() {
        if (chatHelper != null) {
            chatHelper.destroy();
            chatHelper = null;
        }
        DLog.info(TAG, "onDestroyMars");
        // The IM connection is released only for users who are not logged in, so a logged-in user
        // keeps it after leaving the replay.
        if (!Common.getInstance().getService(UserService.class).getUserData().isLogin()) {
            ImAccountManager.getInstance().releaseMars();
        }
        leaveLiveRoom();
    }

    /**
     * Sends the same groupId, roomId and ConfigInfo uid that enterLiveRoom used; success and
     * failure are only logged.
     */
    private void leaveLiveRoom() {
        String nickName = ConfigInfo.userName + " 退出直播间";
        String uid = "" + ConfigInfo.uid;
        LiveSdkManager.getInstance().leaveLiveRoomWithId(groupId, roomId, uid, nickName, new GZLiveApiCallBack<Object>() {
            @Override
            public void onSuccess(Object result) {
                DLog.debug(TAG, "leaveLiveRoom 退出直播间成功 groupId=" + groupId);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                DLog.debug(TAG, "leaveLiveRoom 退出直播间失败 groupId=" + groupId + "，errorMsg=" + errorMsg);
            }
        });
    }
}
