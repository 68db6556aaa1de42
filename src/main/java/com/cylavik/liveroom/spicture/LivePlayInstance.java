/*
 * Runs one live-room viewing session: it joins the chat group and room through the live SDK, gets
 * a play URL, plays it on a LiveRoom player, and forwards results to an optional UI view. A
 * typical flow is: the constructor stores the ids and entry time, then start() builds the chat
 * helper, the LiveRoom and the floating-window helper. Next, joinRoom logs in to IM if needed and
 * enters the room, and when the room reports playStatus 3 it fetches a URL and calls
 * startPlayback. Fields such as playUrl, playStatus, state, lastEvent and uiView are shared, and
 * they are written from SDK callbacks, chat callbacks, the player listener and a background timer.
 * exitRoom tears the session down and always clears uiView.
 */
package com.cylavik.liveroom.spicture;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.ThreadManager;
import com.torsavex.cylavik.mp.api.UserService;
import com.torsavex.cylavik.mp.utils.ToastUtil;
import com.example.videoplayer.utils.NetworkUtils;
import com.oblalor.android.im.ImAccountManager;
import com.oblalor.android.statistic.track.liveplay.LiveMonitorTrack;
import com.oblalor.android.statistic.track.liveplay.LiveNetStateTrack;
import com.oblalor.android.utils.DLog;
import com.cylavik.framework.core.track.SentryTrack;
import com.cylavik.im.livechat.bean.StartLiveBean;
import com.cylavik.im.imsdk.callback.GZApiCallBack;
import com.cylavik.im.imsdk.callback.GZAuthCallBack;
import com.cylavik.im.imsdk.callback.live.GZLiveApiCallBack;
import com.cylavik.im.imsdk.callback.live.GZMsgCallBack;
import com.cylavik.im.imsdk.live.LiveChatHelper;
import com.cylavik.im.imsdk.live.LiveSdkManager;
import com.cylavik.im.livevideo.listener.LivePlayListener;
import com.cylavik.im.livevideo.liveroom.LiveRoom;
import com.cylavik.im.model.comm.ConfigInfo;
import com.cylavik.im.model.entity.ChatMsgEntity;
import com.cylavik.im.model.remote.bean.EnterLiveRoom;
import com.cylavik.im.model.remote.bean.LivePlayUrl;
import com.cylavik.im.model.remote.bean.LoginBean;
import com.cylavik.liveroom.LiveFloatViewHelper;
import com.cylavik.liveroom.LiveVideoManager;
import com.cylavik.liveroom.TrackHelper;
import com.cylavik.liveroom.uitl.FloatPermissionHelper;
import com.cylavik.liveroom.uitl.NetUtil;
import com.tencent.rtmp.TXLivePlayer;

import ezy.assist.compat.SettingsCompat;

import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 直播播放者实例
 **/

public class LivePlayInstance {
    public static final String TAG = LivePlayInstance.class.getSimpleName();
    protected Context context;
    protected TXLivePlayer player;
    /**
     * Created by initFloatHelper around the current player and set to null by release; several
     * floating-window checks treat null as "no window".
     */
    protected LiveFloatViewHelper floatHelper;
    /**
     * Created by createRoom and set to null by exitRoom; startPlayback, onResume, onPause and
     * onStop do nothing to playback while it is null.
     */
    protected LiveRoom liveRoom;
    // 辅助上报数据
    protected String liveId;

    // 上报数据：直播发送ID
    protected String livePosition;


