/*
 * Wraps one V2TXLivePlayer for live stream playback. The constructor creates the player with
 * volume evaluation every 500 ms and hooks an observer that fans player callbacks out to each
 * registered PlayViewListener. Every control call is guarded on the player field, which release()
 * sets to null, so after release those calls do nothing and the listener list is empty. The last
 * url passed to play is kept for start(). Mute and volume share the playout volume: muting sets it
 * to 0 while the stored volume is kept for unmuting.
 */
package com.torsavex.beetle.mp.cbl.liveplayer;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.torsavex.awesome.utils.log.LogHelper;
import com.torsavex.awesome.utils.network.NetworkUtil;
import com.tencent.live2.V2TXLiveDef;
import com.tencent.live2.V2TXLivePlayer;
import com.tencent.live2.V2TXLivePlayerObserver;
import com.tencent.live2.impl.V2TXLivePlayerImpl;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 直播拉流播放器，基于 V2TXLivePlayer；回调分发给所有设置的 {@link PlayViewListener}
 */
public class LivePlayerServiceImpl implements LivePlayerService {

    private static final String TAG = "LivePlayerService";

    private final Context context;
    private V2TXLivePlayer player;
    private TXCloudVideoView renderView;
    /**
     * Copy-on-write, so observer callbacks can iterate while listeners are added or removed
     * without a ConcurrentModificationException.
     */
    private final List<PlayViewListener> listeners = new CopyOnWriteArrayList<>();
    private String url;
    /**
     * 取消静音时恢复的音量
     */
    private int volume = 100;
    private boolean mute;

    public LivePlayerServiceImpl(Context context) {
        // Falls back to the given context when it has no application context; a null context stays
        // null.
        this.context = context != null && context.getApplicationContext() != null ? context.getApplicationContext() : context;
        player = new V2TXLivePlayerImpl(this.context);
        player.enableVolumeEvaluation(500);
        player.setObserver(observer);
    }

    @Override
    public View createRenderView(int type) {
        LogHelper.withTag(TAG).d("createRenderView type=%d", type);
        // Each call makes a new TXCloudVideoView and replaces the previous one, whatever type is
        // passed. The type is only logged.
        renderView = new TXCloudVideoView(context);
        if (player != null) {
            player.setRenderView(renderView);
        }
        return renderView;
    }

    @Override
    public View getRenderView() {
        return renderView;
    }

    @Override
    public void play(String url) {
        // The url is stored before the checks, so start() can replay it later even if this call
        // was skipped after release.
        this.url = url;
        if (player == null || TextUtils.isEmpty(url)) {
            return;
        }
        player.startLivePlay(url);
    }

    @Override
    public void start() {
        // Replays the stored url. Does nothing before any play call with a non-empty url, or after
        // release.
        play(url);
    }

    @Override
    public void pause() {
        if (player == null) {
            return;
        }
        // Pauses both streams without stopping the pull; resume() reverses each half.
        player.pauseAudio();
        player.pauseVideo();
    }

    @Override
    public void resume() {
        if (player == null) {
            return;
        }
        player.resumeAudio();
        player.resumeVideo();
    }

    @Override
    public void stop() {
        if (player == null) {
            return;
        }
        player.stopPlay();
        // Listeners get onStop only here; release() stops playback without notifying them.
        for (PlayViewListener listener : listeners) {
            listener.onStop();
        }
    }

    @Override
    public void release() {
        if (player == null) {
            return;
        }
        player.stopPlay();
        // Detaching the observer stops further callbacks from being dispatched once the player is
        // dropped.
        player.setObserver(null);
        player = null;
        listeners.clear();
    }

    @Override
    public boolean isPlaying() {
        // The player reports playing as an int, and only 1 counts as playing.
        return player != null && player.isPlaying() == 1;
    }

    @Override
    public void setMute(boolean mute) {
        this.mute = mute;
        if (player != null) {
            // Unmuting restores the stored volume, which is 100 until setVolume changes it.
            player.setPlayoutVolume(mute ? 0 : volume);
        }
    }

    @Override
    public void setVolume(int volume) {
        // Clamped to 0..100, so 150 becomes 100 and -5 becomes 0. While muted, the value is only
        // stored and takes effect on unmute.
        this.volume = Math.max(0, Math.min(100, volume));
        if (player != null && !mute) {
            player.setPlayoutVolume(this.volume);
        }
    }

    @Override
    public void setRenderMode(int renderMode) {
        if (player == null) {
            return;
        }
        V2TXLiveDef.V2TXLiveFillMode[] modes = V2TXLiveDef.V2TXLiveFillMode.values();
        // renderMode indexes the fill mode enum in declaration order. An index out of range, such
        // as -1 or 5, falls back to the first mode.
        player.setRenderFillMode(renderMode >= 0 && renderMode < modes.length ? modes[renderMode] : modes[0]);
    }

    @Override
    public void setPlayViewListener(PlayViewListener listener) {
        // Null and duplicate listeners are ignored, so each listener receives each callback once.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void removePlayViewListener(PlayViewListener listener) {
        listeners.remove(listener);
    }

    private final V2TXLivePlayerObserver observer = new V2TXLivePlayerObserver() {
        @Override
        public void onError(V2TXLivePlayer player, int code, String msg, Bundle extraInfo) {
            LogHelper.withTag(TAG).d("onError code=%d msg=%s", code, msg);
            // Connectivity is checked when the error arrives. With no network, every listener gets
            // onDisconnected instead of onError.
            boolean disconnected = !NetworkUtil.isNetworkAvailable();
            for (PlayViewListener listener : listeners) {
                if (disconnected) {
                    listener.onDisconnected();
                } else {
                    // A null message becomes an empty string to meet the @NonNull contract of
                    // onError.
                    listener.onError(code, msg == null ? "" : msg);
                }
            }
        }

        @Override
        public void onVideoLoading(V2TXLivePlayer player, Bundle extraInfo) {
            for (PlayViewListener listener : listeners) {
                listener.onLoading();
            }
        }

        @Override
        public void onVideoPlaying(V2TXLivePlayer player, boolean firstPlay, Bundle extraInfo) {
            for (PlayViewListener listener : listeners) {
                listener.onFirstFrame(firstPlay);
            }
        }

        @Override
        public void onStatisticsUpdate(V2TXLivePlayer player, V2TXLiveDef.V2TXLivePlayerStatistics statistics) {
            if (statistics == null) {
                return;
            }
            // One map is built per update and shared by all listeners. Its values are numbers
            // turned into strings.
            Map<String, String> map = new HashMap<>();
            map.put("videoBitrate", String.valueOf(statistics.videoBitrate));
            map.put("audioBitrate", String.valueOf(statistics.audioBitrate));
            map.put("width", String.valueOf(statistics.width));
            map.put("height", String.valueOf(statistics.height));
            map.put("fps", String.valueOf(statistics.fps));
            map.put("rtt", String.valueOf(statistics.rtt));
            map.put("jitterBufferDelay", String.valueOf(statistics.jitterBufferDelay));
            for (PlayViewListener listener : listeners) {
                listener.onStatistics(map);
            }
        }
    };
}
