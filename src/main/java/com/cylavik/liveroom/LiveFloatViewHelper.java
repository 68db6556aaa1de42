/*
 * Manages a small floating live-video window that keeps a TXLivePlayer stream visible outside the
 * live room; FloatWindow looks the window up by the tag "live_video_view". The constructor builds
 * the window once and hides it, placing it at a position derived from the screen size, then wires
 * its close button and body taps back to this helper. replayUrl shows the window and starts a
 * stream in it after a short delay, resumePlay shows it and resumes, and closeFloatWindow stops
 * and hides it. A tap on the body reopens the live room by route or by open-API URL. Most public
 * methods return early below KitKat, where no window is ever built.
 */
package com.cylavik.liveroom;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import com.torsavex.awesome.growing.partner.util.FloatViewUtil;
import com.torsavex.awesome.growing.partner.view.FloatWindow;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.cylavik.mp.router.ARouterManager;
import com.oblalor.android.utils.FloatWindowStatusManager;
import com.cylavik.framework.core.service.OpenAPIService;
import com.cylavik.im.livevideo.utils.Constants;
import com.cylavik.liveroom.spicture.LivePlayInstance;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class LiveFloatViewHelper implements View.OnClickListener {
    private View closeView;
    /**
     * floatWidth and floatHeight hold the window's x and y position in pixels, not its size;
     * computeFloatSize sets them and startPlayInFloat applies them again.
     */
    private int floatWidth = 0;
    private int floatHeight = 0;
    private TXLivePlayer player;
    /**
     * Video surface inside the floating layout; startPlayInFloat binds the player to it before
     * playback starts.
     */
    private TXCloudVideoView smallLiveView;
    /**
     * The layout is inflated with the application context, while FloatWindow.with and the open-API
     * call receive this context as given.
     */
    private Context context;

    public LiveFloatViewHelper(Context context, TXLivePlayer player) {
        this.context = context;
        this.player = player;
        if (isSdkTooLow()) {
            return;
        }
        computeFloatSize();
        // The window is built only when none with this tag exists yet. A later helper reuses the
        // existing window and re-registers its listeners, so clicks go to the most recently
        // constructed helper.
        if (FloatWindow.get("live_video_view") == null) {
            View floatView = FloatViewUtil.inflate(this.context.getApplicationContext(),
                    com.oblalor.android.haoche_c.R.layout.float_live_video);
            FloatWindow.with(context)
                    .setView(floatView)
                    .setWidth(0, 0.245f)
                    .setHeight(1, 0.245f)
                    .setX(floatWidth)
                    .setY(floatHeight)
                    .setMoveType(3, 0, 0)
                    .setDesktopShow(true)
                    .setTag("live_video_view")
                    .build();
            // The window starts hidden and becomes visible only through resumePlay or replayUrl.
            FloatWindow.get("live_video_view").hide();
        }
        initFloatViewListeners();
    }

    /**
     * Replaces the player that later calls use; below KitKat the call is ignored and the
     * constructor's player stays.
     */
    public void setPlayer(TXLivePlayer livePlayer) {
        if (isSdkTooLow()) {
            return;
        }
        this.player = livePlayer;
    }

    /**
     * 计算float展示位置
     */
    private void computeFloatSize() {
        // "window" is the service name for WindowManager.
        WindowManager windowManager = (WindowManager) context.getSystemService("window");
        Display defaultDisplay = windowManager.getDefaultDisplay();
        Point point = new Point();
        // getRealSize includes the system bars, so the position is based on the full physical
        // display.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            defaultDisplay.getRealSize(point);
        } else {
            defaultDisplay.getSize(point);
        }
        int screenWidth = point.x;
        int screenHeight = point.y;
        // Example on a 1080×2340 display: floatWidth = 1080 − 264.6 = 815.4, so 815, and
        // floatHeight = 2340 − 573.3 − 573.3 = 1193.4, so 1193; the int cast truncates.
        floatWidth = (int) (screenWidth - screenWidth * 0.245);
        floatHeight = (int) (screenHeight - screenHeight * 0.245 - screenHeight * 0.245);
    }

    /**
     * float item view的点击事件处理
     */
    private void initFloatViewListeners() {
        // Assumes the window exists, which the constructor ensures before it calls this method.
        View smallView = FloatWindow.get("live_video_view").getView();
        closeView = smallView.findViewById(com.oblalor.android.haoche_c.R.id.close);
        // Registers this helper's onClick; closeView is also the reference that onClick compares
        // ids against.
        closeView.setOnClickListener(this);

        smallLiveView = smallView.findViewById(com.oblalor.android.haoche_c.R.id.small_live_view);

        smallView.setOnClickListener(v -> {
            onFloatViewClick(v);
        });
    }

    private void onFloatViewClick(View v) {
        // Without a current play instance there is nothing to return to, so a tap only closes the
        // window.
        LivePlayInstance livePlayInstance = LiveVideoManager.getInstance().getPlayInstance();
        if (livePlayInstance == null) {
            closeFloatWindow();
            return;
        }
        // When a live page exists, the in-app route is used; the source argument is added only
        // when the room was entered from CarDetailsActivity.
        if (livePlayInstance.livePage != null) {
            Bundle bundle = null;
            if("CarDetailsActivity".equals(LiveVideoManager.sourceActivityName)){
                bundle = new Bundle();
                bundle.putString("source", "native_car_detail");
            }
            if (bundle == null) {
                ARouterManager.navigate("/liveroom/live/play");
            } else {
                ARouterManager.navigate("/liveroom/live/play", bundle);
            }
        } else {
            // Otherwise the room opens by URL. For example, sceneId 12 and groupId 34 entered from
            // car details give the query ?sceneId=12&groupId=34&source=native_car_detail.
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("?").append("sceneId").append("=")
                    .append(livePlayInstance.getSceneId()).append("&")
                    .append("groupId").append("=")
                    .append(livePlayInstance.getGroupId());
            if("CarDetailsActivity".equals(LiveVideoManager.sourceActivityName)){
                stringBuilder.append("&")
                        .append("source").append("=")
                        .append("native_car_detail");
            }
            Common.getInstance().getService(OpenAPIService.class).openPageWithParams(context,
                    "carapp://openapi/openLiveRoom" + stringBuilder.toString(), "", "");

        }
        // Both branches then close the float, which stops playback if it is running, hides the
        // window and clears the manager's live fragment.
        closeFloatWindow();
    }

    /**
     * float close button event
     *
     * @param v 关闭按钮view
     */
    @Override
    public void onClick(View v) {
        // Only the close button is handled here; body taps reach onFloatViewClick through the
        // lambda.
        if (v.getId() == closeView.getId()) {
            if (isSdkTooLow()) {
                return;
            }
            // Stops whenever a player is set, unlike closeFloatWindow, which stops only while the
            // player is playing.
            if (player != null) {
                player.stopPlay(true);
            }
            closeFloatWindow();

            // The float-closed flag is set only for an instance without a live page, the same case
            // in which a body tap opens the room by URL.
            LivePlayInstance livePlayInstance = LiveVideoManager.getInstance().getPlayInstance();
            if (livePlayInstance != null && livePlayInstance.livePage == null) {
                LiveVideoManager.getInstance().setFloatClosed(true);
            }

        }
    }

    /**
     * 重新播放和解码
     */
    public void resumePlay() {
        if (isSdkTooLow()) {
            return;
        }
        // Needs both a player and an existing window; the window is shown before playback resumes.
        if (player != null && FloatWindow.get("live_video_view") != null) {
            FloatWindow.get("live_video_view").show();
            player.resume();

        }
    }

    /**
     * float是否是展示状态
     *
     * @return false - 不处于展示状态
     */
    public boolean isFloatShowing() {
        if (isSdkTooLow()) {
            return false;
        }
        // Assumes the window exists; isFloatWindowCreated reports whether it does.
        return FloatWindow.get("live_video_view").isShowing();
    }

    /**
     * 是否初始化过
     */
    public boolean isFloatWindowCreated() {
        if (isSdkTooLow()) {
            return false;
        }
        return FloatWindow.get("live_video_view") != null;
    }

    /**
     * replay to show the rtmp url stream
     *
     * @param url rtmp url
     */
    public void replayUrl(String url) {
        if (isSdkTooLow()) {
            return;
        }
        if (player != null && FloatWindow.get("live_video_view") != null &&
                FloatWindow.get("live_video_view") != null) {
            // Stops any current stream before the new URL is played.
            player.stopPlay(true);
            FloatWindow.get("live_video_view").show();
            FloatWindow.get("live_video_view").getView().requestLayout();
            // The 200 ms delay lets the requested layout pass run before the player view is
            // attached and playback begins; View.postDelayed runs the action on the main thread.
            FloatWindow.get("live_video_view").getView().postDelayed(() -> startPlayInFloat(url), 200);

            // The global flag is set when playback is scheduled, not when it starts, and
            // closeFloatWindow clears it.
            FloatWindowStatusManager.isShowing = true;
        }
    }

    /**
     * float window 展示并且播放url
     *
     * @param url url
     */
    private void startPlayInFloat(String url) {
        // Moves the window back to the position from computeFloatSize on every replay, whatever
        // position it had before.
        FloatWindow.get("live_video_view").updateX(floatWidth);
        FloatWindow.get("live_video_view").updateY(floatHeight);
        if (player != null) {
            player.setPlayerView(smallLiveView);
            // Constants.getPlayType derives the play type from the URL itself.
            player.startPlay(url, Constants.getPlayType(url));
        }
    }

    /**
     * 关闭float window并停止播放
     */
    public void closeFloatWindow() {
        if (isSdkTooLow()) {
            return;
        }
        // If the window is missing or already hidden, nothing changes, including
        // FloatWindowStatusManager.isShowing.
        if (FloatWindow.get("live_video_view") != null && FloatWindow.get("live_video_view").isShowing()) {

            if (player != null && player.isPlaying()) {
                player.stopPlay(true);
            }
            FloatWindow.get("live_video_view").hide();
            // Each real close also clears the live fragment held by LiveVideoManager.
            LiveVideoManager.getInstance().setLiveFragment(null);
            FloatWindowStatusManager.isShowing = false;
        }
    }

    /**
     * 判断当前 SDK 版本是否低于 {@link Build.VERSION_CODES#KITKAT}
     */
    public static boolean isSdkTooLow() {
        // KitKat is API level 19; below it the floating window is disabled entirely.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT;
    }

    /**
     * 释放player引用
     */
    public void releasePlayer() {
        // After this, resumePlay, replayUrl and closeFloatWindow skip the player. The close button
        // skips it too.
        player = null;
    }
}
