/*
 * Shows a non-modal floating panel that steps through a list of flaw image models one at a time,
 * with a counter, previous and next buttons that wrap around, a close button and a full-size view
 * opened in a FlawImgDialog. Callers set the models, car id, index and listener, then call show.
 * The panel is placed at windowX/windowY from the top-left and shifted right past any left display
 * cutout. showFlawAt is the one place that wraps currentIndex and reports onFlawChanged, while
 * show and dismiss report onFlawShown and onFlawDismissed. Each click is tracked before it acts.
 */
package com.torsavex.cylavik.bl.wares.reveal.vr;

import android.app.Activity;
import android.app.Dialog;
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
import com.torsavex.cylavik.bl.wares.reveal.R;
import com.torsavex.cylavik.bl.wares.reveal.databinding.VrFlawDetailDialogBinding;
import com.torsavex.cylavik.bl.wares.reveal.vr.model.PointImgModel;
import com.torsavex.cylavik.bls.common.utils.DisplayUtil;
import com.cylavik.framework.core.track.CommonClickTrack;
import com.cylavik.framework.core.track.MtiTrackCarExchangeConfig;
import com.cylavik.framework.core.track.PageType;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 瑕疵详情弹窗
 */
public class FlawDetailDialog extends Dialog implements View.OnClickListener {
    
    /**
     * Evaluated once at class initialization from the screen size, and (int) truncates: a
     * 2000-pixel-wide screen gives 785.
     */
    public static final int dialogWidth = (int) (DisplayUtil.getScreenWidth() * 0.3928036f);
    /**
     * Same rule for height: a 1000-pixel-tall screen gives 780.
     */
    public static final int dialogHeight = (int) (DisplayUtil.getScreenHeight() * 0.78f);
    private VrFlawDetailDialogBinding binding;
    private int windowX;
    private int windowY;
    private WeakReference<Activity> activityRef;
    private FlawImgDialog imgDialog;
    private List<PointImgModel> models;
    private String carId;
    private int currentIndex;
    /**
     * Set by dismissByUser, reported by the next dismiss and then cleared, so it labels a single
     * dismissal.
     */
    private boolean userDismissed;
    private FlawDialogStatusListener statusListener;
    
    /**
     * The activity is held weakly, and every entry point below returns early once it has been
     * collected.
     */
    public FlawDetailDialog(Activity activity, int x, int y) {
        super(activity, R.style.TranslucentAppTheme);
        this.activityRef = new WeakReference<>(activity);
        this.windowX = x;
        this.windowY = y;
    }
    
    public void setModels(List<PointImgModel> models) {
        this.models = models;
    }
    
    public void setCarId(String carId) {
        this.carId = carId;
    }
    
    /**
     * Reapplies the whole window setup with the new offset, so the move takes effect at once if
     * the window is already shown.
     */
    public void updatePosition(int x, int y) {
        this.windowX = x;
        this.windowY = y;
        configureWindow();
    }
    
    public void setCurrentIndex(int index) {
        this.currentIndex = index;
    }
    
    public void setStatusListener(FlawDialogStatusListener listener) {
        statusListener = listener;
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before initContent calls setContentView, because a window feature cannot be
        // requested after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        configureWindow();
        initContent();
    }
    
