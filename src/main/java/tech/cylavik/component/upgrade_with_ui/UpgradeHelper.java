/*
 * Wraps UpgradeManager with dialogs, toasts and a notification so a host app can check for a new
 * version, download the APK and install it. checkVersionWithLogic drives the whole flow: for a new
 * version it stores the notify data, shows the confirm dialog when allowed, and the OK button
 * tries a local install first, then checks network and SD card, then calls doOnlineUpgrade. Forced
 * versions download under a blocking progress dialog and other versions under a notification; both
 * listeners forward each event to the caller's listener. After a download, doCheckApk compares the
 * file size with the expected size before installAPK runs. For a forced version, the confirm
 * dialog is shown again after a cancel or failure.
 */
package tech.cylavik.component.upgrade_with_ui;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.Toast;

import tech.cylavik.component.upgrade.HostEnvironment;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import tech.cylavik.component.upgrade.DownloadStateListener;
import tech.cylavik.component.upgrade.UpgradeInfo;
import tech.cylavik.component.upgrade.UpgradeListener;
import tech.cylavik.component.upgrade.UpgradeManager;
import tech.cylavik.component.upgrade.utils.Md5Utils;
import tech.cylavik.component.upgrade.utils.NetworkUtils;
import tech.cylavik.component.upgrade.utils.PackageUtils;
import tech.cylavik.component.upgrade.utils.SDCardUtils;
import tech.cylavik.component.upgrade_with_ui.UpgradeConfirmDialog.OnButtonClickListener;
import tech.cylavik.component.upgrade_with_ui.UpgradeConfirmDialog.OnCheckChangedListener;

/**
 * Singleton facade. The style and icon fields are read only when a dialog or notification is
 * built, so setters must run before the UI they should affect is shown.
 */
public final class UpgradeHelper {

    /**
     * Tag for the helper's own logs. Some calls below log under a separate literal tag instead.
     */
    public static final String TAG = "upgrade_helper_debug";
    /**
     * Compile-time switch for the extra debug logs in doOnlineUpgrade, checkVersionWithLogic, the
     * onFinish handlers and doCheckApk.
     */
    public static final boolean DEBUG = true;

    /**
     * Lazily created by getInstance. The second null check inside the lock stops two racing
     * threads from each building an instance.
     */
    private static UpgradeHelper mInstance;
    /**
     * Dialog style values passed unchanged to every UpgradeConfirmDialog. Until the matching
     * setter runs they stay 0, and 0 is what the dialog receives.
     */
    private int mDialogTitleBgResId;
    private int mDialogTitleTextColor;
    private int mDialogButtonTextColor;
    private int mDialogButtonBgResId;
    /**
     * Icon for the download notification. Any value of 0 or less, including the default before
     * init, makes initNotification fall back to the library's own icon.
     */
    private int mAppIconResId;

    private UpgradeHelper() {
    }

    public static UpgradeHelper getInstance() {
        if (mInstance == null) {
            synchronized (UpgradeHelper.class) {
                if (mInstance == null) {
                    mInstance = new UpgradeHelper();
                }
            }
        }
        return mInstance;
    }

    /**
     * Passes the context and product code on to UpgradeManager and keeps the icon id for later
     * notifications.
     */
    public void init(Context context, int productCode, int appIconResId) {
        UpgradeManager.getInstance().init(context, productCode);
        this.mAppIconResId = appIconResId;
    }

    public void setEnvironment(HostEnvironment environment) {
        UpgradeManager.getInstance().setEnvironment(environment);
    }

    public void setDialogButtonStyle(int resId, int textColor) {
        this.mDialogButtonBgResId = resId;
        this.mDialogButtonTextColor = textColor;
    }

    public void setDialogTitleStyle(int resId, int textColor) {
        this.mDialogTitleBgResId = resId;
        this.mDialogTitleTextColor = textColor;
    }

    /**
     * Plain check with no UI. When a new version is found, its notify data is stored before the
     * caller is told, so by the time the caller's listener runs, that data is already stored.
     */
    public void checkVersion(final boolean isAuto, final UpgradeListener upgradeListener) {
        UpgradeManager.getInstance().checkVersion(isAuto, new UpgradeListener() {
            // Unlike checkVersionWithLogic, this forwards the context given by UpgradeManager
            // rather than an Activity. A null caller listener is skipped.
            @Override
            public void onUpgrade(Context context, boolean hasNewVersion, UpgradeInfo info) {
                if (hasNewVersion) {
                    UpgradeManager.getInstance().storeVersionNotifyData(isAuto, info);
                }
                if (upgradeListener != null) {
                    upgradeListener.onUpgrade(context, hasNewVersion, info);
                }
            }
        });
    }

    /**
     * 判断是否忽略新版本提示
     */
    public boolean isNewVersionNotifyDisabled() {
        // Reads the flag written by storeVersionNotifyDisableData, which the dialog's checkbox
        // sets.
        return UpgradeManager.getInstance().isVersionNotifyDisabled();
    }

