/*
 * Wraps a Tencent live player and the pusher held by BaseRoom, so one object can both publish a
 * stream and play one. Player callbacks are turned into this module's own event codes and passed
 * to mPlayListener, and pusher callbacks go through startPush in the same way. Both sides also
 * send reports: first-frame time, push success or disconnect, and push or pull quality. The
 * quality reports share one timestamp and are limited to one every 60 seconds. The scene id and
 * app id are static, so every instance reports under the values given by the most recently built
 * LiveRoom.
 */
package com.cylavik.im.livevideo.liveroom;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;

import com.cylavik.im.livevideo.listener.LivePlayListener;
import com.cylavik.im.livevideo.statics.FirstFrameTrack;
import com.cylavik.im.livevideo.statics.LivePullQualityTrack;
import com.cylavik.im.livevideo.statics.LivePushQualityTrack;
import com.cylavik.im.livevideo.statics.LivePushResultTrack;
import com.cylavik.im.livevideo.utils.Constants;
import com.cylavik.im.livevideo.utils.LogUtils;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLivePlayConfig;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.TXLivePushConfig;
import com.tencent.rtmp.TXLivePusher;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.ugc.TXRecordCommon;

public class LiveRoom extends BaseRoom {

    private static final String TAG = LiveRoom.class.getSimpleName();

    /**
     * Role values for mSelfRoleType; switchToBackground and switchToForeground only act when the
     * role is LIVEROOM_ROLE_PLAYER.
     */
    private static final int LIVEROOM_ROLE_NONE = 0;
    private static final int LIVEROOM_ROLE_PUSHER = 1;
    private static final int LIVEROOM_ROLE_PLAYER = 2;


    /**
     * Static, so each constructor call replaces both values for every instance and for the static
     * getters.
     */
    private static int mSdkAppId;       //应用 id
    private static String mSceneId;     //场景id

    private TXLivePlayer mTXLivePlayer;
    private TXLivePlayConfig mTXLivePlayConfig;
    /**
     * Set in playVideo right after startPlay; uploadFirstFrameTime subtracts it from
     * mFirstFrameTime, so it must be set before the first frame arrives.
     */
    private long mStartPullTime;            //拉流发起拉流时间

    private long mFirstFrameTime;           //首帧时间
    /**
     * One timestamp shared by the push and pull upload methods and livePlayNetStatus, so a recent
     * report on either side holds back the other.
     */
    private long mLastNetStatusTime;        //上一次上传时间
    /**
     * Minimum gap, in milliseconds, between two quality reports; compared against now minus
     * mLastNetStatusTime.
     */
    private static final int UPLOAD_NET_STATUS_INTERVAL = 60000; // 60s
    /**
     * Values for mPreviewType; exitLiveRoom reads it to choose between stopping the camera preview
     * and stopping screen capture.
     */
    private static final int LIVEROOM_CAMERA_PREVIEW = 0;
    private static final int LIVEROOM_SCREEN_PREVIEW = 1;
    private int mSelfRoleType = LIVEROOM_ROLE_NONE;     //用户身份类型
    private int mPreviewType = LIVEROOM_CAMERA_PREVIEW; //推流分为屏幕采集和摄像头采集两种方式
    /**
     * Read only in switchToForeground, where it picks the accelerated play URL (true) or the mixed
     * play URL (false).
     */
    private boolean mJoinPusher = false;
    private boolean mBackground = false;


