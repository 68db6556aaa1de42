/*
 * One app-wide floating window, tagged "rtc_room_float", shows the remote video while the room
 * page is not visible, and clicking it reopens the room page. The constructor computes the window
 * size and builds the window hidden, but only if no window with that tag exists yet. Each manager
 * then rebinds the click handler, so the last manager created decides what a click does.
 * setVideoView moves the video view into the window's card, and setExtras supplies the store and
 * clue ids used for tracking and navigation. hideTemporarily and restoreFloat share the
 * shouldRestore flag across background and foreground switches.
 */
package com.torsavex.cylavik.bl.content.rtc.room;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.cardview.widget.CardView;

import com.torsavex.awesome.growing.partner.util.FloatViewUtil;
import com.torsavex.awesome.growing.partner.view.FloatWindow;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.cylavik.bl.content.rtc.R;
import com.torsavex.cylavik.bl.content.rtc.RtcActivity;
import com.torsavex.cylavik.bls.common.track.CommonBeseenTrack;
import com.torsavex.cylavik.bls.api.H5WebviewService;
import com.torsavex.cylavik.mp.router.ARouterManager;
import com.cylavik.framework.core.track.CommonClickTrack;
import com.cylavik.framework.core.track.MtiTrackCarExchangeConfig;
import com.cylavik.framework.core.track.PageType;
import com.tencent.rtmp.ui.TXCloudVideoView;

import ezy.assist.compat.SettingsCompat;

/**
 * 音视频小窗管理
 *
 */
public class RtcFloatManager {

    /**
     * This is the card inside the float layout that receives the video view. It is looked up in
     * setupFloatView.
     */
    private CardView floatContent;

    private TXCloudVideoView videoView;

    private Bundle extras;

    /**
     * Set only when hideTemporarily actually hid a visible window. restoreFloat clears it on every
     * path it passes, so one hide leads to at most one restore.
     */
    private boolean shouldRestore;

    /**
     * floatWidth and floatHeight are filled by computeFloatSize before the window is built. They
     * have no effect when the window already exists.
     */
    private int floatWidth = 0;

    private int floatHeight = 0;

    public RtcFloatManager() {
        computeFloatSize();

        // The window is looked up by tag in a global registry. A later manager reuses the existing
        // window and keeps its original size.
        if (FloatWindow.get("rtc_room_float") == null) {
            View v = FloatViewUtil.inflateView(Common.getInstance().getApplicationContext(), R.layout.rtc_room_float_layout);
            FloatWindow.with(Common.getInstance().getApplicationContext())
                    .setView(v)
                    .setX(0, 0.245f)
                    .setY(1, 0.245f)
                    .setWidth(floatWidth)
                    .setHeight(floatHeight)
                    .setMoveType(3, ScreenUtil.dip2px(10), ScreenUtil.dip2px(10))
                    .setDesktopShow(true)
                    .setTag("rtc_room_float").build();

            // 悬浮窗创建后先隐藏
            FloatWindow.get("rtc_room_float").hide();
        }
        setupFloatView();
    }

    private void computeFloatSize() {
        WindowManager wm = (WindowManager) Common.getInstance().getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        Display defaultDisplay = wm.getDefaultDisplay();
        Point p = new Point();
        // getRealSize returns the full display size, including system bars.
        defaultDisplay.getRealSize(p);
        int screenWidth;
        int screenHeight;
        screenWidth = p.x;
        screenHeight = p.y;
        // The float keeps about 75.5% of the screen width. For example, a width of 1080 gives 1080
        // − 264.6 = 815.4, which is truncated to 815. The height also subtracts a further 166dp.
        floatWidth = (int) (screenWidth - screenWidth * 0.245f);
        floatHeight = (int) (screenHeight - screenHeight * 0.245f - ScreenUtil.dip2px(166));
    }

