/*
 * Shows a React Native page as a bottom-anchored dialog whose height can change at runtime.
 * onCreateView reads the arguments, styles the backdrop and loads the RN fragment from
 * RNFragmentFactory into the container. onStart then sizes the window to full width and the
 * requested height, and registers with RnHalfSheetController. From then until onDestroyView
 * unregisters it, the controller's onOffsetChanged resizes the window, either at once or through a
 * ValueAnimator. dialogHeight and dialogOverlay are written in onCreateView and read in onStart,
 * so that order matters.
 */
package com.torsavex.beetle.mp.brl.rn.biz;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.awesome.utils.android.DeviceUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.beetle.mp.brl.rn.biz.api.RnHalfSheetController;

@Route(path = "/reactNative/dialogPage")
public class RNDialogFragment extends DialogFragment implements RnHalfSheetController.Listener, Dismissible {

    /**
     * Built from the identity hash plus the creation time, so separate instances return distinct
     * keys from getKey.
     */
    private final String sheetTag = "rn_fixed_half_" + hashCode() + "_" + System.currentTimeMillis();

    /**
     * Window height in pixels from "dialog_height"; getInt gives 0 when the key is absent, and 0
     * or less makes onStart use the 460dp default.
     */
    private int dialogHeight;
    /**
     * "1" (the default) means a dimmed, half-transparent backdrop; only "0" makes taps on the
     * backdrop dismiss.
     */
    private String dialogOverlay;

    @Override
    public String getKey() {
        return sheetTag;
    }

    @Override
    public void onOffsetChanged(float offset, int type, float animTime, int rootTag) {
        final Dialog dialog = getDialog();
        if (dialog == null || dialog.getWindow() == null) {
            return;
        }
        final Display display = requireActivity().getWindowManager().getDefaultDisplay();
        // Zero or negative offsets leave the window unchanged.
        if (offset <= 0) {
            return;
        }
        int height;
        // Type 3 halves the offset as pixels (800 gives 400). Type 1 treats it as dp. Any other
        // type treats it as a fraction of display height (0.5 on a 2000px display gives 1000).
        if (type == 3) {
            height = (int) (offset / 2f);
        } else if (type == 1) {
            height = ScreenUtil.dp2px(offset);
        } else { // percentage of the screen height
            height = (int) Math.floor(display.getHeight() * offset);
        }
        if (height <= 0) {
            return;
        }
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lps = dialogWindow.getAttributes();
        int currentHeight = lps.height;
        // A height of 0 or less, such as a MATCH_PARENT or WRAP_CONTENT marker, is not a pixel
        // start point, so the animation starts from the same 460dp default that onStart uses.
        if (currentHeight <= 0) {
            currentHeight = ScreenUtil.dp2px(460);
        }
        // animTime given in seconds
        if (animTime <= 0f) {
            lps.height = height;
            dialogWindow.setAttributes(lps);
        } else {
            ValueAnimator animator = ValueAnimator.ofInt(currentHeight, height);
            // Seconds to milliseconds: 0.3 gives 300ms.
            animator.setDuration(Math.max(0L, (long) (animTime * 1000f)));
            animator.addUpdateListener(valueAnimator -> applyAnimatedHeight(valueAnimator));
            animator.start();
        }
    }

    /**
     * Runs on every animation frame; the dialog may be gone by then, so it rechecks the window
     * before writing the animated height.
     */
    private void applyAnimatedHeight(ValueAnimator valueAnimator) {
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window dialogWindow = getDialog().getWindow();
            WindowManager.LayoutParams lps = dialogWindow.getAttributes();
            lps.height = (int) valueAnimator.getAnimatedValue();
            dialogWindow.setAttributes(lps);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        final Dialog dialog = getDialog();
        if (dialog == null) {
            return null;
        }

        // Requesting no title here is in time because DialogFragment sets the content view only
        // after onCreateView returns.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(true);

        View rootView = inflater.inflate(R.layout.mp_dialog_fragment_rn_container, container, false);

        View rnContainer = rootView.findViewById(R.id.container);
        rootView.setElevation(0);
        rnContainer.setElevation(0);
        rnContainer.setTranslationZ(0);

        Bundle readableMap = getArguments();
        if (readableMap == null) {
            readableMap = new Bundle();
        }

        dialogHeight = readableMap.getInt("dialog_height"); // unit: px
        dialogOverlay = readableMap.getString("dialog_over_lay", "1"); // default is show
        // "#80000000" is half-transparent black; any other value gets a fully transparent
        // backdrop.
        if ("1".equals(dialogOverlay)) {
            rootView.setBackgroundColor(Color.parseColor("#80000000"));
        } else {
            rootView.setBackgroundColor(Color.parseColor("#00000000"));
        }
        // An unknown overlay value gets neither the dim nor this dismiss listener.
        if ("0".equals(dialogOverlay)) {
            rootView.setOnClickListener(v -> onOverlayClick(v));
        }

        loadRnFragment(readableMap);

        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM);
            // Window animations are skipped when DeviceUtil reports that one model.
            if (!"MI 8".equals(DeviceUtil.getModel())) {
                dialogWindow.setWindowAnimations(R.style.h5_dialog_anim_style);
            }
            // With the overlay off, the system dim is cleared too, so no shade remains behind the
            // sheet.
            if (!"1".equals(dialogOverlay)) {
                dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }

            // A transparent window background lets the root view's own color act as the only
            // backdrop. The no-limits flag lets the content extend under the navigation bar.
            dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }

        // Consuming clicks on the container keeps taps inside the RN content from reaching the
        // root view's dismiss listener.
        rnContainer.setOnClickListener(v -> onContainerClick(v));

        return rootView;
    }

    private static void onContainerClick(final View v) {
        // just consume event
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with register in onStart, so the controller stops calling back into a fragment
        // with no view.
        RnHalfSheetController.unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();

        final Dialog dialog = getDialog();
        if (dialog == null || dialog.getWindow() == null) {
            return;
        }

        final Window window = dialog.getWindow();
        WindowManager.LayoutParams lps = window.getAttributes();
        lps.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Reapplied on every start, so a height set by onOffsetChanged goes back to the argument
        // height when the dialog is stopped and started again.
        lps.height = dialogHeight > 0 ? dialogHeight : ScreenUtil.dp2px(460);
        // dimAmount only takes effect while FLAG_DIM_BEHIND is set, and onCreateView clears that
        // flag when the overlay is not "1".
        lps.dimAmount = "1".equals(dialogOverlay) ? 0.5f : 0;
        window.setAttributes(lps);

        // Registered only after the window has its size, so offset callbacks find set layout
        // params.
        RnHalfSheetController.register(this);
    }

    private void onOverlayClick(View v) {
        // The state-loss variant keeps a tap that arrives after onSaveInstanceState from throwing.
        dismissAllowingStateLoss();
    }

    /**
     * Replacing under the tag "rn_dialog" keeps at most one RN child in the container, and
     * commitAllowingStateLoss avoids an exception if state was already saved.
     */
    private void loadRnFragment(@NonNull Bundle readableMap) {
        // Add the RN fragment as a child
        getChildFragmentManager()
                .beginTransaction()
                .replace(R.id.container, RNFragmentFactory.createFragment(readableMap), "rn_dialog")
                .commitAllowingStateLoss();
    }
}
