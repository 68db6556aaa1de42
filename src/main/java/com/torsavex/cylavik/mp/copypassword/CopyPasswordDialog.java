/*
 * Pop-up shown for a recognized share password. onCreate inflates the layout at a fixed width and
 * binds the model, and show records an exposure event. The close and go buttons each record a
 * click event. Every way of closing ends in dismiss, which empties the clipboard when the feature
 * is enabled and posts a room-dialog-dismiss event. The go button also closes the login screens
 * and opens the model's link half a second later.
 */
package com.torsavex.cylavik.mp.copypassword;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.awesome.utils.android.StatusBarUtil;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.ThreadManager;
import com.torsavex.cylavik.mp.api.LiveWatchService;
import com.torsavex.cylavik.mp.api.OpenAPIService;
import com.torsavex.cylavik.mp.api.TrackingService;
import com.torsavex.cylavik.mp.api.UserService;
import com.torsavex.cylavik.mp.base.ActivityHelper;
import com.torsavex.cylavik.mp.base.EventBusService;
import com.torsavex.cylavik.mp.copypassword.databinding.FloatClipPsdLayoutBinding;

import java.lang.ref.WeakReference;

public class CopyPasswordDialog extends Dialog implements View.OnClickListener {
    private FloatClipPsdLayoutBinding binding;
    /**
     * Held weakly so the dialog does not keep the activity alive. openLink and clearClipboard
     * receive whatever it still holds at that moment.
     */
    private WeakReference<Activity> activityRef;
    private CopyPasswordModel model;

    public CopyPasswordDialog(@NonNull final Activity context, CopyPasswordModel model) {
        super(context, R.style.CopyPasswordDialogStyle);
        activityRef = new WeakReference<>(context);
        this.model = model;
    }

    /**
     * Builds the tracking event id; for example, "close" gives
     * "c2c.android.12.index.password-close.".
     */
    private String buildTrackPage(String value) {
        return "c2c.android.12.index.password-" + value + ".";
    }

    private void bindData() {
        binding.setModel(model);
        if (!EmptyUtil.isEmpty(model.imageTags)) {
            binding.tagsLayout.setTagList(model.imageTags);
        }
        binding.setOnClickListener(this);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        CopyPasswordUtils.clearClipboard(activityRef.get());
        // Runs after every dismissal, including the one the go button triggers before the link
        // opens.
        EventBusService.getInstance().register(new LiveWatchService.RtcRoomDialogDismissEvent());
    }

    @Override
    public void onClick(View v) {
        // Close dismisses before tracking and does so even with a null model; the go button does
        // nothing at all without a model.
        if (v.getId() == R.id.close_button) {
            dismiss();
            if (model == null) {
                return;
            }
            Common.getService(TrackingService.class).trackClick(new TrackingService.ParamsBuilder()
                    .setPage("index", "index", CopyPasswordDialog.class.getSimpleName())
                    .putParams("carid", !TextUtils.isEmpty((model.clueId)) ? model.clueId : "")
                    .setEventId(buildTrackPage("close")).build());
        } else if (v.getId() == R.id.go_button) {
            if (model != null) {
                Common.getService(TrackingService.class).trackClick(new TrackingService.ParamsBuilder()
                        .setPage("index", "index", CopyPasswordDialog.class.getSimpleName())
                        .putParams("carid", !TextUtils.isEmpty((model.clueId)) ? model.clueId : "")
                        .setEventId(buildTrackPage("go")).build());
                dismiss();
                ActivityHelper.getInstance().finishLoginActivities();
                Common.getService(UserService.class).closeLoginPage();
                // Opens the link 500 ms later, after the dialog is dismissed and the login screens
                // are told to close. openLink reads model.link and the activity at that time.
                ThreadManager.postDelayed(this::openLink, 500);
            }
        }
    }

    private void openLink() {
        Common.getService(OpenAPIService.class).openPage(activityRef.get(), model.link, "", "", "");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, which comes later in this method.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (activityRef == null) {
            return;
        }
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        StatusBarUtil.setTransparent(window);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(new ColorDrawable());
        Activity activity = activityRef.get();
        // If the activity has been collected, the window is set up but nothing is inflated or
        // bound.
        if (activity == null) {
            return;
        }
        binding = FloatClipPsdLayoutBinding.inflate(LayoutInflater.from(activity));
        setContentView(binding.getRoot());
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ScreenUtil.dip2px(300);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        bindData();
    }

    @Override
    public void show() {
        // The exposure event is sent after the window is shown, and only when there is a model.
        super.show();
        if (model == null) {
            return;
        }
        Common.getService(TrackingService.class).trackExpose(new TrackingService.ParamsBuilder()
                .setPage("index", "index", CopyPasswordDialog.class.getSimpleName())
                .putParams("carid", !TextUtils.isEmpty((model.clueId)) ? model.clueId : "")
                .setEventId(buildTrackPage("popup")).build());
    }
}
