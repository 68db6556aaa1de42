/*
 * Lets a page script pick one local image and uploads it, answering the script with an image URL,
 * an error or a cancel result. asyncExecute stores the script's callback and asks the hosting
 * activity for storage and camera permissions. onSuccess then opens one of two pickers, chosen by
 * SDK level, and the picker's result starts a background upload on a two-thread pool. The worker
 * posts its outcome to a main-thread Handler, which dismisses the progress dialog and replies
 * through the stored callback. responseCallback and progressDialog are shared fields, so a second
 * request before the first finishes replaces them.
 */
package com.oblalor.android.haoche_c.ui.html5.action;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.torsavex.crm.tech.utils.android.ScreenUtil;
import com.oblalor.android.base.GZBaseActivity;
import com.oblalor.android.base.GlobalConfig;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.ui.BaseActivity;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.SelectorConfig;
import com.zhihu.matisse.SelectorFinal;
import com.zhihu.matisse.engine.ImageEngine;
import com.torsavex.awesome.choosefile.internal.entity.CaptureStrategy;

import common.base.PermissionsCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import me.nereo.multi_image_selector.bean.Image;
import me.nereo.multi_image_selector.config.CoreConfig;
import me.nereo.multi_image_selector.config.FunctionConfig;
import me.nereo.multi_image_selector.config.ThemeConfig;

import tech.cylavik.component.uploadimage.UploadImageController;
import tech.cylavik.component.webviewbridge.WVJBWebViewClient;
import tech.cylavik.component.webviewbridge.api.UploadImageAction;

public class MyUploadImageAction extends UploadImageAction implements PermissionsCallback {

    /**
     * A new dialog is created each time the picker returns a result, and handler dismisses it when
     * the upload ends.
     */
    private ProgressDialog progressDialog;
    /**
     * Callback of the most recent asyncExecute; every reply to the page goes through it.
     */
    private WVJBWebViewClient.WVJBResponseCallback responseCallback;
    private Activity activity;
    /**
     * Runs doUpload off the main thread. release shuts it down, after which it accepts no new
     * uploads.
     */
    private ExecutorService executor;

    public MyUploadImageAction(Activity activity) {
        this.activity = activity;
        executor = Executors.newFixedThreadPool(2);
    }

    @Override
    public String getActionName() {
        return super.getActionName();
    }

