/*
 * Wraps an UpgradeManager, built from this class's Builder, with the upgrade UI: version checks, a
 * confirm dialog, starting the download and an install prompt. checkVersion only stores a found
 * version and forwards the result, while checkVersionWithLogic2 also decides whether to open the
 * confirm dialog. Confirming the dialog first tries to install a package already on disk, then
 * checks the network and the SD card, then starts a download whose progress listener depends on
 * forceUpdate. For forced updates a failed check reopens the dialog. shownCount, raised through
 * incrementShownCount, and allowRetry select the flag passed to the dialog with the download URL.
 */
package com.torsavex.awesome.upgradeview2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.torsavex.awesome.upgrade2.OnUpgradeListener;
import com.torsavex.awesome.upgrade2.UpgradeManager;
import com.torsavex.awesome.upgrade2.download.DownloadStateListener;
import com.torsavex.awesome.upgrade2.model.UpgradeInfoModel;
import com.torsavex.awesome.utils.android.SDCardUtil;
import com.torsavex.awesome.utils.encrypt.MD5Util;
import com.torsavex.awesome.utils.io.FileUtil;
import com.torsavex.awesome.utils.network.NetworkUtil;

/**
 * Instances come only from Builder.build, which rejects a non-positive appId and empty
 * providerAuthorities. The builder is kept and read later for autoInstall, allowRetry, versionCode
 * and dialog styling.
 */
public final class UpgradeViewManager {

    /**
     * Raised only by incrementShownCount and read only in showUpgradeConfirmDialog; it starts at
     * zero and nothing here resets it.
     */
    private int shownCount;
    private Builder builder;
    private UpgradeManager upgradeManager;

    /**
     * 私有构造器（私有化）
     *
     * @param builder Builder
     */
    private UpgradeViewManager(Builder builder) {
        this.builder = builder;

        // Copies the builder's settings into one UpgradeManager, and every check, download and
        // install below goes through this instance.
        upgradeManager = new UpgradeManager.Builder()
                .setContext(this.builder.context)
                .setAppId(this.builder.appId)
                .setNotifyIconRes(this.builder.notifyIconRes)
                .setServerUrl(this.builder.serverUrl)
                .setAutoInstall(this.builder.autoInstall)
                .setChannel(this.builder.channel)
                .setProviderAuthorities(this.builder.providerAuthorities)
                .setCacheDirectory(this.builder.cacheDirectory)
                .build();
    }

    // 普通版本  -> 基本

    public void checkVersion(Context context, OnUpgradeListener listener) {
        // Plain check: the wrapper stores a found version but never opens a dialog.
        upgradeManager.checkVersion(new NormalUpgradeListenerImpl(context, listener));
    }

    /**
     * Listener wrapper for checkVersion. The caller's listener may be null, in which case failures
     * fall back to a toast.
     */
    private class NormalUpgradeListenerImpl implements OnUpgradeListener {

        private Context context;
        private OnUpgradeListener listener;

        public NormalUpgradeListenerImpl(Context context, OnUpgradeListener listener) {
            this.context = context;
            this.listener = listener;
        }

        @Override
        public void onVersionChecked(boolean hasNewVersion, UpgradeInfoModel infoModel) {
            if (hasNewVersion) {
                // Stores the version data with the autoInstall flag whenever a newer version is
                // reported, before the caller hears about it.
                upgradeManager.storeVersionNotifyData2(infoModel, builder.autoInstall);
            }
            if (listener != null) {
                listener.onVersionChecked(hasNewVersion, infoModel);
            }
        }

        @Override
        public void onFailure(int errorCode, String message) {
            if (listener != null) {
                listener.onFailure(errorCode, message);
            } else {
                // With no listener, the error code and message fill the check_version_error
                // string, so context must then be non-null.
                showToast(context, context.getString(R.string.check_version_error,
                        String.valueOf(errorCode), message));
            }
        }
    }

    // -------- 带逻辑版本 -> 对话框

    public void checkVersionWithLogic2(Activity activity) {
        // Dialog-driven check with no caller listener, no button listener and no dismiss listener,
        // so failures here always end in a toast.
        upgradeManager.checkVersion(new LogicUpgradeListenerImpl(activity, null, null, null));
    }

    /**
     * Listener wrapper used by checkVersionWithLogic2. It stores new version data, may open the
     * confirm dialog, and then forwards the result.
     */
    private class LogicUpgradeListenerImpl implements OnUpgradeListener {

        private Activity activity;
        private OnUpgradeListener listener;
        private OnButtonClickListener buttonListener;
        private DialogInterface.OnDismissListener dismissListener;