    /**
     * Grows by timerPeriod on each timer tick and is shown through uiView.setOnlineCount; for
     * example, three ticks from 0 give 30000.
     */
    protected long elapsedTime = 0;//单位毫秒
    Timer timer = null;
    long timerPeriod = 10 * 1000;//10s的定时器
    /**
     * One task instance is shared by the single Timer; while liveRoom exists but no UI is
     * attached, it keeps counting without displaying, and with no room it counts nothing.
     */
    TimerTask timerTask = new TimerTask() {

        @Override
        public void run() {
            if ((null == liveRoom || uiView == null)) {
                if (liveRoom != null) {
                    elapsedTime += timerPeriod;
                }
                return;
            }
            // Once the room reports playStatus 5, ticks neither count nor display.
            if (playStatus == 5) {
                return;
            }
            elapsedTime += timerPeriod;
            // Timer ticks run on the timer's own thread, so the view update is posted to the UI
            // thread.
            ThreadManager.runOnUiThread(() -> reportElapsed());
        }

        private void reportElapsed() {
            // uiView is read again here because exitRoom can clear it between posting and running.
            if (uiView != null) {
                uiView.setOnlineCount(elapsedTime);
            }
        }
    };
    //全局的ui，可能为空
    public ILiveVideoUiView uiView;
    /**
     * Holds the wall-clock time of the last 2010 event; a positive value makes the next 2005 event
     * report it and reset it to 0, and onStop also resets it.
     */
    protected long lastErrorTime = 0;
    /**
     * Set by start() and cleared by onStop or by the first 2004 event, so first-frame tracking
     * fires at most once per start; it also gates the room-entry monitor tracks.
     */
    protected boolean started = false;
    /**
     * Sent with the first-frame report and switched to "0" afterwards, so only the first such
     * report from this instance carries "1".
     */
    protected String playFlag = "1";
    public int retryCount = 0;
    /**
     * Start point for the first-frame cost; for example, if it is 1000 and event 2004 arrives at
     * 3500, then 2500 ms is reported.
     */
    protected long enterTime = 0;
    /**
     * Stays -1 until a room-entry result arrives; it is then overwritten from EnterLiveRoom, set
     * to 3 by control message 18 and to 5 by message 19.
     */
    public int playStatus = -1;
    public boolean isReady = false;
    /**
     * Last player event code stored by PlayListener, which isNetError reads; events handled
     * without storing it leave the previous value.
     */
    public int lastEvent = -1;
    /**
     * playUrl and lastPlayUrl are always written together; each fallback replay requires both to
     * be non-empty.
     */
    public String lastPlayUrl = "";
    public String playUrl = "";
    /**
     * 1001 marks floating playback for isFloatPlaying, startPlayback sets 1002, and exitRoom
     * resets it to -1.
     */
    public int state = -1;
    /**
     * Must hold a decimal number, because initChat passes it to Long.parseLong after checkParams
     * has only ruled out empty and "null".
     */
    public String groupId;
    public String roomId;

    /**
     * Replaces the counter; the next counted tick adds timerPeriod to the new value.
     */
    public void setElapsedTime(long elapsedTimeInMs) {
        this.elapsedTime = elapsedTimeInMs;
    }

    public long getElapsedTime() {
        return this.elapsedTime;
    }

    /**
     * Schedules nothing without a UI view or when a timer already exists, so repeated
     * startPlayback calls do not stack timers; the first tick comes one period after scheduling.
     */
    private void startTimer() {
        if (timer == null && uiView != null) {
            timer = new Timer();
            timer.schedule(timerTask, timerPeriod, timerPeriod);
        }
    }

