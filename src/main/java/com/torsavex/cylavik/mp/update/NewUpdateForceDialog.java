/*
 * Shows a non-cancelable progress dialog for a forced update download, with a progress bar, a
 * downloaded/total size line and a speed line. The constructor inflates the layout and draws a
 * zero state from the UpdateInfo's file size, and callers then push new values through
 * updateProgress. show and dismiss act only while an owner activity is set and alive, and the
 * constructor does not set one.
 */
package com.torsavex.cylavik.mp.update;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torsavex.cylavik.mp.api.AppUpdateService;

import java.util.Locale;

public class NewUpdateForceDialog extends Dialog {

    private final AppUpdateService.UpdateInfo updateInfo;
    private TextView sizeText, speedText;
    private ProgressBar progressBar;

    public NewUpdateForceDialog(Context context, AppUpdateService.UpdateInfo updateInfo) {
        super(context);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        this.updateInfo = updateInfo;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext())
                .inflate(R.layout.layout_new_update_dialog_force_view, null);
        sizeText = (TextView) view.findViewById(R.id.tv_size);
        speedText = (TextView) view.findViewById(R.id.tv_speed);
        progressBar = (ProgressBar) view.findViewById(R.id.pb_progress_bar);
        setContentView(view);
        setCancelable(false);
        updateProgress(updateInfo.fileSize, 0, 0);
    }

    /**
     * percent is 100 × progress / total in integer math: 5242880 of 20971520 bytes gives 25, shown
     * as "5.0M/20.0M". totalLength must be non-zero or the division throws ArithmeticException,
     * and this includes the first call with fileSize. speed is printed as given, so callers pass
     * megabytes per second.
     */
    public void updateProgress(long totalLength, long progress, float speed) {
        int percent = (int) (100L * progress / totalLength);
        progressBar.setProgress(percent);
        sizeText.setText(String.format(Locale.getDefault(), "%.1fM/%.1fM", progress / 1048576f, totalLength / 1048576f));
        speedText.setText(String.format(Locale.getDefault(), "%.1fMB/S", speed));
    }

    @Override
    public void show() {
        // Unless the caller has called setOwnerActivity, getOwnerActivity is null and the dialog
        // never shows.
        Activity activity = getOwnerActivity();
        if (activity == null) {
            return;
        }
        if (activity.isDestroyed()) {
            return;
        }
        if (activity.isFinishing()) {
            return;
        }
        if (isShowing()) {
            return;
        }
        super.show();
    }

    @Override
    public void dismiss() {
        Activity activity = getOwnerActivity();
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
        super.dismiss();
    }

}
