/*
 * Shows a small popup at a given screen position that pages through a list of flaw image points,
 * one at a time, without blocking the activity behind it. Callers set the points, car id, start
 * index and listener, then call show; the first show creates the dialog, which inflates the layout
 * and renders the current item through showFlawAt. Previous and next taps step currentIndex with
 * wrap-around, and the image tap opens a reused FlawImgDialog for the current item. The status
 * listener hears when the popup shows, when an item is selected and when it closes, with a flag
 * saying whether dismissManually asked for the close.
 */
package com.cylavik.framework.service.vr;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.NotchScreenTool;
import com.torsavex.awesome.utils.android.StatusBarUtil;
import com.oblalor.android.network.model.vr.PointImgModel;
import com.oblalor.android.utils.DisplayUtil;
import com.cylavik.framework.core.track.CommonClickTrack;
import com.cylavik.framework.core.track.MtiTrackCarExchangeConfig;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.framework.service.R;
import com.cylavik.framework.service.databinding.DialogFlawDetailBinding;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class FlawDetailDialog extends Dialog implements View.OnClickListener {

    /**
     * Both sizes are fixed fractions of the screen, computed once when the class is first loaded,
     * and applied as the window's exact width and height in applyWindowParams.
     */
    public static final int dialogWidth = (int) (DisplayUtil.getScreenWidth() * 0.3928036f);
    public static final int dialogHeight = (int) (DisplayUtil.getScreenHeight() * 0.78f);
    /**
     * Held weakly; show, dismiss, initView and showFullImage all return early once it has been
     * cleared.
     */
    private WeakReference<Activity> mActivityRef;
    private DialogFlawDetailBinding binding;
    /**
     * Stored as given, not copied, so later changes to the caller's list are seen here.
     */
    private List<PointImgModel> points;
    /**
     * May be set out of range by the caller; showFlawAt replaces it with the wrapped index
     * whenever it renders an item.
     */
    private int currentIndex;
    /**
     * Created on the first full-image request and reused afterwards, only updated with the new
     * point.
     */
    private FlawImgDialog imgDialog;
    private int posX;
    private int posY;

    private String carId;

    private FlawDialogStatusListener statusListener;
    /**
     * Set by dismissManually, passed to onFlawDismiss and cleared once it has been reported.
     */
    private boolean manualClose;

    public FlawDetailDialog(Activity activity, int x, int y) {
        super(activity, R.style.TranslucentAppTheme);
        mActivityRef = new WeakReference<>(activity);
        this.posX = x;
        this.posY = y;
    }

    public void setPoints(List<PointImgModel> points) {
        this.points = points;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    /**
     * Reapplies the window attributes at once, so a popup that is already visible moves to the new
     * spot.
     */
    public void setPosition(int x, int y) {
        this.posX = x;
        this.posY = y;

        applyWindowParams();
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    public void setStatusListener(FlawDialogStatusListener listener) {
        this.statusListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window attributes are set first, and requestWindowFeature comes before initView because
        // a window feature can only be requested before setContentView.
        applyWindowParams();
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        initView();
    }

    private void applyWindowParams() {
        // Outside touches don't close it; with NOT_TOUCH_MODAL below they reach the window behind
        // instead.
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        if (window == null) {
            return;
        }

        StatusBarUtil.applyDefaultStatusBar(window);

        window.setWindowAnimations(R.style.VrFlawDialogAnimStyle);
        window.setGravity(Gravity.TOP | Gravity.LEFT);
        WindowManager.LayoutParams attrs = window.getAttributes();

        //shift the dialog right by the left inset of a display cutout / notch
        int offsetX;
        // From API 29 the left safe inset of the activity's display cutout is used; if any step of
        // the chain is null the offset stays 0. For example an inset of 80 with posX 100 gives
        // attrs.x 180.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
            offsetX = 0;
            if(mActivityRef != null){
                Activity activity = mActivityRef.get();
                if(activity != null){
                    Window win = activity.getWindow();
                    if(win != null){
                        View rootView = win.getDecorView();
                        if(rootView != null){
                            Display display = rootView.getDisplay();
                            if(display != null){
                                DisplayCutout cutout = display.getCutout();
                                if(cutout != null){
                                    offsetX = cutout.getSafeInsetLeft();
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // Below API 29 a notched screen is shifted by the status bar height instead, and other
            // screens not at all.
            offsetX = (NotchScreenTool.hasNotch(getContext())) ? StatusBarUtil.getStatusBarHeight() : 0;
        }
        attrs.x = offsetX + posX;
        attrs.y = posY;
        attrs.width = dialogWidth;
        attrs.height = dialogHeight;
        window.setAttributes(attrs);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // NOT_TOUCH_MODAL sends touches outside the window to what lies behind it, and
        // WATCH_OUTSIDE_TOUCH still reports them to this window as outside events.
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        window.setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);

        // Not focusable, so the popup takes neither focus nor key input from the activity beneath.
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    private void initView() {
        if (mActivityRef == null) {
            return;
        }
        Activity activity = mActivityRef.get();
        if (activity == null) {
            return;
        }
        // Needs the live activity to inflate; if it is gone, binding stays null and every later
        // showFlawAt and getPointAt does nothing.
        binding = DialogFlawDetailBinding.inflate(LayoutInflater.from(activity));
        binding.setClickListener(this);
        setContentView(binding.getRoot(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        showFlawAt(currentIndex);
    }

    /**
     * Renders one item and makes it current. Any negative index wraps to the last item and any
     * index past the end to the first: with 5 points, -1 shows "5/5" and 5 shows "1/5". Does
     * nothing when there are no points or the layout isn't inflated yet.
     */
    private void showFlawAt(int index) {
        if (EmptyUtil.isEmpty(points) || binding == null) {
            return;
        }

        int tmp = index;
        if (tmp < 0) {
            tmp = points.size() - 1;
        } else if (tmp > points.size() - 1) {
            tmp = 0;
        }
        int total = points.size();
        binding.tvFont.setText(String.format(Locale.US, "%d/%d", tmp + 1, total));
        // currentIndex is moved to the wrapped index, which is used for display and for
        // onFlawSelected.
        currentIndex = tmp;
        PointImgModel model = points.get(tmp);
        binding.setPointImgModel(model);

        if (statusListener != null) {
            statusListener.onFlawSelected(model);
        }
    }

    @Override
    public void show() {
        if (mActivityRef == null) {
            return;
        }
        Activity activity = mActivityRef.get();
        if (activity == null) {
            return;
        }
        if (activity.isDestroyed()) {
            return;
        }
        if (activity.isFinishing()) {
            return;
        }

        // On the first show the binding is still null here, because the dialog is created inside
        // super.show, so initView renders the item; on later shows this refreshes it.
        showFlawAt(currentIndex);

        // The range check matters on the first show, when currentIndex hasn't been wrapped yet; an
        // out-of-range index skips onFlawShow but the popup still appears.
        if (statusListener != null && !EmptyUtil.isEmpty(points) && currentIndex >= 0 && currentIndex < points.size()) {
            statusListener.onFlawShow(points.get(currentIndex));
        }

        super.show();
    }

    @Override
    public void dismiss() {
        // Returns without closing when the activity is gone, destroyed or finishing, or the popup
        // isn't showing, so the listener only hears of a real close.
        if (mActivityRef == null) {
            return;
        }
        Activity activity = mActivityRef.get();
        if (activity == null) {
            return;
        }
        if (activity.isDestroyed()) {
            return;
        }
        if (activity.isFinishing()) {
            return;
        }

        if (!isShowing()) {
            return;
        }

        // The listener gets the current item and the manual flag; the flag is reset only after it
        // has been reported.
        if (statusListener != null && !EmptyUtil.isEmpty(points) && currentIndex >= 0 && currentIndex < points.size()) {
            PointImgModel model = points.get(currentIndex);
            if (model != null) {
                statusListener.onFlawDismiss(model, manualClose);
                manualClose = false;
            }
        }

        super.dismiss();
    }

    public void dismissManually(boolean active) {
        manualClose = active;
        dismiss();
    }

    @Override
    public void onClick(View v) {
        if (v == null) {
            return;
        }
        int id = v.getId();
        // Each branch logs a click event with the car id before acting; the close button dismisses
        // with the manual flag left as it is.
        if (id == R.id.iv_close) {
            String trackKey = MtiTrackCarExchangeConfig.buildTrackKey(PageType.PANORAMA.getPageType(), "flaw_pop", "close", "");
            new CommonClickTrack(PageType.PANORAMA, getClass())
                    .setMti(trackKey)
                    .putParams("carid", carId)
                    .asyncCommit();
            dismiss();
        } else if (id == R.id.iv_change || id == R.id.iv_img) {
            String trackKey = MtiTrackCarExchangeConfig.buildTrackKey(PageType.PANORAMA.getPageType(), "flaw_pop", "full_view", "");
            new CommonClickTrack(PageType.PANORAMA, getClass())
                    .setMti(trackKey)
                    .putParams("carid", carId)
                    .asyncCommit();
            showFullImage();
        } else if (id == R.id.ll_font) {
            // The switch event records the name of the flaw shown before the step.
            PointImgModel model = getPointAt(currentIndex);
            String trackKey = MtiTrackCarExchangeConfig.buildTrackKey(PageType.PANORAMA.getPageType(), "flaw_pop", "switch", "0");
            Map<String, String> map = new HashMap<>();
            if (model != null) {
                map.put("flaw_name", model.desc);
            }
            new CommonClickTrack(PageType.PANORAMA, getClass())
                    .setMti(trackKey)
                    .putParams("carid", carId)
                    .putParams("anls_info", map.toString())
                    .asyncCommit();
            // Previous and next are both computed from currentIndex, which showFlawAt moves to the
            // shown item, so repeated taps keep stepping through the list.
            showFlawAt(currentIndex - 1);
        } else if (id == R.id.ll_next) {
            PointImgModel model = getPointAt(currentIndex);
            String trackKey = MtiTrackCarExchangeConfig.buildTrackKey(PageType.PANORAMA.getPageType(), "flaw_pop", "switch", "1");
            Map<String, String> map = new HashMap<>();
            if (model != null) {
                map.put("flaw_name", model.desc);
            }
            new CommonClickTrack(PageType.PANORAMA, getClass())
                    .setMti(trackKey)
                    .putParams("carid", carId)
                    .putParams("anls_info", map.toString())
                    .asyncCommit();
            showFlawAt(currentIndex + 1);
        }
    }

    /**
     * Wraps an index the same way showFlawAt does but changes no state; returns null before the
     * layout is inflated or when there are no points.
     */
    private PointImgModel getPointAt(int index) {
        if (binding == null) {
            return null;
        }
        if (EmptyUtil.isEmpty(points)) {
            return null;
        }
        int tmp = index;
        if (tmp < 0) {
            tmp = points.size() - 1;
        } else if (tmp > points.size() - 1) {
            tmp = 0;
        }
        return points.get(tmp);
    }

    private void showFullImage() {
        if (mActivityRef == null) {
            return;
        }
        // Opens only for an in-range current item with a non-empty image URL.
        if (EmptyUtil.isEmpty(points) || currentIndex < 0 || currentIndex > points.size() - 1) {
            return;
        }
        Activity activity = mActivityRef.get();
        if (activity == null) {
            return;
        }
        PointImgModel model = points.get(currentIndex);
        if (model == null) {
            return;
        }
        if (TextUtils.isEmpty(model.imgUrl)) {
            return;
        }

        // The viewer is built once with this dialog's car id; later calls swap in the new point
        // before showing it again.
        if (imgDialog == null) {
            imgDialog = new FlawImgDialog(activity, carId, model);
        } else {
            imgDialog.updatePoint(model);
        }

        imgDialog.show();
    }

    /**
     * onFlawShow fires just before the popup appears, onFlawSelected each time an item is
     * rendered, and onFlawDismiss on a reported close.
     */
    public interface FlawDialogStatusListener {
        void onFlawShow(PointImgModel model);

        void onFlawDismiss(PointImgModel model, boolean manualClose);

        void onFlawSelected(PointImgModel model);
    }

}