    private void configureWindow() {
        // Outside touches neither cancel this dialog nor are consumed by it: FLAG_NOT_TOUCH_MODAL
        // below lets them reach the activity behind.
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        if (window == null) {
            return;
        }
        StatusBarUtil.setTransparent(window);
        window.setWindowAnimations(R.style.VrFlawDialogAnimStyle);
        window.setGravity(Gravity.TOP | Gravity.LEFT);
        WindowManager.LayoutParams attributes = window.getAttributes();
        int xOffset = 0;
        // Example: windowX 100 with a left safe inset of 80 gives x = 180. With no cutout the
        // offset stays 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // 避开左侧刘海区域
            Activity activity;
            if (activityRef != null && (activity = activityRef.get()) != null) {
                Window activityWindow;
                View decorView;
                Display display;
                DisplayCutout displayCutout;
                int safeLeft;
                if ((activityWindow = activity.getWindow()) != null && (decorView = activityWindow.getDecorView()) != null && (display = decorView.getDisplay()) != null && (displayCutout = display.getCutout()) != null) {
                    safeLeft = displayCutout.getSafeInsetLeft();
                    xOffset = safeLeft;
                }
            }
        } else {
            // Before Android Q there is no cutout API, so on notched screens the status bar height
            // is used as the left margin.
            if (NotchScreenTool.hasNotch(getContext())) {
                xOffset = StatusBarUtil.getStatusBarHeight();
            }
        }
        attributes.x = windowX + xOffset;
        attributes.y = windowY;
        attributes.width = dialogWidth;
        attributes.height = dialogHeight;
        window.setAttributes(attributes);
        window.setBackgroundDrawable(new ColorDrawable(0));
        // Together with FLAG_NOT_FOCUSABLE, this keeps the activity behind interactive and holding
        // focus while the panel stays open.
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        window.setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    /**
     * onFlawChanged fires on every showFlawAt that has content, onFlawShown fires from show, and
     * onFlawDismissed fires from a dismiss that finds a model at currentIndex.
     */
    public interface FlawDialogStatusListener {
        void onFlawShown(PointImgModel model);
        void onFlawDismissed(PointImgModel model, boolean userDismissed);
        void onFlawChanged(PointImgModel model);
    }
    
