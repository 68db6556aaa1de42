/*
 * Shows an update prompt built from one UpdateInfo and turns the user's choice into a download, an
 * install or a dismissal, reporting each step under one event id. The constructor inflates and
 * configures the layout once. The UpdateInfo flags decide the texts and buttons, and the same
 * flags later decide what onOkClick does. Cancel records today's prompt so that
 * UpdateV2Manager.shouldPromptToday can suppress it, while OK may take the app store path first
 * and otherwise downloads or installs through UpdateV2Manager and Utils. show and dismiss act only
 * while an owner activity exists and is neither destroyed nor finishing.
 */
package com.torsavex.beetle.mp.aol.update.v2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.Report;
import com.torsavex.awesome.deviceinfo.DeviceInfoManager;
import com.torsavex.beetle.mp.aol.update.R;
import com.torsavex.beetle.mp.aol.update.Utils;
import com.torsavex.beetle.mp.bsal.api.IAppUpdateService;
import com.liulishuo.okdownload.DownloadListener;

import java.util.HashMap;
import java.util.Map;

public class NewUpdateV2Dialog extends Dialog {
    private final IAppUpdateService.UpdateInfo updateInfo;
    /**
     * Kept for the Utils calls in onOkClick, which take a Context rather than getContext().
     */
    private Context context;

    public NewUpdateV2Dialog(@NonNull Context context, IAppUpdateService.UpdateInfo updateInfo) {
        super(context);
        this.context = context;
        Window window = getWindow();
        // Window features must be requested before any content is set, so this has to stay ahead
        // of initView, which calls setContentView.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        this.updateInfo = updateInfo;
        initView();
        // Owner activity is set only for an Activity context; with any other context
        // getOwnerActivity stays null, so show and dismiss return without acting and the force
        // listener receives null.
        if (context instanceof Activity) {
            setOwnerActivity((Activity) context);
        }
    }