    /**
     * 显示升级对话框
     *
     * @param activity
     * @param isAuto
     * @param info
     * @param clickListener
     * @param dismissListener
     * @param checkChangedListener
     */
    public void showUpgradeDialog(Activity activity, boolean isAuto, UpgradeInfo info, final OnButtonClickListener clickListener, DialogInterface.OnDismissListener dismissListener, OnCheckChangedListener checkChangedListener) {

        // Skipping a finishing or null Activity avoids showing a dialog on a window that is going
        // away. The info argument itself is not null-checked here.
        if (activity == null || activity.isFinishing()) {
            return;
        }

        String message = info.getVersionText();
        // Cases: a forced version gets neither a checkbox nor a cancel button; a non-forced auto
        // check gets both; a non-forced manual check gets only the cancel button. The opt-out
        // checkbox is therefore offered only for automatic prompts.
        boolean isShowCheckBox = !info.isForceVersion() && isAuto;
        boolean isShowCancelBtn = !info.isForceVersion();

        UpgradeConfirmDialog dialog = new UpgradeConfirmDialog(activity, "发现新版本", message,
                clickListener, isShowCancelBtn, isShowCheckBox);
        dialog.setOKButtonText("去更新");
        dialog.setCancelButtonText("取消");
        // The dialog cannot be cancelled by back or an outside touch, so it closes only through
        // its buttons.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setTitleBackground(mDialogTitleBgResId);
        dialog.setTitleTextColor(mDialogTitleTextColor);
        dialog.setButtonTextColor(mDialogButtonTextColor);
        dialog.setButtonBackground(mDialogButtonBgResId);
        dialog.setOnDismissListener(dismissListener);
        dialog.setOnCheckChangeListener(checkChangedListener);
        dialog.show();
    }

    /**
     * 本地升级校验
     */
    public boolean doLocalUpgrade() {
        // Returns true when UpgradeManager finds a stored local version and starts installing it.
        // The OK handlers use this to avoid downloading again.
        return UpgradeManager.getInstance().checkLocalVersionAndInstall();
    }

    /**
     * 联网升级
     */
    public void doOnlineUpgrade(Activity activity, boolean isAuto, UpgradeInfo info, DownloadStateListener downloadStateListener) {

        // With no info or an empty URL there is nothing to fetch, so no listener is made and no
        // download starts.
        if (info == null || TextUtils.isEmpty(info.getVersionUrl())) {
            return;
        }

        String inUri = info.getVersionUrl();
        // The local file is named from Md5Utils.toMd5 of the URL bytes plus ".apk", so the path
        // depends only on the URL.
        String fileName = Md5Utils.toMd5(inUri.getBytes()) + ".apk";

        String outUri = SDCardUtils.getStoregeDirectoryPath();
        // The target is the storage directory plus the "cylavik/upgrade" folder and that file
        // name, then normalised by formatDirPath.
        outUri = SDCardUtils.formatDirPath(outUri + "/cylavik/upgrade/" + fileName);

        DownloadStateListener downloadListener;
        // A forced version downloads under a non-cancellable progress dialog. Any other version
        // downloads under a notification with its own cancel button. Each wraps the caller's
        // listener, which gets every event forwarded.
        if (info.isForceVersion()) {
            downloadListener = new VersionDownloadDialogListener(activity, isAuto, info, outUri);
            ((VersionDownloadDialogListener) downloadListener).setDownloadStateListener(downloadStateListener);
        } else {
            downloadListener = new VersionDownloadNotiListener(activity, info, outUri);
            ((VersionDownloadNotiListener) downloadListener).setDownloadStateListener(downloadStateListener);
        }
        // The expected byte count from the version info is used later by doCheckApk and the speed
        // display, so it must be set before the download starts.
        downloadListener.setTotalSize(info.getVersionSize());
        if (DEBUG) {
            Log.d("upgrade_debug", "inUri=" + inUri + ", outUri=" + outUri + ", totalSize=" + downloadListener.getTotalSize());
        }
        UpgradeManager.getInstance().download(inUri, outUri, downloadListener);
    }

    public void cancelUpgradeVeresion(DownloadStateListener downloadStateListener) {
        // Asks UpgradeManager to stop the download linked to this listener. The confirm dialog's
        // cancel button calls it with the same listener that was passed to doOnlineUpgrade.
        UpgradeManager.getInstance().cancelDownload(downloadStateListener);
    }

    /**
     * 重置本地版本数据
     */
    public void resetVersionData() {
        UpgradeManager.getInstance().clearLocalVersionData();
    }

    /**
     * 检测版本信息 or 升级，默认处理处理对话框逻辑
     *
     * @param activity
     * @param isAuto         是否自动
     * @param upgradeListener
     */
    public void checkVersionWithLogic(final Activity activity, final boolean isAuto, final UpgradeListener upgradeListener) {
        // Convenience overload with no button or dismiss callbacks.
        checkVersionWithLogic(activity, isAuto, upgradeListener, null, null);
    }