        private LogicUpgradeListenerImpl(Activity activity,
                                         OnUpgradeListener listener,
                                         OnButtonClickListener buttonListener,
                                         DialogInterface.OnDismissListener dismissListener) {
            this.activity = activity;
            this.listener = listener;
            this.buttonListener = buttonListener;
            this.dismissListener = dismissListener;
        }

        @Override
        public void onVersionChecked(boolean hasNewVersion, final UpgradeInfoModel infoModel) {

            Log.info("upgrade2_debug", "[" + "checkVersionWithLogic()" + "] "
                    + "<"
                    + "hasNewVersion=" + hasNewVersion
                    + ", " + "info=" + infoModel
                    + ">");

            if (hasNewVersion) {

                // Created whenever a new version is found, but used only if the confirm dialog
                // below is shown.
                DownloadStateListenerImpl downstreamListener = new DownloadStateListenerImpl(
                        activity, infoModel, dismissListener, UpgradeViewManager.this);

                upgradeManager.storeVersionNotifyData2(infoModel, builder.autoInstall);

                // Read after the version data is stored. The dialog's checkbox writes this flag
                // through storeNotifyDisabled.
                boolean isNotifyDisabled = upgradeManager.isNotifyDisabled();

                // Same as !autoInstall || !isNotifyDisabled, so the dialog is skipped only when
                // autoInstall is on and notices are disabled. For example, autoInstall=true with
                // disabled=false shows it, and autoInstall=true with disabled=true does not.
                if (!builder.autoInstall
                        || builder.autoInstall && !isNotifyDisabled) {

                    // The dismiss callback is wrapped so the dialog always gets a non-null
                    // listener, while a null caller listener is simply skipped.
                    showUpgradeWithChecks(activity, infoModel, buttonListener,
                            new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    if (dismissListener != null) {
                                        dismissListener.onDismiss(dialog);
                                    }
                                }
                            }, downstreamListener);
                }
            }

