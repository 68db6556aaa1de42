/*
 * Manages one overlay window registered under the tag "gz_live_room_float" that shows a compact
 * view of a live or waiting room over other screens. showFloat builds the window hidden, at a
 * position and size set by the window type, and binds its child views. attachFloatView then puts a
 * caller's view into the card container, and reportAndClose sends tracking and makes the window
 * visible. A click hides the window, releases room resources and, after 400 ms, opens the watch
 * route with the stored extras and a window model refreshed from GzFloatRoomManager.
 * showFloatIfNeeded and onActivityResumed form a pair: the first hides a visible window and sets
 * hasShownFloat, and the second shows it again on resume.
 */
package com.torsavex.cylavik.bl.content.rtc.room.manager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.ThreadManager;
import com.torsavex.awesome.growing.partner.util.FloatViewUtil;
import com.torsavex.awesome.growing.partner.view.FloatWindow;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.beetle.mp.bsal.api.IRouterService;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.beetle.mp.bsl.utils.JsonUtil;
import com.torsavex.cylavik.bl.content.rtc.R;
import com.torsavex.cylavik.bl.content.rtc.RtcActivity;
import com.torsavex.cylavik.bl.content.rtc.room.base.BaseRoomFragment;
import com.torsavex.cylavik.bl.content.rtc.view.MicVolumeView;
import com.torsavex.cylavik.bls.api.H5WebviewService;
import com.torsavex.cylavik.bls.api.LiveWaitService;
import com.torsavex.cylavik.bls.api.LiveWatchService;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.base.utils.ViewClickDoubleChecker;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;
import com.cylavik.im.model.remote.bean.RequestLookBean;

import ezy.assist.compat.SettingsCompat;

public class GzLiveFloatManager {

    /**
     * Created lazily by getInstance, so every caller shares one manager and therefore one set of
     * view references, extras and flags.
     */
    private static GzLiveFloatManager instance;
    /**
     * Pixel coordinates written by calcFloatPosition just before each window build in showFloat.
     */
    private int posX = 0;
    private int posY = 0;
    private RelativeLayout micLayout;
    private TextView micStatusText;
    private MicVolumeView volumeView;
    private CardView cardContainer;
    private View floatView;
    /**
     * Set only when showFloatIfNeeded hid a visible window. onActivityResumed reads and clears it,
     * and trackWaitingWindow reports "position" 2 while it is set.
     */
    private boolean hasShownFloat;
    /**
     * Held by reference. openLivePage copies it into the route bundle, and reportAndClose reads
     * the store and clue ids from it for tracking.
     */
    private Bundle extras;
    /**
     * Must be set through setWindowModel before buildWindowModel runs, because that method writes
     * its fields in place.
     */
    private LiveWatchService.EnterSmallWindowModel windowModel;
    private LinearLayout voiceLayout;
    /**
     * Holds one of the TYPE_ constants or SHOW_CALL_LIVE. It picks the window size in showFloat
     * and the tracking branch in reportAndClose and trackWaitingWindow.
     */
    private int windowType;

    public final static int TYPE_WINDOW_DEFAULT = 0;
    public final static int TYPE_WAIT_WINDOW = 1;
    public final static int TYPE_LIVING_WINDOW = 2;

    private GzLiveFloatManager() {
    }

    /**
     * Double-checked locking: the null test inside the synchronized block stops two threads that
     * both saw null from each creating a manager.
     */
    public static GzLiveFloatManager getInstance() {
        if (instance == null) {
            synchronized (GzLiveFloatManager .class) {
                if (instance == null) {
                    instance = new GzLiveFloatManager();
                }
            }
        }
        return instance;
    }

