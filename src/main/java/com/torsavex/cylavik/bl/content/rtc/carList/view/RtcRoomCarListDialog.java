/*
 * Shows a room's car list as a bottom sheet that hosts RtcCarListView, configured with the room,
 * source, city and optional brand, series and extra parameters given to the constructor. onCreate
 * inflates the layout, sets up the window and loads the list. The overridden show and dismiss run
 * only while the activity is alive, and each sends an event through EventBusService. Both list
 * callbacks close the dialog.
 */
package com.torsavex.cylavik.bl.content.rtc.carList.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.torsavex.awesome.utils.android.DeviceUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.awesome.utils.android.StatusBarUtil;
import com.torsavex.beetle.mp.bsl.base.EventBusService;
import com.torsavex.cylavik.bl.content.rtc.R;
import com.torsavex.cylavik.bl.content.rtc.databinding.RtcCarListDialogLayoutBinding;
import com.torsavex.cylavik.bls.api.LiveWatchService;
import com.torsavex.cylavik.bls.common.event.ChangeWebViewStatusEvent;

import java.lang.ref.WeakReference;

/**
 * 车列表dialog
 */
public class RtcRoomCarListDialog extends Dialog {

    /**
     * Held weakly; show, dismiss, onCreate and loadCarList each return early when the activity is
     * gone or finishing.
     */
    private WeakReference<Activity> activityRef;
    private String bizId;
    private String sourceFrom;
    private String cityId;
    private String brandId;
    private String seriesId;
    private String extraParams;
    private RtcCarListDialogLayoutBinding dialogBinding;

    /**
     * The car list of a room without the extra room fields.
     */
    public RtcRoomCarListDialog(@NonNull Activity activity, String bizId, String sourceFrom, String cityId) {
        // Brand, series and extra parameters are passed on as null.
        this(activity, bizId, sourceFrom, cityId, null, null, null);
    }

    public RtcRoomCarListDialog(@NonNull Activity activity, String bizId, String sourceFrom, String cityId,
                                String brandId, String seriesId, String extraParams) {
        super(activity, R.style.NormalDialogStyle);
        activityRef = new WeakReference<>(activity);
        this.bizId = bizId;
        this.sourceFrom = sourceFrom;
        this.cityId = cityId;
        this.brandId = brandId;
        this.seriesId = seriesId;
        this.extraParams = extraParams;
    }

    @Override
    public void dismiss() {
        // Dismissal happens only for a live, non-finishing activity while the dialog is showing;
        // otherwise the call does nothing and no dismiss event is sent. Repeated calls from the
        // list callbacks therefore send at most one event per showing.
        if (activityRef == null) {
            return;
        }
        Activity activity = activityRef.get();
        if (activity == null || activity.isDestroyed() || activity.isFinishing() || !isShowing()) {
            return;
        }
        super.dismiss();
        EventBusService.getInstance().register(new LiveWatchService.RtcRoomDialogDismissEvent());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested before setContentView, as Android requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (activityRef == null) {
            return;
        }
        Activity activity = activityRef.get();
        // If the activity is finishing, no content is set and the list is never loaded.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(activity);
        dialogBinding = RtcCarListDialogLayoutBinding.inflate(inflater);
        setContentView(dialogBinding.getRoot());
        setupWindow();
        loadCarList();
    }

    @Override
    public void show() {
        if (activityRef == null) {
            return;
        }
        Activity activity = activityRef.get();
        // Calling show while already showing does nothing, so the list event is sent once per
        // showing.
        if (activity == null || activity.isDestroyed() || activity.isFinishing() || isShowing()) {
            return;
        }
        super.show();
        // 透出车列表
        EventBusService.getInstance().register(new ChangeWebViewStatusEvent(1, "live_car_list"));
    }

    private void loadCarList() {
        if (dialogBinding == null || activityRef == null) {
            return;
        }
        Activity activity = activityRef.get();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Both list callbacks go through the guarded dismiss, so a tap on a list action or on
        // close hides the sheet.
        dialogBinding.carListView.configure(bizId, sourceFrom, cityId, brandId, seriesId, extraParams, new RtcCarListView.RtcCarListListener() {
            @Override
            public void onActionTriggered() {
                dismiss();
            }

            @Override
            public void onClose() {
                dismiss();
            }
        });
        dialogBinding.carListView.loadData();
    }

    private void setupWindow() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        StatusBarUtil.setStatusBar(window);
        // On one device model, compared against DeviceUtil.getModel(), the window animation style
        // is not set.
        if (!"MI 8".equals(DeviceUtil.getModel())) {
            window.setWindowAnimations(R.style.main_menu_animstyle);
        }
        // Dialog 显示在底部
        window.setGravity(Gravity.BOTTOM);
        // The activity behind is not dimmed.
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setBackgroundDrawable(new ColorDrawable());
        // 半透明导航栏
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        // Full width and 460dp tall, pinned to the bottom; a tap outside the sheet cancels it.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.dp2px(460f));
        setCanceledOnTouchOutside(true);

    }
}