            // The caller hears the result after any dialog has been opened, whether or not a new
            // version exists.
            if (listener != null) {
                listener.onVersionChecked(hasNewVersion, infoModel);
            }
        }

        @Override
        public void onFailure(int errorCode, String message) {
            if (listener != null) {
                listener.onFailure(errorCode, message);
            } else {
                showToast(activity, activity.getString(R.string.check_version_error,
                        String.valueOf(errorCode), message));
            }
        }
    }

    /**
     * 显示升级操作（先检查本地是否已下载，再展示确认对话框，再进行实际下载）
     */
    public void showUpgradeWithChecks(final Activity activity, final UpgradeInfoModel infoModel,
                                      final OnButtonClickListener buttonListener,
                                      final DialogInterface.OnDismissListener dismissListener,
                                      final DownloadStateListener downstreamListener) {
        // Nothing is shown when there is no model or the model says no update is needed.
        if (infoModel == null || !infoModel.needsUpdate) {
            return;
        }

        showUpgradeConfirmDialog(activity, infoModel,
                new OnButtonClickListener() {
                    @Override
                    public void onConfirm(Dialog dialog, View view) {
                        // The dialog is closed first, so a retry below opens a new dialog rather
                        // than stacking on this one.
                        dialog.dismiss();

                        // A package already on disk is installed directly and the install prompt
                        // is shown, skipping the download.
                        if (installIfDownloaded(activity)) {
                            showInstallCompleteDialog(activity, infoModel);

                            return;
                        }

                        // When the network check fails, a forced update reopens the confirm dialog
                        // with the same listeners so it keeps asking. An optional update just ends
                        // with the toast.
                        if (!NetworkUtil.isNetworkAvailable()) {
                            String msg = "网络连接异常，请检查后重试";
                            showToast(activity, msg);
                            if (infoModel.forceUpdate) {
                                showUpgradeWithChecks(activity, infoModel, buttonListener,
                                        dismissListener, downstreamListener);
                            }

                            return;
                        }

                        // Same pattern when external storage is unavailable.
                        if (!SDCardUtil.isAvailable()) {
                            String msg2 = "SD卡状态异常，请检查后重试";
                            showToast(activity, msg2);
                            if (infoModel.forceUpdate) {
                                showUpgradeWithChecks(activity, infoModel, buttonListener,
                                        dismissListener, downstreamListener);
                            }

                            return;
                        }

                        // 开始后台下载
                        downloadUpgrade(activity, infoModel, downstreamListener);

                        // The caller's confirm callback runs only after the download has been
                        // requested; each early return above skips it.
                        if (buttonListener != null) {
                            buttonListener.onConfirm(dialog, view);
                        }
                    }

                    @Override
                    public void onCancel(Dialog dialog, View view) {
                        // 仍然尝试设置下载监听器
                        setDownloadListener(downstreamListener);

                        // Cancelling still registers the downstream listener on the manager before
                        // the caller's cancel callback runs.
                        if (buttonListener != null) {
                            buttonListener.onCancel(dialog, view);
                        }
                    }
                },
                dismissListener,
                new OnCheckChangedListener() {
                    @Override
                    public void onCheckChanged(boolean ischecked) {
                        // The checkbox state is stored as the notify-disabled flag that
                        // LogicUpgradeListenerImpl reads before opening this dialog.
                        upgradeManager.storeNotifyDisabled(ischecked);
                    }
                });
    }

    /**
     * 如果本地已经下载安装包, 会立即进行安装
     */
    public boolean installIfDownloaded(Activity activity) {
        // Returns whatever installLocalVersion reports; showUpgradeWithChecks and
        // showInstallCompleteDialog both branch on it.
        return upgradeManager.installLocalVersion(activity);
    }

    /**
     * 请求后台下载
     */
    public void downloadUpgrade(Activity activity, UpgradeInfoModel infoModel,
                                DownloadStateListener downstreamListener) {
        // A missing model or an empty URL returns silently without a download.
        if (infoModel == null) {
            return;
        }

        if (TextUtils.isEmpty(infoModel.downloadUrl)) {
            return;
        }

        // The name hashes the URL plus the current time, so each call writes a new file, shaped
        // like <md5 hex>.apk under <external storage>/vendor/upgrade2/.
        String fileName = MD5Util.md5String(infoModel.downloadUrl + System.currentTimeMillis()) + ".apk";
        String normalizedPath = FileUtil.normalizePath(SDCardUtil.getExternalStoragePath()
                + "/vendor/upgrade2/" + fileName);

        DownloadStateListener downloadListener;

        // Forced updates report progress through a dialog-based listener and optional ones through
        // a notification-based one. Both wrap the caller's listener and receive this manager.
        if (infoModel.forceUpdate) {
            DialogDownloadListenerImpl impl = new DialogDownloadListenerImpl(activity,
                    infoModel, normalizedPath, this);
            impl.setDownstreamListener(downstreamListener);

            downloadListener = impl;
        } else {
            NotificationDownloadListenerImpl impl = new NotificationDownloadListenerImpl(activity,
                    infoModel, normalizedPath, this);
            impl.setListener(downstreamListener);

            downloadListener = impl;
        }

        // The expected size comes from the model and is set before the download starts; the log
        // below reads it back.
        downloadListener.setFileSize(infoModel.fileSize);

        Log.info("upgrade2_debug", "inUri=" + infoModel.downloadUrl + ", "
                + "outUri=" + normalizedPath + ", "
                + "totalSize=" + downloadListener.getFileSize());

        // The download reports to the chosen wrapper, not to the caller's listener directly.
        upgradeManager.startDownload(activity, infoModel.downloadUrl, normalizedPath, downloadListener);
    }

    /**
     * 设置相关下载回调
     *
     * @param listener DownloadStateListener
     */
    public void setDownloadListener(DownloadStateListener listener) {
        // Replaces the manager's download listener; the confirm dialog's cancel path uses this.
        upgradeManager.setDownloadListener(listener);
    }

    /**
     * 升级确认对话框展示
     */
    public void showUpgradeConfirmDialog(Activity activity, final UpgradeInfoModel infoModel,
                                         final OnButtonClickListener buttonListener,
                                         final DialogInterface.OnDismissListener dismissListener,
                                         final OnCheckChangedListener checkListener) {
        // No dialog is shown for a missing, finishing or destroyed activity, where showing a
        // window could fail.
        if (activity == null || activity.isFinishing()
                || activity.isDestroyed()) {
            return;
        }

        // infoModel is not null-checked here; showUpgradeWithChecks checks it before calling.
        final String title = "发现新版本：" + infoModel.updateVersion;
        final String message = infoModel.updateText;
        // Auto-dismiss applies only to optional updates with autoInstall on, and a forced update
        // never gets the secondary button. For example, forceUpdate=false with autoInstall=true
        // makes both flags true.
        final boolean isAutoDismiss = !infoModel.forceUpdate && builder.autoInstall;
        final boolean hasSecondaryButton = !infoModel.forceUpdate;

        final UpgradeConfirmDialog dialog = new UpgradeConfirmDialog(activity,
                title, message, buttonListener, hasSecondaryButton, isAutoDismiss);
        dialog.setOkText("去更新");
        dialog.setCancelText("取消");

        // 显式指定不可点击外部取消
        dialog.setCanceledOnTouchOutside(false);

        // 显式指定不可返回取消
        dialog.setCancelable(false);

        dialog.setTitleBackground(builder.dialogThemeRes);
        dialog.setTitleTextColor(builder.dialogLayoutRes);
        dialog.setButtonTextColor(builder.dialogColorRes);
        dialog.setButtonBackground(builder.dialogImageRes);

        // Listeners are attached before show, so the first dismissal and checkbox change reach
        // them.
        dialog.setOnDismissListener(dismissListener);
        dialog.setCheckChangedListener(checkListener);

        // The flag passed with the URL is true only when allowRetry is set and shownCount has
        // reached two. For example, a count of 1 gives false and 2 gives true.
        if (builder.allowRetry && shownCount >= 2) {
            dialog.setUrl(true, infoModel.getDownloadUrl());
        } else {
            dialog.setUrl(false, infoModel.getDownloadUrl());
        }

        dialog.show();
    }

    /**
     * 下载完成后弹出样式
     */
    public void showInstallCompleteDialog(final Activity activity, final UpgradeInfoModel infoModel) {
        OnButtonClickListener clickListener = new OnButtonClickListener() {
            @Override
            public void onConfirm(Dialog dialog, View view) {
                // If no local package can be installed, the whole dialog flow starts again with a
                // fresh version check.
                if (!installIfDownloaded(activity)) {
                    // 重新获取更新信息
                    checkVersionWithLogic2(activity);
                }
            }

            @Override
            public void onCancel(Dialog dialog, View view) {
                // Cancel closes the dialog only if it is still showing.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        };

        // The cancel button is offered only for optional updates, and the branch below also blocks
        // back presses and outside taps for forced ones.
        final UpgradeConfirmDialog dialog = new UpgradeConfirmDialog(activity, "更新完成", "尚未安装应用",
                clickListener, !infoModel.forceUpdate, false);
        dialog.setOkText("去安装");

        if (infoModel.forceUpdate) {
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
        } else {
            dialog.setCancelText("取消");
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
        }

        dialog.setOnDismissListener(null);
        dialog.setCheckChangedListener((OnCheckChangedListener) null);
        dialog.setAutoDismiss(false);

        dialog.setTitleBackground(builder.dialogThemeRes);
        dialog.setTitleTextColor(builder.dialogLayoutRes);
        dialog.setButtonTextColor(builder.dialogColorRes);
        dialog.setButtonBackground(builder.dialogImageRes);

        dialog.show();
    }

    /**
     * Long toast used for check errors and failed pre-download checks.
     */
    protected void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    /**
     * versionCode comes only from Builder.setVersionCode and is zero if that was never called.
     */
    protected int getCurrentVersionCode() {
        return builder.versionCode;
    }

    protected String getProviderAuthorities() {
        return builder.providerAuthorities;
    }

    /**
     * The only place shownCount changes, feeding the allowRetry test in showUpgradeConfirmDialog.
     */
    protected void incrementShownCount() {
        ++shownCount;
    }

    /**
     * Exposes the shared UpgradeManager, so outside calls act on the same state this class uses.
     */
    public UpgradeManager getUpgradeManager() {
        return upgradeManager;
    }

    // -------- Builder

    public static final class Builder {
        /**
         * Only context, appId, versionCode, serverUrl and providerAuthorities have setters. The
         * other fields keep Java defaults (false, null, 0) unless set directly, as the public
         * channel field can be.
         */
        private Context context;
        private boolean allowRetry;
        private boolean autoInstall;

        private String serverUrl;
        public String channel;
        private String providerAuthorities;
        private String cacheDirectory;

        private int appId;
        private int notifyIconRes;
        private int versionCode;

        // 对话框样式相关
        private int dialogThemeRes;
        private int dialogLayoutRes;
        private int dialogImageRes;
        private int dialogColorRes;

        public Builder setContext(Context context) {
            this.context = context;

            return this;
        }

        public Builder setAppId(int appId) {
            this.appId = appId;

            return this;
        }

        public Builder setVersionCode(int versionCode) {
            this.versionCode = versionCode;

            return this;
        }

        public Builder setServerUrl(String serverUrl) {
            this.serverUrl = serverUrl;

            return this;
        }

        public Builder setProviderAuthorities(String providerAuthorities) {
            this.providerAuthorities = providerAuthorities;

            return this;
        }

        /**
         * Validates before construction. appId must be positive, since zero or a negative value
         * throws IllegalArgumentException. providerAuthorities must be non-empty, since an empty
         * or null value throws NullPointerException.
         */
        public UpgradeViewManager build() {
            if (appId <= 0) {
                throw new IllegalArgumentException("appId must be not zero");
            }
            if (TextUtils.isEmpty(providerAuthorities)) {
                throw new NullPointerException("providerAuthorities must be not null");
            }

            return new UpgradeViewManager(this);
        }
    }
}
