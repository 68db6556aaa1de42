/*
 * Shows a full-screen dialog for an Activity, held through a weak reference, whose content view
 * comes from the flex-box render service, keyed by a flex id and a dialog name. onCreate sets up
 * the window, then inflates the bound layout and requests the render; the returned view is placed
 * in the flContent container. show() registers the dialog on the event bus and shows it only while
 * the Activity is alive and not finishing. dismiss() unregisters it again. A close event keyed
 * "flexBaseDialog" or a tap on the rl_parent root both end in dismiss(), and the
 * "dialog_subscribe_ok" dialog reports a tracking stat on show.
 */
package com.torsavex.cylavik.app.shell.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.utils.android.StatusBarUtil;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.beetle.mp.bsl.base.EventBusService;
import com.torsavex.cylavik.app.shell.R;
import com.torsavex.cylavik.app.shell.databinding.LayoutFlexBaseDialogBinding;
import com.torsavex.cylavik.bls.api.GzFlexBoxService;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.base.utils.NotificationUtil;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;
import com.torsavex.cylavik.bls.flexbox.flexapi.GZFlexDialogApi;
import com.torsavex.cylavik.bls.flexbox.flexapimpl.GZFlexDialogApiImpl;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FlexBaseDialog extends Dialog implements View.OnClickListener {
    /**
     * Every lifecycle method reads the Activity through this reference and returns early when it
     * has been cleared.
     */
    private WeakReference<Activity> activityRef;
    /**
     * Stays null until initView inflates the layout, so renderFlexView and the render callback
     * both check it first.
     */
    private LayoutFlexBaseDialogBinding binding;
    private String flexId;
    private String dialogName;
    /**
     * False with the three-argument constructor; when true, the content container is pinned to the
     * bottom of its parent.
     */
    private boolean alignBottom;

    public FlexBaseDialog(@NonNull Activity activity, String flexId, String dialogName) {
        super(activity, R.style.NormalDialogStyle);
        this.activityRef = new WeakReference<>(activity);
        this.flexId = flexId;
        this.dialogName = dialogName;
    }

    public FlexBaseDialog(@NonNull Activity activity, String flexId, String dialogName, boolean alignBottom) {
        super(activity, R.style.NormalDialogStyle);
        this.activityRef = new WeakReference<>(activity);
        this.flexId = flexId;
        this.dialogName = dialogName;
        this.alignBottom = alignBottom;
    }

    /**
     * Inflates the layout with no parent and routes the layout's clicks to onClick, then requests
     * the flex view; nothing is built if the Activity is gone or has no resources.
     */
    private void initView() {
        if (activityRef == null) {
            return;
        }
        Activity curActivity = activityRef.get();
        if (curActivity == null) {
            return;
        }

        if (curActivity.getResources() == null) {
            return;
        }
        binding = DataBindingUtil.inflate(LayoutInflater.from(curActivity),
                R.layout.layout_flex_base_dialog, null, false);
        setContentView(binding.getRoot());
        binding.setOnClickListener(this);
        if (alignBottom) {
            // The cast requires flContent's parent to be a RelativeLayout; any other parent would
            // throw ClassCastException here.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.flContent.getLayoutParams();
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            binding.flContent.setLayoutParams(params);

        }
        // Runs last because renderFlexView returns early while binding is still null.
        renderFlexView();
    }

    /**
     * Makes the window fill the screen with a transparent background and translucent navigation,
     * and lets a touch outside cancel it.
     */
    private void configureWindow() {
        if (activityRef == null) {
            return;
        }
        Activity curActivity = activityRef.get();
        if (curActivity == null) {
            return;
        }

        if (curActivity.getResources() == null) {
            return;
        }
        Window window = getWindow();
        StatusBarUtil.setTransparent(window);
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawableResource(R.color.transparent);
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        this.setCanceledOnTouchOutside(true);
    }

    /**
     * Skips rendering, leaving the container empty, when binding is unset or either flexId or
     * dialogName is empty.
     */
    private void renderFlexView() {
        if (binding == null || activityRef == null ||
                TextUtils.isEmpty(flexId) || TextUtils.isEmpty(dialogName)) {
            return;
        }
        // A raw list with one dialog API adapter wrapping its implementation, handed to the
        // renderer alongside the ids.
        List flexApis = new ArrayList<>();
        flexApis.add(new GZFlexDialogApi(new GZFlexDialogApiImpl()));
        // The fallback dialog file is looked up from dialogName alone and passed with flexId to
        // renderView2.
        String DefaultDialogFile = GzFlexBoxService.DefaultDialogFile.getDialogFile(dialogName);
        Common.getService(GzFlexBoxService.class).renderView2(getContext(), flexId, dialogName,
                DefaultDialogFile,flexApis,
                new GzFlexBoxService.RenderViewResultListener() {
                    @Override
                    public void renderResult(View view) {
                        if (binding == null) {
                            return;
                        }

                        // Clearing first makes each render result replace the previous view
                        // instead of stacking on top of it.
                        binding.flContent.removeAllViews();
                        binding.flContent.addView(view);
                    }
                }, null);
    }

    /**
     * The dialog always leaves the event bus; the window is dismissed unless the Activity is gone
     * or destroyed, in which case it is left to the Activity's teardown.
     */
    @Override
    public void dismiss() {
        if (activityRef == null) {
            return;
        }
        Activity curActivity = activityRef.get();
        // The dialog leaves the event bus before super.dismiss().
        EventBusService.getInstance().unregister(this);
        if (curActivity != null && !curActivity.isDestroyed()) {
            super.dismiss();
        }
    }

    @Override
    public void onClick(View view) {
        // Only a click on the rl_parent root closes the dialog; clicks on other views using this
        // listener are ignored.
        if (view.getId() == R.id.rl_parent) {
            dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window is configured before the content is inflated and the render is requested;
        // both steps return early if the Activity is gone.
        configureWindow();
        initView();
    }

    /**
     * Delivered on the main thread, and only while the dialog is registered between show() and
     * dismiss(). The fixed key means every registered instance closes on such an event, whatever
     * its flexId.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GzFlexBoxService.CloseLithoDialogEvent event) {
        if (event != null && "flexBaseDialog".equals(event.dialogKey)) {
            this.dismiss();
        }
    }

    @Override
    public void show() {
        // Registration happens before the Activity checks, so even a skipped show leaves the
        // dialog registered until dismiss(); registerIfAbsent keeps repeated calls from
        // registering it twice.
        EventBusService.getInstance().registerIfAbsent(FlexBaseDialog.this);
        if (activityRef == null) {
            return;
        }
        Activity curActivity = activityRef.get();
        // Shows only if the Activity is neither destroyed nor finishing and the dialog is not
        // already showing.
        if (curActivity != null && !curActivity.isDestroyed()
                && !curActivity.isFinishing() && !this.isShowing()) {
            super.show();
            // For this dialog name, a list-page stat is reported with the "popup" mti and "notice"
            // when notifications are off, or "subscribe" when they are on.
            if ("dialog_subscribe_ok".equals(dialogName)) {
                if (!NotificationUtil.areNotificationsEnabled2()) {
                    //权限未开启
                    TrackingHelper.reportStats(new ITrackingService.ParamsBuilder().setPageInfo(PageType.LIST.getName(), PageType.LIST.getName(), FlexBaseDialog.class.getName()).setMti(MtiTrackCarExchangeConfig.buildPageMti(PageType.LIST.getName(), "popup", "notice", "")).getParams());
                } else {
                    //权限开启
                    TrackingHelper.reportStats(new ITrackingService.ParamsBuilder().setPageInfo(PageType.LIST.getName(), PageType.LIST.getName(), FlexBaseDialog.class.getName()).setMti(MtiTrackCarExchangeConfig.buildPageMti(PageType.LIST.getName(), "popup", "subscribe", "")).getParams());

                }
            }
        }
    }
}
