/*
 * Shows a centred guide dialog in the IM chat; its add button downloads a QR image to external
 * storage and then launches WeChat. The activity is held weakly, and both onCreate and show return
 * early when it is gone or finishing. show logs an exposure event only once the dialog has
 * actually been displayed. onClick logs a click event for the add and close buttons and dismisses
 * the dialog on any click. Saving first requests storage permission, then downloads the file; the
 * download ends by opening WeChat whether it completes or fails.
 */
package com.oblalor.android.im;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.SDCardUtil;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.cylavik.mp.api.GzPermissionService;
import com.torsavex.cylavik.mp.utils.ToastUtil;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.databinding.DialogImWxGuideBinding;
import com.oblalor.android.im.config.ImBusinessAction;
import com.oblalor.android.utils.DLog;
import com.cylavik.framework.core.track.CommonClickTrack;
import com.cylavik.framework.core.track.CommonShowTrack;
import com.cylavik.framework.core.track.MtiTrackCarExchangeConfig;
import com.cylavik.framework.core.track.PageType;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;

public class BottomChatWxDialog extends Dialog implements View.OnClickListener {

    public DialogImWxGuideBinding mBinding;

    /**
     * A weak reference keeps the dialog from holding a destroyed activity alive, so every use
     * re-reads get() and checks it for null.
     */
    private WeakReference<Activity> mActivityRef;

    private String mTag = BottomChatWxDialog.class.getSimpleName();

    private ImBusinessAction mImBusinessAction;

    public BottomChatWxDialog(Activity activity, ImBusinessAction imBusinessAction) {
        super(activity, R.style.activity_dialog);
        this.mActivityRef = new WeakReference<>(activity);
        this.mImBusinessAction = imBusinessAction;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // When the activity is gone or finishing, no content view is set and mBinding stays null,
        // so the dialog has no click handlers.
        if (mActivityRef == null) {
            return;
        } else {
            Activity ativity = mActivityRef.get();
            if (ativity == null || ativity.isFinishing()) {
            } else {
                mBinding = DialogImWxGuideBinding.inflate(LayoutInflater.from((ativity)));
                setContentView(mBinding.getRoot());
                // init window
                initWindow();
                // The dialog closes only through its buttons or back, not by a tap outside it.
                setCanceledOnTouchOutside(false);
                setClickListeners();
            }
        }
    }

    private void setClickListeners() {
        // Binds the layout's clickListener variable to this dialog, so taps on both buttons arrive
        // in onClick.
        mBinding.setClickListener(this);
    }

    private void initWindow() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.AnimBottom);
        // Full screen width, with a height that wraps the content.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void show() {
        if (mActivityRef == null) {
            return;
        }
        Activity activity = mActivityRef.get();
        if (activity == null) {
            return;
        }
        // isDestroyed exists only from API 17, so older versions can check only isFinishing.
        if (Build.VERSION.SDK_INT >= 17) {
            if (activity.isDestroyed()) return;
            if (activity.isFinishing()) return;
        } else {
            if (activity.isFinishing()) return;
        }

        // A show call made while the dialog is already visible returns here, so the exposure event
        // is tracked once per display.
        if (isShowing()) {
            return;
        }
        super.show();

        CommonShowTrack track = new CommonShowTrack(PageType.IM_POP, GZDealerImChatActivity.class);
        track.setMti(MtiTrackCarExchangeConfig.build("IMchat", "wechat_popup", "", ""));
        // userid is added only when the IM account has a non-empty uid.
        if (!TextUtils.isEmpty(ImAccountManager.getInstance().uid)) {
            track.putParams("userid", ImAccountManager.getInstance().uid);
        }
        track.asyncCommit();

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_to_add) {
            // The QR download starts only when the action carries extra data and the host is the
            // chat activity; otherwise the tap is only tracked.
            if (mImBusinessAction != null && mImBusinessAction.extra != null) {
                if (mActivityRef != null && mActivityRef.get() != null && mActivityRef.get() instanceof GZDealerImChatActivity) {
                    saveAndShareQrCode(mImBusinessAction.extra.imgUrl, (GZDealerImChatActivity) mActivityRef.get());
                }
            }

            CommonClickTrack track = new CommonClickTrack(PageType.IM_POP, GZDealerImChatActivity.class);
            track.setMti(MtiTrackCarExchangeConfig.build("IMchat", "wechat_popup", "button", ""));
            if (!TextUtils.isEmpty(ImAccountManager.getInstance().uid)) {
                track.putParams("userid", ImAccountManager.getInstance().uid);
            }
            track.asyncCommit();

        } else if (id == R.id.iv_dialog_close) {
            CommonClickTrack track = new CommonClickTrack(PageType.IM_POP, GZDealerImChatActivity.class);
            track.setMti(MtiTrackCarExchangeConfig.build("IMchat", "wechat_popup", "shut", ""));
            if (!TextUtils.isEmpty(ImAccountManager.getInstance().uid)) {
                track.putParams("userid", ImAccountManager.getInstance().uid);
            }
            track.asyncCommit();

        }
        // Reached for every click, including ids not handled above, so any click closes the
        // dialog. The download callbacks hold the activity rather than the dialog, so they do not
        // depend on it staying open.
        dismiss();

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * Starts WeChat's launcher activity by explicit component in a new task. If no such activity
     * exists, startActivity throws ActivityNotFoundException and a warning toast is shown instead.
     */
    private void openWeChat(Activity activity) {
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            ComponentName componentName = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(componentName);
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.showWarning("检查到您手机没有安装微信，请安装后前往添加");
        }
    }

    private void saveAndShareQrCode(String url, final GZDealerImChatActivity activity) {
        String[] requestPermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // With no activity or an empty url, nothing happens and no permission is requested.
        if (activity == null || TextUtils.isEmpty(url)) return;
        Common.getInstance().getService(GzPermissionService.class).requestPermissions(activity, requestPermissions, new GzPermissionService.RequestPermissionListener() {
            @Override
            public void onPermissionsResult(String[] permissions, List<String> successPermissions, List<String> failurePermissions) {
                // If any permission fails, the method stops without feedback; onDenied below is
                // also empty.
                if (!EmptyUtil.isEmpty(failurePermissions)) return;
                File file = SDCardUtil.getDirectory("qrcode");
                SDCardUtil.createDirectory(file);
                // The millisecond timestamp gives each save its own name, of the form
                // chat_<millis>.JPEG, so earlier images are not overwritten.
                final File file2 = new File(file, "chat_" + System.currentTimeMillis() + ".JPEG");

                FileDownloader.getImpl().create(url)
                        .setPath(file2.getAbsolutePath()).setListener(new FileDownloadListener() {
                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        // The media scanner broadcast makes the saved image show up in the gallery
                        // before WeChat is opened.
                        activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(file2.getPath()))));
                        openWeChat(activity);
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        DLog.error("download ad_img failed " + e.getMessage());
                        // A partial file is deleted so that a failed download leaves nothing
                        // behind; WeChat is still opened afterwards.
                        if (file2 != null && file2.exists()) {
                            file2.delete();
                        }
                        openWeChat(activity);
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {

                    }
                }).start();


            }

            @Override
            public void onDenied(String[] permissions, List<String> failurePermissions) {
            }
        });
    }

}
