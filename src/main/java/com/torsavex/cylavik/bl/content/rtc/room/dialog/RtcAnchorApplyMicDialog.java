/*
 * Centered dialog with agree and refuse buttons and a countdown driven by a main-looper Handler.
 * show posts the countdown runnable, which lowers the count once per second and rewrites the
 * message. At zero it reports onTimeout to the UserOptionListener and dismisses. The buttons
 * dismiss first and then report to the listener. Every dismiss that passes the activity checks
 * stops the countdown and posts a RtcRoomDialogDismissEvent on EventBusService.
 */
package com.torsavex.cylavik.bl.content.rtc.room.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.utils.TextUtils;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.beetle.mp.bsl.base.EventBusService;
import com.torsavex.cylavik.bl.content.rtc.R;
import com.torsavex.cylavik.bl.content.rtc.databinding.RtcRoomAnchorApplyDialogBinding;
import com.torsavex.cylavik.bls.api.LiveWatchService;

import java.lang.ref.WeakReference;

/**
 * 主播申请开麦dialog
 */
public class RtcAnchorApplyMicDialog extends Dialog implements View.OnClickListener {

    private Activity activity;
    /**
     * activity is held strongly for buildMessage's string lookup. The lifecycle checks in show,
     * dismiss, onCreate and the runnable go through activityRef instead.
     */
    private WeakReference<Activity> activityRef;
    /**
     * Bound to the main looper so the countdown runs on the UI thread and can update the views.
     */
    private Handler handler;
    private RtcRoomAnchorApplyDialogBinding binding;
    private UserOptionListener listener;

    // 以秒为单位
    private long countdownSeconds = 10;
    /**
     * May contain a literal %d that buildMessage replaces with the seconds left.
     */
    private String message;

    public RtcAnchorApplyMicDialog(@NonNull final Activity activity, long countdownSeconds,
                                   final String message) {
        super(activity, R.style.NormalDialogStyle);
        this.activity = activity;
        this.activityRef = new WeakReference<>(activity);
        this.handler = new Handler(Looper.getMainLooper());
        // Values of 1 or less fall back to 10: 5 stays 5, while 1, 0 or -3 all become 10. A value
        // of 1 would otherwise reach zero on the very first run.
        if (countdownSeconds > 1) {
            this.countdownSeconds = countdownSeconds;
        } else {
            this.countdownSeconds = 10;
        }
        this.message = message;
    }

    private Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            // The runnable stops without rescheduling if the activity is gone.
            if (activityRef == null) {
                return;
            }
            Activity activityTmp = activityRef.get();
            if (activityTmp == null) {
                return;
            }

            Resources resources = activityTmp.getResources();
            if (resources == null) {
                return;
            }

            // Trace from 10: onCreate shows 10, and the first run, posted by show with no delay,
            // shows 9. After that there is one run per 1000 ms, so the text reaches 0 and
            // onTimeout fires about 9 seconds after show.
            countdownSeconds = countdownSeconds - 1;
            binding.tvMessage.setText(buildMessage());
            if (countdownSeconds == 0) {
                handler.removeCallbacks(countdownRunnable);

                // 倒计时结束
                if (listener != null) {
                    // onTimeout runs before dismiss, so the listener sees the dialog still
                    // showing.
                    listener.onTimeout();
                }

                dismiss();
            } else {
                handler.postDelayed(this, 1000);
            }
        }
    };

    /**
     * A non-empty message has each literal "%d" replaced with the count. Otherwise, or if that
     * throws, the resource rtc_room_cofirm_mic_tip is formatted with the count.
     */
    private String buildMessage() {
        try {
            if (!TextUtils.isEmpty(message)) {
                return message.replace("%d", String.valueOf(countdownSeconds));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return activity.getString(R.string.rtc_room_cofirm_mic_tip, countdownSeconds);
    }

    @Override
    public void dismiss() {
        // When the activity is collected, destroyed or finishing, dismiss returns without stopping
        // the countdown, closing the window or posting the event.
        if (activityRef == null) {
            return;
        }
        Activity activityTmp = activityRef.get();
        if (activityTmp == null) {
            return;
        }

        if (activityTmp.isDestroyed()) {
            return;
        }

        if (activityTmp.isFinishing()) {
            return;
        }

        // Removing the runnable first keeps it from running after the dialog closes and from
        // calling onTimeout later.
        if (handler != null && countdownRunnable != null) {
            handler.removeCallbacks(countdownRunnable);
        }

        // The event is posted after super.dismiss on every path that gets here: timeout, agree,
        // refuse and any outside call.
        super.dismiss();

        // dialog消失的通知
        EventBusService.getInstance().post(new LiveWatchService.RtcRoomDialogDismissEvent());
    }

    public void setListener(UserOptionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // Both buttons dismiss before calling the listener, so the dismiss event is posted before
        // onRefuse or onAgree runs. Other ids are ignored.
        if (i == R.id.tv_refuse) {
            this.dismiss();
            // 拒绝点击
            if (listener != null) {
                listener.onRefuse();
            }

        } else if (i == R.id.tv_agree) {
            this.dismiss();
            // 同意点击
            if (listener != null) {
                listener.onAgree();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, because Android rejects feature
        // requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        if (activityRef == null) {
            return;
        }
        Activity activityTmp = activityRef.get();
        if (activityTmp == null) {
            return;
        }

        Resources resources = activityTmp.getResources();
        if (resources == null) {
            return;
        }

        // If the activity is gone, onCreate returns before binding is inflated and no content view
        // is set.
        binding = RtcRoomAnchorApplyDialogBinding.inflate(LayoutInflater.from(activityTmp));
        binding.setOnClickListener(this);
        binding.tvMessage.setText(buildMessage());

        setContentView(binding.getRoot());

        // Touches outside the window do not cancel the dialog.
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawableResource(R.color.argb_66000000);
        WindowManager.LayoutParams params = window.getAttributes();
        // Width is the screen width less 30 dp on each side. On a 1080 px screen where dip2px(30f)
        // returns 90, the dialog is 900 px wide.
        params.width = ScreenUtil.getScreenWidth() - ScreenUtil.dip2px(30f) * 2;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    @Override
    public void show() {
        if (activityRef == null) {
            return;
        }
        Activity activityTmp = activityRef.get();
        if (activityTmp == null) {
            return;
        }

        if (activityTmp.isDestroyed()) {
            return;
        }

        if (activityTmp.isFinishing()) {
            return;
        }

        // Returning when already showing keeps a second call from posting the runnable again,
        // which would make two copies lower the count.
        if (isShowing()) {
            return;
        }

        // The runnable is posted before super.show. When show is called on the main thread, the
        // runnable runs on a later looper pass, after super.show has run onCreate and set binding.
        handler.post(countdownRunnable);

        super.show();
    }

    public interface UserOptionListener {
        /**
         * 同意
         */
        void onAgree();

        /**
         * 拒绝
         */
        void onRefuse();

        /**
         * 倒计时完毕
         */
        void onTimeout();
    }
}
