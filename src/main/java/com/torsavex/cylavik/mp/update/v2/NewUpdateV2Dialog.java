/*
 * Shows the new-version prompt and turns the user's choice into an action. The ok button first
 * tries to hand the update to an app store; otherwise it restarts a failed download, opens the
 * installer for a finished one, or starts a new download with a listener chosen by forceUpdate.
 * The same update info drives both the labels set in initView and the branch taken on click, and
 * each step is tracked with Report under one event id and a step code. show and dismiss do nothing
 * unless an owner activity is set and alive, and the constructor sets one only when given an
 * Activity context.
 */
package com.torsavex.cylavik.mp.update.v2;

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

import com.torsavex.awesome.deviceinfo.DeviceInfoManager;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.Report;
import com.torsavex.cylavik.mp.api.ABService;
import com.torsavex.cylavik.mp.api.AppUpdateService;
import com.torsavex.cylavik.mp.api.DeveloperService;
import com.torsavex.cylavik.mp.update.R;
import com.torsavex.cylavik.mp.update.Utils;
import com.liulishuo.okdownload.DownloadListener;

import java.util.HashMap;
import java.util.Map;

/**
 * 发现新版本的弹窗
 */
public class NewUpdateV2Dialog extends Dialog {
    private final AppUpdateService.UpdateInfo updateInfo;
    private Context context;

    public NewUpdateV2Dialog(@NonNull Context context, AppUpdateService.UpdateInfo updateInfo) {
        super(context);
        this.context = context;
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        this.updateInfo = updateInfo;
        initView();
        // Set after initView, which does not need the owner; a non-Activity context leaves no
        // owner, so show and dismiss stay no-ops.
        if (context instanceof Activity) {
            setOwnerActivity((Activity) context);
        }
    }

