/*
 * Hosts a React Native page in a draggable bottom sheet driven by BottomSheetBehavior, as a plain
 * fragment rather than a dialog. onViewCreated sets up the mask, close button, sheet and back
 * handling from the arguments, adds the RN fragment and registers with RnHalfSheetController. The
 * controller's onOffsetChanged calls move the sheet between collapsed, a 70% position and
 * expanded. Sheet callbacks report state changes to React Native through IRNService, resize the
 * content frame while dragging and toggle the close button. Hiding the sheet by close button,
 * mask, back press or dismiss sets destroyed and removes the fragment, after which callbacks are
 * ignored.
 */
package com.torsavex.beetle.mp.brl.rn.biz;

import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.grn.widget.GRNNormalReactFragment;
import com.torsavex.beetle.mp.brl.rn.biz.api.RnHalfSheetController;
import com.torsavex.beetle.mp.brl.rn.biz.view.CustomRnBottomSheetBehavior;
import com.torsavex.beetle.mp.bsal.api.IRNService;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

@Route(path = "/reactNative/dragAble/dialogFragment")
public class RNDragAbleDialogFragment extends Fragment implements RnHalfSheetController.Listener, Dismissible {
    /**
     * Unique per instance through the nanosecond clock; returned from getKey.
     */
    private final String sheetTag = "rn_drag_sheet_" + SystemClock.elapsedRealtimeNanos();

    private String bundleName;
    /**
     * Previous sheet state, kept so handleSheetState can tell when the sheet leaves EXPANDED.
     */
    private int sheetState = BottomSheetBehavior.STATE_COLLAPSED;
    /**
     * Peek height in pixels, from "dialog_height" or 80% of the real screen height; states 1 and 2
     * of onOffsetChanged restore it.
     */
    private int collapsedHeight;
    private int expandedHeight;
    /**
     * Set when "hide_close" is "1"; it stops updateCloseVisibility from showing the button again.
     */
    private boolean closeHidden = false;

    private BottomSheetBehavior<LinearLayout> sheetBehavior;
    private GRNNormalReactFragment reactFragment;
    private FrameLayout contentFrame;
    private ImageView closeButton;
    private OnBackPressedCallback backCallback;


    /**
     * Sends status 1 when hidden, 3 when expanded and 2 on the first change away from expanded.
     * Example: EXPANDED to DRAGGING sends 2 and stores DRAGGING, so the following SETTLING and
     * COLLAPSED send nothing more.
     */
    private void handleSheetState(int newState) {
        if (destroyed) {
            return;
        }

        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            // Set before removal, so later state, slide and offset callbacks do nothing on a sheet
            // that is going away.
            destroyed = true;
            sendStatusEvent(1);
            // Posted rather than run at once, so the fragment is not removed from inside the
            // behavior's own callback.
            new Handler(Looper.getMainLooper()).post(() -> removeFragment());
        } else if (newState == BottomSheetBehavior.STATE_EXPANDED) {
            sendStatusEvent(3);
        } else if (sheetState == BottomSheetBehavior.STATE_EXPANDED) {
            sendStatusEvent(2);
        }