    @Override
    public void asyncExecute(Activity activity, WVJBWebViewClient.WVJBResponseCallback responseCallback) {
        // The callback is stored before the null check, so even a null activity replaces the
        // previous request's callback.
        this.responseCallback = responseCallback;
        if (activity == null) {
            return;
        }
        String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
        // Permissions are requested with request code 1 and this object as the listener. For any
        // activity that is neither GZBaseActivity nor BaseActivity, nothing further happens and no
        // reply is sent.
        if (activity instanceof GZBaseActivity) {
            ((GZBaseActivity) activity).checkPermissions(1, this, permissions);
        } else if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).checkPermissions(1, this, permissions);
        }
    }

    /**
     * 打开图片选择器
     */
    private void openImageSelector() {
        // On API 24 (Android N) and above, the SelectorConfig picker is used. Older versions use
        // the multi_image_selector picker with a FrescoImageLoader and a ThemeConfig.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            // Captured photos are shared through the authority GlobalConfig.APPLICATION_ID +
            // ".fileprovider". A quarter of the screen width (270 for a 1080-pixel screen) is
            // passed as one setting, and the GlideV4Engine below is passed as the picker's
            // ImageEngine.
            SelectorConfig localAblumSelectorConfig1 = new SelectorConfig.Builder()
                    .a(R.style.Matisse_Dracula)
                    .a(MimeType.a())
                    .b(true)
                    .a(true)
                    .c(false)
                    .d(true)
                    .a(new CaptureStrategy(true, GlobalConfig.APPLICATION_ID + ".fileprovider", "/cylavik/.webview/.images/"))
                    .d(ScreenUtil.getScreenWidth(activity) / 4)
                    .b(1)
                    .c(1)
                    .a(0.85f)
                    .a(new GlideV4Engine())
                    .a();
            // The config is handed to the shared SelectorFinal instance first; only then is the
            // picker started from activity with the result callback.
            SelectorFinal.a().a(localAblumSelectorConfig1);
            SelectorFinal.a().a(activity,
                    new SelectorFinal.OnHandleResultCallback() {
                        @Override
                        public void a(List<String> paths) {
                            // The dialog is indeterminate and not cancelable, so it stays up until
                            // handler dismisses it after the upload.
                            progressDialog = ProgressDialog.show(activity, "提示", "正在上传请稍候...", true, false);
                            progressDialog.show();
                            startUpload(paths, uploadCallback);
                        }

                        @Override
                        public void a(String code) {
                            if (responseCallback != null) {
                                responseCallback.callback(getCancelJsonObject());
                            }
                        }
                    });
        } else {

            FunctionConfig localAblumSelectorConfig2 = new FunctionConfig.Builder().a();
            localAblumSelectorConfig2.b(true);
            localAblumSelectorConfig2.a(1);
            FrescoImageLoader imageLoader = new FrescoImageLoader();

            ThemeConfig localAblumTheme = new ThemeConfig.Builder()
                    .b(Color.rgb(0x4c, 0xaf, 0x50))
                    .a(Color.BLACK)
                    .c(Color.WHITE)
                    .d(Color.BLACK)
                    .a();
            CoreConfig localAblumSelectorConfig = new CoreConfig.Builder(imageLoader, localAblumTheme)
                    .a(false)
                    .a(localAblumSelectorConfig2)
                    .a();
            me.nereo.multi_image_selector.SelectorFinal.a().a(localAblumSelectorConfig);
            me.nereo.multi_image_selector.SelectorFinal.a().c().a(false);
            me.nereo.multi_image_selector.SelectorFinal.a().c().c(true);

            me.nereo.multi_image_selector.SelectorFinal.a().a(activity,
                    new ArrayList<Image>(),
                    new me.nereo.multi_image_selector.SelectorFinal.OnHandlerResultCallback() {
                        @Override
                        public void a(List<Image> resultList) {
                            progressDialog = ProgressDialog.show(activity, "提示", "正在上传请稍候...", true, false);
                            progressDialog.show();
                            // Builds the list of strings that startUpload expects from the
                            // selected Image entries, keeping the picker's order.
                            List<String> picPaths = new ArrayList<>();
                            for (Image image : resultList) {
                                picPaths.add(image.a);
                            }
                            startUpload(picPaths, uploadCallback);
                        }

                        @Override
                        public void a(String msg) {
                            if (responseCallback != null) {
                                responseCallback.callback(getCancelJsonObject());
                            }
                        }
                    });
        }
    }

    /**
     * Bound to the main looper so that dialog and callback work happens on the UI thread. doUpload
     * posts what=2 with the UploadImageResult on success and what=1 on errors. The dialog is
     * dismissed before the callback check, so it closes even when no page callback is stored.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int result = msg.what;
            progressDialog.dismiss();
            if (responseCallback == null) {
                return;
            }
            switch (result) {
                case 1:
                    responseCallback.callback(getErrorJsonObject());
                    break;
                case 2:
                    // Even with what=2, a missing obj or one of the wrong type is reported as an
                    // error.
                    if (msg.obj == null || !(msg.obj instanceof UploadImageController.UploadImageResult)) {
                        responseCallback.callback(getErrorJsonObject());
                    } else {
                        // Only the first succeeded URL is reported; a null or empty one becomes an
                        // error reply.
                        String pic = ((UploadImageController.UploadImageResult) msg.obj).succeedUrlList.get(0);
                        if (!TextUtils.isEmpty(pic)) {
                            responseCallback.callback(getSuccessJsonObject(pic));
                        } else {
                            responseCallback.callback(getErrorJsonObject());
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Progress listener passed to every upload. It forwards to onUploadProgress, which ignores the
     * values.
     */
    private UploadImageController.UploadImageCallback uploadCallback = (size, index) -> onUploadProgress(size, index);

    /**
     * Queues the work and returns at once; the result reaches the page only through handler.
     */
    public void startUpload(List<String> localPaths, UploadImageController.UploadImageCallback callback) {
        executor.execute(() -> doUpload(localPaths, callback));
    }

    /**
     * Blocks the worker thread until uploadImages returns, then maps resultCode to a handler
     * message. A code of -1 becomes what=2, and codes 3 and 4 become what=1. Any other code posts
     * no message, so handler never runs for it.
     */
    private void doUpload(List localPaths, UploadImageController.UploadImageCallback callback) {
        final UploadImageController.UploadImageResult result = UploadImageController.getInstance().uploadImages(
                20, -1, localPaths, "img", true, callback);
        switch (result.resultCode) {
            case -1:
                handler.sendMessage(handler.obtainMessage(2, result));
                break;
            case 3:
                handler.sendMessage(handler.obtainMessage(1, result));
                break;
            case 4:
                handler.sendMessage(handler.obtainMessage(1, result));
                break;
            default:
                break;
        }
    }

    private static void onUploadProgress(int size, int index) {

    }

    /**
     * ExecutorService.shutdown lets an already queued upload finish but refuses new ones. handler
     * and the stored callback stay in place, so a running upload still replies.
     */
    public void release() {
        executor.shutdown();
        activity = null;
    }

    /**
     * Glide 4 implementation of the picker's ImageEngine. The two Uri-with-placeholder methods
     * load square, center-cropped bitmaps. The others load at high priority without cropping, and
     * the second b loads an animated GIF.
     */
    public static class GlideV4Engine implements ImageEngine {

        @Override
        public void a(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
            // override(resize, resize) forces a square target, for example 270 gives 270x270, and
            // centerCrop fills it by trimming the longer side.
            RequestOptions options = new RequestOptions()
                    .placeholder(placeholder)
                    .override(resize, resize)
                    .centerCrop();
            Glide.with(context)
                    .asBitmap()
                    .load(uri)
                    .apply(options)
                    .into(imageView);
        }

        @Override
        public void b(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
            RequestOptions options = new RequestOptions()
                    .placeholder(placeholder)
                    .override(resize, resize)
                    .centerCrop();
            Glide.with(context)
                    .asBitmap()
                    .load(uri)
                    .apply(options)
                    .into(imageView);
        }

        @Override
        public void a(Context context, int width, int height, ImageView imageView, Uri uri) {
            RequestOptions options = new RequestOptions()
                    .override(width, height)
                    .priority(Priority.HIGH);
            Glide.with(context)
                    .load(uri)
                    .apply(options)
                    .into(imageView);
        }

        /**
         * Loads from a path string rather than a Uri, and shows placeholder both while loading and
         * if the load fails.
         */
        @Override
        public void a(Context context, int resizeX, int resizeY, String path, ImageView imageView, Drawable placeholder) {
            RequestOptions options = new RequestOptions()
                    .override(resizeX, resizeY)
                    .priority(Priority.HIGH)
                    .placeholder(placeholder)
                    .error(placeholder);
            Glide.with(context)
                    .load(path)
                    .apply(options)
                    .into(imageView);
        }

        /**
         * asGif decodes the source as an animated GIF instead of a still bitmap.
         */
        @Override
        public void b(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
            RequestOptions options = new RequestOptions()
                    .override(resizeX, resizeY)
                    .priority(Priority.HIGH);
            Glide.with(context)
                    .asGif()
                    .load(uri)
                    .apply(options)
                    .into(imageView);
        }
    }

    @Override
    public void onSuccess(@NonNull String[] permissions, @Nullable Map<String, Boolean> grantMap) {
        // A null or empty grantMap is taken to mean every permission was granted, and the picker
        // opens. Any entry in the map is treated as a refusal and answered with the cancel JSON.
        if (grantMap == null || grantMap.isEmpty()) {
            openImageSelector();
        } else {
            if (responseCallback != null) {
                responseCallback.callback(getCancelJsonObject());
            }
        }
    }

    @Override
    public void onFailure(@NonNull String[] permissions, int code, String reason) {

    }
}
