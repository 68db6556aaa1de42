/*
 * Shows a centered, full-width popup in an IM chat screen. When its add button is pressed, it
 * saves a card image to the device gallery and opens an external messaging app through an explicit
 * launcher intent. The dialog holds its Activity only weakly, so onCreate and show both stop early
 * when that Activity is gone or finishing, and show also skips when the dialog is already visible.
 * onCreate inflates the data-binding layout, sizes the window and hands this dialog to the binding
 * as click listener; onClick sends a tracking event for the add or close button and then
 * dismisses. Saving differs by API level: from Android 11 the bitmap is loaded and written through
 * FileHelper, while earlier versions ask for storage write permission and download the file with
 * FileDownloader before a media scan broadcast.
 */
package com.torsavex.cylavik.bl.customer.communicate.im;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.SDCardUtil;
import com.torsavex.beetle.mp.bsal.api.IPermissionService;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.beetle.mp.bsl.im.ImAccountManager;
import com.torsavex.beetle.mp.bsl.utils.ToastUtil;
import com.torsavex.cylavik.bl.customer.communicate.R;
import com.torsavex.cylavik.bl.customer.communicate.databinding.DialogImWxGuideBinding;
import com.torsavex.cylavik.bl.customer.communicate.im.model.ImBusinessAction;
import com.torsavex.cylavik.bls.common.base.imageloader.FrescoImageLoader;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.base.utils.DLog;
import com.torsavex.cylavik.bls.common.base.utils.FileHelper;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;

public class BottomChatWxDialog extends Dialog implements View.OnClickListener {
    /**
     * Weak so the dialog does not keep a finished Activity alive; every use calls get() again and
     * must handle null.
     */
    private WeakReference<Activity> activityRef;
    /**
     * Stays null until onCreate inflates it, and onCreate skips inflation when the Activity is
     * gone or finishing.
     */
    public DialogImWxGuideBinding mBinding;
    /**
     * Supplies extra.imgUrl for the add button; a null action or extra skips the save but not the
     * tracking event or the dismiss.
     */
    private ImBusinessAction businessAction;
    private String tag = BottomChatWxDialog.class.getSimpleName();

    public BottomChatWxDialog(Activity activity, ImBusinessAction businessAction) {
        // The Activity is the context the dialog window attaches to, and R.style.activity_dialog
        // sets the dialog theme.
        super(activity, R.style.activity_dialog);
        this.activityRef = new WeakReference<>(activity);
        this.businessAction = businessAction;
    }

    private void bindClickListener() {
        // The binding receives this dialog as its listener, so both buttons land in onClick, which
        // tells them apart by view id.
        mBinding.setOnClickListener(this);
    }

