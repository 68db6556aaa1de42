/*
 * A bottom-sheet view that hosts a web page fragment in a LinearLayout container and keeps the
 * sheet's position, the container's height and outside listeners in step. initView wires a
 * BottomSheetBehavior whose callback updates currentExpandedStatus, resizes the web container,
 * notifies CustomBottomSheetViewListener and hands status events to EventBusService. HybridService
 * callbacks can also move the sheet. The usual order is setListener, then showWebViewCard, which
 * records a pending state applied after the page title arrives, and finally detachWebFragment.
 */
package com.torsavex.cylavik.bls.common.ui.hybrid;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.ThreadManager;
import com.torsavex.awesome.common.mvvm.view.ExpandFragment;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.beetle.mp.bsl.base.EventBusService;
import com.torsavex.cylavik.bls.api.HybridService;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.common.base.utils.AddParamUtils;
import com.torsavex.cylavik.bls.common.event.ChangeBottomWebViewStatusEvent;
import com.torsavex.cylavik.bls.common.ui.R;
import com.torsavex.cylavik.bls.common.ui.databinding.LayoutCustomWebViewBottomSheetViewBinding;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.cylavik.im.ui.base.systembar.SystemBarUtils;

public class CustomWebViewBottomSheetView extends LinearLayout implements HybridService.CustomWebViewListener {

    /**
     * View-level status codes, distinct from BottomSheetBehavior's constants: 1 means collapsed
     * (expandTo and getStatusType map it to STATE_COLLAPSED), 2 means half expanded and 3 means
     * expanded; onProgressChanged reads the same three numbers.
     */
    public static final int DEFAULT_EXPANDED = 1;
    public static final int STATE_HALF_EXPANDED = 2;
    public static final int STATE_EXPANDED = 3;
    private LayoutCustomWebViewBottomSheetViewBinding binding;

    private ExpandFragment hostFragment;
    private ExpandFragment webFragment;

    private BottomSheetBehavior<LinearLayout> bottomSheetBehavior;

    private String logTag = CustomWebViewBottomSheetView.class.getSimpleName();

    /**
     * Latest offset reported by onSlide, about 0 at the collapsed position and 1 when fully
     * expanded; the drag checks in onStateChanged read it after release.
     */
    private float slideOffset;

    private float halfSlideOffset;

    /**
     * True from STATE_DRAGGING until the sheet rests in a settled state or hides; while it is
     * true, a release between offsets 0.5 and 0.9 is redirected to half expanded.
     */
    private boolean dragging;

    /**
     * Height last given to sileTopLl by updateTopLayout; starts at 0 and lets the strip only grow
     * while it stays visible.
     */
    private int lastSileTopHeight;

    /**
     * State to apply once the web page reports its title, where -1 means none; showWebViewCard
     * sets it and restorePendingStatus consumes and resets it.
     */
    private int pendingStatus = -1;

    private CustomBottomSheetViewListener listener;

    /**
     * Last settled state as seen by the behavior callback, in this view's codes; unlike
     * getStatusType, it does not change during dragging or settling.
     */
    private int currentExpandedStatus = DEFAULT_EXPANDED;

    public void setListener(CustomBottomSheetViewListener listener) {
        this.listener = listener;
    }

    public int getCurrentExpandedStatus() {
        return currentExpandedStatus;
    }

    public float getHalfSlideOffset() {
        return halfSlideOffset;
    }

    public interface CustomBottomSheetViewListener {
        void onExpandLayoutApplied(int viewTopDistance);

        void onHalfExpandLayoutApplied(int viewTopDistance);

        void onWebLoadFinished();

        void onExpanded(int viewTopDistance);

        void onCollapsed();

        void onHalfExpanded(int viewTopDistance);

        void onDragStart();

        void onSlide2(float slideOffset);
    }