    private void initContent() {
        if (activityRef == null) {
            return;
        }
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        binding = VrFlawDetailDialogBinding.inflate(LayoutInflater.from(activity));
        // Routes every clickable view of the layout to onClick below.
        binding.setClickListener(this);
        setContentView(binding.getRoot(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        // On the first show this is the call that actually fills the view, because binding was
        // still null when show ran showFlawAt.
        showFlawAt(currentIndex);
    }
    
    /**
     * 显示指定位置信息
     *
     * @param index 索引
     */
    private void showFlawAt(int index) {
        if (EmptyUtil.isEmpty(models) || binding == null) {
            return;
        }
        // Wraps past either end: with 5 models, -1 becomes 4 and 5 becomes 0, and any larger index
        // also becomes 0. The counter then reads "5/5" or "1/5".
        if (index < 0) {
            index = models.size() - 1;
        } else if (index > models.size() - 1) {
            index = 0;
        }
        int count = models.size();
        String text = String.format(Locale.US, "%d/%d", index + 1, count);
        binding.tvCount.setText(text);
        // Stored only after wrapping, so currentIndex stays in range once content exists.
        currentIndex = index;
        PointImgModel model = models.get(index);
        binding.setPointImg(model);
        if (statusListener != null) {
            statusListener.onFlawChanged(model);
        }
    }
    
    @Override
    public void show() {
        if (activityRef == null) {
            return;
        }
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        if (activity.isDestroyed() || activity.isFinishing()) {
            return;
        }
        // Wraps the index before it is reported. The range check on the next line still matters,
        // because before onCreate binding is null and this call returns without wrapping.
        showFlawAt(currentIndex);
        if (statusListener != null && !EmptyUtil.isEmpty(models) && currentIndex >= 0 && currentIndex < models.size()) {
            statusListener.onFlawShown(models.get(currentIndex));
        }
        // The first call runs onCreate here, so the listener sees onFlawShown before the
        // onFlawChanged from initContent.
        super.show();
    }
    
    @Override
    public void dismiss() {
        if (activityRef == null) {
            return;
        }
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        if (activity.isDestroyed() || activity.isFinishing()) {
            return;
        }
        // Returning when the panel is not showing keeps onFlawDismissed from being reported twice
        // for one close.
        if (!isShowing()) {
            return;
        }
        if (statusListener != null && !EmptyUtil.isEmpty(models) && currentIndex >= 0 && currentIndex < models.size()) {
            PointImgModel model = models.get(currentIndex);
            if (model != null) {
                statusListener.onFlawDismissed(model, userDismissed);
                // Reset only after reporting. If the model at currentIndex is null, the flag
                // carries over to the next dismiss.
                userDismissed = false;
            }
        }
        super.dismiss();
    }

    /**
     * Lets callers mark a close as made by the user. The iv_close click calls dismiss directly and
     * so reports whatever flag is set, normally false.
     */
    public void dismissByUser(boolean flag) {
        userDismissed = flag;
        dismiss();
    }
    
    @Override
    public void onClick(View view) {
        if (view == null) {
            return;
        }
        int id = view.getId();
        if (id == R.id.ll_font) {
            PointImgModel model = getModelAt(currentIndex);
            // The last argument marks direction, "0" for previous and "1" for next. The tracked
            // flaw is the one shown before the switch. anls_info is the map's string form, such as
            // {flaw_name=...}, or {} when there is no model.
            String action = MtiTrackCarExchangeConfig.buildPageMti(PageType.PANORAMA.getPageType(), "flaw_pop", "switch", "0");
            Map<String, String> params = new HashMap<>();
            if (model != null) {
                params.put("flaw_name", model.desc);
            }
            new CommonClickTrack(PageType.PANORAMA, getClass()).setMti(action).putParams("carid", carId).putParams("anls_info", params.toString()).asyncCommit();
            showFlawAt(currentIndex - 1);
        } else if (id == R.id.ll_next) {
            PointImgModel model = getModelAt(currentIndex);
            String action = MtiTrackCarExchangeConfig.buildPageMti(PageType.PANORAMA.getPageType(), "flaw_pop", "switch", "1");
            Map<String, String> params = new HashMap<>();
            if (model != null) {
                params.put("flaw_name", model.desc);
            }
            new CommonClickTrack(PageType.PANORAMA, getClass()).setMti(action).putParams("carid", carId).putParams("anls_info", params.toString()).asyncCommit();
            showFlawAt(currentIndex + 1);
        } else if (id == R.id.iv_change || id == R.id.iv_img) {
            String action = MtiTrackCarExchangeConfig.buildPageMti(PageType.PANORAMA.getPageType(), "flaw_pop", "full_view", "");
            new CommonClickTrack(PageType.PANORAMA, getClass()).setMti(action).putParams("carid", carId).asyncCommit();
            showFullImage();
        } else if (id == R.id.iv_close) {
            String action = MtiTrackCarExchangeConfig.buildPageMti(PageType.PANORAMA.getPageType(), "flaw_pop", "close", "");
            new CommonClickTrack(PageType.PANORAMA, getClass()).setMti(action).putParams("carid", carId).asyncCommit();
            dismiss();
        }
    }
    
    /**
     * 获取指定位置信息
     *
     * @param index 索引
     * @return 信息
     */
    private PointImgModel getModelAt(int index) {
        // Wraps the index like showFlawAt but leaves currentIndex untouched. Returns null before
        // content exists or when there are no models.
        if (binding == null || EmptyUtil.isEmpty(models)) {
            return null;
        }
        if (index < 0) {
            index = models.size() - 1;
        } else if (index > models.size() - 1) {
            index = 0;
        }
        return models.get(index);
    }
    
    private void showFullImage() {
        if (activityRef == null || EmptyUtil.isEmpty(models) || currentIndex < 0 || currentIndex > models.size() - 1) {
            return;
        }
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        PointImgModel model = models.get(currentIndex);
        // A model without an image URL opens nothing.
        if (model != null && !TextUtils.isEmpty(model.imgUrl)) {
            // One image dialog is reused: it is created with the first model, and later models
            // only swap its image.
            if (imgDialog == null) {
                imgDialog = new FlawImgDialog(activity, carId, model);
            } else {
                imgDialog.updateImage(model);
            }
            imgDialog.show();
        }
    }
}
