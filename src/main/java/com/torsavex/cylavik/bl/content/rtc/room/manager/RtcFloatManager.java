/*
 * Manages one app-wide floating window, registered under the tag "rtc_room_float", that shows
 * either a live video view or a call-waiting view outside the room screen. The constructor tears
 * down any window under that tag, builds a hidden one if none is registered, and binds its child
 * views. attachLiveView or attachCallWaitView then moves a caller-supplied view into it and
 * switches windowType. showFloat and resumeFloat reveal it and report exposure, while suspendFloat
 * and restoreFloat pair through wasHidden. A tap either opens openSmallModel's page or reopens the
 * room through "/rtc/room" after 400 ms, and windowType decides layout, tracking values and mic
 * flags throughout.
 */
package com.torsavex.cylavik.bl.content.rtc.room.manager;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.ThreadManager;
import com.torsavex.awesome.growing.partner.util.FloatViewUtil;
import com.torsavex.awesome.growing.partner.view.FloatWindow;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.cylavik.bl.content.rtc.R;
import com.torsavex.cylavik.bl.content.rtc.RtcActivity;
import com.torsavex.cylavik.bl.content.rtc.room.base.BaseRoomFragment;
import com.torsavex.cylavik.bl.content.rtc.view.CallWaitView;
import com.torsavex.cylavik.bl.content.rtc.view.MicVolumeView;
import com.torsavex.cylavik.bls.api.H5WebviewService;
import com.torsavex.cylavik.bls.api.LiveWaitService;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.base.utils.ViewClickDoubleChecker;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;

import ezy.assist.compat.SettingsCompat;

public class RtcFloatManager {

    /**
     * Window type values passed to the constructor; windowType can also become SHOW_CALL_LIVE (3)
     * through attachLiveView, so checks across the class compare it against both sets of
     * constants.
     */
    public static final int TYPE_WINDOW_DEFAULT = 0;
    public static final int TYPE_WAIT_WINDOW = 1;
    public static final int TYPE_LIVING_WINDOW = 2;

    private CardView contentCard;
    private FrameLayout videoLayout;
    private FrameLayout callLayout;
    private LinearLayout voiceLayout;
    private RelativeLayout micLayout;
    private TextView micStatusText;
    private MicVolumeView micVolumeView;
    private FrameLayout livingView;
    private CallWaitView callWaitView;
    /**
     * Start position of the window, filled by computeOffsets before the window is built; xOffset
     * is reused by resizeFloat to move the window back to that x.
     */
    private int xOffset = 0;
    private int yOffset = 0;

    private int windowType;

    /**
     * Size inputs passed to ScreenUtil.a: the LIVE pair is used for TYPE_WAIT_WINDOW and after
     * resizeFloat, the CALL pair for every other constructor type.
     */
    public static final int DEFAULT_WIDTH_LIVE = 69;
    public static final int DEFAULT_HEIGHT_LIVE = 123;

    public static final int DEFAULT_WIDTH_CALL = 77;
    public static final int DEFAULT_HEIGHT_CALL = 79;

    public static final int SHOW_LIVE = 1;
    public static final int SHOW_CALL = 2;
    public static final int SHOW_CALL_LIVE = 3;
    /**
     * Arguments used to reopen the room; when set, onFloatClick writes its flags into this same
     * instance rather than a copy.
     */
    private Bundle roomBundle;
    private LiveWaitService.OpenSmallModel openSmallModel;
    /**
     * Set by suspendFloat only when the window was showing, so restoreFloat re-shows only a window
     * this class hid; tracking also reports it as position "2".
     */
    private boolean wasHidden;
    /**
     * Set by disableAutoMic and cleared by removeFloat; in SHOW_CALL_LIVE it stops the reopened
     * room from turning the mic on unless the mic is already on.
     */
    private boolean suppressAutoMic;