        updateCloseVisibility(newState);
        sheetState = newState;
    }

    /**
     * Hiding is the exit path; removal happens later through the HIDDEN state callback.
     */
    private void hideSheet() {
        if (sheetBehavior != null) {
            sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
    }

    private void registerBackCallback() {
        backCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                hideSheet();
            }
        };
        // Enabled from the start and bound to the view lifecycle, so it takes every back press
        // while the view exists.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), backCallback);
    }

    private void setupBottomSheet(@NonNull Bundle readableMap, @NonNull LinearLayout bottomSheet) {
        // from() throws IllegalArgumentException unless bottomSheet's layout params carry a
        // BottomSheetBehavior inside a CoordinatorLayout.
        BottomSheetBehavior<LinearLayout> behavior = BottomSheetBehavior.from(bottomSheet);
        sheetBehavior = behavior;

        if (sheetBehavior instanceof CustomRnBottomSheetBehavior) {
            ((CustomRnBottomSheetBehavior) sheetBehavior).setScrollView(contentFrame);
        }

        Point size = new Point();
        requireActivity().getWindowManager().getDefaultDisplay().getRealSize(size);
        int screenHeight = size.y;
        // Example: a real height of 2400 gives a default peek of 1920, and expandedHeight is the
        // full 2400.
        collapsedHeight = readableMap.getInt("dialog_height", screenHeight * 8 / 10);
        expandedHeight = screenHeight;
        sheetBehavior.setPeekHeight(collapsedHeight, true);
        sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

        ViewGroup.LayoutParams lps = contentFrame.getLayoutParams();
        // The content frame starts at peek height and changes only through applyDragHeight or
        // applySheetHeight.
        lps.height = collapsedHeight;
        contentFrame.setLayoutParams(lps);

        // Added after the initial setState, so that first state change does not reach
        // handleSheetState.
        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                handleSheetState(newState);
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                applyDragHeight(slideOffset);
            }
        });
    }

    private void setupCloseButton(@NonNull Bundle readableMap) {
        // With the button hidden, no touch or click listeners are attached.
        if ("1".equals(readableMap.getString("hide_close"))) {
            closeHidden = true;
            closeButton.setVisibility(View.GONE);
            return;
        }
        closeButton.setOnTouchListener((v, ev) -> onCloseTouch(v, ev));
        closeButton.setOnClickListener(v -> onCloseClick(v));
    }

    private void setupOverlay(@NonNull Bundle readableMap, @NonNull View maskView) {
        // A non-empty "over_lay" wins; otherwise "dialog_over_lay" decides, defaulting to "1".
        // Only the mask color changes, and the mask hides the sheet on tap either way.
        String overlayParam = readableMap.getString("over_lay");
        if (TextUtils.isEmpty(overlayParam)) {
            overlayParam = readableMap.getString("dialog_over_lay", "1");
        }
        boolean showOverlay = "1".equals(overlayParam);
        maskView.setBackgroundColor(showOverlay ? Color.parseColor("#80000000") : Color.TRANSPARENT);
    }

    private void removeFragment() {
        // The posted removal can run after the fragment is already detached, so it checks isAdded
        // first.
        if (isAdded()) {
            getParentFragmentManager().beginTransaction()
                    .remove(this)
                    .commitAllowingStateLoss();
        }
    }

    /**
     * Asking ancestors not to intercept on ACTION_DOWN keeps the sheet's drag handling from taking
     * the tap. Returning false still lets the click listener fire.
     */
    private static boolean onCloseTouch(View v, MotionEvent event) {
        // Note: Keep parent views from intercepting the touch
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            ViewParent parent = v.getParent();
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
        }
        return false;
    }

    private void onCloseClick(View v) {
        hideSheet();
    }

    private void onMaskClick(View v) {
        hideSheet();
    }

    private void sendStatusEvent(int status) {
        WritableMap map = Arguments.createMap();
        map.putInt("status", status);

        IRNService rnService = Common.getService(IRNService.class);
        // Without a bundle name the event goes through sendRnEventData as a plain HashMap;
        // otherwise it goes to that bundle.
        if (TextUtils.isEmpty(bundleName)) {
            rnService.sendRnEventData("ChangeRnViewStatus", map.toHashMap());
        } else {
            rnService.sendRnEvent(bundleName, "ChangeRnViewStatus", map);
        }
    }

    /**
     * Moves the peek height with animation and matches the content frame to it. setLayoutParams is
     * skipped when the height is already equal, which avoids a needless layout pass.
     */
    private void applySheetHeight(int targetHeight) {
        if (sheetBehavior != null) {
            sheetBehavior.setPeekHeight(targetHeight, true);
        }
        if (contentFrame != null) {
            ViewGroup.LayoutParams contentParams = contentFrame.getLayoutParams();
            if (contentParams != null && contentParams.height != targetHeight) {
                contentParams.height = targetHeight;
                contentFrame.setLayoutParams(contentParams);
            }
        }
    }

    private void updateCloseVisibility(int state) {
        if (closeHidden || closeButton == null) {
            return;
        }
        // The close button is hidden while fully expanded and shown in every other state.
        int visibility = state == BottomSheetBehavior.STATE_EXPANDED
                ? View.GONE
                : View.VISIBLE;
        closeButton.setVisibility(visibility);
    }

    // Resize the content frame while the sheet is dragged
    private void applyDragHeight(float slideOffset) {
        if (contentFrame == null) {
            return;
        }
        // BottomSheetBehavior reports offsets from -1 to 0 between hidden and collapsed, and from
        // 0 to 1 between collapsed and expanded; only the upper range resizes the content.
        if (slideOffset < 0f) {
            return;
        }
        int baseHeight = sheetBehavior != null ? sheetBehavior.getPeekHeight() : collapsedHeight;
        // Linear interpolation from the current peek to the expanded height: a peek of 1920,
        // expanded 2400 and offset 0.5 give 2160.
        int targetHeight = (int) (baseHeight + (expandedHeight - baseHeight) * slideOffset);
        ViewGroup.LayoutParams lp = contentFrame.getLayoutParams();
        if (lp == null || lp.height == targetHeight) {
            return;
        }
        lp.height = targetHeight;
        contentFrame.setLayoutParams(lp);
    }

    @Override
    public String getKey() {
        return sheetTag;
    }

    @Override
    public void onOffsetChanged(float offset, int type, float animTime, int rootTag) {
        // destroyed also covers the window after hiding and before the posted removal runs.
        if (destroyed || !isAdded() || getView() == null) {
            return;
        }
        if (reactFragment == null) {
            return;
        }
        // Only type 2 calls aimed at this fragment's own root view tag are handled, and any
        // exception while reading the root view drops the call.
        try {
            ReactRootView rootView = reactFragment.getReactRootView();
            if (rootView == null || !rootView.isAttachedToWindow()) {
                return;
            }
            if (rootView.getRootViewTag() != rootTag) {
                return;
            }
            if (type != 2) {
                return;
            }
        } catch (Exception ignored) {
            return;
        }
        BottomSheetBehavior<LinearLayout> behavior = sheetBehavior;
        if (behavior == null) {
            return;
        }

        // offset carries the requested sheet position
        int state = (int) offset;
        // State 4 expands. State 3 sets the peek to 70% of screen height but never below
        // collapsedHeight: a 2400 screen with a 1200 peek gives 1680, while a 1920 peek stays
        // 1920. States 1 and 2 restore collapsedHeight, and any other value is ignored.
        if (state == 4) {
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else if (state == 3) {
            int halfHeight = (int) Math.floor(expandedHeight * 0.7f);
            int finalHeight = Math.max(collapsedHeight, Math.min(halfHeight, expandedHeight));
            // Because this changes the behavior's peek, applyDragHeight later interpolates from
            // the new peek, while collapsedHeight keeps the original for states 1 and 2.
            applySheetHeight(finalHeight);
            behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else if (state == 1) {
            applySheetHeight(collapsedHeight);
            behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else if (state == 2) {
            applySheetHeight(collapsedHeight);
            behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    @Override
    public void dismiss() {
        hideSheet();
    }

    /**
     * Guards handleSheetState and onOffsetChanged; it is set by hiding or by view destruction and
     * never reset.
     */
    private boolean destroyed = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mp_dragable_rn_dialog_fragment, container, false);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Set before super, so sheet callbacks fired during teardown are ignored.
        destroyed = true;
        super.onDestroyView();

        RnHalfSheetController.unregister(this);
        if (backCallback != null) {
            // Cleared after removal, so the field does not keep a stale callback.
            backCallback.remove();
            backCallback = null;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Missing arguments become an empty bundle, so every later lookup falls back to its
        // default.
        Bundle readableMap = getArguments() != null ? getArguments() : new Bundle();
        bundleName = readableMap.getString("bundleName");
        contentFrame = view.findViewById(R.id.fl_rn_fragment);
        LinearLayout bottomSheet = view.findViewById(R.id.gesture_detector_ll);
        //关闭小按钮控件
        closeButton = view.findViewById(R.id.iv_close);
        View maskView = view.findViewById(R.id.mask_view);

        setupOverlay(readableMap, maskView);
        setupCloseButton(readableMap);
        // Needs contentFrame already assigned, since it reads the frame's layout params and hands
        // it to the custom behavior.
        setupBottomSheet(readableMap, bottomSheet);
        registerBackCallback();

        maskView.setOnClickListener(this::onMaskClick);

        // Kept in a field so onOffsetChanged can compare its root view tag.
        reactFragment = RNFragmentFactory.createFragment(readableMap);

        getChildFragmentManager()
                .beginTransaction()
                .replace(R.id.fl_rn_fragment, reactFragment, "rn_drag_dialog")
                .commitAllowingStateLoss();

        // Registered last, once sheetBehavior and reactFragment exist, because onOffsetChanged
        // returns early without them.
        RnHalfSheetController.register(this);
    }
}