    private void setupWindow() {
        Window window = getWindow();
        // getWindow can return null, in which case no gravity, animation or size is applied.
        if (window == null) {
            return;
        }
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.AnimBottom);

        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // MATCH_PARENT width with WRAP_CONTENT height makes the dialog span the screen width and
        // be only as tall as its content.
        window.setLayout(width, height);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The image is saved only when the Activity is still alive and is a
        // GZDealerImChatActivity. In every other case the add button still records its event and
        // dismisses.
        if (id == R.id.btn_to_add) {
            if (businessAction != null) {
                if (businessAction.extra != null) {
                    if (activityRef != null && activityRef.get() != null) {
                        if (activityRef.get() instanceof GZDealerImChatActivity) {
                            saveImage(businessAction.extra.imgUrl, (GZDealerImChatActivity) activityRef.get());
                        }
                    }
                }
            }
            // Both buttons report to the IM popup page and differ only in the third mti part:
            // button for add and shut for close. The userid is the current IM account id.
            Common.getService(ITrackingService.class).trackActivate(
                    new ITrackingService.ParamsBuilder()
                            .setPageInfo(PageType.IM_POP.getName(),"", GZDealerImChatActivity.class.getSimpleName())
                            .setMti(MtiTrackCarExchangeConfig.buildPageMti("IMchat","wechat_popup","button",""))
                            .put("userid", ImAccountManager.getInstance().imUid).getParams());
        } else if (id == R.id.iv_dialog_close) {
            Common.getService(ITrackingService.class).trackActivate(
                    new ITrackingService.ParamsBuilder()
                            .setPageInfo(PageType.IM_POP.getName(),"", GZDealerImChatActivity.class.getSimpleName())
                            .setMti(MtiTrackCarExchangeConfig.buildPageMti("IMchat","wechat_popup","shut",""))
                            .put("userid", ImAccountManager.getInstance().imUid).getParams());
        }
        // Runs for any click, including ids other than the two handled buttons, so the dialog
        // closes while the save and app launch carry on without it.
        dismiss();
    }

    private void saveImage(String imgUrl, GZDealerImChatActivity activity) {
        //android11分区存储不能直接写磁盘
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // The bitmap arrives asynchronously. onSuccess writes it as a JPEG at quality 100,
            // named chat_ followed by the current millis and .JPEG.
            FrescoImageLoader.getInstance().loadBitmap(imgUrl, new FrescoImageLoader.FrescoBitmapCallback<Bitmap>() {

                @Override
                public void onSuccess(Uri uri, Bitmap res) {
                    if (activity != null) {
                        FileHelper.saveBitmapToGallery(res, activity, "chat_" + System.currentTimeMillis() + ".JPEG", 100);
                    }
                }

                @Override
                public void onFailure(Uri uri, Throwable th) {
                }

                @Override
                public void onCancelled(Uri uri) {
                }
            });
            // Called right after the load is started, so the app opens without waiting for the
            // bitmap to be written.
            startWeChat(activity);
            return;
        }
        // Before Android 11, writing to shared storage needs WRITE_EXTERNAL_STORAGE, which is
        // requested through the permission service.
        String permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        String[] permissionList = {permission};
        // With no Activity or an empty URL, nothing happens on this branch, not even the app
        // launch.
        if (activity != null && !TextUtils.isEmpty(imgUrl)) {
            Common.getService(IPermissionService.class).requestPermissionsSimple(activity, permissionList, new IPermissionService.RequestPermissionListener() {
                @Override
                public void onRequestResult(@NonNull String[] permissions, List<String> permissionGranted, List<String> permissionRefused) {
                    // Proceeds only when no permission was refused; otherwise neither the download
                    // nor the launch runs.
                    if (EmptyUtil.isEmpty(permissionRefused)) {
                        // The target is a new chat_<millis>.JPEG file in the qrcode storage
                        // directory, which is created first if it is missing.
                        File dir = SDCardUtil.getStorageDir("qrcode");
                        SDCardUtil.ensureDir(dir);
                        File downloadFile = new File(dir, "chat_" + System.currentTimeMillis() + ".JPEG");
                        FileDownloader.getImpl().create(imgUrl).setPath(downloadFile.getAbsolutePath())
                                .setListener(new FileDownloadListener() {

                                    // Once the file is on disk, the scanner broadcast makes it
                                    // visible in the gallery, and the app is launched afterwards.
                                    @Override
                                    protected void completed(BaseDownloadTask task) {
                                        // 通知图片库更新
                                        activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                                Uri.fromFile(new File(downloadFile.getPath()))));
                                        startWeChat(activity);
                                    }

                                    @Override
                                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                                    }

                                    @Override
                                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                                    }

                                    @Override
                                    protected void error(BaseDownloadTask task, Throwable e) {
                                        DLog.log("download ad_img failed " + e.getMessage());
                                        // On a download error the partial file is deleted so no
                                        // broken image stays in the directory.
                                        if (downloadFile != null && downloadFile.exists()) {
                                            downloadFile.delete();
                                        }
                                    }

                                    @Override
                                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                                    }

                                    @Override
                                    protected void warn(BaseDownloadTask task) {

                                    }
                                }).start();
                        // start() only queues the download, so this launch runs before the
                        // completed callback fires.
                        startWeChat(activity);
                        return;
                    }
                }

                @Override
                public void onPermissionDenied(@NonNull String[] permissions, List<String> deniedPermissions) {

                }
            });
        }
    }

    /**
     * Targets the app's launcher activity by explicit package and class. NEW_TASK lets it start in
     * its own task. If the app is not installed, startActivity throws ActivityNotFoundException
     * and a hint toast is shown instead.
     */
    private void startWeChat(Activity activity) {
        try {
            Intent intent = new Intent();
            ComponentName cmp = new ComponentName("com.tencent.mm","com.tencent.mm.ui.LauncherUI");
            intent.setAction("android.intent.action.MAIN");
            intent.addCategory("android.intent.category.LAUNCHER");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);

            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.showHint("检查到您手机没有安装微信，请安装后前往添加");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature has to run before setContentView below, so it comes ahead of any
        // content setup.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // When the Activity is gone or finishing, the dialog is left without content and mBinding
        // remains null.
        if (null == activityRef) {
            return;
        }
        Activity activity = activityRef.get();

        if (null == activity || activity.isFinishing()) {
            return;
        }

        mBinding = DialogImWxGuideBinding.inflate(LayoutInflater.from(activity));
        setContentView(mBinding.getRoot());
        setupWindow();
        // Touching outside the dialog does not dismiss it, so the buttons are the intended way to
        // close it.
        setCanceledOnTouchOutside(false);
        bindClickListener();
    }

    @Override
    public void show() {
        // Checks for a missing, destroyed or finishing Activity, because Android rejects showing a
        // dialog window on such a host.
        if (null == activityRef) {
            return;
        }
        Activity activity = activityRef.get();

        if (null == activity) {
            return;
        }

        if (activity.isDestroyed()) {
            return;
        }
        if (activity.isFinishing()) {
            return;
        }

        // Skipping when already visible keeps the exposure event below from being reported twice.
        if (isShowing()) {
            return;
        }
        super.show();
        // The exposure event leaves the control part of the mti empty and is reported only after
        // super.show() has run.
        TrackingHelper.reportEvent(new ITrackingService.ParamsBuilder()
                .setPageInfo(PageType.IM_POP.getName(),"", GZDealerImChatActivity.class.getSimpleName())
                .setMti(MtiTrackCarExchangeConfig.buildPageMti("IMchat","wechat_popup","",""))
                .put("userid", ImAccountManager.getInstance().imUid).getParams());
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

}