    private void setupFloatView() {
        // This relies on the constructor having created the window under this tag.
        ViewGroup v = (ViewGroup) FloatWindow.get("rtc_room_float").getView();
        floatContent = v.findViewById(R.id.fl_content);
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 点击后隐藏悬浮窗
                hideFloat();

                Bundle args;
                // When extras exist, the same Bundle is reused and mutated below. The flags
                // written here therefore also stay in the Bundle held by the caller.
                if (extras != null) {
                    args = extras;
                    String storeId = extras.getString("key_store_id");
                    String clueId = extras.getString("key_clue_id");
                    // The click is tracked only when extras supply the dealer and car ids.
                    String trackSource = MtiTrackCarExchangeConfig.getMti(PageType.BUY_DETAIL.getPageType(),
                            "window", "video", "");
                    new CommonClickTrack(PageType.BUY_DETAIL, RtcRoomFragment.class).setMti(trackSource)
                            .putParams("dealer_id", storeId).putParams("carid", clueId).asyncCommit();
                } else {
                    args = new Bundle();
                }

                Common.getInstance();
                // Web view pages are closed before navigating to the room route.
                com.torsavex.awesome.common.base.Common.getService(H5WebviewService.class).closeWebviewPages();
                args.putInt("live_watch_page_type", 1);
                args.putBoolean("fromFloat", true);
                // A click on the float always opens the room with fromAnchorApply false.
                // RtcRoomManager.openRoomPage sets it to true only for opt type 16.
                args.putBoolean("fromAnchorApply", false);
                ARouterManager.navigate("/rtc/room", args);
            }
        });
    }

    public void setVideoView(TXCloudVideoView videoView) {
        // A View can have only one parent. It is detached from its current parent first, because
        // addView would otherwise throw an IllegalStateException.
        this.videoView = videoView;
        if (this.videoView != null && this.videoView.getParent() != null) {
            ((ViewGroup) this.videoView.getParent()).removeView(this.videoView);
        }
        if (floatContent != null && this.videoView != null) {
            // -1 and -1 are MATCH_PARENT, so the video fills the card.
            floatContent.addView(this.videoView, new ViewGroup.LayoutParams(-1, -1));
        }
    }

    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

    public boolean isFloatShowing() {
        // No null check is made here; this depends on the constructor having created the window.
        return FloatWindow.get("rtc_room_float").isShowing();
    }

    public void showFloat() {
        if (FloatWindow.get("rtc_room_float") != null) {
            // An exposure event is committed every time the window is shown with extras, not only
            // on the first show.
            if (extras != null) {
                final String storeId = extras.getString("key_store_id");
                final String clueId = extras.getString("key_clue_id");
                String trackSource = MtiTrackCarExchangeConfig.getMti(PageType.BUY_DETAIL.getPageType(),
                        "window", "video", "");
                new CommonBeseenTrack(PageType.BUY_DETAIL, RtcRoomFragment.class).setMti(trackSource)
                        .putParams("dealer_id", storeId)
                        .putParams("carid", clueId).asyncCommit();
            }
            FloatWindow.get("rtc_room_float").show();
        }
    }

    public void hideFloat() {
        if (FloatWindow.get("rtc_room_float") != null) {
            FloatWindow.get("rtc_room_float").hide();
        }
    }

    // 切到后台的时候暂时隐藏悬浮窗
    public void hideTemporarily() {
        // The restore flag is set only if the window was actually visible, so restoreFloat never
        // shows a float the user did not have.
        if (isFloatShowing()) {
            hideFloat();
            shouldRestore = true;
        }
    }

    // 从后台切到前台时恢复悬浮窗
    public void restoreFloat() {
        if (!shouldRestore) {
            return;
        }
        // The float is shown only when SettingsCompat.a returns true and the current activity is
        // not an RtcActivity. The room page itself is on screen in that case, so the float stays
        // hidden.
        if (SettingsCompat.a(Common.getInstance().getApplicationContext())) {
            if (Common.getInstance().getCurrentActivity() instanceof RtcActivity) {
                shouldRestore = false;
                return;
            }
            showFloat();
        }
        shouldRestore = false;
    }
}