    /**
     * Builds the player and config once, here; later calls only restart or stop this same player,
     * and the null checks elsewhere guard against it being absent.
     */
    public LiveRoom(Context context, int appId, String sceneId, final LivePlayListener listener) {
        super(context, listener);
        mSdkAppId = appId;
        mSceneId = sceneId;

        mTXLivePlayConfig = new TXLivePlayConfig();
        mTXLivePlayer = new TXLivePlayer(context);
        //设置缓存相关的区域
        mTXLivePlayConfig.setAutoAdjustCacheTime(true);
        // Min and max are both 2.0, so the auto-adjusted cache time has a single value to settle
        // on.
        mTXLivePlayConfig.setMaxAutoAdjustCacheTime(2.0f);
        mTXLivePlayConfig.setMinAutoAdjustCacheTime(2.0f);
        mTXLivePlayer.setConfig(mTXLivePlayConfig);
        mTXLivePlayer.setRenderMode(0);
        // Each player event is mapped to a code of this module and then forwarded; codes with no
        // branch below keep the value -1 and are still forwarded.
        mTXLivePlayer.setPlayListener(new ITXLivePlayListener() {
            @Override
            public void onPlayEvent(int code, Bundle bundle) {
                // The 2009 branch never assigns event, so that event reaches the listener as -1
                // after the render mode has been adjusted.
                int event = -1;
                if (code == -2301) {
                    event = 2007;
                } else if (code == 2009) {
                    int width = bundle.getInt("EVT_PARAM1", 0);
                    int height = bundle.getInt("EVT_PARAM2", 0);
                    if (width > 0 && height > 0) {
                        // Height over width picks the render mode: 720x1280 gives 1.78 (above
                        // 1.30, mode 0), while 1280x720 gives 0.56 (mode 1). A missing or zero
                        // size leaves the mode unchanged.
                        float ratio = (float) height / width;
                        if (ratio > 1.30f) {// 画面较长时使用模式0，否则使用模式1
                            mTXLivePlayer.setRenderMode(0);
                        } else {
                            mTXLivePlayer.setRenderMode(1);
                        }
                    }
                } else if (code == 2007) {
                    event = 2003;
                } else if (code == 2004) {
                    event = 2005;
                } else if (code == 2006) {
                    // When the player still reports that it is playing, this event is dropped and
                    // the listener hears nothing.
                    if (isPlaying()) { // 在播放中，不回调
                        return;
                    }
                    event = 2006;
                } else if (code == 2003) {
                    //关键帧到达，记录首帧时间
                    setFirstFrameTime(System.currentTimeMillis());
                    event = 2004;
                } else if (code == 2001) {
                    event = 2008;
                } else if (code == 2103) {
                    event = 2009;
                } else if (code == 2105) {
                    event = 2010;
                }
                // The listener is optional; with no listener, events are only acted on here
                // (render mode, first-frame upload) and then discarded.
                if (mPlayListener != null) {
                    mPlayListener.onPlayEvent(event, bundle);
                }
            }

            @Override
            public void onNetStatus(Bundle bundle) {
                // Statistics are forwarded on every callback, but uploadPullNetStatus applies its
                // own 60-second limit and zero-value checks.
                if (mPlayListener != null){
                    mPlayListener.onNetStatus(bundle);
                }
                uploadPullNetStatus(bundle);
            }
        });
    }

    public TXLivePlayer getPlayer() {
        return mTXLivePlayer;
    }

    /**
     * Returns false when no player exists rather than throwing.
     */
    public boolean isPlaying() {
        if (mTXLivePlayer == null)
            return false;
        return mTXLivePlayer.isPlaying();
    }

    /**
     * 记录首帧时间
     *
     * @param firstFrameTime
     */
    public void setFirstFrameTime(long firstFrameTime) {
        // Setting the time always triggers an upload, so every keyframe event passed to the
        // listener produces one more first-frame report.
        this.mFirstFrameTime = firstFrameTime;
        uploadFirstFrameTime();
    }

