/*
 * Wraps a live-stream player so callers can start, pause, mute and stop one URL, and reduces the
 * player's callbacks to GzCDNPlayerListener calls. The player is built once in the constructor.
 * play() attaches a fresh observer before each start, and stop() and release() detach it, so
 * events reach the listener only between those calls. The listener field is read at callback time,
 * so setListener may come before or after play(). When the Context is null no player exists and
 * most methods return without effect.
 */
package com.torsavex.cylavik.bls.common.ui.video.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;

import com.torsavex.awesome.utils.log.LogHelper;
import com.torsavex.awesome.utils.network.NetworkUtil;
import com.torsavex.cylavik.bls.common.ui.video.listener.GzCDNPlayerListener;
import com.tencent.live2.V2TXLiveDef;
import com.tencent.live2.V2TXLivePlayer;
import com.tencent.live2.V2TXLivePlayerObserver;
import com.tencent.live2.impl.V2TXLivePlayerImpl;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class GzCDNPlayerWrapper {
    private V2TXLivePlayer player;
    private GzCDNPlayerListener listener;
    private Context context;
    private String url;
    /**
     * -1 means no volume report has arrived yet. It holds measured loudness, not the playout volume.
     */
    private int volume = -1;

    public GzCDNPlayerWrapper(Context context) {
        this.context = context;
        initPlayer();
    }

    private void initPlayer() {
        if (context == null) {
            return;
        }
        player = new V2TXLivePlayerImpl(context);
        // Volume reports every 500 ms feed onPlayoutVolumeUpdate, which keeps the measured
        // loudness.
        player.enableVolumeEvaluation(500);
        // Sets the minimum and maximum cache to the same value 1, so the buffer has no room to
        // grow between the two bounds.
        player.setCacheParams(1, 1);
        player.setProperty("clearLastImage", true);
    }

    private void setPlayerObserver() {
        if (player == null) {
            return;
        }
        player.setObserver(new V2TXLivePlayerObserver() {
            @Override
            public void onAudioLoading(V2TXLivePlayer player, Bundle extraInfo) {
                // The audio, connection, SEI, frame, resolution and warning callbacks only log and
                // never reach the listener.
                super.onAudioLoading(player, extraInfo);
                LogHelper.withTag("GzCDNPlayerWrapper").d("onAudioLoading extraInfo=%s", extraInfo != null ? extraInfo.toString() : "null");
            }

            @Override
            public void onAudioPlaying(V2TXLivePlayer player, boolean isFirstPlay, Bundle extraInfo) {
                super.onAudioPlaying(player, isFirstPlay, extraInfo);
                LogHelper.withTag("GzCDNPlayerWrapper").d("onAudioPlaying firstPlay=%s extraInfo=%s", isFirstPlay, extraInfo != null ? extraInfo.toString() : "null");
            }

            @Override
            public void onConnected(V2TXLivePlayer player, Bundle extraInfo) {
                super.onConnected(player, extraInfo);
                LogHelper.withTag("GzCDNPlayerWrapper").d("onConnected extraInfo=%s", extraInfo != null ? extraInfo.toString() : "null");
            }

            @Override
            public void onError(V2TXLivePlayer player, int code, String msg, Bundle extraInfo) {
                super.onError(player, code, msg, extraInfo);
                LogHelper.withTag("GzCDNPlayerWrapper").d("onError code=%d msg=%s", code, msg);
                // With no network, any error code is reported as a disconnect; with a network,
                // only negative codes reach onError and the rest are dropped.
                if (listener != null) {
                    if (!NetworkUtil.isNetworkAvailable()) {
                        listener.onDisconnected();
                    } else {
                        if (code < 0) {
                            listener.onError();
                        }
                    }
                }
            }

            @Override
            public void onPlayoutVolumeUpdate(V2TXLivePlayer player, int volume) {
                super.onPlayoutVolumeUpdate(player, volume);
                // Keeps the last reported loudness; setMute(false) does not use it.
                GzCDNPlayerWrapper.this.volume = volume;
            }

            @Override
            public void onReceiveSeiMessage(V2TXLivePlayer player, int payloadType, byte[] data) {
                super.onReceiveSeiMessage(player, payloadType, data);
                LogHelper.withTag("GzCDNPlayerWrapper").d("onReceiveSeiMessage");
            }

            @Override
            public void onRenderVideoFrame(V2TXLivePlayer player, V2TXLiveDef.V2TXLiveVideoFrame videoFrame) {
                super.onRenderVideoFrame(player, videoFrame);
                LogHelper.withTag("GzCDNPlayerWrapper").d("onRenderVideoFrame");
            }

            @Override
            public void onSnapshotComplete(V2TXLivePlayer player, Bitmap bitmap) {
                super.onSnapshotComplete(player, bitmap);
                LogHelper.withTag("GzCDNPlayerWrapper").d("onSnapshotComplete");
                if (listener != null) {
                    listener.onSnapShot(bitmap);
                }
            }

            @Override
            public void onStatisticsUpdate(V2TXLivePlayer player, V2TXLiveDef.V2TXLivePlayerStatistics statistics) {
                super.onStatisticsUpdate(player, statistics);
                if (statistics == null) {
                    return;
                }
                // A report with zero bitrate, zero width and zero fps counts as a dead stream;
                // since reports keep coming, the listener can get onError many times while this
                // lasts.
                if (statistics.videoBitrate == 0 && statistics.width == 0 && statistics.fps == 0) {
                    if (listener != null) {
                        listener.onError();
                    }
                }
            }

            @Override
            public void onVideoLoading(V2TXLivePlayer player, Bundle extraInfo) {
                super.onVideoLoading(player, extraInfo);
                LogHelper.withTag("GzCDNPlayerWrapper").d("onVideoLoading extraInfo=%s", extraInfo != null ? extraInfo.toString() : "null");
                // Loading also reports onStart, so the listener sees onStart both from play() and
                // from each loading phase.
                if (listener != null) {
                    listener.onStart();
                }
            }

            @Override
            public void onVideoPlaying(V2TXLivePlayer player, boolean firstPlay, Bundle extraInfo) {
                super.onVideoPlaying(player, firstPlay, extraInfo);
                LogHelper.withTag("GzCDNPlayerWrapper").d("mLivePlayer : " + GzCDNPlayerWrapper.this.player.hashCode() +
                        "onVideoPlaying firstPlay=%s extraInfo=%s", firstPlay, extraInfo != null ? extraInfo.toString() : "null");
                if (listener != null) {
                    // firstPlay is passed through so the listener can tell the first start apart
                    // from playback that continues after loading.
                    listener.onRendered(firstPlay);
                }
            }

            @Override
            public void onVideoResolutionChanged(V2TXLivePlayer player, int width, int height) {
                super.onVideoResolutionChanged(player, width, height);
                LogHelper.withTag("GzCDNPlayerWrapper").d("onVideoResolutionChanged width=%d height=%d", width, height);
            }

            @Override
            public void onWarning(V2TXLivePlayer player, int code, String msg, Bundle extraInfo) {
                super.onWarning(player, code, msg, extraInfo);
                LogHelper.withTag("GzCDNPlayerWrapper").d("onWarning code=%d msg=%s", code, msg);
            }

        });
    }

    public void pause() {
        if (player == null) {
            return;
        }
        player.pauseAudio();
        player.pauseVideo();
    }

    public void resume() {
        if (player == null) {
            return;
        }
        player.resumeAudio();
        player.resumeVideo();
    }

    public void play(String url) {
        // The previous URL is read before it is overwritten; the repeat check below compares
        // against it.
        String lastUrl = this.url;
        // The new URL is stored even when the call then returns early, so a later play() with the
        // same URL is compared with this one.
        this.url = url;
        if (player == null || TextUtils.isEmpty(url)) {
            return;
        }
        // 同一地址且正在播放时不重复启动
        if (!TextUtils.isEmpty(url) && url.equals(lastUrl)) {
            if (isPlaying()) {
                return;
            }
        }
        // The observer is attached on every start because stop() clears it; e.g. play(a), stop(),
        // play(a) finds isPlaying() false, installs the observer again and restarts.
        setPlayerObserver();
        player.startLivePlay(url);
        if (listener != null) {
            // onStart fires right after the start is requested, before any loading or playing
            // callback.
            listener.onStart();
        }
        LogHelper.withTag("GzCDNPlayerWrapper").d("mLivePlayer : " + player.hashCode() + "cdn player start");
    }

    public void stop() {
        if (player == null) {
            return;
        }
        // stopPlay and the observer reset run only while playing; when the player is not playing,
        // the observer stays attached.
        if (isPlaying()) {
            player.stopPlay();
            player.setObserver(null);
            LogHelper.withTag("GzCDNPlayerWrapper").d("mLivePlayer : " + player.hashCode() + "cdn player stop");
        }
    }

    public boolean isPlaying() {
        if (player == null) {
            return false;
        }
        // The player reports playing as the int 1; any other value reads as not playing.
        return player.isPlaying() == 1;
    }

    public void release() {
        if (player == null) {
            return;
        }
        // stop() detaches the observer only while playing, so it is cleared again here to cover
        // the idle case; the player object itself is kept.
        stop();
        player.setObserver(null);
    }

    /**
     * Muting sets the output to 0. Unmuting restores the player's default level of 100.
     */
    public void setMute(boolean mute) {
        if (player == null) {
            return;
        }
        if (mute) {
            player.setPlayoutVolume(0);
        } else {
            player.setPlayoutVolume(100);
        }
    }

    public void setListener(GzCDNPlayerListener listener) {
        // Replacing or nulling the listener takes effect on the next callback, because each
        // callback reads the field at that moment.
        this.listener = listener;
    }

    public void setRenderView(TXCloudVideoView videoView) {
        if (player != null) {
            player.setRenderView(videoView);
        }
    }

    public void setRenderFillMode(boolean isParent) {
        // Unlike most methods here, this one has no null check and needs a player built from a
        // non-null Context; true selects Fit, false selects Fill.
        player.setRenderFillMode(isParent ? V2TXLiveDef.V2TXLiveFillMode.V2TXLiveFillModeFit : V2TXLiveDef.V2TXLiveFillMode.V2TXLiveFillModeFill);
    }

    public int snapshot() {
        // This also needs a built player; the bitmap arrives later through onSnapshotComplete and
        // is passed to the listener's onSnapShot.
        return player.snapshot();
    }

}