    /**
     * Cancels both the timer and the shared task and sets both to null; it does nothing when no
     * timer is running.
     */
    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            if (timerTask != null) {
                timerTask.cancel();
                timerTask = null;
            }
            timer = null;
        }
    }

    /**
     * Returns false whenever a float helper exists and isSdkTooLow() is true; otherwise the result
     * is true only while state is 1001.
     */
    public boolean isFloatPlaying() {
        if (floatHelper != null) {
            if (LiveFloatViewHelper.isSdkTooLow()) {
                return false;
            }
        }
        return state == 1001;
    }

    /**
     * initChat runs before createRoom; when checkParams fails, initChat returns early with a
     * toast, but the room and player are still created.
     */
    public void start() {
        started = true;
        initChat();
        createRoom();
    }

    /**
     * Enters the room and, if it reports playStatus 3, plays the given url directly instead of
     * fetching one through fetchPlayUrl.
     */
    public void enterLiveRoom(String url) {
        String userId = "" + ConfigInfo.uid;
        LiveSdkManager.getInstance().enterLiveRoomWithId(roomId, groupId, userId,
                ConfigInfo.userName + " 加入直播间", new GZLiveApiCallBack() {
                    @Override
                    public void onFailure(int errorCode, String msg) {
                        ToastUtil.showFail("无网络信号");
                        if (uiView != null) {
                            uiView.onEnterRoom(null);
                        }
                        HashMap<String, String> trackParams = TrackHelper.imResultParams(liveId, "0", errorCode + "", msg, "-1");
                        if (started && uiView != null) {
                            new LiveMonitorTrack(uiView.getFragment(), 6)
                                    .addAttributes(trackParams)
                                    .commit();
                        }
                        SentryTrack.trackEvent("直播页直播SDK加入直播间失败", "live_play", trackParams);
                    }

                    @Override
                    public void onSuccess(Object o) {
                        handleEnterRoom((EnterLiveRoom) o);
                    }

                    public void handleEnterRoom(EnterLiveRoom enterLiveRoom) {
                        // Without a UI view, the whole success result is dropped, including
                        // livePosition and playStatus.
                        if (enterLiveRoom == null || uiView == null) {
                            return;
                        }
                        HashMap<String, String> trackParams = TrackHelper.imResultParams(liveId, "1", "0", "", String.valueOf(enterLiveRoom.getPlayStatus()));
                        if (started) {
                            new LiveMonitorTrack(uiView.getFragment(), 6)
                                    .addAttributes(trackParams)
                                    .commit();
                        }
                        livePosition = enterLiveRoom.getLivePosition();
                        playStatus = enterLiveRoom.getPlayStatus();
                        // The caller's url is stored and played only for playStatus 3; any other
                        // status leaves both URL fields unchanged.
                        if (playStatus == 3) {
                            lastPlayUrl = playUrl = url;
                            FloatPermissionHelper.sourceTag = playUrl;
                            startPlayback();
                        }
                        uiView.onEnterRoom(enterLiveRoom);

                    }
                });
    }

    /**
     * silent only chooses which failure toasts appear, while heart=true enters the room to refresh
     * its status without starting playback.
     */
    public void joinRoom(boolean silent, boolean heart) {
        if (!checkParams()) {
            return;
        }
        // When IM is ready, the room is entered at once; otherwise a login listener registered
        // under the fragment class name enters it after login.
        if (ImAccountManager.getInstance().isImReady()) {
            enterRoomWithId(roomId, groupId, ConfigInfo.userName + " 加入直播间", silent, heart);
            if (uiView != null) {
                uiView.onLogin(ImAccountManager.getInstance().getLoginBean());
            }
        } else {
            // With IM not ready and no UI view, nothing is attempted.
            if (uiView != null) {
                ImAccountManager.getInstance().register(uiView.getFragment().getClass().getName(), "live_play", new GZApiCallBack() {
                    @Override
                    public void onSuccess(Object o) {
                        handleLogin((LoginBean) o);
                    }

                    public void handleLogin(LoginBean bean) {
                        if (uiView != null) {
                            uiView.onLogin(bean);
                        }
                        enterRoomWithId(roomId, groupId, ConfigInfo.userName + " 加入直播间", silent, heart);
                        ImAccountManager.getInstance().startAuth2((GZAuthCallBack) null);
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        // Logged in and not silent shows a comment prompt, logged in and silent
                        // shows a failure, not logged in shows a failure only when silent.
                        dismissLoading(); //登录失败
                        UserService us = Common.getInstance().getService(UserService.class);
                        if (us.getLoginInfo().isLogin()) {
                            if (!silent) {
                                ToastUtil.showAction("请点击下方发表评论");
                            } else {
                                ToastUtil.showFail("进入直播间失败");
                            }
                        } else {
                            if (silent) { //前台监听失败的提示
                                ToastUtil.showFail("进入直播间失败");
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Unlike enterLiveRoom, a playStatus of 3 leads to fetchPlayUrl here, so the URL comes from
     * the SDK rather than the caller.
     */
    private void enterRoomWithId(String roomId, String groupId, String userName, boolean silent, boolean heart) {
        String userId = "" + ConfigInfo.uid;
        LiveSdkManager.getInstance().enterLiveRoomWithId(roomId, groupId, userId, userName, new GZLiveApiCallBack() {
            @Override
            public void onSuccess(Object o) {
                handleEnterRoom((EnterLiveRoom) o);
            }

            public void handleEnterRoom(EnterLiveRoom enterLiveRoom) {
                if (enterLiveRoom == null || uiView == null) {
                    return;
                }
                HashMap<String, String> trackParams = TrackHelper.imResultParams(liveId, "1", "0", "", String.valueOf(enterLiveRoom.getPlayStatus()));
                if (started) {
                    new LiveMonitorTrack(uiView.getFragment(), 6)
                            .addAttributes(trackParams)
                            .commit();
                }
                livePosition = enterLiveRoom.getLivePosition();
                playStatus = enterLiveRoom.getPlayStatus();
                if (!heart) { //监听时特殊处理，不进行播放
                    if (playStatus == 3) {
                        fetchPlayUrl();
                    }
                    if (uiView != null) {
                        uiView.onEnterRoom(enterLiveRoom);
                    }

                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                ToastUtil.showFail("进入直播间失败");
                if (uiView != null) {
                    uiView.onEnterRoom(null);
                    // When a silent re-entry fails but the network is up and an earlier URL
                    // exists, that URL is replayed so the stream does not stay stopped.
                    if (silent && context != null && NetworkUtils.isNetworkAvailable(context) && !TextUtils.isEmpty(playUrl) && !TextUtils.isEmpty(lastPlayUrl)) {
                        startPlayback();
                    }
                }
                HashMap<String, String> trackParams = TrackHelper.imResultParams(liveId, "0", errorCode + "", msg, "-1");
                if (started && uiView != null) {
                    new LiveMonitorTrack(uiView.getFragment(), 6)
                            .addAttributes(trackParams)
                            .commit();
                }
                SentryTrack.trackEvent("直播页直播SDK加入直播间失败", "live_play", trackParams);
            }
        });
    }

    /**
     * On success, the SDK URL replaces both URL fields and playback restarts; on failure, the old
     * URL is replayed under the same network and non-empty conditions.
     */
    public void fetchPlayUrl() {
        LiveSdkManager.getInstance().getLivePlayUrlWithGroupId(roomId, String.valueOf(groupId), "" + ConfigInfo.uid, new GZLiveApiCallBack() {
            @Override
            public void onSuccess(Object o) {
                handlePlayUrl((LivePlayUrl) o);
            }

            public void handlePlayUrl(LivePlayUrl livePlayUrl) {
                if (livePlayUrl == null) {
                    return;
                }
                playUrl = livePlayUrl.getPlayUrl();
                lastPlayUrl = livePlayUrl.getPlayUrl();
                FloatPermissionHelper.sourceTag = playUrl;
                startPlayback();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                if (context != null && NetworkUtils.isNetworkAvailable(context) && !TextUtils.isEmpty(playUrl) && !TextUtils.isEmpty(lastPlayUrl)) {
                    startPlayback();
                }
            }
        });

    }

    /**
     * Always stops the current play first and sets state to 1002, which ends floating status;
     * without a UI view, playback stops and nothing new starts.
     */
    public void startPlayback() {
        if (liveRoom == null) {
            return;
        }
        liveRoom.getPlayer().stopPlay(true);
        state = 1002;
        liveRoom.setRenderMode(0);
        if (uiView != null) {
            uiView.setLoading(true);
            liveRoom.playVideo(playUrl, uiView.getPlayerView());
        }
        // The elapsed-time timer starts only for playStatus 3 and never for HomeLivePlayInstance.
        if (playStatus == 3 && !(this instanceof HomeLivePlayInstance)) {
            startTimer();
        }
    }

    /**
     * Closes the floating window when overlay permission is granted, then restarts from scratch,
     * since startPlayback stops before it plays again.
     */
    public void onResume() {
        if (SettingsCompat.canDrawOverlays(context)) {
            hideFloat();
        }
        if (liveRoom != null) {
            liveRoom.resume();//重新播放界面
            startPlayback();
        }
    }


    /**
     * While playing in the floating window, the player keeps running, so the small window is not
     * paused.
     */
    public void onPause() {
        if (liveRoom != null) {
            if (!isFloatPlaying()) {
                liveRoom.pause();
            }
        }
    }

    /**
     * Clearing started here stops further first-frame and room-entry tracking until start() is
     * called again.
     */
    public void onStop() {
        if (liveRoom != null) {
            if (!isFloatPlaying()) {
                liveRoom.stopPlayer();
            }
        }
        lastErrorTime = 0;
        started = false;
    }

    public LiveChatHelper chatHelper;

    /**
     * Destroys the chat helper and sets it to null, so a second call does nothing.
     */
    public void closeChatHelper2() {//直播间关闭处理
        DLog.d("LivePlayInstance", "closeChatHelper();");
        if (chatHelper != null) {
            chatHelper.destroy();
            chatHelper = null;
        }
    }

    /**
     * force skips the floating check; teardown runs in order: chat, IM release for logged-out
     * users leaving the page, float window, SDK leave, room exit, player release, timer.
     */
    public void exitRoom(boolean force, boolean exitPage) {
        if (force || !isFloatPlaying()) {
            closeChatHelper2();
            if (exitPage) {
                UserService us = Common.getInstance().getService(UserService.class);
                if (!us.getLoginInfo().isLogin()) {
                    ImAccountManager.getInstance().releaseMars();
                }
            }
            hideFloat();
            leaveRoom(String.valueOf(roomId), ConfigInfo.userName + " 退出直播间");
            if (liveRoom != null) {
                liveRoom.exitLiveRoom();
            }
            release();
            state = -1;
            liveRoom = null;
            stopTimer();
        }
        // These two steps run even when floating playback is kept, so the room and player continue
        // without a UI.
        FloatPermissionHelper.dismissDialog();
        uiView = null;
    }

    /**
     * Builds the room with code 3003 and this class's listener, then wraps its player in the float
     * helper; calling it again keeps the same helper but points it at the new player.
     */
    protected void createRoom() {
        liveRoom = new LiveRoom(context, 3003, groupId, new PlayListener());
        setPlayer(liveRoom.getPlayer());
        initFloatHelper();
    }

    private void initFloatHelper() {
        if (floatHelper == null) {
            floatHelper = new LiveFloatViewHelper(context, player);
        } else {
            floatHelper.setPlayer(player);
        }
    }

    /**
     * Stops with a toast if checkParams fails; the message callbacks below may arrive off the UI
     * thread, which is why UI work is posted.
     */
    public void initChat() {
        if (!checkParams()) {
            ToastUtil.showFail("无网络信号");
            return;
        }
        chatHelper = new LiveChatHelper(context, Long.parseLong(groupId));
        chatHelper.setGZMsgCallBack(new GZMsgCallBack() {
            @Override
            public void sendMsgSuccess(final ChatMsgEntity chatMsgEntity) {
                if (uiView != null) {
                    // The success track is committed on the callback thread before the barrage is
                    // posted.
                    HashMap<String, String> trackParams = TrackHelper.imParams(liveId, "1");
                    new LiveMonitorTrack(uiView.getFragment(), 5)
                            .addProperties(trackParams)
                            .commit();

                    ThreadManager.runOnUiThread(() -> showMsgSuccess(chatMsgEntity));
                }
            }

            private void showMsgSuccess(ChatMsgEntity chatMsgEntity) {
                if (uiView != null) {
                    uiView.showBarrage(chatMsgEntity);
                    ToastUtil.showSuccess("评论成功");
                }
            }

            @Override
            public void sendMsgFail(int errorCode, String msg) {
                // The failure toast is posted even without a UI view; tracking only happens when
                // one is attached.
                ThreadManager.runOnUiThread(() -> showMsgFail());

            }

            private void showMsgFail() {
                ToastUtil.showFail("消息发送失败");
                if (uiView != null) {
                    HashMap<String, String> trackParams = TrackHelper.imParams(liveId, "0");
                    new LiveMonitorTrack(uiView.getFragment(), 5)
                            .addProperties(trackParams)
                            .commit();
                    SentryTrack.trackEvent("直播页直播SDK评论失败", "live_play", trackParams);
                }
            }

            @Override
            public void receiveMsgList(final List<ChatMsgEntity> messageList) {
                if (uiView != null) {
                    ThreadManager.runOnUiThread(() -> showMsgList(messageList));
                }
            }

            // Reads uiView again on the main thread; it can be cleared by exitRoom between posting
            // and running.
            private void showMsgList(List messageList) {
                if (uiView != null) {
                    uiView.addChatMsgs(messageList);
                }
            }

            @Override
            public void receiveOneMsg(ChatMsgEntity chatMsgEntity) {

            }

            @Override
            public void receiveCtrlMsg(ChatMsgEntity chatMsgEntity) {
                // Type 18 carries a JSON StartLiveBean; parse errors are caught and printed,
                // leaving the URL and status unchanged.
                if (chatMsgEntity.getMsgType() == 18) {
                    try {
                        StartLiveBean startLiveBean = JSON.parseObject(chatMsgEntity.getContent(), StartLiveBean.class);
                        if (startLiveBean != null) {
                            playUrl = startLiveBean.getPlayUrl();
                            lastPlayUrl = startLiveBean.getPlayUrl();
                            FloatPermissionHelper.sourceTag = playUrl;
                            playStatus = 3;
                            // In the background, the URL and playStatus 3 are still stored, so a
                            // later startPlayback picks them up.
                            if(!LiveVideoManager.getInstance().inBackground){//当前在后台则不再播放
                                startPlayback();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else if (chatMsgEntity.getMsgType() == 19) {
                    if (uiView == null) {
                        LiveVideoManager.getInstance().releaseLivePlay(true);
                    } else {
                        hideFloat();//隐藏小图
                    }
                    playStatus = 5;
                }
                // Every control message, of any type, is added to the chat list when a UI is
                // attached.
                if (uiView != null) {
                    uiView.addChatMsg(chatMsgEntity);
                }
            }
        });
    }


    /**
     * Rejects an empty roomId or groupId, a groupId equal to the text "null" (as
     * String.valueOf(null) gives), or a missing UI, and reports an event before returning false.
     */
    private boolean checkParams() {
        if (TextUtils.isEmpty(roomId) || TextUtils.isEmpty(groupId) || "null".equals(groupId) || uiView == null) {
            TrackHelper.baseParams();
            SentryTrack.trackEvent("直播页传入参数异常", "live_play", TrackHelper.baseParams());
            return false;
        }
        return true;
    }

    /**
     * Maps player event codes to loading UI, monitor tracks and the stored lastEvent; it reads the
     * enclosing instance's fields directly.
     */
    protected class PlayListener implements LivePlayListener {

        @Override
        public void onPlayEvent(int event, Bundle bundle) {
            switch (event) {
                case 2004://播放开始
                case 2005:
                    // Event 2004 reports the first-frame cost at most once, then returns before
                    // the 2005 handling below.
                    if (event == 2004) {
                        if (started && enterTime != 0) {
                            long firstCost = System.currentTimeMillis() - enterTime;
                            if (uiView != null) {
                                HashMap<String, String> trackParams = TrackHelper.playFirstTrackParams(firstCost + "", playUrl, playFlag);
                                new LiveMonitorTrack(uiView.getFragment(), 7)
                                        .addDetails(trackParams).commit();
                            }
                            playFlag = "0";
                            started = false;
                        }
                        dismissLoading();
                        lastEvent = event;
                        return;
                    }
                    dismissLoading();
                    lastEvent = event;
                    // After a 2010 stall, the stored stall timestamp is reported and cleared;
                    // otherwise the manager records a start time.
                    if (lastErrorTime > 0) {
                        if (uiView != null) {
                            HashMap<String, String> trackParams = TrackHelper.playTrackParams(lastErrorTime + "", playUrl);
                            new LiveMonitorTrack(uiView.getFragment(), 9)
                                    .addDetails(trackParams).commit();
                        }
                        lastErrorTime = 0;
                    } else {
                        LiveVideoManager.getInstance().recordStartTime();
                    }
                    break;
                case 2007://视频播放loading
                // Events 2007 and -2301 are handled alike; tracking and toasts are skipped while
                // the fragment's popup dialog is visible, and the net-state type is 0 for 2007 and
                // 1 for -2301.
                case -2301:
                    hideFloat();
                    dismissLoading();
                    if (uiView != null) {
                        if (uiView.getFragment().popupDialog == null
                                || !uiView.getFragment().popupDialog.isVisible()) { //专场弹出框优先显示
                            //切换提示网络原因
                            if (NetUtil.isNetworkConnected(context)) {
                                // With a connection, the failure is tracked with result "0";
                                // without one, only a toast is shown.
                                HashMap<String, String> trackParams = TrackHelper.playResultParams(playUrl, "0");
                                new LiveMonitorTrack(uiView.getFragment(), 4)
                                        .addFields(trackParams)
                                        .commit();
                            } else {
                                ToastUtil.showAction("连接失败");
                            }
                        }
                        new LiveNetStateTrack(uiView.getFragment(), 2).withType(event != 2007 ? 1 : 0).commit();
                    } else {
                        //如果是后台退出，这里清一下栈
                        LiveVideoManager.getInstance().releaseLivePlay(true);
                    }
                    lastEvent = event;
                    break;
                case 2008:
                    dismissLoading();
                    // Event 2008 tracks the play result as "1".
                    HashMap<String, String> trackParams = TrackHelper.playResultParams(playUrl, "1");
                    if (uiView != null) {
                        new LiveMonitorTrack(uiView.getFragment(), 4)
                                .addFields(trackParams)
                                .commit();
                    }
                    lastEvent = event;
                    break;
                case 2006:
                    // hideFloat is posted to the UI thread here, while other branches call it on
                    // the listener's thread.
                    ThreadManager.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideFloat();
                        }
                    });
                    lastEvent = event;
                    dismissLoading();
                    break;
                // Without a UI view, event 2010 records neither lastEvent nor the stall time, so
                // the next 2005 event sees no stall.
                case 2010:
                    if (uiView != null) {
                        uiView.getFragment().showLoading();
                        if (uiView.getFragment().getPlayMode() == 1) {
                            ToastUtil.showAction("您的网络不稳定，建议切换至高清画质");
                        }
                        lastEvent = event;
                        lastErrorTime = System.currentTimeMillis();
                    }
                    break;
            }
        }

        @Override
        public void onNetStatus(Bundle bundle) {

        }
    }

    private void dismissLoading() {
        if (uiView != null) {
            uiView.getFragment().hideLoading();
        }
    }


    /**
     * Reflects only stored events, so a stall followed by a stored 2005 or 2008 makes this false
     * again.
     */
    public boolean isNetError() {
        return lastEvent == 2007 || lastEvent == -2301;
    }

    public boolean isPlaying2() {
        return getPlayer() != null && getPlayer().isPlaying();
    }

    /**
     * The leave result is ignored; exitRoom passes String.valueOf(roomId), so a null roomId is
     * sent as "null".
     */
    public void leaveRoom(String roomId, String user) {
        String userId = "" + ConfigInfo.uid;
        LiveSdkManager.getInstance().leaveLiveRoomWithId(roomId, String.valueOf(groupId), userId, user, new GZLiveApiCallBack<Object>() {
            @Override
            public void onFailure(int errorCode, String msg) {

            }

            @Override
            public void onSuccess(Object o) {

            }
        });
    }

    public void onCreate() {

    }

    /**
     * uiView stays null until the public field is assigned; startTimer, checkParams and most UI
     * paths need it.
     */
    public LivePlayInstance(String roomId, String groupId) {
        context = Common.getInstance().getAppContext();
        this.groupId = groupId;
        this.roomId = roomId;
        enterTime = System.currentTimeMillis();
        elapsedTime = 0;
    }

    /**
     * Same setup as the other constructor, with the UI view attached from the start.
     */
    public LivePlayInstance(ILiveVideoUiView uiView, String roomId, String groupId) {
        this.uiView = uiView;
        context = Common.getInstance().getAppContext();
        this.groupId = groupId;
        this.roomId = roomId;
        enterTime = System.currentTimeMillis();
        elapsedTime = 0;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getRoomId() {
        return roomId;
    }

    public LiveRoom getLiveRoom() {
        return liveRoom;
    }

    /**
     * This player is what release, pausePlayer, isPlaying2 and a newly created float helper use.
     */
    public void setPlayer(TXLivePlayer player) {
        this.player = player;
    }

    public TXLivePlayer getPlayer() {
        return player;
    }

    /**
     * The float helper is released before the player is stopped; afterwards getPlayer returns null
     * until createRoom runs again.
     */
    public void release() {
        if (null != floatHelper) {
            floatHelper.releasePlayer();
            floatHelper = null;
        }
        if (null != player) {
            player.stopPlay(true);
            player = null;
        }
    }

    /**
     * The URL is replayed in the small window only with a helper and overlay permission, but state
     * becomes 1001 either way, so isFloatPlaying can be true with no window.
     */
    public void enterBackground(String url) {
        if (floatHelper != null && SettingsCompat.canDrawOverlays(context)) {
            floatHelper.replayUrl(url);
        }
        state = 1001;
    }

    public void hideFloat() {
        if (floatHelper != null && floatHelper.isFloatShowing() && SettingsCompat.canDrawOverlays(context)) {
            floatHelper.closeFloatWindow(); //暂时只进行隐藏操作
        }
    }

    /**
     * Acts only when a player exists and overlay permission is granted.
     */
    public void pausePlayer() {
        if (player != null && SettingsCompat.canDrawOverlays(context)) {
            player.pause();
            if (floatHelper.isFloatShowing()) {
                hideFloat();
            }
        }
    }

    /**
     * state becomes 1001 only when a player exists and the float window has been created.
     */
    public void resumeFromFloat() {
        if (SettingsCompat.canDrawOverlays(context)) {
            floatHelper.resumePlay();
            if (player != null && floatHelper.isFloatWindowCreated()) {
                state = 1001;
            }
        }
    }
}