    /**
     * Runs 500 ms after restorePendingStatus requested expansion: reports the container's screen
     * top to the listener and lets the web container fill the sheet.
     */
    private void applyExpandedLayout() {
        if (listener != null) {
            listener.onExpandLayoutApplied(getViewDistanceFromTop());
        }

        // This posts STATE_EXPANDED for the expanded layout; applyHalfExpandedLayout posts
        // STATE_HALF_EXPANDED. Keep both in mind before changing either
        // value.
        ChangeBottomWebViewStatusEvent event = new ChangeBottomWebViewStatusEvent(STATE_EXPANDED);
        EventBusService.getInstance().register(event);

        {
            LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) binding.flH5Fragment.getLayoutParams();
            param.height = ViewGroup.LayoutParams.MATCH_PARENT;
            binding.flH5Fragment.setLayoutParams(param);
        }
    }

    /**
     * Half-expanded counterpart of applyExpandedLayout: the container height is cut to the
     * distance from its top to the screen bottom, e.g. a top at 1500 on a 2400 px screen gives 900
     * px.
     */
    private void applyHalfExpandedLayout() {
        if (listener != null) {
            listener.onHalfExpandLayoutApplied(getViewDistanceFromTop());
        }
        ChangeBottomWebViewStatusEvent event = new ChangeBottomWebViewStatusEvent(STATE_HALF_EXPANDED);
        EventBusService.getInstance().register(event);

        {
            LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) binding.flH5Fragment.getLayoutParams();
            param.height = getViewDistanceFromBottom();
            binding.flH5Fragment.setLayoutParams(param);
        }
    }

    public CustomWebViewBottomSheetView(Context context) {
        super(context);
        initView(context);
    }

    public CustomWebViewBottomSheetView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CustomWebViewBottomSheetView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);

    }

    /**
     * Inflates the layout into this view and attaches the behavior to gestureDetectorLl, which
     * must be a child of a CoordinatorLayout carrying a bottom-sheet behavior, since
     * BottomSheetBehavior.from throws otherwise.
     */
    private void initView(Context context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_custom_web_view_bottom_sheet_view, this, true);
        bottomSheetBehavior = BottomSheetBehavior.from(binding.gestureDetectorLl);
        bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {

                // Every state change, including intermediate ones, reports the tab name
                // "webViewCard" to HybridService; onCardClosed matches on the same string.
                Common
                        .getService(HybridService.class)
                        .setUrl("webViewCard");
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    Log.e(logTag, "-STATE_EXPANDED--");

                    // A release that lands on expanded while the last offset lies inside (0.5,
                    // 0.9), e.g. 0.7, is sent back to half expanded; dragging stays true here and
                    // is cleared when half expanded settles.
                    if (dragging && slideOffset > 0.5 && slideOffset < 0.9) {
                        expandTo(STATE_HALF_EXPANDED);
                    } else {
                        dragging = false;

                        currentExpandedStatus = STATE_EXPANDED;
                        if (listener != null) {
                            listener.onExpanded(getViewDistanceFromTop());
                        }
                        ChangeBottomWebViewStatusEvent event = new ChangeBottomWebViewStatusEvent(STATE_EXPANDED);
                        EventBusService.getInstance().register(event);
                        {
                            LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) binding.flH5Fragment.getLayoutParams();
                            param.height = ViewGroup.LayoutParams.MATCH_PARENT;
                            binding.flH5Fragment.setLayoutParams(param);
                        }

                        // Settled states (expanded, collapsed, half expanded) send
                        // PanHalfWebViewEvent with 2, while onSlide sends 1 on every movement.
                        HybridService.PanHalfWebViewEvent itemXY = new HybridService.PanHalfWebViewEvent(2);
                        EventBusService.getInstance().register(itemXY);
                    }

                } else if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    dragging = false;
                    Log.e(logTag, "-STATE_HIDDEN--");
                } else if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    dragging = true;
                    if (listener != null) {
                        listener.onDragStart();
                    }
                    Log.e(logTag, "-STATE_DRAGGING--");
                } else if (newState == BottomSheetBehavior.STATE_SETTLING) {
                    Log.e(logTag, "-STATE_SETTLING--");
                    // Same band check while settling, so a release at e.g. 0.6 heads for half
                    // expanded before the sheet reaches full expansion.
                    if (dragging && slideOffset > 0.5 && slideOffset < 0.9) {
                        expandTo(STATE_HALF_EXPANDED);
                    }
                } else if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    dragging = false;
                    currentExpandedStatus = DEFAULT_EXPANDED;
                    if (listener != null) {
                        listener.onCollapsed();
                    }
                    ChangeBottomWebViewStatusEvent event = new ChangeBottomWebViewStatusEvent(DEFAULT_EXPANDED);
                    EventBusService.getInstance().register(event);

                    HybridService.PanHalfWebViewEvent itemXY = new HybridService.PanHalfWebViewEvent(2);
                    EventBusService.getInstance().register(itemXY);

                    Log.e(logTag, "-STATE_COLLAPSED--");

                } else if (newState == BottomSheetBehavior.STATE_HALF_EXPANDED) {
                    dragging = false;
                    // Records the offset of the half position and shrinks the container to the
                    // visible height before the listener and the bus learn of the new state.
                    halfSlideOffset = slideOffset;

                    {
                        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) binding.flH5Fragment.getLayoutParams();
                        param.height = getViewDistanceFromBottom();
                        binding.flH5Fragment.setLayoutParams(param);
                    }

                    currentExpandedStatus = STATE_HALF_EXPANDED;
                    if (listener != null) {
                        listener.onHalfExpanded(getViewDistanceFromTop());
                    }
                    ChangeBottomWebViewStatusEvent event = new ChangeBottomWebViewStatusEvent(STATE_HALF_EXPANDED);
                    EventBusService.getInstance().register(event);

                    HybridService.PanHalfWebViewEvent itemXY = new HybridService.PanHalfWebViewEvent(2);
                    EventBusService.getInstance().register(itemXY);

                    Log.e(logTag, "-STATE_HALF_EXPANDED--");

                } else {
                    Log.e(logTag, "-else--" + newState);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                Log.e(logTag, "-onSlide--" + slideOffset);
                CustomWebViewBottomSheetView.this.slideOffset = slideOffset;

                {
                    // While the sheet moves, the web container gets full height again; the
                    // half-expanded branch cuts it back once the sheet rests there.
                    LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) binding.flH5Fragment.getLayoutParams();
                    param.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    binding.flH5Fragment.setLayoutParams(param);
                }

                if (listener != null) {
                    listener.onSlide2(slideOffset);
                }

                HybridService.PanHalfWebViewEvent itemXY = new HybridService.PanHalfWebViewEvent(1);
                EventBusService.getInstance().register(itemXY);

            }
        });

        // For every touch on the web container except ACTION_UP, ancestors are asked not to
        // intercept, so gestures reach the page rather than dragging the sheet; returning false
        // leaves handling to the view itself.
        binding.flH5Fragment.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                v.getParent().requestDisallowInterceptTouchEvent(false);
            } else {
                v.getParent().requestDisallowInterceptTouchEvent(true);
            }
            return false;
        });
    }

    // 固定高度展示：不可拖动并完全展开
    public void showFixedHeight(int height) {
        // Turns the sheet into a fixed panel: the sheet view and the peek height both become
        // height and dragging is disabled. This class's STATE_EXPANDED (3) equals
        // BottomSheetBehavior.STATE_EXPANDED, so the sheet expands fully.
        if (bottomSheetBehavior != null) {
            CoordinatorLayout.LayoutParams param = (CoordinatorLayout.LayoutParams) binding.gestureDetectorLl.getLayoutParams();
            param.height = height;
            binding.gestureDetectorLl.setLayoutParams(param);

            bottomSheetBehavior.setPeekHeight(height);
            bottomSheetBehavior.setDraggable(false);
            bottomSheetBehavior.setFitToContents(true);


            bottomSheetBehavior.setState(STATE_EXPANDED);
        }
    }

    /**
     * An empty url or missing host hides the sheet and returns before any listener is registered;
     * the last parameter shadows the field of the same name and only becomes pendingStatus.
     */
    public void showWebViewCard(ExpandFragment hostFragment, String url, String clueId, int currentExpandedStatus) {
        if (TextUtils.isEmpty(url) || hostFragment == null) {
            binding.gestureDetectorLl.setVisibility(GONE);
            return;
        }
        registerHybridListener();
        this.hostFragment = hostFragment;
        pendingStatus = currentExpandedStatus;

        Log.e(logTag, "showBottomWebViewCard-clueId:" + clueId);
        // A non-empty clueId is appended as the clueId query parameter; otherwise the url is used
        // as given.
        String url2 = url;
        if (!TextUtils.isEmpty(clueId)) {
            url2 = AddParamUtils.addQueryParam(url, "clueId", clueId);
        }
        Log.e(logTag, "showBottomWebViewCard-url:" + url2);
        Bundle bundle = new Bundle();
        bundle.putString("url", url2);
        bundle.putBoolean("extra_requestDisallowInterceptTouchEvent", true);
        // The first call creates the web fragment through OpenAPIService and adds it to the host
        // inside the flH5Fragment container; later calls reuse it with the new arguments and call
        // safeInvoke.
        if (webFragment == null) {
            webFragment = (ExpandFragment) Common
                    .getService(OpenAPIService.class)
                    .invokeService("/h5/newIndex/webkitByCard", bundle);
            hostFragment.addChildFragment(webFragment, binding.flH5Fragment.getId());
        } else {
            webFragment.setArguments(bundle);
            webFragment.safeInvoke();
        }
    }

    public void unregisterHybridListener() {
        Common
                .getService(HybridService.class)
                .removeCustomWebViewListener(this);
    }

    public void registerHybridListener() {
        Common
                .getService(HybridService.class)
                .setCustomWebViewListener(this);
    }

    /**
     * Unregisters from HybridService and, when both fragments are known, removes the web fragment
     * and clears it, so the next showWebViewCard builds a fresh one.
     */
    public void detachWebFragment() {
        unregisterHybridListener();
        if (hostFragment != null && webFragment != null) {
            hostFragment.removeSubFragment(webFragment);
            webFragment = null;
        }
    }

    /**
     * Progress values 3, 2 and 1 use this view's codes and move the sheet to expanded, half
     * expanded or collapsed; any other value is ignored.
     */
    @Override
    public void onProgressChanged(int progress) {
        if (bottomSheetBehavior == null) {
            return;
        }
        if (progress == 3) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else if (progress == 2) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HALF_EXPANDED);
        } else if (progress == 1) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    /**
     * listener is called without a null check, so setListener must come before the first title;
     * the pending state is restored 500 ms later through ThreadManager.
     */
    @Override
    public void onTitleReceived(String title) {
        Log.e(logTag, "loadFinish" + pendingStatus);
        listener.onWebLoadFinished();
        ThreadManager.postOnUiDelayed(this::restorePendingStatus, 500);
    }

    /**
     * Shows the sheet through updateTopLayout, moves the behavior to the pending state and
     * schedules the matching layout 500 ms on, so for a title at time t the layout lands near t +
     * 1000 ms. A pending value of -1 or 1 changes no state, and the reset to -1 means a later
     * title only reruns updateTopLayout.
     */
    private void restorePendingStatus() {
        updateTopLayout();

        if (pendingStatus == STATE_HALF_EXPANDED) {
            binding.gestureDetectorLl.setVisibility(VISIBLE);
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HALF_EXPANDED);
            scheduleHalfExpandedLayout();

        } else if (pendingStatus == STATE_EXPANDED) {
            binding.gestureDetectorLl.setVisibility(VISIBLE);
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            scheduleExpandedLayout();
        }
        pendingStatus = -1;
    }

    private void scheduleHalfExpandedLayout() {
        ThreadManager.postOnUiDelayed(this::applyHalfExpandedLayout, 500);
    }

    private void scheduleExpandedLayout() {
        ThreadManager.postOnUiDelayed(this::applyExpandedLayout, 500);
    }

    @Override
    public void onPageFinished() {
    }

    @Override
    public void onCardClosed(String tabId) {
        // The card page closed itself: the sheet hides as it does for an empty url; a later
        // showWebViewCard reloads the same page and shows the sheet again once its title arrives.
        if ("webViewCard".equals(tabId)) {
            binding.gestureDetectorLl.setVisibility(GONE);
        }
    }

    /**
     * Makes the sheet visible and sizes the sileTopLl strip from the container's distance to the
     * screen bottom, changing nothing else above 90 dp. Otherwise the height is that distance
     * minus 55 dp, shown only above 20 px and capped at 20 dp. If dip2px gives 3 px per dp, 250 px
     * yields 85, capped to 60, while 180 px yields 15 and hides the strip.
     */
    private void updateTopLayout() {
        int distanceFromBottom = getViewDistanceFromBottom();
        if (distanceFromBottom > ScreenUtil.dip2px(90.0F)) {
            binding.gestureDetectorLl.setVisibility(VISIBLE);
            return;
        }
        int layoutHeight = distanceFromBottom - ScreenUtil.dip2px(55.0F);
        if (layoutHeight > 20) {
            LayoutParams params = (LayoutParams) binding.sileTopLl.getLayoutParams();
            if (layoutHeight >= ScreenUtil.dip2px(20.0F)) {
                layoutHeight = ScreenUtil.dip2px(20.0F);
            }
            // The strip is resized only when it is hidden or the new height exceeds the last one,
            // so while visible it grows but never shrinks.
            if (!(binding.sileTopLl.getVisibility() == VISIBLE && lastSileTopHeight >= 0 && layoutHeight <= lastSileTopHeight)) {
                params.height = layoutHeight;
                binding.sileTopLl.setLayoutParams(params);
                binding.sileTopLl.setVisibility(VISIBLE);
                lastSileTopHeight = layoutHeight;
            }
        } else {
            binding.sileTopLl.setVisibility(INVISIBLE);
        }
        binding.gestureDetectorLl.setVisibility(VISIBLE);
    }

    private boolean isPointInView(View view, float x, float y) {
        Rect viewRect = new Rect();
        view.getGlobalVisibleRect(viewRect);
        return viewRect.contains((int) x, (int) y);
    }

    /**
     * An ACTION_DOWN inside a laid-out sileTopLl returns false without dispatching, so neither
     * this view nor its children receive that gesture; all other events are dispatched normally.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (binding.sileTopLl.getHeight() > 0 && ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                float rawX = ev.getRawX();
                float rawY = ev.getRawY();
                if (isPointInView(binding.sileTopLl, rawX, rawY)) {
                    //还需拦截事件，不向下传递
                    return false;
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private int getViewDistanceFromTop() {
        if (binding != null && binding.flH5Fragment != null) {
            int[] location = new int[2];
            binding.flH5Fragment.getLocationOnScreen(location);
            return location[1];
        }
        return 0;
    }

    /**
     * Screen height is the larger of the root view height and ScreenUtil's height plus the status
     * bar, and the container's top is subtracted from it; e.g. root 2400 versus 2300 + 80 = 2380
     * with a top at 1500 gives 900.
     */
    public int getViewDistanceFromBottom() {
        if (binding != null && binding.flH5Fragment != null) {
            // 获取屏幕高度
            int screenHeight = binding.getRoot().getRootView().getHeight();
            int correctScreenHeight = Math.max(ScreenUtil.getScreenHeight() + SystemBarUtils.getStatusBarHeight(Common.getInstance().getContext()), screenHeight);
            int[] location = new int[2];
            binding.flH5Fragment.getLocationOnScreen(location);

            // 计算 BottomSheet 到底部的距离
            return correctScreenHeight - location[1];
        }
        return 0;
    }

    /**
     * Tracking label from the live state: expanded gives top and half expanded gives middle, while
     * everything else, including dragging, settling or -1, gives bottom.
     */
    public String getTrackPos() {
        if (getStatusType() == STATE_EXPANDED) {
            return "top";
        } else if (getStatusType() == STATE_HALF_EXPANDED) {
            return "middle";
        } else {
            return "bottom";
        }
    }

    /**
     * Reads the behavior's current state on each call; dragging, settling, hidden or a missing
     * behavior give -1.
     */
    public int getStatusType() {
        if (bottomSheetBehavior == null) {
            return -1;
        }
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            return STATE_EXPANDED;
        } else if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_HALF_EXPANDED) {
            return STATE_HALF_EXPANDED;
        } else if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
            return DEFAULT_EXPANDED;
        }
        return -1;
    }

    public void collapse() {
        if (bottomSheetBehavior != null) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    public void expandTo(int stateType) {
        if (bottomSheetBehavior != null) {
            if (stateType == STATE_EXPANDED) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            } else if (stateType == STATE_HALF_EXPANDED) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HALF_EXPANDED);
            } else if (stateType == DEFAULT_EXPANDED) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        }
    }
}
