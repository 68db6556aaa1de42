/*
 * Wraps a CDN player in a RelativeLayout: the view inflates its own layout, creates the player
 * over its video view and turns the player's callbacks into CDNPlayViewListener events. Callers
 * drive it through play, pause, resume, stop and takeSnapShot. These share an integer play status
 * (1001 after a start, 1002 after pause, 1003 after resume, 1004 after stop) plus rendered and
 * errored flags, which the player callbacks update. play compares the requested URL with that
 * state to decide whether to ignore the call, resume, restart at once, or stop and start after a
 * delay. A snapshot image is laid over the video and stays until the next render report hides it.
 */
package com.torsavex.cylavik.bls.common.ui.video.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import com.torsavex.awesome.common.base.ThreadManager;
import com.torsavex.cylavik.bls.common.ui.R;
import com.torsavex.cylavik.bls.common.ui.databinding.CdnBaseViewLayoutBinding;
import com.torsavex.cylavik.bls.common.ui.video.core.GzCDNPlayerWrapper;
import com.torsavex.cylavik.bls.common.ui.video.listener.GzCDNPlayerListener;

/**
 CDN video player basic class library, you can inherit GzCDNBaseView to extend additional functions

 usage：
 play video                                     -------play(String url,boolean autoPlay)
 pause playing video                            -------pause()
 resume playing video                           -------resume()
 stop playing video                             -------stop()
 set display mode                               -------setRenderFillMode(boolean fitCenter)
 set mute or unmute                             -------setMute(boolean mute)
 listener cdn player events                     -------setCDNPlayListener(CDNPlayViewListener listener)

 */
public class GzCDNBaseView extends RelativeLayout {
    private CdnBaseViewLayoutBinding binding;
    private GzCDNPlayerWrapper playerWrapper;
    private Context context;
    private String url;
    /**
     * Starts at 0, and only setPlayStatus changes it: to 1001 in startPlay, 1002 in pause, 1003 in
     * resume and 1004 in stop.
     */
    private int playStatus;
    private CDNPlayViewListener playViewListener;
    /**
     * When false, onRendered pauses the player as soon as the first frame renders, so the video
     * stays paused until play is called again for the same URL with autoPlay true.
     */
    private boolean autoPlay = true;
    /**
     * True once the player reports a successful render for the current URL, and startPlay clears
     * it. pause and resume do nothing until it is set.
     */
    private boolean rendered;
    /**
     * Set by an error or disconnect callback and cleared by startPlay. While it is set, play
     * restarts whatever the URL and status are.
     */
    private boolean errored;
    /**
     * Holds the delayed start posted by play. The runnable runs only if it is still the value held
     * here, so startPlay and stop cancel it by overwriting this field.
     */
    private Runnable pendingStart;
    /**
     * 首次prepared错误上报
     * 开关默认是开的
     */
    private boolean prepared2ReportError = true;

    public GzCDNBaseView(Context context) {
        super(context);
        init(context);
    }

    public GzCDNBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GzCDNBaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public GzCDNBaseView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void createPlayer() {
        if (context == null || binding == null) {
            return;
        }
        playerWrapper = new GzCDNPlayerWrapper(context);
        playerWrapper.setRenderView(binding.videoView);
    }

