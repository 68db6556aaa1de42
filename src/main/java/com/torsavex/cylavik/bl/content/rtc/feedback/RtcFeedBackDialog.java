/*
 * Shows the feedback questionnaire as a dialog anchored to the top of the screen and tied to an
 * Activity held through a WeakReference. show and dismiss do nothing once that Activity is gone,
 * destroyed or finishing, or when the dialog is already in the requested state. onCreate inflates
 * the binding and sizes the window from the question count. It then hands the listener, model and
 * room id to the embedded feedback view, which does the answering and submission.
 */
package com.torsavex.cylavik.bl.content.rtc.feedback;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.awesome.utils.android.StatusBarUtil;
import com.torsavex.cylavik.bl.content.rtc.databinding.RtcFeedBackDialogBinding;
import com.torsavex.cylavik.bl.content.rtc.feedback.listener.FeedBackViewListener;
import com.torsavex.cylavik.bl.content.rtc.feedback.model.FeedBackModel;

import java.lang.ref.WeakReference;

public class RtcFeedBackDialog extends Dialog {

    /**
     * The reference is weak so the dialog does not keep the Activity alive; each lifecycle method
     * re-reads it and returns early once it is cleared.
     */
    private WeakReference<Activity> activityRef;

    private FeedBackModel model;

    private FeedBackViewListener listener;

    private String roomId;

    private RtcFeedBackDialogBinding binding;

    public RtcFeedBackDialog(@NonNull Activity context, FeedBackModel model, String roomId,FeedBackViewListener listener) {
        super(context);
        this.activityRef = new WeakReference<>(context);
        this.model = model;
        this.listener = listener;
        this.roomId = roomId;
    }

    @Override
    public void dismiss() {
        if (activityRef == null) {
            return;
        }
        Activity activity = activityRef.get();
        if (activity == null || activity.isDestroyed() || activity.isFinishing() || !isShowing()) {
            return;
        }
        super.dismiss();
    }

    @Override
    public void show() {
        if (activityRef == null) {
            return;
        }
        Activity activity = activityRef.get();
        if (activity == null || activity.isDestroyed() || activity.isFinishing() || isShowing()) {
            return;
        }
        super.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before content is added, so this call
        // must stay ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (activityRef == null) {
            return;
        }
        Activity activity = activityRef.get();
        // When the Activity is gone or finishing, the dialog is left without content and the
        // feedback view is never bound.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        binding = RtcFeedBackDialogBinding.inflate(LayoutInflater.from(activity));
        setContentView(binding.getRoot());
        setupWindow();
        binding.feedBackView.setListener(listener);
        binding.feedBackView.bind(model,roomId,true);
    }

    private void setupWindow() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        StatusBarUtil.applyDefaultStatusBar(window);
        window.setGravity(Gravity.TOP);
        // A ColorDrawable created without a color is fully transparent, so only the inflated
        // layout shows.
        window.setBackgroundDrawable(new ColorDrawable());
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // two questions use the shorter dialog height
        boolean hasPinPic = model !=null && !EmptyUtil.isEmpty(model.questionList) && model.questionList.size() == 2;
        // Example: a model with exactly two questions gets 375 dp of height; one, three, none or a
        // null model gets 465 dp.
        float height = hasPinPic? 375 :465;
        layoutParams.height = ScreenUtil.dip2px(height);
        layoutParams.width = ScreenUtil.dip2px(300f);
        // With Gravity.TOP, y is the offset from the top of the screen. It is half of what remains
        // after a 440 dp block, raised by a further 20 dp, with each value converted through
        // dip2px.
        layoutParams.y =  (ScreenUtil.getScreenHeight() - ScreenUtil.dip2px(440f)) / 2 - ScreenUtil.dip2px(20f);
        window.setAttributes(layoutParams);
        setCanceledOnTouchOutside(false);
    }
}
