/*
 * Blocking progress dialog for the forced update download. It inflates its layout with no title
 * and a transparent background, cannot be cancelled by the user, and shows a progress bar, a
 * downloaded/total size line and a speed line. show and dismiss act only when an owner activity is
 * set, is not destroyed and is not finishing, and only when the showing state would change.
 */
package com.torsavex.beetle.mp.aol.update.v2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.torsavex.beetle.mp.aol.update.R;
import com.torsavex.beetle.mp.bsal.api.IAppUpdateService;

import java.util.Locale;

public class NewUpdateForceV2Dialog extends Dialog {

    private final IAppUpdateService.UpdateInfo updateInfo;

    private ProgressBar progressBar;
    private TextView sizeView;
    private TextView speedView;

    public NewUpdateForceV2Dialog(@NonNull Context context, IAppUpdateService.UpdateInfo updateInfo) {
        super(context);
        // requestFeature must be called before setContentView in initView, or Android throws.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        this.updateInfo = updateInfo;
        initView();
    }

    private void initView() {
        View layout = LayoutInflater.from(getContext()).inflate(R.layout.mp_layout_new_update_dialog_force_view, null);
        sizeView = layout.findViewById(R.id.tv_size);
        speedView = layout.findViewById(R.id.tv_speed);
        progressBar = layout.findViewById(R.id.pb_progress_bar);
        setContentView(layout);
        // Back presses and outside touches do not close the dialog; only an explicit dismiss()
        // does.
        setCancelable(false);
        // Starts at 0 bytes and 0 speed, so the total size shows before the first progress
        // callback arrives.
        updateProgress(updateInfo.mFileSize, 0, 0);
    }

    public void updateProgress(long mFileSize, long downloadedBytes, float speed) {
        // Percentage done, e.g. 5,242,880 of 10,485,760 bytes gives 50; multiplying before
        // dividing keeps it whole-number exact. An mFileSize of 0 gives 0.
        int progress = mFileSize == 0 ? 0 : (int) (downloadedBytes * 100 / mFileSize);
        progressBar.setProgress(progress);
        // For example, 5,242,880 of 10,485,760 bytes shows "5.0M/10.0M", and a speed of 0.5 shows
        // "0.5MB/S"; the default locale decides the decimal separator.
        sizeView.setText(String.format(Locale.getDefault(), "%.1fM/%.1fM",
                downloadedBytes / 1024f / 1024f, mFileSize / 1024f / 1024f));
        speedView.setText(String.format(Locale.getDefault(), "%.1fMB/S", speed));
    }

    @Override
    public void dismiss() {
        // getOwnerActivity returns null unless setOwnerActivity was called, as
        // ApkV2DownloadListenerForce does in its constructor.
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

    @Override
    public void show() {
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
        // Returning here when the dialog is already showing makes repeated taskStart calls
        // harmless.
        if (isShowing()) {
            return;
        }

        super.show();
    }
}
