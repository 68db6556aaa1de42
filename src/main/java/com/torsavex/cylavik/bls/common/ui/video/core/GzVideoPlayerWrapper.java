/*
 * Wraps an on-demand video player. It sets up a disk cache and play config once at construction,
 * starts or resumes a URL, and turns the player's numeric events into GzVideoPlayListener calls
 * while recording a status code. The fields prepared, url and status are shared between the
 * control methods and the event callback. prepared becomes true only on event 2013 and false at
 * each fresh start or stop, which gates pause() and the in-place resume path. The event listener
 * is installed on each start and removed on stop, so events flow only between startPlay and stop.
 */
package com.torsavex.cylavik.bls.common.ui.video.core;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;

import com.torsavex.awesome.terminator.core.FakeManager;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.log.LogHelper;
import com.torsavex.cylavik.bls.common.ui.video.listener.GzVideoPlayListener;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXPlayerGlobalSetting;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.io.File;

public class GzVideoPlayerWrapper {
    private TXVodPlayer vodPlayer;

    /**
     * Set only by the prepare event and cleared by startPlay and stop; pause() is ignored while it
     * is false.
     */
    private boolean prepared;
    private TXVodPlayConfig config;
    private GzVideoPlayListener listener;
    /**
     * These hold the last values seen in progress events, in milliseconds, and each is compared
     * with the next event so the listener hears only changes. startPlay and stop never reset them,
     * so a new URL whose first values match the old ones produces no callback.
     */
    private int playableDuration = 0;
    private int progress = 0;
    private int duration = 0;
    /**
     * Holds the latest STATUS_PLAYER_ code, set through updateStatus by both the control methods
     * and the event callback.
     */
    private int status;
    private String url;
    private Context context;

    public GzVideoPlayerWrapper(Context context) {
        this.context = context;
        initPlayer();
    }

