/*
 * Builds and guards the update prompt that UpdateManager's network callback opens when it finds a
 * newer version. The constructor inflates the layout and sets texts and buttons from the
 * UpdateInfo's failed, completed and forced flags. The two click listeners then do one of four
 * things: hand off to an app market, restart or start a download through
 * UpdateManager.startDownload, or launch the installer. show and dismiss act only while an owner
 * activity exists and is alive, and each show and each confirm click is reported with a step code.
 */
package com.torsavex.cylavik.mp.update;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.torsavex.awesome.deviceinfo.DeviceInfoManager;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.Report;
import com.torsavex.galaxy.common.base.ThreadManager;
import com.torsavex.cylavik.mp.api.ABService;
import com.torsavex.cylavik.mp.api.AppUpdateService;
import com.torsavex.cylavik.mp.api.DeveloperService;
import com.liulishuo.okdownload.DownloadListener;

import java.util.HashMap;
import java.util.Map;

public class NewUpdateDialog extends Dialog {

    private final AppUpdateService.UpdateInfo updateInfo;

    public NewUpdateDialog(Context context, AppUpdateService.UpdateInfo updateInfo) {
        super(context);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        this.updateInfo = updateInfo;
        initView();
        // show and dismiss return early when no owner activity is set, so a dialog built from a
        // non-Activity context is never displayed.
        if (context instanceof Activity) {
            setOwnerActivity((Activity) context);
        }
    }

    private void initView() {
        View view = LayoutInflater.from(getContext())
                .inflate(R.layout.layout_new_update_dialog_view, null);
        if (updateInfo.internalTest) {
            ((TextView) view.findViewById(R.id.tv_version)).setText("内测 V" + updateInfo.version);
        } else {
            ((TextView) view.findViewById(R.id.tv_version)).setText("V" + updateInfo.version);
        }
        ((TextView) view.findViewById(R.id.tv_content)).setText(updateInfo.content);
        View cancelButton = view.findViewById(R.id.tv_cancel_btn);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores false under this version in the prompt preferences, so a later check with
                // checkRefused skips a non-forced prompt for the same version through
                // shouldPrompt.
                UpdateManager.getInstance().savePromptFlag(updateInfo.version, false);
                // The refused update is still fetched in the background 5000 ms after the click;
                // the dismiss that follows does not cancel this posted task.
                ThreadManager.postDelayed(() -> downloadUpdate(), 5000);
                dismiss();
                Report.track("92150312", "step", "20002"); //点击取消
            }

            private void downloadUpdate() {
                Utils.download(updateInfo);
            }
        });

        final TextView okButton = (TextView) view.findViewById(R.id.tv_ok_btn);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int clickOkType;
                try {
                    final ABService abService = Common.getService(ABService.class);
                    final DeveloperService developerService = Common.getService(DeveloperService.class);
                    // The experiment key depends on the test-environment flag. When the key is
                    // enabled and updateFromAppMarket returns true, the click is reported with
                    // clickOkType 3 and no in-app download starts.
                    boolean open = abService.isEnabled(developerService.isTestEnvironment() ? "10413" : "10612");
                    if (open && Common.getService(AppUpdateService.class)
                            .updateFromAppMarket(getContext(), DeviceInfoManager.getInstance().getBrand())) {
                        Map<String, String> params = new ArrayMap<>();
                        params.put("step", "20003");
                        params.put("clickOkType", String.valueOf(3));
                        params.put("forceUpdate", updateInfo != null && updateInfo.forceUpdate ? "1" : "0");
                        Report.trackMap("92150312", params);
                        dismiss();
                        return;
                    }
                } catch (Exception e) {
                }
                // Retries a failed download with the forced listener whatever forceUpdate says;
                // this is reported as clickOkType 1.
                if (updateInfo.downloadFailed) {
                    UpdateManager.getInstance().startDownload(new ApkDownloadListenerForce(getOwnerActivity(), updateInfo), updateInfo);
                    dismiss();
                    clickOkType = 1;
                } else if (updateInfo.downloadCompleted) {
                    Intent intent = Utils.createInstallIntent(updateInfo.apkPath);
                    if (intent != null) {
                        getContext().startActivity(intent);
                    }
                    clickOkType = 2;
                } else {
                    Report.track("92150312", "step", "20001"); //点击确认
                    DownloadListener listener;
                    // Forced updates get the listener tied to the owner activity and others the
                    // normal listener; this is reported as clickOkType 0.
                    if (updateInfo.forceUpdate) {
                        listener = new ApkDownloadListenerForce(getOwnerActivity(), updateInfo);
                    } else {
                        listener = new ApkDownloadListenerNormal(updateInfo);
                    }
                    UpdateManager.getInstance().startDownload(listener, updateInfo);
                    dismiss();
                    clickOkType = 0;
                }
                // One report per click on the in-app path, carrying the branch code 0, 1 or 2
                // chosen above.
                Map<String, String> params = new ArrayMap<>();
                params.put("step", "20003");
                params.put("forceUpdate", updateInfo != null && updateInfo.forceUpdate ? "1" : "0");
                params.put("clickOkType", String.valueOf(clickOkType));
                Report.trackMap("92150312", params);
            }
        });

        // These overrides run after the listeners are set. If both flags are true, the completed
        // text and install label win, and a forced update then replaces the button label again.
        if (updateInfo.downloadFailed) {
            ((TextView) view.findViewById(R.id.tv_content)).setText("下载失败，请重新下载！");
            okButton.setText("下载");
        }
        if (updateInfo.downloadCompleted) {
            ((TextView) view.findViewById(R.id.tv_content)).setText("下载完成！");
            okButton.setText("安装");
        }

        //强制更新隐藏取消按钮
        if (updateInfo.forceUpdate) {
            ((ImageView) view.findViewById(R.id.tv_title)).setImageResource(R.drawable.icon_dialog_title_tv_force);
            ((TextView) okButton).setText("立即升级");
            // Hiding cancel together with setCancelable(false) below leaves the confirm button as
            // the only way out of a forced prompt.
            cancelButton.setVisibility(View.GONE);
            view.findViewById(R.id.v_divider).setVisibility(View.GONE); //隐藏分割线
            view.findViewById(R.id.tv_version).setVisibility(View.VISIBLE);//显示版本号
        }

        setContentView(view);
        // Back presses cannot close the dialog; only the button handlers call dismiss.
        setCancelable(false);
    }

    @Override
    public void show() {
        // Nothing is shown when the owner activity is missing, destroyed or finishing. The
        // isShowing check also prevents a second show and a duplicate step 20000 report.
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
        HashMap<String, String> params = new HashMap<>();
        params.put("step", "20000");
        params.put("forceUpdate", updateInfo != null && updateInfo.forceUpdate ? "1" : "0");
        Report.trackMap("92150312", params);
    }

    @Override
    public void dismiss() {
        // Uses the same guards as show, so a dismiss after the activity is gone, or while the
        // dialog is hidden, does nothing.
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