    /**
     * The binding must be inflated before createPlayer, which needs binding.videoView, and the
     * listener can only be bound once the player exists.
     */
    private void init(Context context) {
        this.context = context;
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.cdn_base_view_layout, this, true);
        createPlayer();
        bindPlayerListener();
    }

    private void bindPlayerListener() {
        if (playerWrapper == null) {
            return;
        }
        playerWrapper.setListener(new GzCDNPlayerListener() {
            @Override
            public void onStart() {
                notifyStart();
            }

            @Override
            public void onError() {
                // With the default prepared2ReportError of true, an error before the first
                // successful render is not passed on. errored is still set, so the next play call
                // restarts.
                if (playViewListener != null && (!prepared2ReportError || rendered)) {
                    playViewListener.onPlayError();
                }
                errored = true;
            }

            @Override
            public void onSnapShot(Bitmap bitmap) {
                if (bitmap != null) {
                    Log.i("GzCDNBaseView", "onSnapShot" + bitmap.toString());
                    showSnapShot(bitmap);
                } else {
                    Log.i("GzCDNBaseView", "onSnapShot image is null");
                }
                // A snapshot requested through takeSnapShot ends playback once the callback
                // arrives, whether or not a bitmap came back.
                if (snapShotPending) {
                    stop();
                    snapShotPending = false;
                }
            }

            @Override
            public void onRendered(boolean renderSuccess) {
                // A new render hides any snapshot left over the video.
                if (binding.ivSnapShot.getVisibility() == VISIBLE) {
                    binding.ivSnapShot.setVisibility(GONE);
                }
                if (renderSuccess) {
                    rendered = true;
                    if (!autoPlay) {
                        pause();
                    }
                }
                // Every render report, successful or not, sends onStop to the listener before
                // onRendered.
                notifyStop();
                if (playViewListener != null) {
                    playViewListener.onRendered();
                }
            }

            @Override
            public void onDisconnected() {
                if (playViewListener != null) {
                    playViewListener.onDisconnected();
                }
                errored = true;
            }
        });
    }

    private void startPlay(String videoUrl) {
        if (playerWrapper == null) {
            return;
        }
        // Each start clears the flags of the previous URL and cancels any pending delayed start,
        // so a queued start cannot replace this one.
        rendered = false;
        errored = false;
        pendingStart = null;
        playerWrapper.play(videoUrl);
        url = videoUrl;
        setPlayStatus(1001);
    }

    private void setPlayStatus(int playStatus) {
        this.playStatus = playStatus;
    }

    private void notifyStart() {
        if (playViewListener != null) {
            playViewListener.onStart();
        }
    }

    private void notifyStop() {
        if (playViewListener != null) {
            playViewListener.onStop();
        }
    }

    public void release() {
        if (playerWrapper == null) {
            return;
        }
        playerWrapper.release();
    }

    /**
     * 显示截图
     *
     * @param bitmap
     */
    void showSnapShot(Bitmap bitmap) {
        // The image takes the fill mode last set through setRenderFillMode, so it matches the
        // rendered video.
        binding.ivSnapShot.setImageBitmap(bitmap);
        if (fitCenter) {
            binding.ivSnapShot.setScaleType(ImageView.ScaleType.FIT_CENTER);
        } else {
            binding.ivSnapShot.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        binding.ivSnapShot.setVisibility(VISIBLE);
    }

    public void pause() {
        // The listener gets onStop even when one of the guards below makes the call do nothing.
        notifyStop();
        if (playerWrapper == null) {
            return;
        }
        if (playStatus == 1002 || playStatus == 1004) {
            return;
        }
        if (!rendered) {
            return;
        }
        playerWrapper.pause();
        setPlayStatus(1002);
    }

    public void play(final String url, boolean autoPlay) {
        this.autoPlay = autoPlay;
        // Without a player or a URL, the URL is only remembered. An empty value stored here makes
        // the next call that has a URL fall through to startPlay.
        if (playerWrapper == null || TextUtils.isEmpty(url)) {
            this.url = url;
            return;
        }
        // After stop or an error, every call restarts playback, even for the same URL.
        if (playStatus == 1004 || errored) {
            startPlay(url);
            return;
        }
        //外部播放url变了，先停止播放之前的视频，延迟播放最新视频
        if (!TextUtils.isEmpty(this.url) && !this.url.equals(url)) {
            //播放第一个的时候出错，再播放第二个的时候可以直接播放
            if (rendered) {
                // Switching away from a rendered video stops it first and starts the new one 500
                // ms later on the UI thread. A later play or stop within that time cancels this
                // start.
                stop();
                pendingStart = new Runnable() {
                    @Override
                    public void run() {
                        // Example: while A is rendered, play(B) stops A and queues B. If play(C)
                        // comes 200 ms later, the status is 1004, so startPlay(C) runs and clears
                        // pendingStart. B's runnable then returns without starting.
                        if (pendingStart != this) {
                            return;
                        }
                        startPlay(url);
                    }
                };
                ThreadManager.postOnUiDelayed(pendingStart, 500);
            } else {
                startPlay(url);
            }
        } else if (!TextUtils.isEmpty(this.url) && this.url.equals(url) && playStatus == 1001 && !rendered) {//正在渲染
            return;
        } else if (!TextUtils.isEmpty(this.url) && this.url.equals(url) && playStatus == 1003) { //正在播放中
            return;
        } else if (!TextUtils.isEmpty(this.url) && this.url.equals(url) && playStatus == 1002) {//暂停状态
            // A paused video with the same URL resumes only when autoPlay is requested; otherwise
            // it stays paused.
            if (autoPlay) {
                resume();
            }
            return;
        } else {
            // The remaining cases start at once, such as the first call with status 0, or the same
            // URL already rendered with status 1001.
            startPlay(url);
        }
    }

    public void resume() {
        notifyStop();
        if (playerWrapper == null) {
            return;
        }
        // Only a paused, rendered player is resumed.
        if (playStatus != 1002) {
            return;
        }
        if (!rendered) {
            return;
        }
        playerWrapper.resume();
        setPlayStatus(1003);
    }

    public void setCDNPlayListener(CDNPlayViewListener playViewListener) {
        this.playViewListener = playViewListener;
    }

    public void setMute(boolean b) {
        if (playerWrapper == null) {
            return;
        }
        playerWrapper.setMute(b);
    }

    /**
     * Setting this to false makes onPlayError fire even before the first frame renders.
     */
    public void setPrepared2ReportError(boolean prepared2ReportError){
        this.prepared2ReportError = prepared2ReportError;
    }

    boolean fitCenter;

    public void setRenderFillMode(boolean fitCenter) {
        if (playerWrapper == null) {
            return;
        }
        // fitCenter is stored only when a player exists, so a snapshot shown later uses the same
        // mode as the video.
        this.fitCenter = fitCenter;
        playerWrapper.setRenderFillMode(fitCenter);
    }

    public void takeSnapShot() {
        int code = playerWrapper.snapshot();
        Log.i("GzCDNBaseView", "onSnapShot Code" + code);
        // When the result is 0, the stop waits for onSnapShot; any other result stops playback at
        // once.
        if (code == 0) {
            snapShotPending = true;
        } else {
            stop();
        }
    }

    /**
     * Set by takeSnapShot and cleared by onSnapShot after it stops playback.
     */
    boolean snapShotPending = false;

    public void stop() {
        notifyStop();
        // Clearing pendingStart cancels a start queued by play.
        pendingStart = null;
        playerWrapper.stop();
        setPlayStatus(1004);
    }

    /**
     * Receives the view's events. onStop is also sent on every pause, resume and render report,
     * not only on stop.
     */
    public interface CDNPlayViewListener {
        void onStart();

        void onStop();

        /**
         * 视频出现断网情况
         */
        void onDisconnected();

        /**
         * 视频播放错误
         */
        void onPlayError();

        /**
         * 首帧画面渲染可以播放
         */
        void onRendered();
    }
}