    /**
     * Creates an empty .nomedia file in the cache folder so Android's media scanner skips the
     * cached videos; an empty path is ignored and a failed create is only printed.
     */
    private void createNoMediaFile(String txcache) {
        if (EmptyUtil.isEmpty(txcache)) {
            return;
        }
        File nomedia = new File(txcache, ".nomedia");
        if (!nomedia.exists()) {
            try {
                nomedia.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void initPlayer() {
        if (context == null) {
            return;
        }
        config = new TXVodPlayConfig();
        vodPlayer = new TXVodPlayer(context);
        configCache();
    }

    private void setPlayListener() {
        if (vodPlayer == null) {
            return;
        }
        // A new listener replaces any earlier one on each start, because stop() sets it to null.
        vodPlayer.setVodListener(new ITXVodPlayListener() {
            @Override
            public void onPlayEvent(TXVodPlayer player, int event, Bundle bundle) {
                int playableDurationMs, progressMs, durationMs;
                // 2005：播放进度
                if (event != 2005) {
                    // Progress events are left out of the log because they repeat at the 200 ms
                    // interval set in configCache.
                    String desc = bundle != null ? bundle.getString("EVT_MSG") : null;
                    String logMsg = "receive event: " + event + ", " + (TextUtils.isEmpty(desc) ? "" : desc);
                    LogHelper.withTag("GzVideoPlayerWrapper").debug(logMsg);
                }
                if (event == 2005) {
                    // Each of the three values is read from the bundle and forwarded only when it
                    // differs from the stored one; e.g. progress 400 then 400 calls onProgress
                    // once, and a following 600 calls it again.
                    playableDurationMs = bundle.getInt("EVT_PLAYABLE_DURATION_MS");
                    if (playableDuration != playableDurationMs) {
                        playableDuration = playableDurationMs;
                        if (listener != null) {
                            listener.onBufferingUpdate(playableDuration);
                        }
                    }
                    progressMs = bundle.getInt("EVT_PLAY_PROGRESS_MS");
                    if (progress != progressMs) {
                        progress = progressMs;
                        if (listener != null) {
                            listener.onProgress(progress);
                        }
                    }
                    durationMs = bundle.getInt("EVT_PLAY_DURATION_MS");
                    if (duration != durationMs) {
                        duration = durationMs;
                        if (listener != null) {
                            listener.onSeekComplete(duration);
                        }
                    }
                } else {
                    // 2013：准备完成
                    if (event == 2013) {
                        // prepared is set before the listener runs, so a pause() called from
                        // onPrepared already takes effect.
                        prepared = true;
                        updateStatus(STATUS_PLAYER_PREPARED);
                        if (listener != null) {
                            listener.onPrepared();
                        }
                    // 2004：开始播放
                    } else if (event == 2004) {
                        updateStatus(STATUS_PLAYER_BEGIN);
                        if (listener != null) {
                            listener.onStart();
                        }
                    } else {
                        // 2003：首帧
                        if (event == 2003) {
                            updateStatus(STATUS_PLAYER_FIRST_FRAME);
                            if (listener != null) {
                                listener.onPause();
                            }
                        } else {
                            // 2006：播放结束
                            if (event == 2006) {
                                updateStatus(STATUS_PLAYER_ENDED);
                                if (listener != null) {
                                    listener.onComplete();
                                }
                            } else {
                                // 2007、2103：加载中
                                if (event == 2007 || event == 2103) {
                                    // 2007 and 2103 both mark loading and reuse onStart, so
                                    // onStart can fire for the begin event and again for each
                                    // loading event.
                                    updateStatus(STATUS_PLAYER_LOADING);
                                    if (listener != null) {
                                        listener.onStart();
                                    }
                                } else {
                                    // 2014：加载结束
                                    if (event == 2014) {
                                        updateStatus(STATUS_PLAYER_LOADING_END);
                                        if (listener != null) {
                                            listener.onResume();
                                        }
                                    } else {
                                        // -2301：网络断开
                                        if (event == -2301) {
                                            // Only -2301 maps to a disconnect and the six codes
                                            // below map to playError; any other event changes
                                            // neither the status nor the listener.
                                            updateStatus(STATUS_PLAYER_NET_DISCONNECT);
                                            if (listener != null) {
                                                listener.onDisconnected();
                                            }
                                        } else {
                                            // 播放错误
                                            if (event == -2303 || event == -2302 || event == -2304 ||
                                                    event == -2306 || event == -2307 || event == -2305) {
                                                updateStatus(STATUS_PLAYER_ERROR);
                                                if (listener != null) {
                                                    listener.playError();
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onNetStatus(TXVodPlayer player, Bundle bundle) {

            }
        });
    }

    private void setAutoPlay(boolean autoPlay) {
        if (vodPlayer == null) {
            return;
        }
        vodPlayer.setAutoPlay(autoPlay);
    }

    private void configCache() {
        // Needs the player, config and context from initPlayer; without them nothing is
        // configured.
        if (vodPlayer == null || config == null || context == null) {
            return;
        }
        String cachePath = null;
        try {
            // From Android 11 (API 30) the app-specific external Movies folder is used, with the
            // internal cache folder as fallback; earlier versions use a txcache folder under the
            // storage root.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                File videoPath = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
                File catchPath = context.getCacheDir();
                if (videoPath != null) {
                    cachePath = videoPath.getPath();
                } else if (catchPath != null) {
                    cachePath = catchPath.getPath();
                }
            } else {
                File storageDir = FakeManager.getStorageRoot();
                if (storageDir != null) {
                    cachePath = storageDir.getPath() + "/txcache";
                }
            }
        } catch (Exception e) {
        }
        // An exception above leaves cachePath null, which createNoMediaFile skips and which is
        // still passed on as the global cache folder.
        createNoMediaFile(cachePath);
        // These cache settings are global, so they apply to every player in the process, not only
        // this one.
        TXPlayerGlobalSetting.setCacheFolderPath(cachePath);
        TXPlayerGlobalSetting.setMaxCacheSize(200);

        config.setMaxCacheItems(5);
        config.setEnableAccurateSeek(true);
        // Progress events (2005) arrive every 200 ms, which sets how often onProgress can fire.
        config.setProgressInterval(200);
        config.setMaxPreloadSize(5);
        config.setMaxBufferSize(2);
        // Render mode 1 is applied here, before setConfig; a later setRenderMode(true) switches to
        // 0.
        setRenderMode(false);
        vodPlayer.setConfig(config);
    }

    private void updateStatus(int status) {
        this.status = status;
    }

    public void stop() {
        if (vodPlayer == null) {
            return;
        }
        // The listener is removed before stopping so that no events from the stop reach the
        // listener; the next startPlay installs a new one.
        vodPlayer.setVodListener(null);
        vodPlayer.stopPlay(true);
        prepared = false;
        updateStatus(STATUS_PLAYER_STOPPED);
    }

    public boolean isLooping() {
        if (vodPlayer == null) {
            return false;
        }
        return vodPlayer.isLoop();
    }

    public boolean isPlaying() {
        if (vodPlayer == null) {
            return false;
        }
        return vodPlayer.isPlaying();
    }

    public void pause() {
        if (vodPlayer == null) {
            return;
        }
        // Before the prepare event this call is ignored and the status stays unchanged.
        if (prepared) {
            vodPlayer.pause();
            updateStatus(STATUS_PLAYER_PAUSED);
        }
    }

    public void resume() {
        if (vodPlayer == null || TextUtils.isEmpty(url)) {
            return;
        }
        // A prepared video that is not playing resumes in place. Otherwise the stored url is
        // started from scratch with autoplay. This also happens when the video is already playing,
        // since startPlay then finds isPlaying() true.
        if (prepared && !isPlaying()) {
            vodPlayer.resume();
            updateStatus(STATUS_PLAYER_PLAYING);
        } else {
            startPlay(url, true);
        }
    }

    public void seekTo(float progress) {
        if (vodPlayer == null) {
            return;
        }
        vodPlayer.seek(progress);
    }

    public void setLooping(boolean looping) {
        if (vodPlayer == null) {
            return;
        }
        vodPlayer.setLoop(looping);
    }

    public void setMuted(boolean muted) {
        if (vodPlayer == null) {
            return;
        }
        vodPlayer.setMute(muted);
    }

    public void setListener(GzVideoPlayListener listener) {
        this.listener = listener;
    }

    public void setPlayerView(TXCloudVideoView playerView) {
        if (vodPlayer != null) {
            vodPlayer.setPlayerView(playerView);
        }
    }

    public void setRenderMode(boolean isParent) {
        if (vodPlayer == null) {
            return;
        }
        // true passes 0 and false passes 1 to the player.
        vodPlayer.setRenderMode(isParent ? 0 : 1);
    }

    /**
     * 开始播放
     *
     * @param url 视频地址
     * @param autoPlay 是否自动播放
     * @return true 代表启动成功，false 代表播放器为空、url为空或启动失败
     */
    public boolean startPlay(String url, boolean autoPlay) {

        // 播放器或 url 为空，不播放
        if (vodPlayer == null || TextUtils.isEmpty(url)) {
            return false;
        }
        // 当 autoPlay 为 true， 且播放的视频一致，且已经准备完毕，且已暂停时
        if (autoPlay && url.equals(this.url) && prepared) {
            // When the same prepared URL is already playing, this branch is skipped and the URL is
            // loaded again below.
            if (!isPlaying()) {
                vodPlayer.resume();
                this.url = url;
                updateStatus(STATUS_PLAYER_PLAYING);
                return true;
            }
        }

        // UNLOAD is overwritten by PLAYING a few lines later, before the player reports anything.
        updateStatus(STATUS_PLAYER_UNLOAD);

        setAutoPlay(autoPlay);

        this.url = url;
        updateStatus(STATUS_PLAYER_PLAYING);

        // The listener and the prepared flag are reset before startVodPlay, so the prepare event
        // of this URL, not an earlier one, sets prepared.
        setPlayListener();
        prepared = false;
        // The player returns 0 when the start was accepted; any other code yields false, though
        // url and status are already updated.
        return vodPlayer.startVodPlay(url) == 0;
    }

    public static final int STATUS_PLAYER_UNLOAD;
    public static final int STATUS_PLAYER_PREPARED;
    public static final int STATUS_PLAYER_BEGIN;
    public static final int STATUS_PLAYER_FIRST_FRAME;
    public static final int STATUS_PLAYER_LOADING;
    public static final int STATUS_PLAYER_LOADING_END;
    public static final int STATUS_PLAYER_PLAYING;
    public static final int STATUS_PLAYER_PAUSED;
    public static final int STATUS_PLAYER_ENDED;
    public static final int STATUS_PLAYER_STOPPED;
    public static final int STATUS_PLAYER_NET_DISCONNECT;
    public static final int STATUS_PLAYER_ERROR;

    /**
     * Each constant takes the next value in declaration order: UNLOAD is 1001, PLAYING 1007 and
     * ERROR 1012.
     */
    private static volatile int statusSeed = 1000;

    static {
        STATUS_PLAYER_UNLOAD = ++statusSeed;
        STATUS_PLAYER_PREPARED = ++statusSeed;
        STATUS_PLAYER_BEGIN = ++statusSeed;
        STATUS_PLAYER_FIRST_FRAME = ++statusSeed;
        STATUS_PLAYER_LOADING = ++statusSeed;
        STATUS_PLAYER_LOADING_END = ++statusSeed;
        STATUS_PLAYER_PLAYING = ++statusSeed;
        STATUS_PLAYER_PAUSED = ++statusSeed;
        STATUS_PLAYER_ENDED = ++statusSeed;
        STATUS_PLAYER_STOPPED = ++statusSeed;
        STATUS_PLAYER_NET_DISCONNECT = ++statusSeed;
        STATUS_PLAYER_ERROR = ++statusSeed;
    }

}