    @SuppressLint("SetTextI18n")
    private void initView() {
        View root = LayoutInflater.from(getContext()).inflate(R.layout.dialog_new_update_v2, null);
        // Checked updates get the internal-test label before the version; the blocks at the end of
        // initView may hide or relabel other parts of this view.
        if (updateInfo.checked) {
            ((TextView) root.findViewById(R.id.tv_version)).setText("内测 V" + updateInfo.updateVersion);
        } else {
            ((TextView) root.findViewById(R.id.tv_version)).setText("V" + updateInfo.updateVersion);
        }
        ((TextView) root.findViewById(R.id.tv_content)).setText(updateInfo.updateText);
        View cancelTV = root.findViewById(R.id.tv_cancel);
        cancelTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Recording today for this version makes needPrompt false for the rest of the day,
                // so a forced check offering a non-forced update skips the prompt until the date
                // changes; the cancel is then tracked as step 20002.
                UpdateV2Manager.getInstance().markPrompted(updateInfo.updateVersion);
                dismiss();
                // 上报
                Map<String, String> map = new ArrayMap<>();
                map.put("step", "20002");
                map.put("update_type", "v2");
                map.put("strategyInfo", updateInfo != null ? updateInfo.strategyInfo : "");
                Report.track("92150312", map);
            }
        });
        TextView okTV = root.findViewById(R.id.tv_ok);
        okTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int clickType;
                try {
                    // 优先尝试跳转应用商店更新
                    // 是否跳转应用商店
                    boolean shouldGoToMarket = Utils.shouldOpenMarket(context, updateInfo);
                    // True when the running version is lower than the channel version, since
                    // compareVersion gives a negative result when its first argument is older.
                    boolean needUpdate = Utils.compareVersion(UpdateV2Manager.requestParams.versionName, updateInfo.channelVersion) < 0;
                    if (shouldGoToMarket || needUpdate) {
                        boolean go;
                        if (shouldGoToMarket) {
                            go = true;
                        } else {
                            final ABService abService = Common.getService(ABService.class);
                            // Which AB key is checked depends only on whether developer mocking is
                            // enabled; a market redirect skips the AB check entirely.
                            String abKey = Common.getService(DeveloperService.class).isMockEnabled() ?
                                    "10413" :
                                    "10612";
                            go = abService.isHit(abKey);
                        }
                        if (go) {
                            // The store path is taken only when the update service agrees for this
                            // device's manufacturer; otherwise control falls through to the
                            // download branches below.
                            boolean showDialog = Common.getService(AppUpdateService.class).shouldShowUpdate(getContext(), DeviceInfoManager.getInstance().getManufacturer());
                            if (showDialog) {
                                Map<String, String> map = new ArrayMap<>();
                                if (Utils.isPureModeSupported()) {
                                    map.put("pure_mode_state", String.valueOf(Utils.getSettingValue(context, "pure_mode_state")));
                                    map.put("pure_enhanced_mode_state", String.valueOf(Utils.getSettingValue(context, "pure_enhanced_mode_state")));
                                }
                                map.put("step", "20003");
                                map.put("clickOkType", String.valueOf(3));
                                map.put("forceUpdate", updateInfo != null ? updateInfo.forceUpdate ? "1" : "0" : "0");
                                map.put("update_type", "v2");
                                map.put("strategyInfo", updateInfo != null ? updateInfo.strategyInfo : "");
                                Report.track("92150312", map);
                                // A forced update leaves the dialog open, and with cancel hidden
                                // and cancelable false nothing in this dialog closes it.
                                if (updateInfo != null && !updateInfo.forceUpdate) { // 不是强制升级，需要关闭弹窗
                                    dismiss();
                                }
                                // 已交给应用商店处理，不再走下载逻辑
                                return;
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any exception in the store path is tracked as openStoreFail and does not end
                    // the click: execution continues with the download branches.
                    Map<String, String> map = new ArrayMap<>();
                    map.put("step", "20003");
                    map.put("clickOkType", "3");
                    map.put("message", "openStoreFail" + (e != null ? e.getMessage() : ""));
                    map.put("update_type", "v2");
                    map.put("forceUpdate", updateInfo != null ? updateInfo.forceUpdate ? "1" : "0" : "0");
                    map.put("strategyInfo", updateInfo != null ? updateInfo.strategyInfo : "");
                    Report.track("92150312", map);
                }
                // shownOnce takes precedence over ignored here, and the retry path uses the
                // forced-update listener tied to the owner activity whatever forceUpdate says.
                if (updateInfo.shownOnce) { // 已经下载过包，但下载失败了，点击重新下载
                    UpdateV2Manager.getInstance().startDownload(new ApkV2DownloadListenerForce(getOwnerActivity(), updateInfo),
                            updateInfo);
                    dismiss();
                    clickType = 1;
                } else if (updateInfo.ignored) {// 已经下载完成，提示用户安装
                    // The install branch does not dismiss, so the dialog stays up behind the
                    // installer; a null intent starts nothing but still counts as clickType 2.
                    Intent intent = Utils.getInstallIntent(updateInfo.extraInfo);
                    if (intent != null) {
                        getContext().startActivity(intent);
                    }
                    clickType = 2;
                } else {
                    Map<String, String> map = new HashMap<>();
                    map.put("step", "20001");
                    map.put("update_type", "v2");
                    map.put("forceUpdate", updateInfo != null ? updateInfo.forceUpdate ? "1" : "0" : "0");
                    Report.track("92150312", map);
                    DownloadListener listener;
                    // Forced updates get a listener built with the owner activity, non-forced ones
                    // a listener that needs only the update info.
                    if (updateInfo.forceUpdate) {
                        listener = new ApkV2DownloadListenerForce(getOwnerActivity(), updateInfo);
                    } else {
                        listener = new ApkV2DownloadListenerNormal(updateInfo);
                    }
                    UpdateV2Manager.getInstance().startDownload(listener, updateInfo);
                    dismiss();
                    clickType = 0;
                }
                // Reached by every branch except the store return, reporting clickType 0 for a new
                // download, 1 for a retry and 2 for install.
                Map<String, String> map = new ArrayMap<>();
                map.put("step", "20003");
                map.put("clickOkType", String.valueOf(clickType));
                map.put("forceUpdate", updateInfo != null ? updateInfo.forceUpdate ? "1" : "0" : "0");
                map.put("update_type", "v2");
                map.put("strategyInfo", updateInfo != null ? updateInfo.strategyInfo : "");
                Report.track("92150312", map);
            }
        });
        // These overrides run in order, so later ones win: ignored replaces the failed-download
        // text, and forceUpdate relabels the button whatever came before. For example, shownOnce
        // with forceUpdate shows the failure text with the upgrade-now button and no cancel
        // option.
        if (updateInfo.shownOnce) {
            ((TextView) root.findViewById(R.id.tv_content)).setText("下载失败，请重新下载！");
            okTV.setText("下载");
        }
        if (updateInfo.ignored) {
            ((TextView) root.findViewById(R.id.tv_content)).setText("下载完成！");
            okTV.setText("安装");
        }
        if (updateInfo.forceUpdate) {
            ((ImageView) root.findViewById(R.id.iv_header)).setImageResource(R.drawable.ic_update_force);
            okTV.setText("立即升级");
            cancelTV.setVisibility(View.GONE);
            root.findViewById(R.id.view_divider).setVisibility(View.GONE);
            root.findViewById(R.id.tv_version).setVisibility(View.VISIBLE);
        }
        setContentView(root);
        setCancelable(false);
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
        // Step 20000 is tracked only after the dialog really appears, never for the early returns
        // above.
        super.show();
        Map<String, String> map = new HashMap<>();
        map.put("update_type", "v2");
        map.put("step", "20000");
        map.put("forceUpdate", updateInfo != null ? updateInfo.forceUpdate ? "1" : "0" : "0");
        map.put("strategyInfo", updateInfo != null ? updateInfo.strategyInfo : "");
        Report.track("92150312", map);
    }
}