    /**
     * 上传首帧时长
     */
    public void uploadFirstFrameTime() {
        try {
            // Milliseconds are converted to seconds: with a pull started at 10000 and a first
            // frame at 12500, the cost is 2.5. mStartPullTime is only set by playVideo, so after
            // switchStream the time is still measured from the last playVideo call.
            float costTime = ((mFirstFrameTime - mStartPullTime) * 1.0f / 1000);
            LogUtils.i(TAG, "uploadFirstFrameTime costTime=" + costTime);
            FirstFrameTrack firstFrameTrack = new FirstFrameTrack(LiveRoom.this, mSceneId, costTime);
            firstFrameTrack.asyncCommit();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Unmutes after the preview opens, so a push started through startPush sends audio unless
     * muted again later.
     */
    private void startPreview(boolean frontCamera, TXCloudVideoView view) {
        startLocalPreview(frontCamera, view);
        setMute(false);
    }

    /**
     * Stops capture first, then the players cleared by cleanPlayers, and finally this class's own
     * player, which also detaches the view.
     */
    public void exitLiveRoom() {
        if (mPreviewType == LIVEROOM_CAMERA_PREVIEW) {
            stopLocalPreview();
        } else {
            stopScreenCapture();
        }
        cleanPlayers();
        stopPlayer();
    }

    @Override
    public synchronized void startLocalPreview(boolean frontCamera, TXCloudVideoView view) {
        super.startLocalPreview(frontCamera, view);
        // Records camera mode so that exitLiveRoom later stops the camera preview and not screen
        // capture.
        mPreviewType = LIVEROOM_CAMERA_PREVIEW;
    }

    @Override
    public synchronized void stopLocalPreview() {
        super.stopLocalPreview();
    }

    /**
     * Same as startScreenCapture(true). When initLivePusher leaves no pusher, capture does not
     * start, but mPreviewType is still switched to screen mode.
     */
    public synchronized void startScreenCapture() {
        initLivePusher(true);
        if (mTXLivePusher != null) {
            mTXLivePusher.startScreenCapture();
        }
        mPreviewType = LIVEROOM_SCREEN_PREVIEW;
    }

    public synchronized void startScreenCapture(boolean isLandScape) {
        initLivePusher(isLandScape);
        if (mTXLivePusher != null) {
            mTXLivePusher.startScreenCapture();
        }
        mPreviewType = LIVEROOM_SCREEN_PREVIEW;
    }

    /**
     * Detaches the push listener before stopping, so no callback arrives during shutdown. Clearing
     * the field makes later pusher calls in this class, such as playBGM, switchVideoQuality and
     * setEyeScaleLevel, return false or do nothing.
     */
    public synchronized void stopScreenCapture() {
        if (mTXLivePusher != null) {
            mTXLivePusher.setPushListener(null);
            mTXLivePusher.stopScreenCapture();
            mTXLivePusher.stopPusher();
            mTXLivePusher = null;
        }
    }

    /**
     * Playback stops in the background only for the player role with a room id set; for other
     * roles the stream keeps playing.
     */
    @Override
    public void switchToBackground() {
        super.switchToBackground();
        mBackground = true;
        if (mSelfRoleType == LIVEROOM_ROLE_PLAYER) {
            if (mCurrRoomID != null && mCurrRoomID.length() > 0) {
                // Passing true to stopPlay asks the player to clear the last frame as well.
                mTXLivePlayer.stopPlay(true);
            }
        }
    }

    @Override
    public void switchToForeground() {
        super.switchToForeground();
        mBackground = false;
        if (mSelfRoleType == LIVEROOM_ROLE_PLAYER) {
            if (mCurrRoomID != null && mCurrRoomID.length() > 0) {
                // Restarts playback on resume from the room id, choosing the URL by mJoinPusher.
                // An empty or null URL from either lookup leaves the player stopped.
                if (mJoinPusher) {
                    String play1Url = getAcceleratePlayUrlByRoomID(mCurrRoomID);
                    if (play1Url != null && play1Url.length() > 0) {
                        // The accelerated URL always uses play type 5, while the mixed URL derives
                        // its type from the URL through Constants.getPlayType.
                        mTXLivePlayer.startPlay(play1Url, 5);
                    }
                } else {
                    String play2Url = getMixedPlayUrlByRoomID(mCurrRoomID);
                    if (play2Url != null && play2Url.length() > 0) {
                        mTXLivePlayer.startPlay(play2Url, Constants.getPlayType(play2Url));
                    }
                }
            }
        }
    }

    /**
     * This override and most of those that follow only pass the call to BaseRoom unchanged;
     * playBGM and setEyeScaleLevel instead call the pusher directly.
     */
    @Override
    public boolean setBeautyFilter(int style, int beautyLevel, int whiteningLevel, int ruddyLevel) {
        return super.setBeautyFilter(style, beautyLevel, whiteningLevel, ruddyLevel);
    }

    @Override
    public boolean setZoom(int distance) {
        return super.setZoom(distance);
    }

    @Override
    public boolean setMirror(boolean isMirror) {
        return super.setMirror(isMirror);
    }

    @Override
    public void setExposureCompensation(float value) {
        super.setExposureCompensation(value);
    }

    @Override
    public boolean setMicVolume(float volume) {
        return super.setMicVolume(volume);
    }

    @Override
    public boolean setBGMVolume(float volume) {
        return super.setBGMVolume(volume);
    }

    @Override
    public void setBGMNofify(TXLivePusher.OnBGMNotify onBGMNotify) {
        super.setBGMNofify(onBGMNotify);
    }

    @Override
    public int getMusicDuration(String path) {
        return super.getMusicDuration(path);
    }

    /**
     * Calls the pusher without going through BaseRoom; it returns false when no pusher has been
     * created or after stopScreenCapture cleared it.
     */
    @Override
    public boolean playBGM(String path) {
        if (mTXLivePusher != null)
            return mTXLivePusher.playBGM(path);
        return false;
    }

    @Override
    public boolean stopBGM() {
        return super.stopBGM();
    }

    @Override
    public boolean pauseBGM() {
        return super.pauseBGM();
    }

    @Override
    public boolean resumeBGM() {
        return super.resumeBGM();
    }

    @Override
    public void setFilter(Bitmap bmp) {
        super.setFilter(bmp);
    }

    @Override
    public void setMotionTmpl(String tmplName) {
        super.setMotionTmpl(tmplName);
    }

    @Override
    public boolean setGreenScreenFile(String path) {
        return super.setGreenScreenFile(path);
    }

    /**
     * With no pusher, the level is dropped without any error or return value.
     */
    @Override
    public void setEyeScaleLevel(int eyeScaleLevel) {
        if (mTXLivePusher != null)
            mTXLivePusher.setEyeScaleLevel(eyeScaleLevel);
    }

    @Override
    public void setFaceSlimLevel(int faceSlimLevel) {
        super.setFaceSlimLevel(faceSlimLevel);
    }

    @Override
    public void setFaceVLevel(int faceVLevel) {
        super.setFaceVLevel(faceVLevel);
    }

    @Override
    public void setSpecialRatio(float ratio) {
        super.setSpecialRatio(ratio);
    }

    @Override
    public void setFaceShortLevel(int faceShortLevel) {
        super.setFaceShortLevel(faceShortLevel);
    }

    @Override
    public void setChinLevel(int chinLevel) {
        super.setChinLevel(chinLevel);
    }

    @Override
    public void setNoseSlimLevel(int noseSlimLevel) {
        super.setNoseSlimLevel(noseSlimLevel);
    }

    @Override
    public void setReverb(final int reverbType) {
        super.setReverb(reverbType);
    }

    @Override
    public void setVoiceChangerType(final int voiceChangerType) {
        super.setVoiceChangerType(voiceChangerType);
    }

    @Override
    public void setPauseImage(Bitmap image) {
        super.setPauseImage(image);
    }

    @Override
    public void setPauseImage(int resId) {
        super.setPauseImage(resId);
    }

    /**
     * 设置录屏回调
     *
     * @param listener 录像回调，请参考 {@link TXRecordCommon.ITXVideoRecordListener}
     */
    public void setVideoRecordListener(final TXRecordCommon.ITXVideoRecordListener listener) {
        // Recording goes through the player, so it captures the stream being pulled, not the one
        // being pushed.
        if (mTXLivePlayer != null) {
            mTXLivePlayer.setVideoRecordListener(listener);
        }
    }

    /**
     * 开始录屏
     *
     * @param type 录制类型
     * @return 录制结果，播放器为空时返回 -1
     */
    public int startRecord(final int type) {
        if (mTXLivePlayer != null) {
            return mTXLivePlayer.startRecord(type);
        }
        return -1;
    }

    /**
     * 结束录屏
     *
     * @return 结束结果，播放器为空时返回 -1
     */
    public int stopRecord() {
        if (mTXLivePlayer != null) {
            return mTXLivePlayer.stopRecord();
        }
        return -1;
    }

    @Override
    public void updateSelfUserInfo(String nickName, String headPic) {
        super.updateSelfUserInfo(nickName, headPic);
    }

    /**
     * Debug text from BaseRoom is only logged here and never reaches mPlayListener.
     */
    @Override
    protected void invokeDebugLog(String debugInfo) {
        LogUtils.i(TAG, "invokeDebugLog " + debugInfo);
    }

    /**
     * Errors reported by BaseRoom are only logged; callers learn of push failures through the
     * event codes in startPush.
     */
    @Override
    protected void invokeError(int errorCode, String errorInfo) {
        LogUtils.i(TAG, "invokeError errorCode=" + errorCode + ",errorMessage=" + errorInfo);
    }

    /**
     * Sets the role, opens a front-camera preview when a view is given, then hands the URL and
     * type to BaseRoom, which reports back through the callback below.
     */
    public void startPush(String playUrl, int pushType, boolean isLandScape, TXCloudVideoView view) {
        // The role is set before anything else, so it stays PUSHER even when opening the preview
        // or starting the push fails.
        mSelfRoleType = LIVEROOM_ROLE_PUSHER;

        if (view != null) { // 打开预览界面
            startPreview(true, view);
        }
        // Each pusher code is mapped to a code of this module in the 1000 range. Only the
        // disconnect case also sends a push-result report; codes with no branch are dropped.
        startPushStream(playUrl, pushType, new PusherStreamCallback() {
            @Override
            public void onEvent(int code, String message) {
                if (code == -1301) {
                    //摄像头打开失败
                    if (mPlayListener != null)
                        mPlayListener.onPlayEvent(1001, null);
                } else if (code == -1302) {
                    //麦克风打开失败
                    if (mPlayListener != null)
                        mPlayListener.onPlayEvent(1000, null);
                } else if (code == -1307 || code == -1313) {
                    //推流断开
                    if (mPlayListener != null)
                        mPlayListener.onPlayEvent(1003, null);
                    // "0" records a failed or broken push, and onSuccess sends "1", so the two
                    // reports pair up across one push session.
                    livePushResult("0");
                } else if (code == 1101) {
                    //网络繁忙
                    if (mPlayListener != null)
                        mPlayListener.onPlayEvent(1002, null);
                } else if (code == 1102) {
                    //重连中
                    if (mPlayListener != null)
                        mPlayListener.onPlayEvent(1006, null);
                } else if (code == 1001) {
                    //连接推流服务器成功
                    if (mPlayListener != null)
                        mPlayListener.onPlayEvent(1004, null);
                }

            }

            // Only a push with no room id counts as a single-user push; with a room id set,
            // success is neither passed to the listener nor reported.
            @Override
            public void onSuccess() {
                if (mCurrRoomID != null && mCurrRoomID.length() > 0) {
                    // 多人连麦，暂不处理
                    return;
                } else {//没有设置连麦房间，单人
                    // 设置关键帧（GOP Size）间隔
                    if (mTXLivePusher != null) {
                        // The config is read, changed and written back, so the pusher's other
                        // settings are kept; this is skipped when no pusher exists, but the
                        // success event is still sent.
                        TXLivePushConfig config = mTXLivePusher.getConfig();
                        //I帧间隔设置为5秒
                        config.setVideoEncodeGop(5);
                        mTXLivePusher.setConfig(config);
                    }
                    // Clears the background flag that switchToBackground sets, so a fresh push
                    // starts out in the foreground state.
                    mBackground = false;
                    // 通知推流成功
                    if (mPlayListener != null) {
                        mPlayListener.onPlayEvent(1005, null);
                    }
                    livePushResult("1");
                }
            }

            @Override
            public void onNetStatus(Bundle bundle) {
                if (mPlayListener != null) {
                    mPlayListener.onNetStatus(bundle);
                }
                // Same 60-second limit and zero checks as the pull side, and both share
                // mLastNetStatusTime.
                uploadPushNetStatus(bundle);
            }
        });
    }

    @Override
    public void switchCamera() {
        super.switchCamera();
    }

    /**
     * Only stops the local preview; it neither stops screen capture nor touches the player, which
     * exitLiveRoom handles.
     */
    public void stopPush() {
        stopLocalPreview();
    }

    @Override
    public void pausePush() {
        super.pausePush();
    }

    @Override
    public void resumePush() {
        super.resumePush();
    }

    @Override
    public void setMute(boolean bMute) {
        super.setMute(bMute);
    }

    /**
     * The three arguments go straight to the pusher; without a pusher the call does nothing.
     */
    public void switchVideoQuality(int videoQuality, boolean isSRHard, boolean isRestart) {
        if (mTXLivePusher != null) {
            mTXLivePusher.setVideoQuality(videoQuality, isSRHard, isRestart);
        }
    }

    /**
     * Static, so they return the values from whichever LiveRoom was built last, or 0 and null
     * before any was built.
     */
    public static int getSdkAppId() {
        return mSdkAppId;
    }

    public static String getSceneId() {
        return mSceneId;
    }

    //--------------------------  拉流 ------------------------

    /**
     * 播放拉流视频
     *
     * @param url  播放地址
     * @param view
     */
    public void playVideo(String url, TXCloudVideoView view) {
        // Code 2001 is sent for a missing view or player and 2002 for an empty URL, and playback
        // is not attempted in either case.
        if (view == null || mTXLivePlayer == null) {
            if (mPlayListener != null) {
                mPlayListener.onPlayEvent(2001, null);
            }
            return;
        }
        if (url == null || TextUtils.isEmpty(url)) {
            if (mPlayListener != null) {
                mPlayListener.onPlayEvent(2002, null);
            }
            return;
        }

        // The play type comes from the URL, so the same method handles each address form that
        // Constants.getPlayType recognises.
        int blueRayType = Constants.getPlayType(url);
        //根据 URL 选择播放类型
        mTXLivePlayer.setPlayerView(view);
        mTXLivePlayer.startPlay(url, blueRayType);

        // Recorded after startPlay returns, so the first-frame cost begins from this moment, not
        // from when the method was called.
        mStartPullTime = System.currentTimeMillis();
    }

    /**
     * 停止播放
     */
    public void stopPlayer() {
        // Stops playback and clears the last frame, then detaches the view so the player no longer
        // draws into it.
        if (mTXLivePlayer != null) {
            mTXLivePlayer.stopPlay(true);
            mTXLivePlayer.setPlayerView(null);
        }
    }

    /**
     * 设置画面渲染模式
     *
     * @param renderMode 填充模式
     */
    public void setRenderMode(int renderMode) {
        if (mTXLivePlayer == null)
            return;
        mTXLivePlayer.setRenderMode(renderMode);
    }

    /**
     * 暂停播放
     */
    public void pause() {
        // The isPlaying checks make pause and resume safe to call twice; a second pause or resume
        // does nothing.
        if (mTXLivePlayer != null && mTXLivePlayer.isPlaying()) {
            mTXLivePlayer.pause();
        }
    }

    /**
     * 继续播放
     */
    public void resume() {
        if (mTXLivePlayer != null && !mTXLivePlayer.isPlaying()) {
            mTXLivePlayer.resume();
        }
    }

    /**
     * 切换清晰度
     *
     * @param url 播放地址
     */
    public void switchStream(String url) {
        // Switches the stream on the running player without checking the URL and without the error
        // events used by the two-argument form.
        if (mTXLivePlayer != null) {
            LogUtils.i(TAG, "切换清晰度 switchStream url=" + url);
            mTXLivePlayer.switchStream(url);
        }
    }

    /**
     * 切换清晰度，重新开始播放
     *
     * @param playUrl 播放url
     * @param sdType  0 表示标清
     */
    public void switchStream(String playUrl, int sdType) {
        // Uses the same 2001 and 2002 error codes as playVideo, but keeps the view already
        // attached rather than taking a new one.
        if (mTXLivePlayer == null) {
            if (mPlayListener != null) {
                mPlayListener.onPlayEvent(2001, null);
            }
            return;
        }
        if (playUrl == null || TextUtils.isEmpty(playUrl)) {
            if (mPlayListener != null) {
                mPlayListener.onPlayEvent(2002, null);
            }
            return;
        }
        //标清
        if (sdType == 0) {
            String suffix = getFileType(playUrl);
            int endPointIndex = playUrl.lastIndexOf(".");
            if (endPointIndex > playUrl.lastIndexOf("/")) {
                String baseUrl = playUrl.substring(0, endPointIndex);
                // 设置标清播放URL
                if (!baseUrl.endsWith("_sd")) {
                    playUrl = baseUrl + "_sd." + suffix;
                }
            }
        }
        LogUtils.i(TAG, "switchStream playUrl=" + playUrl);
        int blueRayType = Constants.getPlayType(playUrl);
        // Restarts playback with startPlay rather than switchStream, and mStartPullTime is not
        // reset here.
        mTXLivePlayer.startPlay(playUrl, blueRayType);
    }

    /**
     * Returns the text after the last dot, or an empty string when there is no dot. "a/b.m3u8"
     * gives "m3u8", and for "x.flv?t=1" the query text stays attached, giving "flv?t=1".
     */
    public String getFileType(String filePath) {
        String type = "";
        // split drops trailing empty parts, so "abc." yields only ["abc"] and the result is "".
        String[] sp = filePath.split("\\.");
        if (sp != null && sp.length > 1) {
            type = sp[sp.length - 1];
        }
        return type;
    }

    /**
     * Reads pusher statistics with a default of 0 or "" for any missing key, and sends one
     * push-quality report at most once per interval.
     */
    private void uploadPushNetStatus(Bundle bundle) {
        if (bundle == null) {
            return;
        }
        // The interval is checked before anything is read, so a bundle arriving within 60 seconds
        // of the last upload is ignored, even the logging.
        if ((System.currentTimeMillis() - mLastNetStatusTime) < UPLOAD_NET_STATUS_INTERVAL) {
            LogUtils.i(TAG, "uploadNetStatus 小于60秒,不需要记录");
            return;
        }
        try {
            String cpuUsage = "";
            int videoWidth = 0;
            int videoHeight = 0;
            int netSpeed = 0;
            int videoBPS = 0;
            int audioBPS = 0;
            int videoFPS = 0;
            String serverIp = "";
            //CPUusage
            if (bundle.containsKey("CPU_USAGE")) {
                cpuUsage = bundle.getString("CPU_USAGE");
                LogUtils.i(TAG, "onNetStatus 当前进程的CPU使用率和本机总体的CPU使用率=" + cpuUsage);
            }
            //视频分辨率
            if (bundle.containsKey("VIDEO_WIDTH")) {
                videoWidth = bundle.getInt("VIDEO_WIDTH");
                LogUtils.i(TAG, "onNetStatus 视频宽度=" + videoWidth);
            }
            if (bundle.containsKey("VIDEO_HEIGHT")) {
                videoHeight = bundle.getInt("VIDEO_HEIGHT");
                LogUtils.i(TAG, "onNetStatus 视频高度=" + videoHeight);
            }
            if (bundle.containsKey("NET_SPEED")) {
                netSpeed = bundle.getInt("NET_SPEED");
                LogUtils.i(TAG, "onNetStatus 当前的发送速度=" + netSpeed);
            }
            // 当前视频编码码率
            if (bundle.containsKey("VIDEO_BITRATE")) {
                videoBPS = bundle.getInt("VIDEO_BITRATE");
                LogUtils.i(TAG, "onNetStatus 当前视频编码器输出的比特率=" + videoBPS);
            }
            // 当前音频编码码率
            if (bundle.containsKey("AUDIO_BITRATE")) {
                audioBPS = bundle.getInt("AUDIO_BITRATE");
                LogUtils.i(TAG, "onNetStatus 当前音频编码器输出的比特率=" + audioBPS);
            }
            if (bundle.containsKey("VIDEO_FPS")) {
                videoFPS = bundle.getInt("VIDEO_FPS");
                LogUtils.i(TAG, "onNetStatus 当前视频帧率=" + videoFPS);
            }
            // 连接的服务器IP
            if (bundle.containsKey("SERVER_IP")) {
                serverIp = bundle.getString("SERVER_IP");
                LogUtils.i(TAG, "onNetStatus 连接的服务器IP=" + serverIp);
            }
            //上传数据
            if ("0".equals(mSceneId)) { //场景id为0表示不需要上报
                // Scene id "0" turns reporting off, though the values above have already been
                // logged.
                return;
            }
            // Any of the four rates at zero skips the report. Width, height, CPU and server IP may
            // be empty or zero and are still sent.
            if (netSpeed == 0) { // 数据为0时不上报
                return;
            }
            if (videoFPS == 0) {
                return;
            }
            if (videoBPS == 0) {
                return;
            }
            if (audioBPS == 0) {
                return;
            }
            // Every number is turned into a string by concatenation with "", so a missing CPU
            // value is sent as "".
            LivePushQualityTrack livePushQualityTrack = new LivePushQualityTrack(LiveRoom.this,
                    mSceneId, "" + cpuUsage, "" + videoWidth, "" + videoHeight,
                    "" + netSpeed, "" + videoBPS, "" + audioBPS, "" + videoFPS, serverIp);
            livePushQualityTrack.asyncCommit();
            LogUtils.i(TAG, "uploadNetStatus 上传一次推流状态");
            // The timestamp moves only after a report is sent, so a skipped bundle lets the very
            // next one try again.
            mLastNetStatusTime = System.currentTimeMillis();
        } catch (Exception e) {
        }
    }

    /**
     * 推流上报
     * @param reportPushResult
     */
    private void livePushResult(String reportPushResult) {
        // Any exception from building or sending the report is swallowed, so a failed report never
        // interrupts the push callbacks.
        try {
            LivePushResultTrack livePushResultTrack = new LivePushResultTrack(LiveRoom.this, mSceneId, reportPushResult);
            livePushResultTrack.asyncCommit();
        } catch (Exception e) {

        }
    }

    /***
     * 获取拉流网络状态，仅记录日志
     * @param bundle
     */
    private void livePlayNetStatus(Bundle bundle) {
        // Logs the player statistics only, but still updates the shared mLastNetStatusTime and so
        // also holds back the quality uploads.
        if (bundle == null) {
            return;
        }
        if ((System.currentTimeMillis() - mLastNetStatusTime) < UPLOAD_NET_STATUS_INTERVAL) {
            LogUtils.i(TAG, "uploadNetStatus 小于60秒,不需要记录");
            return;
        }
        try {
            //CPUusage
            if (bundle.containsKey("CPU_USAGE")) {
                String cpuUsage = bundle.getString("CPU_USAGE");
                LogUtils.i(TAG, "onNetStatus cpu使用率=" + cpuUsage);
            }
            //视频分辨率
            if (bundle.containsKey("VIDEO_WIDTH")) {
                int videoWidth = bundle.getInt("VIDEO_WIDTH");
                LogUtils.i(TAG, "onNetStatus 视频宽度=" + videoWidth);
            }
            if (bundle.containsKey("VIDEO_HEIGHT")) {
                int videoHeight = bundle.getInt("VIDEO_HEIGHT");
                LogUtils.i(TAG, "onNetStatus 视频高度=" + videoHeight);
            }
            if (bundle.containsKey("NET_SPEED")) {
                int netSpeed = bundle.getInt("NET_SPEED");
                LogUtils.i(TAG, "onNetStatus 当前的网络数据接收速度=" + netSpeed);
            }
            if (bundle.containsKey("NET_JITTER")) {
                int netJitter = bundle.getInt("NET_JITTER");
                LogUtils.i(TAG, "onNetStatus 当前的网络抖动情况=" + netJitter);
            }
            if (bundle.containsKey("VIDEO_FPS")) {
                int videoFPS = bundle.getInt("VIDEO_FPS");
                LogUtils.i(TAG, "onNetStatus 当前流媒体的视频帧率=" + videoFPS);
            }
            // 当前视频码率
            if (bundle.containsKey("VIDEO_BITRATE")) {
                int videoBitrate = bundle.getInt("VIDEO_BITRATE");
                LogUtils.i(TAG, "onNetStatus 当前流媒体的视频码率=" + videoBitrate);
            }
            // 当前音频码率
            if (bundle.containsKey("AUDIO_BITRATE")) {
                int audioBitrate = bundle.getInt("AUDIO_BITRATE");
                LogUtils.i(TAG, "onNetStatus 当前流媒体的音频码率=" + audioBitrate);
            }
            // 连接的服务器IP
            if (bundle.containsKey("SERVER_IP")) {
                String serverIp = bundle.getString("SERVER_IP");
                LogUtils.i(TAG, "onNetStatus 连接的服务器IP=" + serverIp);
            }
            // Set even when none of the keys were present, because the keys are optional.
            mLastNetStatusTime = System.currentTimeMillis();
        } catch (Exception e) {

        }
    }

    /**
     * 拉流质量上报
     * @param bundle
     */
    private void uploadPullNetStatus(Bundle bundle) {
        // Works like uploadPushNetStatus on the player's statistics, with receive speed instead of
        // send speed.
        if (bundle == null) {
            return;
        }
        // The same shared timestamp means a push report in the last 60 seconds also blocks this
        // pull report.
        if ((System.currentTimeMillis() - mLastNetStatusTime) < UPLOAD_NET_STATUS_INTERVAL) {
            LogUtils.i(TAG, "uploadNetStatus 小于60秒,不需要记录");
            return;
        }
        try {
            String cpuUsage = "";
            int videoWidth = 0;
            int videoHeight = 0;    //视频分辨率
            int netSpeed = 0;   //网络数据接收速度
            int videoFPS = 0;   //视频帧率
            int videoBitrate = 0; //当前视频码率
            int audioBitrate = 0;//当前音频码率
            String serverIp = "";  //连接的服务器IP

            //CPUusage
            if (bundle.containsKey("CPU_USAGE")) {
                cpuUsage = bundle.getString("CPU_USAGE");
                LogUtils.i(TAG, "onNetStatus cpu使用率=" + cpuUsage);
            }
            //视频分辨率
            if (bundle.containsKey("VIDEO_WIDTH")) {
                videoWidth = bundle.getInt("VIDEO_WIDTH");
                LogUtils.i(TAG, "onNetStatus 视频宽度=" + videoWidth);
            }
            if (bundle.containsKey("VIDEO_HEIGHT")) {
                videoHeight = bundle.getInt("VIDEO_HEIGHT");
                LogUtils.i(TAG, "onNetStatus 视频高度=" + videoHeight);
            }
            if (bundle.containsKey("NET_SPEED")) {
                netSpeed = bundle.getInt("NET_SPEED");
                LogUtils.i(TAG, "onNetStatus 当前的网络数据接收速度=" + netSpeed);
            }
            if (bundle.containsKey("VIDEO_FPS")) {
                videoFPS = bundle.getInt("VIDEO_FPS");
                LogUtils.i(TAG, "onNetStatus 当前流媒体的视频帧率=" + videoFPS);
            }
            // 当前视频码率
            if (bundle.containsKey("VIDEO_BITRATE")) {
                videoBitrate = bundle.getInt("VIDEO_BITRATE");
                LogUtils.i(TAG, "onNetStatus 当前流媒体的视频码率=" + videoBitrate);
            }
            // 当前音频码率
            if (bundle.containsKey("AUDIO_BITRATE")) {
                audioBitrate = bundle.getInt("AUDIO_BITRATE");
                LogUtils.i(TAG, "onNetStatus 当前流媒体的音频码率=" + audioBitrate);
            }
            // 连接的服务器IP
            if (bundle.containsKey("SERVER_IP")) {
                serverIp = bundle.getString("SERVER_IP");
                LogUtils.i(TAG, "onNetStatus 连接的服务器IP=" + serverIp);
            }

            //上传数据
            if ("0".equals(mSceneId)) { //场景id为0表示不需要上报
                return;
            }
            if (netSpeed == 0) { // 数据为0时不上报
                return;
            }
            if (videoFPS == 0) {//视频帧率
                return;
            }
            if (videoBitrate == 0) {//视频码率
                return;
            }
            if (audioBitrate == 0) {//音频码率
                return;
            }
            // Arguments follow LivePullQualityTrack's order, with frame rate before the bitrates,
            // and a fixed "-1" string in the slot before the server IP.
            LivePullQualityTrack livePullQualityTrack = new LivePullQualityTrack(LiveRoom.this,
                    mSceneId, "" + cpuUsage, "" + videoWidth, "" + videoHeight,
                    "" + netSpeed, "" + videoFPS, "" + videoBitrate, "" + audioBitrate, -1 + "",
                    serverIp);
            livePullQualityTrack.asyncCommit();
            LogUtils.i(TAG, "LivePullQualityTrack上报数据");
            // As on the push side, a bundle skipped by the zero checks does not advance the
            // timestamp.
            mLastNetStatusTime = System.currentTimeMillis();
        } catch (Exception e) {

        }
    }
}
