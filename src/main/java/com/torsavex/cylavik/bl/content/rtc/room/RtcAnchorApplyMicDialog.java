/*
 * A confirmation dialog asks the user to go on mic or refuse, and counts down once per second on a
 * main-looper handler. It reports exactly one choice per close path to a UserOptionListener.
 * show() starts the countdown task, and each tick rewrites the message with the seconds left. When
 * the count reaches zero, the tick reports a timeout and dismisses the dialog. A button click
 * dismisses first, which stops the ticks, and then reports refuse or agree. Both show() and
 * dismiss() do nothing once the owning activity is gone, destroyed or finishing, so the countdown
 * keeps running only while the dialog can actually be shown.
 */
package com.torsavex.cylavik.bl.content.rtc.room;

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

import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.cylavik.bl.content.rtc.R;
import com.torsavex.cylavik.bl.content.rtc.databinding.RtcRoomAnchorApplyDialogBinding;

import java.lang.ref.WeakReference;

/**
 * 用户上麦弹窗
 *
 */
public class RtcAnchorApplyMicDialog extends Dialog implements View.OnClickListener {

    private RtcRoomAnchorApplyDialogBinding binding;

    private Handler handler;

    private WeakReference<Activity> activityRef;

    private UserOptionListener listener;

    /**
     * One tick of the countdown. The first tick runs as soon as show() posts it, so the text drops
     * straight away. With countdown 10, onCreate shows 10 and the first tick shows 9. Eight more
     * ticks one second apart reach 0, so the timeout fires about 9 seconds after show().
     */
    private Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            if (activityRef == null) {
                return;
            }
            Activity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            Resources res = activity.getResources();
            if (res == null) {
                return;
            }
            // The count is decremented before it is displayed, so the text always shows the
            // remaining seconds after this tick.
            countdown--;
            binding.tvMessage.setText(res.getString(R.string.rtc_room_cofirm_mic_tip, String.valueOf(countdown)));
            if (countdown == 0) {
                // Zero ends the loop because nothing reposts the task. dismiss() below also
                // removes it, but it can return early if the activity is finishing.
                handler.removeCallbacks(countdownTask);
                if (listener != null) {
                    listener.onTimeout();
                }
                dismiss();
            } else {
                handler.postDelayed(this, 1000);
            }
        }
    };

    /**
     * The starting number of seconds, which the constructor always overwrites. It is mutated by
     * each tick and is not reset, so a dialog that is shown again continues from where it stopped.
     */
    private long countdown = 10;

    public RtcAnchorApplyMicDialog(Activity context, long countdown) {
        super(context);
        this.activityRef = new WeakReference<>(context);
        this.handler = new Handler(Looper.getMainLooper());
        // Only values above 1 are accepted. For 1, 0 or a negative value the count falls back to
        // 10, because a start of 1 would reach 0 on the very first tick.
        if (countdown > 1) {
            this.countdown = countdown;
        } else {
            this.countdown = 10;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // If the activity is already gone, the binding is never inflated and the dialog gets no
        // content view or window sizing.
        if (activityRef == null) {
            return;
        }
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        Resources res = activity.getResources();
        if (res == null) {
            return;
        }

        binding = RtcRoomAnchorApplyDialogBinding.inflate(LayoutInflater.from(activity));
        binding.setOnClickListener(this);
        binding.tvMessage.setText(res.getString(R.string.rtc_room_cofirm_mic_tip, String.valueOf(countdown)));
        setContentView(binding.getRoot());

        // The dialog is modal for outside touches, so the user has to answer or wait for the
        // timeout.
        setCanceledOnTouchOutside(false);

        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawableResource(R.color.argb_66000000);
        WindowManager.LayoutParams attr = window.getAttributes();
        // The width is the full screen width minus a 30dp margin on each side. For example, a
        // 360dp-wide screen gives a 300dp dialog.
        attr.width = ScreenUtil.getScreenWidth() - ScreenUtil.dip2px(30) * 2;
        attr.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attr);
    }

    public void setListener(UserOptionListener listener) {
        this.listener = listener;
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
        if (activity.isDestroyed()) {
            return;
        }
        if (activity.isFinishing()) {
            return;
        }
        // The isShowing() guard stops a second show() from posting another copy of the countdown
        // task. A second copy would make the count drop twice per second.
        if (isShowing()) {
            return;
        }
        // The countdown is posted before super.show(). The tick still runs after show() returns on
        // the main thread, by which point onCreate has created the binding.
        handler.post(countdownTask);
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
        if (activity.isDestroyed()) {
            return;
        }
        if (activity.isFinishing()) {
            return;
        }
        // This removes any pending tick so that no timeout fires after a manual dismissal.
        if (handler != null && countdownTask != null) {
            handler.removeCallbacks(countdownTask);
        }
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // dismiss() runs before the callback, so the countdown is already stopped when the
        // listener reacts. A late onTimeout therefore cannot follow a refuse or agree.
        if (id == R.id.tv_refuse) {
            dismiss();
            if (listener != null) {
                listener.onRefuse();
            }

        } else if (id == R.id.tv_agree) {
            dismiss();
            if (listener != null) {
                listener.onAgree();
            }
        }
    }

    /**
     * onTimeout comes from the countdown task, while onRefuse and onAgree come from the two
     * buttons.
     */
    public interface UserOptionListener {
        void onRefuse();

        void onAgree();

        void onTimeout();
    }
}