    @SuppressLint("SetTextI18n")
    private void initView() {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.mp_layout_new_update_dialog_view, null);
        // Inner updates get an extra label ahead of the "V" version prefix.
        if (updateInfo.isInnerUpdate) {
            ((TextView) contentView.findViewById(R.id.tv_version)).setText("内测 V" + updateInfo.mUpdateVersion);
        } else {
            ((TextView) contentView.findViewById(R.id.tv_version)).setText("V" + updateInfo.mUpdateVersion);
        }
        ((TextView) contentView.findViewById(R.id.tv_content)).setText(updateInfo.mUpdateText);
        View cancelBtn = contentView.findViewById(R.id.tv_cancel_btn);
        cancelBtn.setOnClickListener(this::onCancelClick);
        TextView okBtn = contentView.findViewById(R.id.tv_ok_btn);
        okBtn.setOnClickListener(this::onOkClick);
        // These checks run in order, so later ones overwrite earlier text: with both
        // mDownloadFinish and mForceUpdate set, the content keeps the finished text but the OK
        // label becomes the force-update label.
        if (updateInfo.mDownloadError) {
            ((TextView) contentView.findViewById(R.id.tv_content)).setText("下载失败，请重新下载！");
            okBtn.setText("下载");
        }
        if (updateInfo.mDownloadFinish) {
            ((TextView) contentView.findViewById(R.id.tv_content)).setText("下载完成！");
            okBtn.setText("安装");
        }
        if (updateInfo.mForceUpdate) {
            ((ImageView) contentView.findViewById(R.id.tv_title)).setImageResource(R.drawable.icon_dialog_title_tv_force);
            okBtn.setText("立即升级");
            // Forced updates hide cancel and its divider, leaving OK as the only way to close the
            // non-cancelable dialog.
            cancelBtn.setVisibility(View.GONE);
            contentView.findViewById(R.id.v_divider).setVisibility(View.GONE);
            contentView.findViewById(R.id.tv_version).setVisibility(View.VISIBLE);
        }
        super.setContentView(contentView);
        // Back and outside touches do not close the dialog, so only the two buttons end it.
        setCancelable(false);
    }

    private void onCancelClick(View view) {
        UpdateV2Manager.getInstance();
        // Stores today's date under this version, which makes later checks with
        // needCheckAlreadyRefused skip non-forced prompts for that version until the date changes.
        UpdateV2Manager.recordPromptToday(updateInfo.mUpdateVersion);
        dismiss();

        Map<String, String> reportMap = new ArrayMap<>();
        // Step 20002 marks a cancel click.
        reportMap.put("step", "20002");
        reportMap.put("update_type", "v2");
        reportMap.put("strategyInfo", updateInfo != null ? updateInfo.strategyInfo : "");
        Report.report("92150313", reportMap);
    }

    private void onOkClick(View view) {
        // Stays 3 for the store branch and for the exception report, because the branches below
        // assign it only afterwards.
        int clickOkType = 3;
        try {
            boolean canOpenStore = Utils.canOpenStore(context, updateInfo);
            boolean oriVersionLowerThanChannelVersion = Utils.compareVersions(UpdateV2Manager.REQUEST_PARAMS.oriVersion, updateInfo.mChannelVersion) < 0;
            // The store path is taken only when the store can open or the original version is
            // below the channel version, and the service reports a new version and isAppInstalled
            // returns true for this manufacturer. If any check fails, control falls through to the
            // download logic.
            if (canOpenStore || oriVersionLowerThanChannelVersion) {
                if (Common.getService(IAppUpdateService.class).hasNewVersion()) {
                    if (Common.getService(IAppUpdateService.class).isAppInstalled(getContext(), DeviceInfoManager.getInstance().getManufacturer())) {
                        Map<String, String> reportMap = new ArrayMap<>();
                        if (Utils.isPureMode()) {
                            reportMap.put("pure_mode_state", String.valueOf(Utils.getSecureSettingInt(context, "pure_mode_state")));
                            reportMap.put("pure_enhanced_mode_state", String.valueOf(Utils.getSecureSettingInt(context, "pure_enhanced_mode_state")));
                        }
                        reportMap.put("step", "20003");
                        reportMap.put("clickOkType", String.valueOf(clickOkType));
                        reportMap.put("forceUpdate", updateInfo != null && updateInfo.mForceUpdate ? "1" : "0");
                        reportMap.put("update_type", "v2");
                        reportMap.put("strategyInfo", updateInfo != null ? updateInfo.strategyInfo : "");
                        Report.report("92150313", reportMap);
                        // A forced dialog stays open after the store path, so the user cannot
                        // return to the app without updating.
                        if (updateInfo != null && !updateInfo.mForceUpdate) {
                            dismiss();
                        }
                        return;
                    }
                }
            }
        } catch (Exception exception) {
            // Any exception on the store path is reported with an "openStoreFail" message, and the
            // click then continues into the download branches.
            Map<String, String> reportMap = new ArrayMap<>();
            reportMap.put("step", "20003");
            reportMap.put("clickOkType", String.valueOf(clickOkType));
            reportMap.put("message", "openStoreFail" + (exception != null ? exception.getMessage() : ""));
            reportMap.put("update_type", "v2");
            reportMap.put("forceUpdate", updateInfo != null && updateInfo.mForceUpdate ? "1" : "0");
            reportMap.put("strategyInfo", updateInfo != null ? updateInfo.strategyInfo : "");
            Report.report("92150313", reportMap);
        }
        // After a download error the retry always uses the force listener, whatever mForceUpdate
        // says (type 1). A finished download opens the installer (type 2), and any other state
        // starts a fresh download (type 0).
        if (updateInfo.mDownloadError) {
            clickOkType = 1;
            UpdateV2Manager.getInstance().startDownload(new ApkV2DownloadListenerForce(getOwnerActivity(), updateInfo), updateInfo);
            dismiss();
        } else if (updateInfo.mDownloadFinish) {
            clickOkType = 2;
            Intent intent = Utils.getInstallIntent(updateInfo.mFilePath);
            // With no install intent nothing starts, and the dialog stays open because this branch
            // never dismisses.
            if (intent != null) {
                getContext().startActivity(intent);
            }
        } else {
            clickOkType = 0;
            Map<String, String> map = new HashMap<>();
            map.put("step", "20001");
            map.put("update_type", "v2");
            map.put("forceUpdate", updateInfo != null && updateInfo.mForceUpdate ? "1" : "0");
            Report.report("92150313", map);

            DownloadListener listener;
            // The listener choice follows mForceUpdate only for first downloads.
            if (updateInfo.mForceUpdate) {
                listener = new ApkV2DownloadListenerForce(getOwnerActivity(), updateInfo);
            } else {
                listener = new ApkV2DownloadListenerNormal(updateInfo);
            }
            UpdateV2Manager.getInstance().startDownload(listener, updateInfo);
            dismiss();
        }

        // Reports the branch taken, 0, 1 or 2, with step 20003.
        Map<String, String> reportMap = new ArrayMap<>();
        reportMap.put("step", "20003");
        reportMap.put("clickOkType", String.valueOf(clickOkType));
        reportMap.put("forceUpdate", updateInfo != null && updateInfo.mForceUpdate ? "1" : "0");
        reportMap.put("update_type", "v2");
        reportMap.put("strategyInfo", updateInfo != null ? updateInfo.strategyInfo : "");
        Report.report("92150313", reportMap);
    }

    @Override
    public void dismiss() {
        // These guards keep dismiss from touching the window of a dead or finishing activity, and
        // make it a no-op when nothing is showing.
        Activity ownerActivity = getOwnerActivity();
        if (ownerActivity == null) {
            return;
        }
        if (ownerActivity.isDestroyed()) {
            return;
        }
        if (ownerActivity.isFinishing()) {
            return;
        }
        if (!isShowing()) {
            return;
        }
        super.dismiss();
    }

    @Override
    public void show() {
        Activity ownerActivity = getOwnerActivity();
        if (ownerActivity == null) {
            return;
        }
        if (ownerActivity.isDestroyed()) {
            return;
        }
        if (ownerActivity.isFinishing()) {
            return;
        }
        // Returning here keeps a repeated show from emitting a second step 20000 report.
        if (isShowing()) {
            return;
        }
        super.show();

        Map<String, String> map = new HashMap<>();
        map.put("update_type", "v2");
        map.put("step", "20000");
        map.put("forceUpdate", updateInfo != null && updateInfo.mForceUpdate ? "1" : "0");
        map.put("strategyInfo", updateInfo != null ? updateInfo.strategyInfo : "");
        Report.report("92150313", map);
    }
}
