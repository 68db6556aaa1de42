/*
 * Plays a muted live stream inside a fragment and reports playback events. start creates the
 * LiveRoom with a HomePlayListener and gives its player to the base class. playVideo, which needs
 * that room, stops any current stream, mutes, sets the render mode and starts playback on the
 * given view. The listener updates lastEvent, lastErrorTime, started and playFlag, which it shares
 * with the base class, sends monitor and network-state tracks through the fragment, and passes
 * first-frame and disconnect callbacks to IHomePlayEvent. exitRoom releases the room and player
 * and drops the fragment.
 */
package com.cylavik.liveroom.spicture;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.oblalor.android.statistic.track.liveplay.LiveMonitorTrack;
import com.oblalor.android.statistic.track.liveplay.LiveNetStateTrack;
import com.oblalor.android.utils.DLog;
import com.cylavik.im.livevideo.listener.LivePlayListener;
import com.cylavik.im.livevideo.liveroom.LiveRoom;
import com.cylavik.liveroom.TrackHelper;
import com.cylavik.liveroom.uitl.NetUtil;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.HashMap;

public class HomeLivePlayInstance extends LivePlayInstance {

    public final String tag = HomeLivePlayInstance.class.getSimpleName();

    /**
     * exitRoom sets this to null. Every track call below checks it first, so events that arrive
     * after exit are still logged but no longer tracked.
     */
    public Fragment fragment;
    /**
     * playVideo sets this to true. Nothing in this class, including exitRoom, sets it back.
     */
    public boolean isPlaying = false;
    public boolean isReady2;
    /**
     * Optional receiver of first-frame and disconnect callbacks. It may be null, and each call
     * checks for that.
     */
    IHomePlayEvent playEvent;
    public HomeLivePlayInstance(Fragment fragment, String groupId, String sceneId, IHomePlayEvent playEvent) {
        super(groupId, sceneId);
        this.fragment = fragment;
        this.playEvent = playEvent;
    }

    public void playVideo(String url, TXCloudVideoView videoView) {
        playUrl = url;
        // The running stream is stopped first, so calling playVideo again replaces it with the new
        // url.
        liveRoom.getPlayer().stopPlay(true);
        liveRoom.getPlayer().setMute(true);
        liveRoom.setRenderMode(1);
        liveRoom.playVideo(playUrl, videoView);
        isPlaying = true;
    }

    @Override
    public void start() {
        // The room gets the inherited context, a fixed numeric argument, the group id and a new
        // listener. Its player is then registered through setPlayer.
        liveRoom = new LiveRoom(context, 3003, groupId,  new HomePlayListener());
        setPlayer(liveRoom.getPlayer());
    }

    /**
     * Turns player event codes into tracks, logs and callbacks. Codes not matched below are
     * ignored, and onNetStatus does nothing.
     */
    public class HomePlayListener implements LivePlayListener {
        @Override
        public void onPlayEvent(int event, Bundle param) {
            // This text is used only in the log line of the disconnect branch.
            String playEventLog = "PLAY_ERR_NET_DISCONNECT";
            if (event == 2010) {
                DLog.log(tag, "GZIMLIVEEVENT_PLAY_LOADING 拉流，视频进入缓冲状态");
                // Buffering stores its start time in lastErrorTime. The 2005 branch sends that
                // time with its loading track and then resets it to 0.
                lastEvent = event;
                lastErrorTime = System.currentTimeMillis();
            } else if (event == 2004) {
                // The first-frame track fires once per start, because started is cleared right
                // after it. The elapsed value is now minus enterTime, so 1500 ms after entry it
                // sends "1500". playFlag then becomes "0" for later reports.
                if (started && enterTime != 0 && fragment != null) {
                    HashMap<String, String> params = TrackHelper.buildFirstFrameParams(System.currentTimeMillis() - enterTime + "", playUrl, playFlag);
                    new LiveMonitorTrack(fragment, 7)
                            .addDetails(params)
                            .send();
                    playFlag = "0";
                    started = false;
                }
                DLog.log(tag, "GZIMLIVEEVENT_PLAY_RCV_FIRST_I_FRAME 拉流，收到首帧数据");
                lastEvent = event;
                if (playEvent != null) {
                    playEvent.onFirstFrame();
                }
            } else if (event == 2005) {
                lastEvent = event;
                // A loading track is sent only when a buffering start was recorded, and the reset
                // to 0 means each buffering period is reported at most once.
                if (lastErrorTime > 0 && fragment != null) {
                    HashMap<String, String> params = TrackHelper.buildLoadingParams(lastErrorTime + "", playUrl);
                    new LiveMonitorTrack(fragment, 9)
                            .addDetails(params)
                            .send();
                    lastErrorTime = 0;
                }
            } else if (event == 2008) {
                // A successful connection is tracked with status "1". The disconnect branch uses
                // "0".
                final HashMap<String, String> monitor = TrackHelper.buildConnectParams(playUrl, "1");
                if (fragment != null)
                    new LiveMonitorTrack(fragment, 4)
                            .addFields(monitor)
                            .send();
                lastEvent = event;
                DLog.log(tag, "GZIMLIVEEVENT_PLAY_CONNECT_SUCC 拉流，连接成功");
            } else if (event == -2301 ||
                    event == 2007) {
                // A failed-connection track is sent only while the device reports a network. The
                // network-state track goes out whenever the fragment is set, with type 1 for -2301
                // and 0 for 2007.
                if (NetUtil.isNetworkConnected(context)) {
                    if (fragment != null) {
                        final HashMap<String, String> monitor = TrackHelper.buildConnectParams(playUrl, "0");
                        new LiveMonitorTrack(fragment, 4)
                                .addFields(monitor)
                                .send();
                    }
                }
                if (fragment != null)
                    new LiveNetStateTrack(fragment, 2)
                            .withType(event == -2301 ? 1 : 0)
                            .send();
                lastEvent = event;
                if (playEvent != null) {
                    playEvent.onPlayDisconnected();
                }
                DLog.log(tag, playEventLog + " 拉流，视频进入wu状态");
            }

        }

        @Override
        public void onNetStatus(Bundle bundle) {

        }

    }

    @Override
    public void exitRoom(boolean maskAlive, boolean justSocket) {
        // Both flags are ignored. Each part is released only if present and then set to null, so a
        // second call does nothing to an already released player.
        if(liveRoom != null) {
            liveRoom.exitLiveRoom();
            liveRoom = null;
        }
        if(player != null) {
            player.stopPlay(true);
            player.setPlayerView(null);
            player = null;
        }
        fragment = null;
    }

    @Override
    public void onPause() {
        DLog.log(tag, "HomeLivePlayInstance onpause");
        // The call is forwarded only while a room exists, so it does nothing before start or after
        // exitRoom.
        if (liveRoom != null) {
            liveRoom.pause();
        }
    }

    @Override
    public void onResume() {
        DLog.log(tag, "HomeLivePlayInstance resume");
        // Like onPause, this works only while a room exists.
        if (liveRoom != null) {
            liveRoom.resume();
        }

    }

    /**
     * Implemented by the owner of this instance, which is told when the first video frame arrives
     * and when playback disconnects.
     */
    public static interface IHomePlayEvent {
        void onPlayDisconnected();

        void onFirstFrame();
    }
}