    public RtcFloatManager(int type) {
        this.windowType = type;
        // Offsets are computed first because the builder below reads xOffset and yOffset.
        computeOffsets();
        // Any earlier window under the tag is destroyed first so this manager binds fresh views,
        // and suppressAutoMic is reset.
        removeFloat();
        if (FloatWindow.get("rtc_room_float") == null) {
            View view = FloatViewUtil.inflateView(Common.getInstance().getContext(), R.layout.rtc_room_float_layout);
            FloatWindow
                    .with(Common.getInstance().getContext())
                    .setView(view)
                    .setWidth(ScreenUtil.a(type == TYPE_WAIT_WINDOW ? DEFAULT_WIDTH_LIVE : DEFAULT_WIDTH_CALL))
                    .setHeight(ScreenUtil.a(type == TYPE_WAIT_WINDOW ? DEFAULT_HEIGHT_LIVE : DEFAULT_HEIGHT_CALL))
                    .setX(this.xOffset)
                    .setY(this.yOffset)
                    .setMoveType(3, ScreenUtil.a(10), ScreenUtil.a(10))
                    .setDesktopShow(true)
                    .setTag("rtc_room_float")
                    .build();
            // Built hidden; showFloat or resumeFloat make it visible later.
            FloatWindow.get("rtc_room_float").hide();
        }
        // bindViews looks the window up by tag, so it must run after the build.
        bindViews();
    }

    /**
     * Uses the real display size, including system bars. Example: on a 1080 x 2400 screen, xOffset
     * is 1080 minus ScreenUtil.a(79), and yOffset is 2400 - 1027.2 = 1372.8 minus
     * ScreenUtil.a(166), truncated to int.
     */
    private void computeOffsets() {
        WindowManager windowManager = (WindowManager) Common.getInstance().getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        Point point = new Point();
        display.getRealSize(point);
        int screenWidth = point.x;
        int screenHeight = point.y;
        xOffset = screenWidth - ScreenUtil.a(79);
        yOffset = (int) ((screenHeight - screenHeight * 0.428f) - ScreenUtil.a(166));
    }

