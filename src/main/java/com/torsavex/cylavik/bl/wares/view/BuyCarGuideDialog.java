/*
 * Shows a full-screen dialog anchored to the bottom, over a blurred snapshot of the host activity,
 * with content rendered by the flex-box service from the guide model. The activity is held only
 * weakly, and show and dismiss do nothing once it is collected, destroyed or finishing. onCreate
 * configures the window before inflating the layout, and the rendered view is added later from the
 * service callback. The dialog listens on the event bus from construction and unregisters when
 * detached from its window. It closes on a tap on its root or on a close event keyed
 * "buyCarDialog".
 */
package com.torsavex.cylavik.bl.wares.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.utils.android.StatusBarUtil;
import com.torsavex.beetle.mp.bsl.base.EventBusService;
import com.torsavex.beetle.mp.bsl.utils.BlurUtils;
import com.torsavex.cylavik.app.home.view.DisplayCutoutHelper;
import com.torsavex.cylavik.bl.wares.R;
import com.torsavex.cylavik.bl.wares.databinding.DialogListGuideBuycarBinding;
import com.torsavex.cylavik.bl.wares.model.ListGuideModel;
import com.torsavex.cylavik.bls.api.CityService;
import com.torsavex.cylavik.bls.api.GzFlexBoxService;
import com.torsavex.cylavik.bls.common.base.utils.JsonUtil;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BuyCarGuideDialog extends Dialog {
    /**
     * Weak so the dialog does not keep a finished activity reachable; every method re-reads it and
     * bails out when it has been cleared.
     */
    private WeakReference<Activity> activityRef;
    private ListGuideModel guideModel;
    private DialogListGuideBuycarBinding guideBinding;

    public BuyCarGuideDialog(@NonNull Activity context, ListGuideModel guideModel) {
        super(context, R.style.NormalDialogStyle);
        this.activityRef = new WeakReference<>(context);
        this.guideModel = guideModel;
        // Registered here rather than in onCreate, so close events are delivered as soon as the
        // instance exists; the unregister sits in onDetachedFromWindow.
        EventBusService.getInstance().register(this);
    }

    private void initContentView() {
        if (activityRef == null) {
            return;
        }
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        if (activity.getResources() == null) {
            return;
        }
        // Inflated without a parent, so the root's size comes from the window, which
        // configureWindow has already set to match parent in both directions.
        guideBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_list_guide_buycar, null, false);
        // A click on any part of the root that no child consumes closes the dialog.
        guideBinding.getRoot().setOnClickListener(this::onRootClick);
        setContentView(guideBinding.getRoot());
        loadFlexBoxView();
    }

    private void configureWindow() {
        if (activityRef == null) {
            return;
        }
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        Resources resources = activity.getResources();
        if (resources == null) {
            return;
        }
        // requestWindowFeature has to run before setContentView, which is why onCreate calls
        // configureWindow before initContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        StatusBarUtil.setStatusBarTransparent(window);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.setWindowAnimations(R.style.myWindowAnimation);
        window.setGravity(Gravity.BOTTOM);
        // 模糊掉Activity中的内容作为背景
        Bitmap b = BlurUtils.getBlurBitmap(activity);
        window.setBackgroundDrawable(new BitmapDrawable(resources, b));
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        // No dim, so the blurred bitmap set above is the only backdrop.
        lp.dimAmount = 0f;
        window.setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL);
        // The cutout-mode field exists from API 28 on; short-edges lets the full-screen window
        // extend into a display cutout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            DisplayCutoutHelper.setCutoutMode(lp, WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES);
        }
        // The edits to lp take effect only once they are written back here.
        window.setAttributes(lp);
    }

    private void onRootClick(View view) {
        dismiss();
    }

    private void loadFlexBoxView() {
        if (guideBinding == null) {
            return;
        }
        if (activityRef == null) {
            return;
        }
        if (guideModel == null) {
            return;
        }
        // The model is sent as JSON together with the two template names; the service builds a
        // view from them and hands it to the callback.
        Common.getService(GzFlexBoxService.class).renderViewWithCallback(
                getContext(),
                "dialog_near_buycar",
                "dialogBuyCar.xml",
                JsonUtil.toJson(guideModel),
                new GzFlexBoxService.RenderViewResultListener() {
                    @Override
                    public void renderResult(View mView) {
                        // The callback can arrive after the content view was built; it is skipped
                        // if the binding never existed.
                        if (guideBinding == null) {
                            return;
                        }
                        // The frame is cleared first, so a second render replaces the earlier view
                        // instead of stacking on it.
                        guideBinding.flContent.removeAllViews();
                        guideBinding.flContent.addView(mView);
                    }
                },
                null);
    }

    @Override
    public void dismiss() {
        if (activityRef == null) {
            return;
        }
        final Activity activity = activityRef.get();
        // When the activity is gone, destroyed or finishing, dismiss is skipped completely and the
        // window is left to go away with the activity.
        if (activity != null && !activity.isDestroyed() && !activity.isFinishing()) {
            super.dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        configureWindow();
        initContentView();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBusService.getInstance().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GzFlexBoxService.CloseLithoDialogEvent closeLithoDialogEvent) {
        if (closeLithoDialogEvent == null) {
            return;
        }
        if ("buyCarDialog".equals(closeLithoDialogEvent.dialogKey)) {
            dismiss();
        }
    }

    @Override
    public void show() {
        if (activityRef == null) {
            return;
        }
        final Activity activity = activityRef.get();
        if (activity != null && !activity.isDestroyed() && !activity.isFinishing()) {
            // A repeated show while visible is a no-op, and without a model nothing is shown.
            if (isShowing()) {
                return;
            }
            if (guideModel == null) {
                return;
            }
            // Only the exact value 1 disables the city service's pop-up, and it is done before the
            // dialog appears.
            if (guideModel.clearSelectedCityCache == 1) {
                Common.getService(CityService.class).setPopCityEnabled(false);
            }
            super.show();
        }
    }
}
