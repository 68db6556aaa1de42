/*
 * Implements the "shareToChannel" bridge API, dispatching on the "code" parameter. The four share
 * codes fetch an image with Glide and hand the bitmap to WeiXinShare, and the boolean argument
 * picks the timeline variant; these paths do not call the bridge callback. "save_to_album" needs
 * storage permission. It then decodes a base64 data URL in place, or downloads an http(s) URL on a
 * background thread. saveBitmap writes the result through MediaStore on Android 10 and above, or
 * to a plain file on older versions. A single LoadingDialog field is shown when a save starts and
 * dismissed on the UI thread by the save and failure paths.
 */
package com.torsavex.awesome.grn.api.common;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.torsavex.awesome.grn.core.GrnApiResponse;
import com.torsavex.awesome.grn.core.api.ICHDNativeApiInfo;
import com.torsavex.awesome.hybrid.nativeapi.HybridLog;
import com.torsavex.awesome.hybrid.webview.expend.LoadingDialog;
import com.torsavex.awesome.hybrid.webview.expend.PermissionUtils;
import com.torsavex.awesome.hybrid.webview.expend.Utils;
import com.torsavex.awesome.socialize.WeiXinShare;
import com.torsavex.awesome.terminator.core.FakeManager;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

import com.torsavex.awesome.grn.core.api.LogUtil2;

public class ShareToChannelApi implements ICHDNativeApiInfo {
    /**
     * Created lazily in saveImage and reused for later saves on this instance.
     */
    private LoadingDialog loadingDialog;
    /**
     * Captured once at construction from getCurrentActivity. Glide, WeiXinShare and the save path
     * all use it, so it must be non-null by the time execute runs.
     */
    Activity activity;

    public ShareToChannelApi() {
    }

    public ShareToChannelApi(ReactApplicationContext rc) {
        this.activity = rc.getCurrentActivity();
    }

    @Override
    public boolean checkParams(ReadableMap params) {
        return LogUtil2.checkParams(this, params);
    }

    @Override
    public ICHDNativeApiInfo withContext(ReactApplicationContext context) {
        return new ShareToChannelApi(context);
    }