    private void bindViews() {
        ViewGroup view = (ViewGroup) FloatWindow.get("rtc_room_float").getView();
        contentCard = view.findViewById(R.id.fl_content);
        videoLayout = view.findViewById(R.id.ll_video_layout);
        callLayout = view.findViewById(R.id.ll_call_layout);
        // Only TYPE_WAIT_WINDOW starts on the video section; every other type, TYPE_LIVING_WINDOW
        // included, starts on the call section.
        if (windowType == TYPE_WAIT_WINDOW) {
            videoLayout.setVisibility(View.VISIBLE);
            callLayout.setVisibility(View.GONE);
        } else {
            videoLayout.setVisibility(View.GONE);
            callLayout.setVisibility(View.VISIBLE);
        }
        voiceLayout = view.findViewById(R.id.ll_voice);
        micLayout = view.findViewById(R.id.rl_mic_layout);
        micStatusText = view.findViewById(R.id.tv_mic_status);
        micVolumeView = view.findViewById(R.id.iv_volume);
        micVolumeView.setupVolumeDrawable(8, 13, 4);
        // The whole root view is the tap target, so any tap on the window goes through
        // onFloatClick.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onFloatClick();
            }
        });
    }

    public void setRoomBundle(Bundle roomBundle) {
        this.roomBundle = roomBundle;
    }


    public void hideFloat() {
        if (FloatWindow.get("rtc_room_float") != null) {
            FloatWindow.get("rtc_room_float").hide();
        }
    }

    /**
     * Hides in the same way as hideFloat and does not destroy, so the window and its bound views
     * stay usable for a later show.
     */
    public void dismissFloat() {
        if (FloatWindow.get("rtc_room_float") != null) {
            FloatWindow.get("rtc_room_float").hide();
        }
    }

    /**
     * Does nothing when the window is not showing, leaving wasHidden as it was.
     */
    public void suspendFloat() {
        if (isFloatShowing()) {
            dismissFloat();
            wasHidden = true;
        }
    }

    /**
     * Shows regardless of wasHidden and skips updateVoiceView, but still reports a waiting
     * exposure on each call.
     */
    public void resumeFloat() {
        if (FloatWindow.get("rtc_room_float") != null) {
            FloatWindow.get("rtc_room_float").show();
            trackWaitingExpose();
        }
    }

    /**
     * Acts only after suspendFloat hid the window; wasHidden is cleared on every path past this
     * check, so one suspend allows at most one restore.
     */
    public void restoreFloat() {
        if (!wasHidden) {
            return;
        }
        // When SettingsCompat.a returns false the window stays hidden, and the flag is still
        // cleared below.
        if (SettingsCompat.a(Common.getInstance().getContext())) {
            Activity activity = Common.getInstance().getCurrentActivity();
            // Inside an RtcActivity whose drag status is anything but 3, the window is not shown.
            if (activity instanceof RtcActivity && ((RtcActivity) activity).getDragStatus() != 3) {
                //假如当前已经在直播间中 则不需要恢复其他直播间的悬浮窗口
                wasHidden = false;
                return;
            }
            showFloat();
        }
        wasHidden = false;
    }

    public void showFloat() {
        if (FloatWindow.get("rtc_room_float") != null) {
            // Exposure tracking runs only with a room bundle: the wait type reports a buy-detail
            // exposure with store and clue ids, SHOW_CALL_LIVE reports a waiting exposure, other
            // types report nothing.
            if (this.roomBundle != null) {
                if (this.windowType == TYPE_WAIT_WINDOW) {
                    String storeId = roomBundle.getString("key_store_id");
                    String carId = roomBundle.getString("key_clue_id");
                    PageType pageType = PageType.BUY_DETAIL;
                    String nextPage = MtiTrackCarExchangeConfig.buildPageMti(pageType.getName(), "window", "video", "");
                    TrackingHelper.reportStats(new ITrackingService.ParamsBuilder()
                            .setPageInfo(pageType.getName(),
                                    "",
                                    BaseRoomFragment.class.getName())
                            .setMti(nextPage)
                            .put("dealer_id", storeId)
                            .put("carid", carId)
                            .getParams());
                } else if (this.windowType == SHOW_CALL_LIVE) {
                    trackWaitingExpose();
                }
            }
            // The mic indicator is refreshed before showing so it matches the current mic state.
            updateVoiceView();
            FloatWindow.get("rtc_room_float").show();
        }
    }

    /**
     * Exceptions are printed and swallowed so the constructor can always go on; if destroy throws,
     * suppressAutoMic keeps its old value.
     */
    public void removeFloat() {
        try {
            if (FloatWindow.get("rtc_room_float") != null) {
                FloatWindow.destroy("rtc_room_float");
            }
            suppressAutoMic = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isFloatShowing() {
        if (FloatWindow.get("rtc_room_float") != null) {
            return FloatWindow.get("rtc_room_float").isShowing();
        }
        return false;
    }

    public boolean isLiving() {
        return windowType == TYPE_LIVING_WINDOW;
    }

    public boolean isCallLive() {
        return windowType == SHOW_CALL_LIVE;
    }

    /**
     * Returns "0" when hidden, "1" for the living type, "2" for wait or call-live, and "0" for any
     * other type even while showing.
     */
    public String getFloatStatus() {
        String type = "0";
        boolean isShowing = isFloatShowing();
        if (isShowing) {
            if (windowType == TYPE_LIVING_WINDOW) {
                type = "1";
            } else if (windowType == TYPE_WAIT_WINDOW || windowType == SHOW_CALL_LIVE) {
                type = "2";
            }
        }
        return type;
    }

    /**
     * winType is "2" only for SHOW_CALL_LIVE and "1" otherwise; position is "2" while wasHidden is
     * set, which covers a window that was suspended and not yet restored.
     */
    public void trackWaitingExpose() {
        String winType = (windowType == TYPE_LIVING_WINDOW) ? "1" : ((windowType == SHOW_CALL_LIVE) ? "2" : "1");
        PageType pageType = PageType.SMALLWINDOW_WAITING;
        String nextPage = MtiTrackCarExchangeConfig.buildPageMti(pageType.getName(), "small_calling_app", "window", "");
        TrackingHelper.reportStats(new ITrackingService.ParamsBuilder()
                .setPageInfo(pageType.getName(),
                        "",
                        BaseRoomFragment.class.getName())
                .setMti(nextPage)
                .put("dealer_id", Common.getService(LiveWaitService.class).getCallStatus())
                .put("carid", Common.getService(LiveWaitService.class).getStoreId())
                .put("reserve_id", Common.getService(LiveWaitService.class).getReserveId())
                .put("type", winType)
                .put("position", wasHidden ? "2" : "1")
                .put("source_module", Common.getService(LiveWaitService.class).getExtra())
                .getParams());
    }

    /**
     * Sends the same fields as trackWaitingExpose, recorded as a click instead of an exposure.
     */
    public void trackWaitingClick() {
        String winType = (windowType == TYPE_LIVING_WINDOW) ? "1" : ((windowType == SHOW_CALL_LIVE) ? "2" : "1");
        PageType pageType = PageType.SMALLWINDOW_WAITING;
        String nextPage = MtiTrackCarExchangeConfig.buildPageMti(pageType.getName(), "small_calling_app", "window", "");
        TrackingHelper.trackClick(new ITrackingService.ParamsBuilder()
                .setPageInfo(pageType.getName(),
                        "",
                        BaseRoomFragment.class.getName())
                .setMti(nextPage)
                .put("dealer_id", Common.getService(LiveWaitService.class).getCallStatus())
                .put("carid", Common.getService(LiveWaitService.class).getStoreId())
                .put("reserve_id", Common.getService(LiveWaitService.class).getReserveId())
                .put("type", winType)
                .put("position", wasHidden ? "2" : "1")
                .put("source_module", Common.getService(LiveWaitService.class).getExtra())
                .getParams());
    }

    public void onFloatClick() {
        // Repeated taps filtered by ViewClickDoubleChecker are ignored before any tracking or
        // navigation.
        if (ViewClickDoubleChecker.getInstance().isDoubleClick()) {
            return;
        }
        // The living type does nothing without openSmallModel; otherwise it opens callPageUrl on
        // the current activity after 400 ms and marks the service extra "close_wait_window",
        // without hiding the window.
        if (windowType == TYPE_LIVING_WINDOW) {
            if (openSmallModel != null) {
                trackWaitingClick();
                ThreadManager.postOnUiDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Common.getService(OpenAPIService.class).openPage(Common.getInstance().getCurrentActivity(), openSmallModel.callPageUrl);
                        Common.getService(LiveWaitService.class).setExtra("close_wait_window");
                    }
                }, 400);
            }
            return;
        }
        // Without a room bundle a fresh one is used; with one, the flags below are written into
        // roomBundle itself and stay in it for later taps.
        Bundle bundle = new Bundle();
        if (this.roomBundle != null) {
            bundle = roomBundle;
            if (this.windowType == TYPE_WAIT_WINDOW) {
                String storeId = roomBundle.getString("key_store_id");
                String carId = roomBundle.getString("key_clue_id");
                PageType pageType = PageType.BUY_DETAIL;
                String nextPage = MtiTrackCarExchangeConfig.buildPageMti(pageType.getName(), "window", "video", "");
                TrackingHelper.trackClick(new ITrackingService.ParamsBuilder()
                        .setPageInfo(pageType.getName(),
                                "",
                                BaseRoomFragment.class.getName())
                        .setMti(nextPage)
                        .put("dealer_id", storeId)
                        .put("carid", carId)
                        .getParams());
            } else if (windowType == SHOW_CALL_LIVE) {
                trackWaitingClick();
            }
        }
        // Open webview pages are closed before the room is reopened.
        Common.getService(H5WebviewService.class).closeWebviewPages();
        bundle.putInt("live_watch_page_type", 1);
        if (this.windowType == TYPE_WAIT_WINDOW) {
            //恢复预约连麦中的悬浮窗 屏蔽自动开启麦克风操作
            bundle.putBoolean("fromFloat", true);
            // For the wait type every flag except fromFloat is false.
            bundle.putBoolean("fromAnchorApply", false);
            bundle.putBoolean("key_auto_mic", false);
            bundle.putBoolean("callAnchorApply", false);
        } else if (this.windowType == SHOW_CALL_LIVE) {
            // Example: mic off after disableAutoMic gives false; mic off without it gives true;
            // mic on gives true either way. Types other than wait and call-live get only
            // live_watch_page_type.
            boolean isAutoMic = RtcRoomManager.getInstance().isMicOn() || !suppressAutoMic;
            bundle.putBoolean("fromFloat", false);
            bundle.putBoolean("fromAnchorApply", false);
            bundle.putBoolean("key_auto_mic", isAutoMic);
        }
        final Bundle roomArgs = bundle;
        // After 400 ms on the UI thread the room is opened and the window hidden, not destroyed.
        ThreadManager.postOnUiDelayed(new Runnable() {
            @Override
            public void run() {
                Common.getService(OpenAPIService.class).invokeService("/rtc/room", roomArgs);
                dismissFloat();
            }
        }, 400);
    }

    /**
     * With callLive the type becomes SHOW_CALL_LIVE and the window takes the live size; otherwise
     * it becomes TYPE_WAIT_WINDOW and keeps its current size. The video section is shown in both
     * cases.
     */
    public void attachLiveView(FrameLayout livingView, boolean callLive) {
        this.livingView = livingView;
        if (callLive) {
            windowType = SHOW_CALL_LIVE;
            resizeFloat();
        } else {
            windowType = TYPE_WAIT_WINDOW;
        }
        videoLayout.setVisibility(View.VISIBLE);
        callLayout.setVisibility(View.GONE);
        // A view can have only one parent, so it is detached from its old one before being added;
        // addView would throw otherwise.
        if (this.livingView != null && this.livingView.getParent() != null) {
            ((ViewGroup) this.livingView.getParent()).removeView(this.livingView);
        }
        if (contentCard != null && this.livingView != null) {
            contentCard.addView(this.livingView, new ViewGroup.LayoutParams(-1, -1));
        }
    }

    /**
     * Sets the root view to the live size and moves the window back to xOffset; any exception is
     * printed and the size left as it was.
     */
    public void resizeFloat() {
        if (FloatWindow.get("rtc_room_float") != null) {
            try {
                ViewGroup.LayoutParams layoutParams = FloatWindow.get("rtc_room_float").getView().getLayoutParams();
                layoutParams.width = ScreenUtil.a(DEFAULT_WIDTH_LIVE);
                layoutParams.height = ScreenUtil.a(DEFAULT_HEIGHT_LIVE);
                FloatWindow.get("rtc_room_float").getView().setLayoutParams(layoutParams);
                FloatWindow.get("rtc_room_float").updateX(xOffset);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Switches to the living type and adds the view to the call section without changing section
     * visibility, so the call section shows only if it was already visible.
     */
    public void attachCallWaitView(CallWaitView callWaitView) {
        this.callWaitView = callWaitView;
        windowType = TYPE_LIVING_WINDOW;
        if (callLayout != null && callWaitView != null) {
            callLayout.addView(callWaitView, new ViewGroup.LayoutParams(-1, -1));
        }
    }

    public void disableAutoMic() {
        suppressAutoMic = true;
    }

    /**
     * Volume updates are ignored while the mic is off, so the indicator keeps its last level.
     */
    public void setMicVolume(int volume) {
        if (RtcRoomManager.getInstance().isMicOn()) {
            micVolumeView.setVolumeLevel(volume);
        }
    }

    /**
     * Three states: mic on shows the voice row with the mic icon and "连麦中"; call-live with the mic
     * off shows the row without the icon and "未连麦"; anything else hides the row.
     */
    public void updateVoiceView() {
        if (voiceLayout == null) {
            return;
        }
        if (RtcRoomManager.getInstance().isMicOn()) {
            voiceLayout.setVisibility(View.VISIBLE);
            micLayout.setVisibility(View.VISIBLE);
            micStatusText.setText("连麦中");
        } else if (windowType == SHOW_CALL_LIVE) {
            voiceLayout.setVisibility(View.VISIBLE);
            micLayout.setVisibility(View.GONE);
            micStatusText.setText("未连麦");
        } else {
            voiceLayout.setVisibility(View.GONE);
        }
    }

    public void setOpenSmallModel(LiveWaitService.OpenSmallModel openSmallModel) {
        this.openSmallModel = openSmallModel;
    }
}
