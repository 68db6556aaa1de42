/*
 * Makes sure the current user has an IM account and IM authentication before a video call starts
 * in one of two scenes: "ThreeSessionScene", driven by SessionRtcManager, or "GoldVideoScene",
 * driven by GoldVideoManager. startAuth3 registers an IM account when it is needed. After a
 * successful registration with no callback, it chains into startAuthWithFlag(true, ...), which
 * runs IM authentication and then starts the call. The flag stored through setRinging or
 * setConnected before authentication is what the success handler later reads to decide which
 * manager's call to start. When a callback is supplied, results go only to it: no call is started,
 * no toast is shown and no room is exited, though failures are still sent to SentryTrack.
 */
package com.cylavik.auth;

import android.app.Activity;
import android.util.Log;

import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.ThreadManager;
import com.torsavex.cylavik.mp.api.UserService;
import com.torsavex.cylavik.mp.utils.ToastUtil;
import com.oblalor.android.im.ImAccountManager;
import com.oblalor.android.statistic.track.monitor.sessionTalk.SessionRegisterFailMonitorTrack;
import com.oblalor.android.utils.DLog;
import com.cylavik.framework.core.track.SentryTrack;
import com.cylavik.goldvideo.GoldVideoManager;
import com.cylavik.im.imsdk.callback.GZApiCallBack;
import com.cylavik.im.imsdk.callback.GZAuthCallBack;
import com.cylavik.im.imsdk.chat.ImSdkManager;
import com.cylavik.im.model.remote.bean.LoginBean;
import com.cylavik.session.SessionRtcManager;

import java.util.HashMap;
import java.util.Map;