    /**
     * 检测版本信息 or 升级，默认处理处理对话框逻辑
     *
     * @param activity
     * @param isAuto         是否自动
     */
    public void checkVersionWithLogic(final Activity activity, final boolean isAuto) {
        // Overload with no callbacks at all. The forced install dialog uses it to restart the full
        // flow.
        checkVersionWithLogic(activity, isAuto, null, null, null);
    }

    /**
     * 检测版本信息 or 升级，默认处理处理对话框逻辑
     *
     * @param activity
     * @param isAuto         是否自动
     * @param upgradeListener
     * @param clickListener
     * @param dismissListener
     */
    public void checkVersionWithLogic(final Activity activity, final boolean isAuto, final UpgradeListener upgradeListener, final OnButtonClickListener clickListener, final DialogInterface.OnDismissListener dismissListener) {

        // MyDownloadStateListener is built per result, so each new version gets its own retry
        // listener. That listener carries the Activity, the isAuto flag and the dismiss callback
        // into later retries.
        UpgradeManager.getInstance().checkVersion(isAuto, new UpgradeListener() {
            @Override
            public void onUpgrade(Context context, boolean hasNewVersion, UpgradeInfo info) {
                if (DEBUG) {
                    Log.d("upgrade_debug", "[checkVersionWithLogic()] <hasNewVersion=" + hasNewVersion + ", info=" + info + ">");
                }
                if (hasNewVersion) {


                    MyDownloadStateListener downloadStateListener = new MyDownloadStateListener(activity, isAuto, info, dismissListener);

                    // The notify data is stored before the disabled flag is read, so the read
                    // follows whatever this call changed.
                    UpgradeManager.getInstance().storeVersionNotifyData(isAuto, info);

                    boolean isVersionNotifyDisabled = UpgradeManager.getInstance().isVersionNotifyDisabled();

                    // A manual check always shows the dialog. An automatic check shows it only
                    // while the user has not ticked the opt-out box.
                    if (!isAuto || (isAuto && !isVersionNotifyDisabled)) {
                        // The dismiss listener is wrapped so the caller's dismiss callback may be
                        // null without a check inside the dialog.
                        showUpgradeDialogWithLogic(activity, info, isAuto, clickListener, new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                if (dismissListener != null) {
                                    dismissListener.onDismiss(dialog);
                                }
                            }
                        }, downloadStateListener);
                    }
                }

                // Runs whether or not a new version exists, and after the dialog has been queued.
                // It passes the Activity as the context.
                if (upgradeListener != null) {
                    upgradeListener.onUpgrade(activity, hasNewVersion, info);
                }
            }
        });
    }

    /**
     * 显示升级确认框，默认处理升级逻辑
     *
     * @param activity        上下文
     * @param info            版本信息
     * @param isAuto          是否自动
     * @param clickListener   对话框按钮点击事件
     * @param dismissListener 对话框消失事件
     * @param downloadListener
     */
    public void showUpgradeDialogWithLogic(final Activity activity, final UpgradeInfo info, final boolean isAuto, final OnButtonClickListener clickListener, final DialogInterface.OnDismissListener dismissListener, final DownloadStateListener downloadListener) {

        // Guards against being re-entered from a retry with stale or non-newer info. In that case
        // no dialog appears and the retry chain stops.
        if (info == null || !info.isNewVersion()) {
            return;
        }

        showUpgradeDialog(activity, isAuto, info, new OnButtonClickListener() {
            // Steps run in order: an already-downloaded APK is installed and the install dialog
            // shown; otherwise a missing network or an unmounted SD card ends with a toast; only
            // then does the download start. The caller's OK callback runs only when a download was
            // actually started.
            @Override
            public void onOkButtonClick(View btn) {
                boolean isLocalUpgrade = doLocalUpgrade();
                if (isLocalUpgrade) {
                    showForceInstallDialog(activity, isAuto, info);
                    return;
                } else if (!NetworkUtils.isNetworkAvailable(activity)) {
                    toast(activity, "网络连接异常，请检查后重试");
                    // A forced version cannot be dismissed with cancel, so after a failed
                    // precondition the dialog is built again, letting the user retry once the
                    // problem is fixed.
                    if (info.isForceVersion()) {
                        showUpgradeDialogWithLogic(activity, info, isAuto, clickListener, dismissListener, downloadListener);
                    }
                    return;
                }else if (!SDCardUtils.isSDCardMounted()) {
                    toast(activity, "SD卡状态异常，请检查后重试");
                    if (info.isForceVersion()) {
                        showUpgradeDialogWithLogic(activity, info, isAuto, clickListener, dismissListener, downloadListener);
                    }
                    return;
                }

                doOnlineUpgrade(activity, isAuto, info, downloadListener);
                if (clickListener != null) {
                    clickListener.onOkButtonClick(btn);
                }
            }

            // Cancel stops any download tied to this listener before the caller hears about the
            // click.
            @Override
            public void onCancleButtonClick(View btn) {
                cancelUpgradeVeresion(downloadListener);
                if (clickListener != null) {
                    clickListener.onCancleButtonClick(btn);
                }
            }
        }, dismissListener, new OnCheckChangedListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // The checkbox state is saved as the opt-out flag that checkVersionWithLogic reads
                // for automatic checks.
                UpgradeManager.getInstance().storeVersionNotifyDisableData(isChecked);

            }
        });
    }

    /**
     * Long toast used for every user-facing error in this class.
     */
    final void toast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }

    //下载监听事件
    class MyDownloadStateListener implements DownloadStateListener {
        /**
         * Retry listener for the dialog flow. Only cancel and failure act, and only for forced
         * versions, by reopening the confirm dialog with itself as the download listener so the
         * cycle can repeat. Start, progress and finish are no-ops, and the size methods hold
         * nothing.
         */
        private boolean mIsAuto;
        private UpgradeInfo mUpgradeInfo;
        private Activity mActivity;
        private DialogInterface.OnDismissListener mOnDismissListener;

        public MyDownloadStateListener(Activity activity, boolean isAuto, UpgradeInfo info, DialogInterface.OnDismissListener dismissListener) {
            this.mActivity = activity;
            this.mIsAuto = isAuto;
            this.mUpgradeInfo = info;
            this.mOnDismissListener = dismissListener;
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onProgress(int percent) {
        }

        @Override
        public void onFinish(String apkUrl) {

        }

        @Override
        public void onCancel() {
            if (mUpgradeInfo != null && mUpgradeInfo.isForceVersion()) {
                // The caller's click listener is not carried over; retries pass null, while the
                // dismiss callback is kept.
                showUpgradeDialogWithLogic(mActivity, mUpgradeInfo, mIsAuto, null, mOnDismissListener, this);
            }
        }

        @Override
        public void onFailure(int code, Object obj) {
            if (mUpgradeInfo != null && mUpgradeInfo.isForceVersion()) {
                showUpgradeDialogWithLogic(mActivity, mUpgradeInfo, mIsAuto, null, mOnDismissListener, this);
            }
        }

        @Override
        public void setTotalSize(long totalSize) {

        }

        @Override
        public long getTotalSize() {
            return 0;
        }
    }

    /**
     * 对话框升级
     */
    class VersionDownloadDialogListener implements DownloadStateListener {

        /**
         * Main-thread handler, so the size snapshots are written on the UI thread even though the
         * ticker runs on a pool thread.
         */
        Handler mHandler = new Handler(Looper.getMainLooper());

        /**
         * Last reported percent, 0 to 100. Both the size text and isFinished() are derived from
         * it.
         */
        int mPercent;

        long mTotalSize;
        /**
         * Estimated bytes at the latest tick and the tick before. Their difference gives the speed
         * text.
         */
        long mDownloadSize;
        long mPreDownloadSize;

        private Activity mContext;
        private UpgradeInfo mUpgradeInfo;
        private boolean isAuto;
        private DownloadStateListener mDownloadStateListener;
        /**
         * Set once by the matching callback. onFinish checks isFailure and isCanceled, and only
         * the isFinished field, not the isFinished() method, stops onCancel and onFailure from
         * clearing the stored local URL.
         */
        private boolean isFailure;
        private boolean isCanceled;
        private boolean isFinished;

        private UpgradeProgressDialog mProgressDialog = null;
        private ScheduledExecutorService mExecutorService;


        /**
         * Ticks every 500 ms once initService runs. Each tick moves the current estimate into
         * mPreDownloadSize and recomputes it from the percent. Example: with a total of 10,485,760
         * bytes, moving from 10% to 12% gives 1,048,576 then about 1,258,291 bytes.
         */
        private Runnable mUpdateRunnalbe = new Runnable() {

            @Override
            public void run() {
                mHandler.post(new Runnable() {

                    @Override
                    public void run() {
                        mPreDownloadSize = mDownloadSize;
                        mDownloadSize = (long) (mPercent / 100.0f * mTotalSize);
                    }
                });
            }
        };

        public void setDownloadStateListener(DownloadStateListener listener) {
            this.mDownloadStateListener = listener;
        }

        /**
         * The local path argument is not kept. onFinish receives the real path from the download.
         */
        public VersionDownloadDialogListener(Activity context, boolean isAuto, UpgradeInfo info, String localUrl) {
            this.mContext = context;
            this.mUpgradeInfo = info;
            this.isAuto = isAuto;
        }

        /**
         * Builds the progress dialog first, because onProgress only updates the dialog when it
         * exists. It then starts the ticker and draws 0% before telling the caller's listener.
         */
        public void onStart() {
            Log.d(TAG, "dialog.onStart()");
            mProgressDialog = new UpgradeProgressDialog(mContext);
            mProgressDialog.setMessage("更新中");
            mProgressDialog.setMax(100);
            mProgressDialog.setProgress(0);
            mProgressDialog.setCancelable(false);
            mProgressDialog.setCanceledOnTouchOutside(false);
            mProgressDialog.show();

            initService();
            onProgress(0);

            if (mDownloadStateListener != null) {
                mDownloadStateListener.onStart();
            }
        }

        /**
         * Updates the dialog and forwards the event. The speed shown changes only when onProgress
         * is called, using whatever the ticker last stored.
         */
        public void onProgress(int percent) {
            this.mPercent = percent;
            if (mProgressDialog != null) {
                mProgressDialog.setProgress(percent);
                mProgressDialog.setSize(getSizeStr());
                mProgressDialog.setSpeed(getSpeedStr());
            }

            if (mDownloadStateListener != null) {
                mDownloadStateListener.onProgress(percent);
            }
        }

        //检查完apk什么用户操作，已经为强制安装做准备了
        public void onFinish(String localUri) {
            // An APK is installed only if no failure or cancel came first. Its path is stored so
            // doLocalUpgrade can reuse it. Whether or not the size check passes, the progress
            // dialog closes and the install dialog opens, and the caller still hears onFinish.
            Log.d(TAG, "dialog.onFinish()");
            isFinished = true;
            shutdownService();
            if (!isFailure && !isCanceled) {
                boolean isCheckOk = doCheckApk(mContext, mTotalSize, localUri);
                if (isCheckOk) {
                    UpgradeManager.getInstance().installAPK(localUri);
                    UpgradeManager.getInstance().storeVersionLocalUrl(localUri);
                } else {
                    toast(mContext, "升级异常[apk损坏]");
                }
                if (DEBUG) {
                    Log.d("upgrade_debug", "dialog.onFinish(), doCheckApk()=" + isCheckOk);
                }
                if (mProgressDialog != null) mProgressDialog.dismiss();

                //展示强制版本的确认框
                showForceInstallDialog(mContext, isAuto, mUpgradeInfo);
            }


            if (mDownloadStateListener != null) {
                mDownloadStateListener.onFinish(localUri);
            }
        }

        public void onCancel() {
            Log.d(TAG, "dialog.onCancel()");
            // The flag is set before the listener is told, so a later onFinish skips the install.
            // The stored local URL is cleared unless the download had already finished.
            isCanceled = true;
            shutdownService();
            if (mProgressDialog != null) mProgressDialog.dismiss();
            if (!isFinished) {
                UpgradeManager.getInstance().storeVersionLocalUrl("");
            }

            if (mDownloadStateListener != null) {
                mDownloadStateListener.onCancel();
            }
        }

        /**
         * Same as onCancel, plus a toast that shows the raw error code and info. The toast comes
         * after the caller's listener has run.
         */
        public void onFailure(int errorCode, Object errorInfo) {
            Log.d(TAG, "dialog.onFailure(" + errorCode + ", " + errorInfo + ")");
            isFailure = true;
            shutdownService();
            if (mProgressDialog != null) mProgressDialog.dismiss();
            if (!isFinished) {
                UpgradeManager.getInstance().storeVersionLocalUrl("");
            }

            if (mDownloadStateListener != null) {
                mDownloadStateListener.onFailure(errorCode, errorInfo);
            }
            toast(mContext, "升级异常[" + errorCode + "][" + errorInfo + "]");
        }

        @Override
        public void setTotalSize(long totalSize) {
            this.mTotalSize = totalSize;
        }

        @Override
        public long getTotalSize() {
            return mTotalSize;
        }

        /**
         * Uses the version size from the info rather than mTotalSize; doOnlineUpgrade sets both
         * from the same value. Example: 20,971,520 bytes at 45% gives "9.0M/20.0M". The clamp only
         * matters if the percent goes above 100.
         */
        private String getSizeStr() {

            float totalSize = mUpgradeInfo.getVersionSize() / (1024f * 1024f);
            float downloadSize = (mPercent / 100.0f) * totalSize;
            if (downloadSize > totalSize) downloadSize = totalSize;

            String size = "";
            size += String.format("%.1f", downloadSize) + "M";
            size += "/" + String.format("%.1f", totalSize) + "M";

            return size;
        }

        /**
         * Bytes gained between the last two ticks, converted to whole KB. Example: 1,258,291 minus
         * 1,048,576 is 209,715, giving "204KB/S". It shows empty once the percent reaches 100.
         */
        private String getSpeedStr() {
            String speed = "";
            if (isFinished()) {
                speed = "";
            } else {
                speed += (int) (mDownloadSize - mPreDownloadSize) / 1024 + "KB/S";
            }
            return speed;
        }

        /**
         * Based on the percent only, unlike the isFinished field, which is set by onFinish.
         */
        private boolean isFinished() {
            return mPercent >= 100;
        }

        /**
         * Stops any earlier ticker first so a repeated onStart does not leave two schedulers
         * running.
         */
        private void initService() {
            shutdownService();
            mExecutorService = Executors.newScheduledThreadPool(1);
            mExecutorService.scheduleAtFixedRate(mUpdateRunnalbe, 0, 500, TimeUnit.MILLISECONDS);
        }

        private void shutdownService() {
            // shutdownNow also interrupts a tick in progress. It is safe to call before
            // initService or twice.
            if (mExecutorService != null && !mExecutorService.isShutdown()) {
                mExecutorService.shutdownNow();
            }
        }

    }

    /**
     * Notification version of the download UI. onProgress only records the percent, and the 500 ms
     * ticker redraws the notification on the main thread, so redraws are limited to two per
     * second. Notification id 1001 is shared by notify and cancel, and a broadcast from the
     * notification's cancel button stops the download.
     */
    class VersionDownloadNotiListener implements DownloadStateListener {

        /**
         * Action string that links the cancel button's PendingIntent to mCancelReceiver, which
         * initNotification registers.
         */
        private static final String UPGRADE_NOTIFICATION_CANCEL_ACTION = "com_upgrade_notification_cancel_action";

        Handler mHandler = new Handler(Looper.getMainLooper());

        int mPercent;

        long mTotalSize;
        long mDownloadSize;
        long mPreDownloadSize;

        private Activity mContext;
        private UpgradeInfo mUpgradeInfo;
        private DownloadStateListener mDownloadStateListener;
        private boolean isFailure;
        private boolean isCanceled;
        private boolean isFinished;
        /**
         * Path of the downloaded APK, used to build the install intent that opens when the
         * finished notification is tapped.
         */
        private String mLocalUri;

        private Notification mNotification;
        Notification.Builder mNotificationBuilder;
        private NotificationManager mNotificationManager;
        private ScheduledExecutorService mExecutorService;


        /**
         * Same snapshot as the dialog listener, followed by a redraw. Posting to the main looper
         * keeps the notification work and the shared fields on one thread.
         */
        private Runnable mUpdateRunnalbe = new Runnable() {

            @Override
            public void run() {
                mHandler.post(new Runnable() {

                    @Override
                    public void run() {
                        mPreDownloadSize = mDownloadSize;
                        mDownloadSize = (long) (mPercent / 100.0f * mTotalSize);

                        updateNotification();
                    }
                });
            }
        };
        /**
         * Runs when the notification's cancel button is tapped. It stops the ticker, then asks
         * UpgradeManager to cancel this listener's download, and removes the tap action so a
         * half-downloaded file cannot be opened from the notification.
         */
        private BroadcastReceiver mCancelReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context ctx, Intent intent) {
                shutdownService();
                UpgradeManager.getInstance().cancelDownload(VersionDownloadNotiListener.this);
                mNotificationBuilder.setContentIntent(null);
            }
        };

        public void setDownloadStateListener(DownloadStateListener listener) {
            this.mDownloadStateListener = listener;
        }

        public VersionDownloadNotiListener(Activity context, UpgradeInfo info, String localUrl) {
            this.mContext = context;
            this.mUpgradeInfo = info;
            this.mLocalUri = localUrl;
        }

        /**
         * initNotification must run before initService. The first tick calls updateNotification,
         * which does nothing until mNotificationManager has been set.
         */
        public void onStart() {
            Log.d(TAG, "notification.onStart()");

            initNotification();
            initService();
            onProgress(0);

            if (mDownloadStateListener != null) {
                mDownloadStateListener.onStart();
            }
        }

        public void onProgress(int percent) {
            this.mPercent = percent;

            if (mDownloadStateListener != null) {
                mDownloadStateListener.onProgress(percent);
            }
        }

        /**
         * After the ticker stops, one last updateNotification draws the final state. At 100% it
         * rebuilds the notification with the install tap action. Install and path storage follow
         * the same rules as the dialog listener, but no install dialog is shown here.
         */
        public void onFinish(String localUri) {
            Log.d(TAG, "notification.onFinish(" + localUri + ")");
            isFinished = true;
            shutdownService();
            updateNotification();
            if (!isFailure && !isCanceled) {
                boolean isCheckOK = doCheckApk(mContext, mTotalSize, localUri);
                if (isCheckOK) {
                    UpgradeManager.getInstance().installAPK(localUri);
                    UpgradeManager.getInstance().storeVersionLocalUrl(localUri);
                } else {
                    toast(mContext, "升级异常[apk损坏]");
                }
                if (DEBUG) {
                    Log.d("upgrade_debug", "notification.onFinish(), doCheckApk()=" + isCheckOK);
                }
            }

            if (mDownloadStateListener != null) {
                mDownloadStateListener.onFinish(localUri);
            }
        }

        public void onCancel() {
            Log.d(TAG, "notification.onCancel()");
            // Removes notification 1001 and, unless the download had finished, clears the tap
            // action and the stored local URL before telling the caller.
            isCanceled = true;
            shutdownService();
            if (mNotificationManager != null) {
                mNotificationManager.cancel(1001);
            }
            if (!isFinished) {
                mNotificationBuilder.setContentIntent(null);
                UpgradeManager.getInstance().storeVersionLocalUrl("");
            }
            if (mDownloadStateListener != null) {
                mDownloadStateListener.onCancel();
            }
        }

        /**
         * Same cleanup as onCancel, with the notification removed before the ticker stops,
         * followed by a toast of the error code and info.
         */
        public void onFailure(int errorCode, Object errorInfo) {
            Log.d(TAG, "notification.onFailure(" + errorCode + "," + errorInfo + ")");
            isFailure = true;
            if (mNotificationManager != null) {
                mNotificationManager.cancel(1001);
            }
            shutdownService();
            if (!isFinished) {
                mNotificationBuilder.setContentIntent(null);
                UpgradeManager.getInstance().storeVersionLocalUrl("");
            }
            if (mDownloadStateListener != null) {
                mDownloadStateListener.onFailure(errorCode, errorInfo);
            }
            toast(mContext, "升级异常[" + errorCode + "][" + errorInfo + "]");
        }

        @Override
        public void setTotalSize(long totalSize) {
            this.mTotalSize = totalSize;
        }

        @Override
        public long getTotalSize() {
            return mTotalSize;
        }

        private void initService() {
            shutdownService();
            mExecutorService = Executors.newScheduledThreadPool(1);
            mExecutorService.scheduleAtFixedRate(mUpdateRunnalbe, 0, 500, TimeUnit.MILLISECONDS);
        }

        final void shutdownService() {
            if (mExecutorService != null && !mExecutorService.isShutdown()) {
                mExecutorService.shutdownNow();
            }
        }

        /**
         * Builds the notification from scratch. The tap action is attached only when the percent
         * is at least 100, and the progress bar is hidden in that case. The file name shown is the
         * URL text after the last '/': for example ".../app-2.apk" gives "app-2.apk", and a URL
         * without '/' shows in full. Any exception is printed and the notification may stay
         * unposted.
         */
        private void initNotification() {
            try {
                Intent intent = PackageUtils.getInstallIntent(mContext, mLocalUri);
                PendingIntent contentIntent = PendingIntent.getActivity(mContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                mNotificationBuilder = new Notification.Builder(mContext);
                mNotificationBuilder.setContentIntent(isFinished() ? contentIntent : null).setSmallIcon(R.drawable.com_upgrade_app_icon)
                        .setWhen(System.currentTimeMillis()).setAutoCancel(true);
                mNotification = mNotificationBuilder.getNotification();
                mNotification.contentView = new RemoteViews(mContext.getPackageName(), R.layout.com_upgrade_notification_view);

                int appIconResId;
                // Falls back to the library icon when init was given 0 or a negative id.
                if(UpgradeHelper.this.mAppIconResId > 0){
                    appIconResId = UpgradeHelper.this.mAppIconResId;
                }else {
                    appIconResId = R.drawable.com_upgrade_app_icon;
                }
                mNotification.contentView.setImageViewResource(R.id.icon_view, appIconResId);
                String name = mUpgradeInfo.getVersionUrl().substring(mUpgradeInfo.getVersionUrl().lastIndexOf('/') + 1);
                mNotification.contentView.setTextViewText(R.id.name_view, name);
                if (isFinished()) {
                    mNotification.contentView.setViewVisibility(R.id.progress_view, View.GONE);
                } else {
                    mNotification.contentView.setProgressBar(R.id.progress_view, 100, 0, false);
                }
                mNotification.contentView.setTextViewText(R.id.size_view, getSizeStr());
                mNotification.contentView.setTextViewText(R.id.speed_view, getSpeedStr());
                mNotification.contentView.setTextViewText(R.id.percent_view, getPercentStr());
                mNotificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
                mNotificationManager.notify(1001, mNotification);

                //注册取消按钮
                Intent cancelIntent = new Intent(UPGRADE_NOTIFICATION_CANCEL_ACTION);
                PendingIntent pendingIntent = PendingIntent.getBroadcast(mContext, 0, cancelIntent, 0);
                mNotification.contentView.setOnClickPendingIntent(R.id.iv_cancel, pendingIntent);

                IntentFilter filter = new IntentFilter();
                filter.addAction(UPGRADE_NOTIFICATION_CANCEL_ACTION);
                mContext.registerReceiver(mCancelReceiver, filter);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Skipped after a cancel or failure, so a tick that is already queued cannot bring back a
         * notification that was removed. At 100% it rebuilds the notification; below that it
         * updates the existing view, and only once initNotification has set the manager.
         */
        final void updateNotification() {
            try {
                if (!isCanceled && !isFailure) {
                    if (isFinished()) {
                        initNotification();
                    } else if (mNotificationManager != null) {
                        mNotification.contentView.setTextViewText(R.id.size_view, getSizeStr());
                        mNotification.contentView.setProgressBar(R.id.progress_view, 100, mPercent, false);
                        mNotification.contentView.setTextViewText(R.id.speed_view, getSpeedStr());
                        mNotification.contentView.setTextViewText(R.id.percent_view, getPercentStr());
                        mNotificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
                        mNotificationManager.notify(1001, mNotification);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Same size text as the dialog version. For example, 5,242,880 bytes at 30% gives
         * "1.5M/5.0M".
         */
        private String getSizeStr() {

            float totalSize = mUpgradeInfo.getVersionSize() / (1024f * 1024f);
            float downloadSize = (mPercent / 100.0f) * totalSize;
            if (downloadSize > totalSize) downloadSize = totalSize;

            String size = "";
            size += String.format("%.1f", downloadSize) + "M";
            size += "/" + String.format("%.1f", totalSize) + "M";

            return size;
        }

        private String getPercentStr() {
            // Shows, for example, "45%" while downloading and a finished message at 100% or more.
            return isFinished() ? "下载完成，点击安装" : mPercent + "%";
        }

        private String getSpeedStr() {
            String speed = "";
            if (isFinished()) {
                speed = "";
            } else {
                speed += (int) (mDownloadSize - mPreDownloadSize) / 1024 + "KB/S";
            }
            return speed;
        }

        private boolean isFinished() {
            return mPercent >= 100;
        }


    }

    /**
     * Checks that the file exists, can be read and has roughly the expected size. It passes when
     * the file is at least the expected size or within 5% of it. Example with 10,000,000 expected:
     * 9,600,000 passes (difference 400,000 is under 500,000) and 9,400,000 fails. With an expected
     * size of 0, any readable file passes. An empty path or an I/O exception returns false.
     */
    private boolean doCheckApk(Context context, long fileSize, String apkPath) {

        if (DEBUG) {
            Log.d(TAG, "[doCheckApk()] <fileSize=" + fileSize + ", apkPath=" + apkPath + ">");
        }

        boolean hasChecked = false;
        if (!TextUtils.isEmpty(apkPath)) {
            FileInputStream is = null;
            try {
                File apkFile = new File(apkPath);
                if (apkFile.exists() && apkFile.canRead()) {
                    is = new FileInputStream(apkFile);

                    // The file is opened only to read its byte count through available(). The
                    // finally block closes the stream whether the check passes or throws.
                    long apkFileSize = is.available();
                    if (apkFileSize >= fileSize || Math.abs(apkFileSize - fileSize) < (fileSize * 0.05f)) {
                        hasChecked = true;
                    } else {
                        if (DEBUG) {
                            Log.e(TAG, "[doCheckApk()] -1- ERROR:apk damage. <fileSize=" + fileSize + ", apkFileSize=" + apkFileSize + ">");
                        }
                    }
                } else {
                    if (DEBUG) {
                        Log.e(TAG, "[doCheckApk()] -0- <" + apkPath + ">");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        return hasChecked;
    }

    /**
     * Install prompt with only an OK button. It cannot be cancelled and stays open after a click.
     * OK either reinstalls a stored local APK, opening another prompt, or reruns the whole check
     * flow. Dismissing it reopens the prompt while a local APK is still available.
     */
    public void showForceInstallDialog(final Activity activity, final boolean isAuto, final UpgradeInfo info) {
        UpgradeConfirmDialog dialog = new UpgradeConfirmDialog(activity, "更新完成", "尚未安装应用", new OnButtonClickListener() {
            @Override
            public void onOkButtonClick(View btn) {
                boolean isLocalUpgrade = doLocalUpgrade();
                if (isLocalUpgrade) {
                    showForceInstallDialog(activity, isAuto, info);
                } else {
                    checkVersionWithLogic(activity, isAuto);
                }
            }

            @Override
            public void onCancleButtonClick(View btn) {

            }
        }, false, false);
        dialog.setOKButtonText("去安装");
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setOnDismissListener(null);
        dialog.setOnCheckChangeListener(null);
        // The dialog stays open after OK, so the user keeps a way to install until the system
        // installer takes over.
        dialog.setIsDismissAfterClick(false);
        dialog.setTitleBackground(mDialogTitleBgResId);
        dialog.setTitleTextColor(mDialogTitleTextColor);
        dialog.setButtonTextColor(mDialogButtonTextColor);
        dialog.setButtonBackground(mDialogButtonBgResId);
        // The null dismiss listener set above is replaced here. Any dismissal with a local APK
        // still pending brings the prompt back.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                boolean isLocalUpgrade = doLocalUpgrade();
                if (isLocalUpgrade) {
                    showForceInstallDialog(activity, isAuto, info);
                }
            }
        });
        dialog.show();
    }
}