    @Override
    public void execute(ReadableMap params, final Callback callback) {
        // Null params answer -10004, while a missing code further down returns with no callback at
        // all.
        if (params == null) {
            GrnApiResponse.invokeError(callback, -10004, "参数为空");
            return;
        }

        final String code = params.getString("code");
        params.getString("transaction");
        final String title = params.getString("webpage_title");
        final String content = params.getString("webpage_content");
        final String url = params.getString("webpage_url");
        final String webpageImage = params.getString("webpage_img");
        params.getString("image_nativeViewID");
        final String imageUrl = params.getString("image_url");
        params.getString("image_base64");

        if (code == null) {
            return;
        }
        // Session and timeline codes share a branch, and code.equals passes true only for the
        // timeline variant.
        switch (code) {
            case "weixin_session_image":
            case "weixin_timeline_image":
                // Loading is asynchronous; loadBitmap drops failures, so a failed load shares
                // nothing.
                loadBitmap(imageUrl, new DownloadImageCallback() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap) {
                        WeiXinShare.shareImage(activity, bitmap, code.equals("weixin_timeline_image"));
                    }
                });
                break;
            case "weixin_session_webpage":
            case "weixin_timeline_webpage":
                loadBitmap(webpageImage, new DownloadImageCallback() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap) {
                        WeiXinShare.shareWebpage(activity, title,
                                content, bitmap, url, code.equals("weixin_timeline_webpage"));
                    }

                });
                break;
            case "save_to_album":
                // Only status 1 proceeds; any other status answers -104 without asking for
                // permission.
                int saveToAlbumStatus = PermissionUtils.getStoragePermissionStatus(activity);
                if (saveToAlbumStatus == 1) {
                    saveImage(activity, imageUrl, callback);
                } else {
                    GrnApiResponse.invokeError(callback, -104, "未授予必要权限");
                }
                break;
            default:
                break;
        }


    }

    @Override
    public void injectApis(HashMap apiList) {
        LogUtil2.injectApis(this, apiList);
    }

    @Override
    public String getName() {
        return "shareToChannel";
    }

    void loadBitmap(String url, DownloadImageCallback callback) {
        // Glide.with(activity) ties the request to the activity's lifecycle, and the empty
        // onLoadFailed means failures reach no callback.
        Glide.with(activity).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
            }

            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                callback.onBitmapLoaded(resource);
            }
        });
    }

    public interface DownloadImageCallback {
        void onBitmapLoaded(Bitmap bitmap);
    }

    private void saveImage(final Context context, final String imageUrl, final Callback callback) {
        // imageUrl must be non-null, and only the "data" and "http" prefixes are accepted; https
        // matches the http prefix. Anything else answers -10002 before any dialog is shown.
        if (!imageUrl.startsWith("data") && !imageUrl.startsWith("http")) {
            // 参数错误
            GrnApiResponse.invokeError(callback, -10002, "参数错误");
            return;
        }

        if (context instanceof Activity) {
            Activity act = (Activity) context;
            // The dialog is shown only on a live activity, and its message is reset to empty each
            // time.
            if (!act.isFinishing()&&!act.isDestroyed()) {
                if (loadingDialog == null) {
                    loadingDialog = new LoadingDialog(context);
                }
                loadingDialog.setMessage("");
                loadingDialog.show();
            }
        }


        if (imageUrl.startsWith("data")) {
            saveBase64Image(context, imageUrl, callback);
        } else if (imageUrl.startsWith("http")) {
            // Checking for an active network up front makes an offline request fail at once with
            // -2000, after the dialog is dismissed.
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo == null) {
                if (loadingDialog!=null &&loadingDialog.isShowing()){
                    loadingDialog.dismiss();
                }
                // 无网络
                GrnApiResponse.invokeError(callback, -2000, "无网络");
                return;
            }
            downloadInBackground(context, imageUrl, callback);
        }
    }
    private void downloadInBackground(final Context context, String imageUrl, Callback callback) {
        // The download blocks, so Utils.runInBackground moves it off the calling thread. The save
        // that follows also runs there and posts its results to the UI thread.
        Runnable runnable = () -> saveNetImage(imageUrl, context, callback);
        Utils.runInBackground(runnable);
    }
    private void saveNetImage(String netImageUrl, Context context, Callback callback) {
        Bitmap bitmap = null;
        InputStream is = null;
        HttpURLConnection conn = null;
        try {
            URL url = new URL(netImageUrl);
            // Connect and read are each capped at 5000 ms.
            conn = (HttpURLConnection) url.openConnection();
            // 连接超时为5秒
            conn.setConnectTimeout(5000);
            // 读取超时为5秒
            conn.setReadTimeout(5000);
            is = conn.getInputStream();
            // 将输入流转成bitmap
            bitmap = BitmapFactory.decodeStream(is);
        } catch (Exception e) {
            // Any failure, including a timeout, leaves bitmap null, and decodeStream also returns
            // null for data that is not an image. saveBitmap turns a null bitmap into an error.
            HybridLog.error("saveNetImage error, %s", e.getMessage()); // 下载失败
        } finally {
            // Stream and connection are closed whether or not decoding succeeded.
            try {
                if (is != null) {
                    is.close();
                }
                if (conn != null) {
                    conn.disconnect();
                }
            } catch (IOException ignored) {
            }
        }

        saveBitmap(context, bitmap, callback);
    }

    private void saveBase64Image(final Context context, String imgDataUrl, final Callback callback) {
        try {
            // The payload is element 1 of the split, the part after the first comma, which follows
            // the data URL's header.
            String[] base64Array = imgDataUrl.split(",");
            String imgBase64Data = base64Array[1];
            byte[] bytes = Base64.decode(imgBase64Data, Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            saveBitmap(context, bitmap, callback);
        } catch (Exception e) {
            // 未处理
        }
    }

    public void saveBitmap(Context context, Bitmap bitmap, Callback callback) {
        // A null bitmap means the download or decode failed. The network state is read again here
        // so the error can tell offline (-2000) from a failed save (-106).
        if (null == bitmap) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            Utils.runOnUiThread(() -> handleSaveFailure(networkInfo, callback));
            return;
        }

        // From Android 10 (Q) the image goes through MediaStore; earlier versions write straight
        // to external storage.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Android 10 及以上版本
            saveBitmapToMediaStore(context, bitmap, callback);
        } else {
            // Android 10 以下版本
            saveBitmapToFile(context, bitmap, callback);
        }
    }

    /**
     * Writes a JPEG at quality 90 into a folder under the directory FakeManager returns, then asks
     * the media scanner to index it.
     */
    private void saveBitmapToFile(final Context context, Bitmap bitmap, Callback callback) {
        // 判断文件夹是否存在，如果不存在则创建文件夹
        String imgDir = FakeManager.getExternalStorageDirectory().getAbsolutePath() + File.separator + "cylavik";

        File dir = new File(imgDir);
        // mkdir creates one level only; if it fails, opening the stream below throws and the -106
        // path runs.
        if (!dir.exists()) {
            dir.mkdir();
        }
        File file = new File(dir, System.currentTimeMillis() + ".jpg");

        FileOutputStream out = null;

        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();

            Uri uri = Uri.fromFile(file);
            // Results are posted to the UI thread because this method can run on the background
            // download thread.
            Utils.runOnUiThread(() -> notifyMediaScanned(context, uri, callback));

        } catch (Exception e) {
            Utils.runOnUiThread(() -> respondFileError(callback));

        } finally {
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException ignored) {
            }

            // Dismissal is posted on both success and failure, after the result has been posted.
            Utils.runOnUiThread(this::dismissLoadingIfShowing);
        }
    }

    /**
     * Inserts a PNG row under DCIM/Camera named image_ plus the current milliseconds, then writes
     * the bitmap into it. PNG is lossless, so the quality value of 90 has no effect.
     */
    public void saveBitmapToMediaStore(Context context, Bitmap bitmap, Callback callback) {
        OutputStream out = null;
        ContentValues contentValues = new ContentValues();
        String displayName = "image_" + System.currentTimeMillis() + ".png";
        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, displayName);
        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
        contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/Camera");
        Uri externalContentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        ContentResolver contentResolver = context.getContentResolver();
        // insert returns null when the row cannot be created, and in that case no stream is
        // opened.
        Uri uri = contentResolver.insert(externalContentUri, contentValues);

        if (null != uri) {
            try {
                out = contentResolver.openOutputStream(uri);
                bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
                Utils.runOnUiThread(() -> respondSaveSuccess(callback));

            } catch (Exception e) {
                Utils.runOnUiThread(() ->   respondSaveError(callback));

            } finally {
                try {
                    if (null != out) {
                        out.close();
                    }
                } catch (IOException ignored) {
                }
            }
        }

        // Dismissal is posted in every case, after any success or error post.
        Utils.runOnUiThread(() ->  dismissLoadingDialog());
    }
    /**
     * Runs on the UI thread, using the network state captured on the saving thread.
     */
    private void handleSaveFailure(NetworkInfo networkInfo, Callback callback) {
        if (networkInfo == null) {
            // 无网络
            GrnApiResponse.invokeError(callback, -2000, "无网络");
        } else {
            // 文件保存失败
            GrnApiResponse.invokeError(callback, -106, "文件保存失败");
        }
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
    private static void respondSaveSuccess(Callback callback) {
        GrnApiResponse.invokeSuccess(callback);

    }
    private static void respondSaveError(Callback callback) {
        GrnApiResponse.invokeError(callback, -106, "文件保存失败");
    }
    private void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
    /**
     * The scan broadcast makes the new file visible to gallery apps before success is reported.
     */
    private static void notifyMediaScanned(Context context, Uri uri, Callback callback) {
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
        GrnApiResponse.invokeSuccess(callback);
    }
    private static void respondFileError(Callback callback) {
        GrnApiResponse.invokeError(callback, -106, "文件保存失败");
    }

    private void dismissLoadingIfShowing() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