public class LiveSdkAuth {
    /**
     * A null callback means the scene managers are driven directly. A non-null callback turns this
     * method into a pure account check. A sceneType matching neither scene string still registers,
     * but it triggers no scene-specific tracking or call start.
     */
    public void startAuth3(final Activity activity, final String content, final LiveSdkAuthCallback callback, final String sceneType) {
        // Registration runs unless the user is logged in and IM is ready at the same time. A
        // logged-in user whose IM is not ready therefore still registers.
        if (!(Common.getInstance().getService(UserService.class).getUser().isLogin() && ImAccountManager.getInstance().isImReady())) {//当前用户未获得im账号
            final String businessUid = Common.getInstance().getService(UserService.class).getUser().userId;
            // Captured before registering so the failure event can report the name even if user
            // state changes meanwhile.
            final String userName = "用户" + Common.getInstance().getService(UserService.class).getUser().getNameSuffix(); //当前用户名
            ImAccountManager.getInstance().register(activity.getClass().getName(), "", new GZApiCallBack() {
                @Override
                public void onSuccess(Object o) {
                    onRegisterSuccess((LoginBean) o);
                }

                @Override
                public void onFailure(int errorCode, String errorMessage) {
                    if (DLog.debug) {
                        Log.e("LiveSdkAuth.SessionGold", "注册失败, errorCode : " + errorCode + ", errorMsg : " + errorMessage);
                    }
                    Map<String, String> map = new HashMap<>(16);
                    map.put("businessUid", businessUid + "");
                    map.put("content", content);
                    map.put("name", userName);
                    map.put("errorCode", errorCode + "");
                    map.put("errorMsg", errorMessage);
                    // Only the two known scenes add their clue and business fields and send a
                    // Sentry event. Any other sceneType builds the map but reports nothing.
                    if ("ThreeSessionScene".equals(sceneType)) {
                        map.put("clueId", SessionRtcManager.getInstance().getSceneTag());
                        map.put("businessId", SessionRtcManager.getInstance().getBusiness() + "");
                        SentryTrack.trackEvent("三方会话视频看车注册用户失败", sceneType, map);
                    } else if ("GoldVideoScene".equals(sceneType)) {
                        map.put("clueId", GoldVideoManager.getInstance().getClueId());
                        map.put("dealerId", GoldVideoManager.getInstance().getDealerId());
                        map.put("businessId", GoldVideoManager.getInstance().getBusinessId() +"");
                        SentryTrack.trackEvent("金牌车商视频看车注册用户失败", sceneType, map);
                    }

                    // A caller-supplied callback takes over failure handling entirely, so the
                    // toast, monitor track and exitRoom below are skipped.
                    if (callback != null) {
                        callback.onFailure(errorCode, errorMessage);
                        return;
                    }

                    ToastUtil.showAction("注册失败");
                    Activity topAct = activity;
                    // Without a callback, a failed registration ends the scene: an error is
                    // recorded, a monitor event is sent and the room is exited.
                    if ("ThreeSessionScene".equals(sceneType)) {
                        new SessionRegisterFailMonitorTrack(topAct).setBusiness(SessionRtcManager.getInstance().getBusiness()).putParam("cartype",
                                SessionRtcManager.getInstance().getCarType()).send();
                        SessionRtcManager.getInstance().setErrorInfo("注册失败", "", "注册失败");
                        SessionRtcManager.getInstance().exitRoom();
                    } else if ("GoldVideoScene".equals(sceneType)) {
                        new SessionRegisterFailMonitorTrack(topAct).setBusiness(GoldVideoManager.getInstance().getBusinessId()).putParam("cartype",
                                GoldVideoManager.getInstance().getCarType()).send();
                        GoldVideoManager.getInstance().setFailInfo("注册失败", "", "注册失败");
                        GoldVideoManager.getInstance().exitRoom();
                    }
                }

                // With no callback, registration flows straight into authentication with flag true
                // and a null callback. The auth success handler then sees the ringing or connected
                // flag set and starts the call itself.
                private void onRegisterSuccess(LoginBean loginBean) {
                    if (DLog.debug) {
                        Log.i("LiveSdkAuth.SessionGold", "registerWithUserId onSuccess, loginBean : " + loginBean);
                    }
                    if (callback != null) {
                        callback.onSuccess(loginBean, System.currentTimeMillis());
                        return;
                    }
                    //silent login complete here
                    startAuthWithFlag(true, content, sceneType, null);
                }
            });
        } else {
            // This path is reached when IM is already usable. Authentication is not run here, and
            // the call is started immediately with the current time as the auth start.
            if (callback != null) {
                callback.onSuccess(ImAccountManager.getInstance().getLoginBean(), System.currentTimeMillis());
            } else {
                // This mirrors notifyAuthSuccess for an already-authenticated user. It starts the
                // call, requests it on the room when one exists, stamps the talk start, sends a
                // type-0 message with content, and then clears the ringing flag.
                if ("ThreeSessionScene".equals(sceneType)) {
                    SessionRtcManager.getInstance().getRtcHolder().setAuthStartMillis(System.currentTimeMillis());
                    SessionRtcManager.getInstance().startCall();
                    if (null != SessionRtcManager.getInstance().getRtcRoom()) {
                        SessionRtcManager.getInstance().getRtcRoom().requestCall();
                    }
                    SessionRtcManager.getInstance().setTalkStartMs(System.currentTimeMillis());
                    SessionRtcManager.getInstance().sendTypeMsg(0, content);
                    // Clearing the flag stops a later auth success from starting the same call a
                    // second time.
                    SessionRtcManager.getInstance().setRinging(false);
                } else if ("GoldVideoScene".equals(sceneType)) {
                    GoldVideoManager.getInstance().getRtcHolder().setAuthStartMillis(System.currentTimeMillis());
                    GoldVideoManager.getInstance().startCall();
                    if (GoldVideoManager.getInstance().getRtcVideoRoom() != null) {
                        GoldVideoManager.getInstance().getRtcVideoRoom().requestCall();
                    }
                    GoldVideoManager.getInstance().setDialStartMillis(System.currentTimeMillis());
                    GoldVideoManager.getInstance().sendCallMsg(0, content);
                    // setConnected(false) plays the same role for the gold scene that
                    // setRinging(false) plays for the session scene.
                    GoldVideoManager.getInstance().setConnected(false);
                }
                if (DLog.debug) {
                    Log.i("LiveSdkAuth.SessionGold", "startAuth, hasAuth");
                }
            }
        }
    }

