/*
 * Asks the user to turn on notifications, using an Activity whose state is checked before every
 * show and dismiss. show runs only when the activity is alive, the dialog is not already showing,
 * and the current time has passed a stored next-allowed time. On showing, it posts a
 * DetailDialogShownEvent with 1, records a show event and stores a new next-allowed time one
 * configured interval ahead. dismiss posts the event with 0 only when it actually closes the
 * dialog. Clicks pass through a double-click check; the close button dismisses and the open button
 * opens notification settings, each recording a click event.
 */
package com.cylavik.detail.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.oblalor.android.data.event.dialog.DetailDialogShownEvent;
import com.oblalor.android.service.GlobleConfigService;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.common.CommonClickTrack;
import com.oblalor.android.statistic.track.common.CommonShowTrack;
import com.oblalor.android.utils.NotificationManagerUtils;
import com.oblalor.android.utils.ViewClickDoubleChecker;
import com.cylavik.bra.Bra;
import com.cylavik.detail.R;
import com.cylavik.detail.databinding.DialogNotificationPopupBinding;

import org.greenrobot.eventbus.EventBus;

/**
 *
 * 开通通知弹窗
 */
public class NotificationPopupDialog extends Dialog implements View.OnClickListener {

    public DialogNotificationPopupBinding binding;
    private final Activity activity;

    public NotificationPopupDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void dismiss() {

        // When the activity is missing, destroyed or finishing, nothing is closed and no
        // hidden-state event is posted.
        if (null == activity) {
            return;
        }

        // Activity.isDestroyed exists only from API level 17, so older devices rely on the
        // isFinishing check alone.
        if (Build.VERSION.SDK_INT >= 17) {
            if (activity.isDestroyed()) {
                return;
            }
        }

        if (activity.isFinishing()) {
            return;
        }

        // Makes repeated dismiss calls post the 0 event at most once per showing.
        if (!isShowing()) {
            return;
        }

        super.dismiss();

        EventBus.getDefault().post(new DetailDialogShownEvent(this, 0));
    }

    @Override
    public void onClick(View view) {

        // Taps the checker reports as double clicks are ignored entirely.
        if (ViewClickDoubleChecker.getInstance().isDoubleClick()) {
            return;
        }

        int id = view.getId();
        if (id == R.id.btn_close) {

            dismiss();
            new CommonClickTrack(PageType.DETAIL, NotificationPopupDialog.class)
                    .setEventId("901577073068")
                    .asyncCommit();

        } else if (id == R.id.open_tv) {

            // The dialog stays open after settings are opened; in this handler only btn_close
            // dismisses it.
            NotificationManagerUtils.openNotificationSetting();
            new CommonClickTrack(PageType.DETAIL, NotificationPopupDialog.class)
                    .setEventId("901577073067")
                    .asyncCommit();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        binding = DialogNotificationPopupBinding.inflate(LayoutInflater.from(activity));
        setContentView(binding.getRoot(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Outside touches do not close this dialog.
        setCanceledOnTouchOutside(false);
        Window dialogWindow = getWindow();
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(params);

        binding.setClickListener(this);
    }

    @Override
    public void show() {

        if (null == activity) {
            return;
        }

        if (Build.VERSION.SDK_INT >= 17) {
            if (activity.isDestroyed()) {
                return;
            }
        }

        if (activity.isFinishing()) {
            return;
        }

        if (isShowing()) {
            return;
        }

        // Defaults to 0 when nothing is stored, so the first time check always passes.
        long nextTime = Bra.getDefault().getLong("notification_close_time", 0L);

        // 判断时间间隔
        if (System.currentTimeMillis() < nextTime) {
            return;
        }

        // Afterwards the next allowed time is moved ahead by the configured interval, taken in
        // seconds and scaled by 1000L in long arithmetic; with an interval of 3600 it becomes now
        // plus 3,600,000 ms, so show returns early for the next hour.
        super.show();
        EventBus.getDefault().post(new DetailDialogShownEvent(this, 1));
        new CommonShowTrack(PageType.DETAIL, NotificationPopupDialog.class)
                .setEventId("901577073066")
                .asyncCommit();

        // 保存数据
        Bra.getDefault().putLong("notification_close_time", System.currentTimeMillis() + GlobleConfigService.getInstance().getNotificationPopupInterval() * 1000L);
    }
}