    /**
     * Uses the real display size, including system bars. With a 1080x2400 screen and
     * dip2px(79)=237, dip2px(166)=498: posX = 1080-237 = 843, posY = (int)(2400-1027.2-498) = 874.
     */
    private void calcFloatPosition() {
        int screenWidth, screenHeight;
        WindowManager windowManager = (WindowManager) Common.getInstance().getContext().getSystemService(Context.WINDOW_SERVICE);
        Display defaultDisplay = windowManager.getDefaultDisplay();
        Point point = new Point();
        defaultDisplay.getRealSize(point);
        screenWidth = point.x;
        screenHeight = point.y;
        posX = screenWidth - ScreenUtil.dip2px(79);
        posY = (int) (screenHeight - (screenHeight * 0.428f) - ScreenUtil.dip2px(166));
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initFloatViews() {
        // Relies on showFloat having built the window under this tag. Every field bound here
        // points into the most recently inflated layout.
        ViewGroup currentFloat = (ViewGroup) FloatWindow.get("gz_live_room_float").getView();
        cardContainer = currentFloat.findViewById(R.id.fl_content);
        voiceLayout = currentFloat.findViewById(R.id.ll_voice);
        micLayout = currentFloat.findViewById(R.id.rl_mic_layout);
        micStatusText = currentFloat.findViewById(R.id.tv_mic_status);
        micStatusText = currentFloat.findViewById(R.id.tv_mic_status);
        volumeView = currentFloat.findViewById(R.id.iv_volume);
        volumeView.setupVolumeDrawable(8, 13, 4);
        // The whole overlay root is the click target. Clicks are routed to onFloatClick, which
        // filters out double taps.
        currentFloat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onFloatClick();
            }
        });

    }

    /**
     * Hides the window rather than showing it, and records that it did so, so that
     * onActivityResumed can bring the window back.
     */
    public void showFloatIfNeeded() {
        if (isFloatShowing()) {
            hideFloat();
            hasShownFloat = true;
        }
    }

    public void onFloatClick() {
        if (ViewClickDoubleChecker.getInstance().isDoubleClick()) {
            return;
        }

        // Hidden at once, so the overlay disappears before the delayed route opens.
        if (FloatWindow.get("gz_live_room_float") != null) {
            FloatWindow.get("gz_live_room_float").hide();
        }
        // The web view is preloaded now so it is warm by the time the watch page opens 400 ms
        // later.
        Common.getService(H5WebviewService.class).preloadWebview();
        ThreadManager.postOnUiDelayed(new Runnable() {
            @Override
            public void run() {
                openLivePage();
            }
        }, 400);

        // Runs synchronously, so it happens before the delayed openLivePage reads room info and
        // mic state from the same GzFloatRoomManager.
        GzFloatRoomManager.getInstance().releaseResources();
    }

    public void removeFloat() {
        try {
            // Exceptions from destroying the window are printed and swallowed, so callers such as
            // showFloat carry on building.
            if (FloatWindow.get("gz_live_room_float") != null) {
                FloatWindow.destroy("gz_live_room_float");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Acts only after showFloatIfNeeded hid the window. The flag is cleared on every path, so each
     * hide gives at most one re-show. Without overlay permission nothing is shown.
     */
    public void onActivityResumed() {
        if (!hasShownFloat) {
            return;
        }
        boolean showFloatTipView = SettingsCompat.canDrawOverlays(Common.getInstance().getContext());
        if (showFloatTipView) {
            // While RtcActivity is in front, the overlay stays hidden.
            if (Common.getInstance().getCurrentActivity() instanceof RtcActivity) {
                hasShownFloat = false;
                return;
            }
            reportAndClose();
        }
        hasShownFloat = false;
    }


    /**
     * Overwrites five fields of the stored model with live values from GzFloatRoomManager and
     * returns that same instance.
     */
    public LiveWatchService.EnterSmallWindowModel buildWindowModel() {
        windowModel.isUpMic = GzFloatRoomManager.getInstance().isUpMic();
        windowModel.ribbonAnimList = GzFloatRoomManager.getInstance().getRibbonList();
        windowModel.showInviteCallAlert = GzFloatRoomManager.getInstance().isCdnActive();
        windowModel.callSellerModel = GzFloatRoomManager.getInstance().getCallSellerModel();
        windowModel.liveStatusModel = GzFloatRoomManager.getInstance().getLiveStatusModel();
        return windowModel;
    }

    public int getWindowType() {
        // Returns a different code from the field. While the window is showing, TYPE_LIVING_WINDOW
        // maps to 1, and TYPE_WAIT_WINDOW or SHOW_CALL_LIVE map to 2; anything else, or a hidden
        // window, gives 0. For example, windowType 1 while showing returns 2.
        return isFloatShowing() ? (windowType == TYPE_LIVING_WINDOW ? 1 : ((windowType == TYPE_WAIT_WINDOW || windowType == SHOW_CALL_LIVE) ? 2 : 0)) : 0;
    }

    public Bundle getExtras() {
        return extras;
    }

    /**
     * Keeps the window registered, so isFloatShowing becomes false but reportAndClose can show it
     * again.
     */
    public void hideFloat (){
        if (FloatWindow.get("gz_live_room_float") != null) {
            FloatWindow.get("gz_live_room_float").hide();
        }
    }

    /**
     * Order matters: the type is set first because it drives the size, the position is computed,
     * and any old window is destroyed. A new one is then built hidden and its views rebound.
     * TYPE_WAIT_WINDOW gets 69x123 dp; every other type gets 77x79 dp.
     */
    public GzLiveFloatManager showFloat (int windowType) {
        setWindowType(windowType);
        calcFloatPosition();
        removeFloat();
        // The build only runs when no window is registered under the tag.
        if (FloatWindow.get("gz_live_room_float")== null) {
            View view = FloatViewUtil.inflateView(Common.getInstance().getContext(), R.layout.live_room_float_layout);
            FloatWindow.with(Common.getInstance().getContext())
                    .setView(view)
                    .setWidth(ScreenUtil.dip2px(windowType == TYPE_WAIT_WINDOW ? DEFAULT_WIDTH_LIVE : DEFAULT_WIDTH_CALL))
                    .setHeight(ScreenUtil.dip2px(windowType == TYPE_WAIT_WINDOW ? DEFAULT_HEIGHT_LIVE : DEFAULT_HEIGHT_CALL))
                    .setX(posX)
                    .setY(posY)
                    .setMoveType(3, ScreenUtil.dip2px(10), ScreenUtil.dip2px(10))
                    .setDesktopShow(true)
                    .setTag("gz_live_room_float")
                    .build();
            // The window stays hidden until reportAndClose shows it.
            FloatWindow.get("gz_live_room_float").hide();
        }
        // Rebinds the fields to the new layout, so later calls to attachFloatView, updateVolume
        // and updateMicStatusView act on this window.
        initFloatViews();
        return this;
    }

    public boolean isFloatShowing(){
        if (FloatWindow.get("gz_live_room_float") != null) {
            return FloatWindow.get("gz_live_room_float").isShowing();
        }
        return false;
    }

    public void openLivePage() {
        // Copies the extras into a fresh bundle, so the edits below never change the stored
        // extras.
        Bundle bundle = new Bundle();
        if (getExtras() != null) {
            bundle.putAll(getExtras());
        }
        // Replaces roomId in the serialized request with the current room's id. If parsing fails,
        // the error is logged and the original string stays in the bundle.
        if (bundle.containsKey("requestLookBean")){
            try {
                RequestLookBean enterLookBean =
                        JsonUtil.fromJson(bundle.getString("requestLookBean"), RequestLookBean.class);
                enterLookBean.roomId = GzFloatRoomManager.getInstance().getLiveRoomInfo().roomId;
                bundle.putString("requestLookBean", JsonUtil.toJson(enterLookBean));
            } catch (Exception e) {
                Log.e("openEnterLivePage", e.toString());
                e.printStackTrace();
            }
        }
        bundle.putBoolean("key_auto_mic", false);
        bundle.putString("fromWindowModel", JsonUtil.toJson(buildWindowModel()));
        bundle.putBoolean("fromWindow", true);
        Common.getService(IRouterService.class).openRouter(Common.getInstance().getContext(), "cylavik://router/live/watch", bundle);
    }

    /**
     * type is "2" only for SHOW_CALL_LIVE and "1" for every other value. position is "2" while
     * hasShownFloat is set, else "1".
     */
    public void trackWaitingWindow(){
        String type = windowType == TYPE_LIVING_WINDOW ? "1" : (windowType == TYPE_WAIT_WINDOW ?
                "1" : (windowType == SHOW_CALL_LIVE ? "2": "1"));
        PageType pageType = PageType.SMALLWINDOW_WAITING;
        String mti = MtiTrackCarExchangeConfig. buildPageMti(pageType.getName(), "small_calling_app", "window", "");
        TrackingHelper.reportStats(new ITrackingService.ParamsBuilder()
                .setPageInfo(pageType.getName(), "", BaseRoomFragment.class.getName())
                .setMti(mti)
                .put("dealer_id", Common.getService(LiveWaitService.class).getCallStatus())
                .put("carid", Common.getService(LiveWaitService.class).getStoreId())
                .put("reserve_id", Common.getService(LiveWaitService.class).getReserveId())
                .put("type", type)

                .put("position",hasShownFloat ? "2" : "1")
                .put("source_module", Common.getService(LiveWaitService.class).getExtra())
                .getParams());

    }

    /**
     * Forces TYPE_WAIT_WINDOW. The view is detached from any current parent first, because Android
     * throws if a view that already has a parent is added again. Nothing is added until showFloat
     * has bound cardContainer.
     */
    public void attachFloatView(View view, boolean showMaskView) {
        this.floatView = view;
        setWindowType(TYPE_WAIT_WINDOW);
        if (floatView != null && floatView.getParent() != null) {
            ((ViewGroup) floatView.getParent()).removeView(floatView);
        }
        if (cardContainer != null && floatView != null) {
            cardContainer.addView(floatView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }


    public void onRelease() {
    }

    /**
     * Window sizes in dp, turned into pixels by showFloat. The LIVE pair is used only for
     * TYPE_WAIT_WINDOW.
     */
    public static final int DEFAULT_WIDTH_LIVE = 69;

    public static final int DEFAULT_HEIGHT_LIVE = 123;

    public static final int DEFAULT_WIDTH_CALL = 77;

    public static final int DEFAULT_HEIGHT_CALL = 79;

    /**
     * SHOW_LIVE and SHOW_CALL have the same values as TYPE_WAIT_WINDOW and TYPE_LIVING_WINDOW.
     * Only SHOW_CALL_LIVE is tested against windowType in this class.
     */
    public static final int SHOW_LIVE = 1;

    public static final int SHOW_CALL = 2;

    public static final int SHOW_CALL_LIVE = 3;

    /**
     * Ignored unless the user is on mic. volumeView must already have been bound by
     * initFloatViews.
     */
    public void updateVolume(int db) {
        if (GzFloatRoomManager.getInstance().isUpMic()) {
            volumeView.setVolumeLevel(db);
        }

    }

    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

    public void setWindowModel(LiveWatchService.EnterSmallWindowModel windowModel) {
        this.windowModel = windowModel;
    }

    public void setWindowType(int windowType) {
        this.windowType = windowType;
    }

    /**
     * Makes the window visible rather than closing it. Tracking is sent only when extras are set:
     * TYPE_WAIT_WINDOW reports a BUY_DETAIL event with the store and clue ids, SHOW_CALL_LIVE
     * delegates to trackWaitingWindow, and other types send nothing.
     */
    public void reportAndClose() {
        if (FloatWindow.get("gz_live_room_float") != null) {
            if (extras != null) {
                if (windowType == TYPE_WAIT_WINDOW){
                    String carId = extras.getString("key_store_id");
                    String clueId = extras.getString("key_clue_id");
                    PageType pageType = PageType.BUY_DETAIL;
                    String mti = MtiTrackCarExchangeConfig. buildPageMti(pageType.getName(), "window", "video", "");
                    TrackingHelper.reportStats(new ITrackingService.ParamsBuilder()
                            .setPageInfo(pageType.getName(), "", BaseRoomFragment.class.getName())
                            .setMti(mti)
                            .put("dealer_id", carId)
                            .put("carid", clueId)
                            .getParams());
                }else if (windowType == SHOW_CALL_LIVE){
                    trackWaitingWindow();
                }
            }
            // Refreshed before show, so the first visible frame already matches the mic state.
            updateMicStatusView();
            FloatWindow.get("gz_live_room_float").show();
        }
    }

    public void updateMicStatusView(){
        // voiceLayout stays null until initFloatViews runs, so calls made before showFloat do
        // nothing.
        if (voiceLayout == null)
            return;
        if (GzFloatRoomManager.getInstance().isUpMic()) {
            voiceLayout.setVisibility(View.VISIBLE);
            micLayout.setVisibility(View.VISIBLE);
            micStatusText.setText("连麦中");
        }else {
            // Only voiceLayout is hidden. micLayout keeps whatever visibility it had.
            voiceLayout.setVisibility(View.GONE);
        }
    }

}