    /**
     * The flag is stored on the scene manager before authentication, and on success it decides
     * whether a call is started. For example, startAuthWithFlag(false, c, "GoldVideoScene", null)
     * leaves connected false. A successful auth would then start no gold call, unless the session
     * manager is still ringing from elsewhere.
     */
    public void startAuthWithFlag(final boolean flag, final String content, final String sceneType, final LiveSdkAuthCallback callback) {
        if (DLog.debug) {
            Log.d("LiveSdkAuth.SessionGold", "startAuth, flag : " + flag + ", content : " + content +
                    ", callback : " + callback + ", sceneType : " + sceneType);
        }
        if ("ThreeSessionScene".equals(sceneType)) {
            SessionRtcManager.getInstance().setRinging(flag);
            // The auth start time is stamped just before the SDK call, so any timing measured from
            // it includes the full authentication round trip.
            SessionRtcManager.getInstance().getRtcHolder().setAuthStartMillis(System.currentTimeMillis());
        } else if ("GoldVideoScene".equals(sceneType)) {
            GoldVideoManager.getInstance().setConnected(flag);
            GoldVideoManager.getInstance().getRtcHolder().setAuthStartMillis(System.currentTimeMillis());
        }
        ImSdkManager.getInstance().startAuth(new GZAuthCallBack() {
            @Override
            public void onSuccess(long timeStamp) {
                if (DLog.debug) {
                    Log.i("LiveSdkAuth.SessionGold", "startAuth callback onSuccess, timeStamp : " + timeStamp);
                }
                // The result handling is posted through ThreadManager instead of running on the
                // SDK callback's thread.
                ThreadManager.post(() -> notifyAuthSuccess(callback, timeStamp, content));
            }

            @Override
            public void onFail(int errorCode, String errorMessage) {
                if (DLog.debug) {
                    Log.e("LiveSdkAuth.SessionGold","认证失败, errorCode : " + errorCode + ", errorMsg : " + errorMessage);
                }
                // The map carries the flag and sceneType as well, so a failed authentication can
                // be told apart from a registration failure.
                Map<String, String> map = new HashMap<>(16);
                map.put("content", content);
                map.put("flag", flag + "");
                map.put("errorCode", errorCode + "");
                map.put("errorMsg", errorMessage);
                map.put("sceneType", sceneType);
                if ("ThreeSessionScene".equals(sceneType)) {
                    map.put("clueId", SessionRtcManager.getInstance().getSceneTag());
                    map.put("businessId", SessionRtcManager.getInstance().getBusiness() + "");
                    SentryTrack.trackEvent("三方会话视频看车 Auth 认证失败", sceneType, map);
                } else if ("GoldVideoScene".equals(sceneType)) {
                    map.put("clueId", GoldVideoManager.getInstance().getClueId());
                    map.put("dealerId", GoldVideoManager.getInstance().getDealerId());
                    map.put("businessId", GoldVideoManager.getInstance().getBusinessId() +"");
                    SentryTrack.trackEvent("金牌车商视频看车 Auth 认证失败", sceneType, map);
                }
                // Tracking happens before the post, so the Sentry event is sent even when a
                // callback handles the failure.
                ThreadManager.post(() -> notifyAuthFailure(callback, errorCode, errorMessage, sceneType));
            }

            // The content parameter shadows the outer one with the same value and is passed in
            // explicitly by the lambda.
            private void notifyAuthSuccess(LiveSdkAuthCallback callback, long timeStamp, String content) {
                if (callback != null) {
                    // The LoginBean is null here because authentication yields only a timestamp.
                    // Callers must not expect a bean on this path, unlike the registration success
                    // path.
                    callback.onSuccess(null, timeStamp);
                    return;
                }

                if (DLog.debug) {
                    Log.i("LiveSdkAuth.SessionGold", "startAuth, hasAuth");
                }
                // The choice is made by the stored flags, not by sceneType. The session manager is
                // checked first, so if both flags are set only the session call starts.
                if (SessionRtcManager.getInstance().isRinging()) {
                    SessionRtcManager.getInstance().startCall();
                    if (null != SessionRtcManager.getInstance().getRtcRoom()) {
                        SessionRtcManager.getInstance().getRtcRoom().requestCall();
                    }
                    SessionRtcManager.getInstance().setTalkStartMs(System.currentTimeMillis());
                    SessionRtcManager.getInstance().sendTypeMsg(0, content);
                    SessionRtcManager.getInstance().setRinging(false);
                } else if (GoldVideoManager.getInstance().isConnected()) {
                    GoldVideoManager.getInstance().startCall();
                    if (GoldVideoManager.getInstance().getRtcVideoRoom() != null) {
                        GoldVideoManager.getInstance().getRtcVideoRoom().requestCall();
                    }
                    GoldVideoManager.getInstance().setDialStartMillis(System.currentTimeMillis());
                    GoldVideoManager.getInstance().sendCallMsg(0, content);
                    GoldVideoManager.getInstance().setConnected(false);
                }
            }

            // This mirrors the registration failure handling, but it counts the failure on the
            // manager instead of sending a monitor track.
            private void notifyAuthFailure(LiveSdkAuthCallback callback, int errorCode, String errorMessage,
                                           String sceneType) {
                if (callback != null) {
                    callback.onFailure(errorCode, errorMessage);
                    return;
                }

                // The toast and room exit happen only when no callback was supplied.
                ToastUtil.showAction("认证失败，请您稍候再次尝试！");
                if ("ThreeSessionScene".equals(sceneType)) {
                    // The per-scene auth failure counter is incremented before the room is exited.
                    SessionRtcManager.getInstance().incrementAuthFail();
                    SessionRtcManager.getInstance().setErrorInfo("认证失败",
                            "", "三方会话视频看车认证失败");
                    SessionRtcManager.getInstance().exitRoom();
                } else if ("GoldVideoScene".equals(sceneType)) {
                    GoldVideoManager.getInstance().incrementAuthFailCount();
                    GoldVideoManager.getInstance().setFailInfo("认证失败",
                            "", "金牌车商视频看车认证失败");
                    GoldVideoManager.getInstance().exitRoom();
                }
            }
        });
    }
}
