/*
 * Shows a non-cancelable download progress dialog for a forced update. The constructor inflates
 * the layout and draws zero progress against the package size in the update info, and callers then
 * push new values through updateProgress. show and dismiss act only while getOwnerActivity returns
 * an activity that is neither destroyed nor finishing, so the owner must be set with
 * setOwnerActivity before show has any effect. The isShowing checks make repeated show or dismiss
 * calls do nothing.
 */
package com.torsavex.cylavik.mp.update.v2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.torsavex.cylavik.mp.api.AppUpdateService;
import com.torsavex.cylavik.mp.update.R;

import java.util.Locale;

/**
 * 强制升级时，显示下载进度的弹窗
 */
public class NewUpdateForceV2Dialog extends Dialog {
    private final AppUpdateService.UpdateInfo updateInfo;
    private ProgressBar progressBar;
    private TextView sizeText;
    private TextView speedText;

    public NewUpdateForceV2Dialog(@NonNull Context context, AppUpdateService.UpdateInfo updateInfo) {
        super(context);
        // The title feature must be requested before setContentView in initView adds content,
        // which is why these window calls come first; the transparent background lets the layout's
        // own shape show through.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        this.updateInfo = updateInfo;
        initView();
    }

    private void initView() {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_new_update_force_v2, null);
        sizeText = rootView.findViewById(R.id.tv_size);
        speedText = rootView.findViewById(R.id.tv_speed);
        progressBar = rootView.findViewById(R.id.progress_bar);
        setContentView(rootView);
        setCancelable(false);
        // 设置初始进度
        updateProgress(updateInfo.fileSize, 0, 0);
    }

    /**
     * 更新进度数据
     *
     * @param total           总大小（字节）
     * @param downloadedBytes 已下载
     * @param speed           下载速度
     */
    public void updateProgress(long total, long downloadedBytes, float speed) {
        // A total of 0 gives 0. The multiply is done in long before the cast, so a 52428800-byte
        // package with 26214400 bytes downloaded gives 50.
        int progress = total == 0 ? 0 : (int) (downloadedBytes * 100 / total);
        progressBar.setProgress(progress);
        // Sizes are converted from bytes to megabytes with one decimal, so 26214400 of 52428800
        // bytes reads 25.0M/50.0M; speed is printed as passed in, without conversion.
        sizeText.setText(String.format(Locale.getDefault(), "%.1fM/%.1fM", downloadedBytes / 1024f / 1024f, total / 1024f / 1024f));
        speedText.setText(String.format(Locale.getDefault(), "%.1fMB/S", speed));
    }

    @Override
    public void dismiss() {
        Activity owner = getOwnerActivity();
        if (owner == null) {
            return;
        }
        if (owner.isDestroyed()) {
            return;
        }
        if (owner.isFinishing()) {
            return;
        }
        if (!isShowing()) {
            return;
        }
        super.dismiss();
    }

    @Override
    public void show() {
        Activity owner = getOwnerActivity();
        if (owner == null) {
            return;
        }
        if (owner.isDestroyed()) {
            return;
        }
        if (owner.isFinishing()) {
            return;
        }
        if (isShowing()) {
            return;
        }
        super.show();
    }
}
