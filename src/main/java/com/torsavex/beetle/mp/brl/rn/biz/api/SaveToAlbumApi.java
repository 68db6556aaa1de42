/*
 * Saves an image or video sent by the saveToAlbum bridge call into the device gallery. execute
 * validates the content string and checks storage permission, asking for it first when it is
 * missing. dispatchSource then picks a path by prefix: a data URL is decoded in place, an http URL
 * is fetched as a bitmap on a background thread, or, when isVideo is true, it is downloaded as a
 * file through the download manager. Images end in saveBitmap and videos in saveDownloadedFile.
 * Each of these uses a MediaStore insert on Android 10 and above, and a file copy plus a
 * media-scan broadcast below that. Results reach JavaScript through the callback as success or as
 * an error with a numeric code.
 */
package com.torsavex.beetle.mp.brl.rn.biz.api;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.torsavex.awesome.file.download.DownLoadManager;
import com.torsavex.awesome.file.download.IDownLoadCallBack;
import com.torsavex.awesome.file.download.protocol.Response;
import com.torsavex.awesome.grn.api.common.DownloadFileApi;
import com.torsavex.awesome.grn.core.GrnApiResponse;
import com.torsavex.awesome.grn.core.api.ICHDNativeApiInfo;
import com.torsavex.awesome.grn.core.api.RnApiPriority;
import com.torsavex.awesome.grn.core.permission.PermissionRequestManager;
import com.torsavex.awesome.hybrid.nativeapi.HybridLog;
import com.torsavex.awesome.hybrid.webview.expend.PermissionUtils;
import com.torsavex.awesome.hybrid.webview.expend.Utils;
import com.torsavex.awesome.terminator.core.FakeManager;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.concurrent.ThreadManager;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.google.auto.service.AutoService;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;

import com.torsavex.awesome.grn.core.api.LogUtil2;

/**
 * 保存到相册
 */
@AutoService
@RnApiPriority(1)
public class SaveToAlbumApi implements ICHDNativeApiInfo{
    public static final String TAG = "SaveToAlbumApi";
    private ReactApplicationContext reactContext;
    /**
     * Set on every execute call and read later by dispatchSource, so it holds the flag from the
     * most recent call on this instance.
     */
    private boolean videoMode;

    public SaveToAlbumApi(ReactApplicationContext reactContext) {
        this.reactContext = reactContext;
    }

    public SaveToAlbumApi() {

    }

    @Override
    public void execute(ReadableMap params, final Callback callback) {
        // Without a bridge context the activity is null; it is later used for the permission
        // request and for the connectivity service.
        Activity activity = reactContext != null ? reactContext.getCurrentActivity() : null;
        // A null params map yields an empty string, which is rejected below with -10008.
        String content = params != null ? params.getString("content") : "";
        //是否视频保存
        videoMode = params != null && params.hasKey("isVideo") && params.getBoolean("isVideo");
        if (TextUtils.isEmpty(content)) {
            GrnApiResponse.invokeError(
                    callback,
                    -10008,
                    "参数异常");
            return;
        }
        // Only a result of exactly 1 counts as granted; any other value leads to a permission
        // request.
        boolean hasPermission = PermissionUtils.checkStoragePermission(activity) == 1;
        if (!hasPermission) {
            String permissions[] = {
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE};
            //安卓13
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // On API 33 and above the request asks for READ_MEDIA_IMAGES and READ_MEDIA_VIDEO
                // instead of the two storage permissions.
                permissions = new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO};
            }

            // The answer arrives asynchronously, so the save continues from inside this listener
            // rather than from execute.
            PermissionRequestManager.getInstance().requestPermissions((FragmentActivity) activity,
                    permissions, new PermissionRequestManager.RequestPermissionListener() {
                        @Override
                        public void onGranted(@NonNull String[] permissions,
                                              List<String> granted, List<String> denied) {
                            // Even inside onGranted, a single denied permission is treated as a
                            // failure; saving goes ahead only when the denied list is empty.
                            if (EmptyUtil.isEmpty(denied)) {
                                dispatchSource(activity, content, callback);
                            } else {
                                notifyPermissionFailed();
                            }
                        }

                        private void notifyPermissionFailed() {
                            GrnApiResponse.invokeError(
                                    callback,
                                    -30001,
                                    "权限申请失败");
                        }

                        @Override
                        public void onDenied(@NonNull String[] permissions, List<String> denied) {
                            notifyPermissionFailed();
                        }
                    });
            // Returning here means dispatchSource runs once, from the listener, and not a second
            // time below.
            return;
        }
        dispatchSource(activity, content, callback);
    }


    /**
     * Fetches the URL on a background thread with a 5000 ms connect timeout and a 5000 ms read
     * timeout. Any exception is only logged and leaves bitmap null, and saveBitmap turns that null
     * into an error reply.
     */
    private void saveNetImageInBackground(final Context context, final String src, final Callback callback){
        Utils.runInBackground(()->{
            Bitmap bitmap = null;
            HttpURLConnection connection = null;
            InputStream is = null;
            try {
                URL url = new URL(src);
                connection = (HttpURLConnection) url.openConnection();
                connection.setConnectTimeout(5000);
                connection.setReadTimeout(5000);
                is = connection.getInputStream();
                // BitmapFactory returns null when the bytes are not a decodable image; that case
                // takes the same null route as a failed request.
                bitmap = BitmapFactory.decodeStream(is);
            } catch (Exception e) {
                HybridLog.log("saveNetImage error, %s", e.getMessage());
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {

                    }
                }
                if (connection != null) {
                    connection.disconnect();
                }
            }
            // Runs after the finally block has closed the stream and connection, and still on the
            // background thread, so the save step also runs off the UI thread.
            saveBitmap(context, bitmap, callback);
        });
    }

    private void dispatchSource(Activity activity, String source, final Callback callback) {
        if (!source.startsWith("data") && !source.startsWith("http")) {
            //非base64 非net便中断
            GrnApiResponse.invokeError(callback, 
                    -10005,
                    "Does not start with http or data");
            return;
        }
        if (source.startsWith("data")) {
            saveBase64Image(activity, source, callback);
        } else if (source.startsWith("http")) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager)
                    activity.getSystemService(Context.CONNECTIVITY_SERVICE);
            // A null active network means the device is offline; this is reported as -2000 before
            // any download starts.
            if (mConnectivityManager.getActiveNetworkInfo() == null) {
                GrnApiResponse.invokeError(
                        callback,
                        -2000,
                        "no net");
                return;
            }
            // In video mode the URL goes to the file downloader rather than being decoded as a
            // bitmap in memory.
            if (videoMode) {
                //视频下载保存
                downloadAndSave(activity, source, callback);
            } else {
                //通过http去拿出来图片，此操作在异步线程中。
                saveNetImageInBackground(activity, source, callback);
            }
        }
    }

    /**
     * base64编码的图像转bitmap
     */
    private void saveBase64Image(final Context context, final String src, final Callback callback) {
        try {
            // Takes the text after the first comma of a data URL, for example
            // "data:image/png;base64,AAA" gives "AAA". Without a comma the index throws, and the
            // exception is reported to the callback as a parameter error.
            String base64 = src.split(",")[1];
            byte[] decode = Base64.decode(base64, Base64.DEFAULT);
            // Bytes that decode as base64 but are not an image give a null bitmap, not an
            // exception, so they end in saveBitmap's error branch rather than the catch below.
            Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
            saveBitmap(context, bitmap, callback);
        } catch (Exception e) {
            GrnApiResponse.invokeError(
                    callback,
                    -10008,
                    "参数异常");
        }

    }

    /**
     * 存储bitmap
     */
    public void saveBitmap(Context context, Bitmap bitmap, Callback callback) {
        // A null bitmap is reported as -2000 when there is no active network and as -20002
        // otherwise. The same check also applies to data URLs, even though nothing was fetched for
        // them.
        if (bitmap == null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager)
                    context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (mConnectivityManager.getActiveNetworkInfo() == null) {
                GrnApiResponse.invokeError(
                        callback,
                        -2000,
                        "no net");
            } else {
                GrnApiResponse.invokeError(
                        callback,
                        -20002,
                        "bitmap is null");
            }
            return;
        }

        // Android 10(API 29)+使用MediaStore（沙盒模式）
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            //保存图片
            saveBitmapScoped(context, bitmap, callback);
            // The return keeps the legacy file path from also running on API 29 and above.
            return;
        }
        // Android 10以下传统方式
        saveBitmapToFile(context, bitmap, callback);
    }

    /**
     * Writes a JPEG at quality 90 into an "acmeauto" directory under FakeManager's storage root,
     * named by the current time in milliseconds. mkdir creates only the last directory level, so
     * the root must already exist.
     */
    private void saveBitmapToFile(Context context, Bitmap bitmap, Callback callback) {
        File dcimDir = new File(FakeManager.getStorageRoot().getAbsolutePath() + File.separator + "acmeauto");//创建目录
        if (!dcimDir.exists()) {
            dcimDir.mkdir();
        }

        File file = new File(dcimDir, System.currentTimeMillis() + ".jpg");//为新文件起一个名字
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);//创建文件的输出流
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);//保存(压缩)文件
            out.flush();

            // The scan broadcast and the success reply are posted to the UI thread, and success is
            // sent only after the broadcast. Uri.fromFile gives the file URI that the scanner
            // expects.
            final Uri uri = Uri.fromFile(file);

            // 通知媒体库更新
            Utils.runOnUiThread(()->
                notifyMediaScanned(context, uri, callback));

        } catch (Exception e) {
            // Any failure while opening, compressing or flushing the file is reported as -20001.
            GrnApiResponse.invokeError(
                    callback,
                    -20001,
                    "save bitmap before android q fail");
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {

                }
            }
        }
    }

    /**
     * The media scanner broadcast asks the system to index the new file so it appears in the
     * gallery.
     */
    private static void notifyMediaScanned(Context context, Uri uri, Callback callback) {
        // 通知媒体库更新
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));//发广播通知更新相册
        GrnApiResponse.invokeSuccess(callback);
    }

    /**
     * Inserts a MediaStore image row under DCIM/Camera named image_ plus the current milliseconds
     * with a .png extension, then writes the bitmap through the row's output stream. The 90
     * quality argument has no effect for PNG, and this path writes PNG while the pre-Android 10
     * path writes JPEG.
     */
    public void saveBitmapScoped(Context context, Bitmap bitmap, Callback callback) {


        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "image_" + System.currentTimeMillis() + ".png");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/Camera");
        Uri collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

        ContentResolver resolver = context.getContentResolver();
        // insert can return null; in that case the block below is skipped and nothing is written.
        Uri uri = resolver.insert(collection, values);

        if (uri != null) {
            OutputStream print = null;
            try {
                print = resolver.openOutputStream(uri);
                bitmap.compress(Bitmap.CompressFormat.PNG, 90, print);
                // Success is reported after compress and before the stream is closed in the
                // finally block.
                GrnApiResponse.invokeSuccess(callback);
            } catch (Exception e) {
                GrnApiResponse.invokeError(
                        callback,
                        -20001,
                        "save bitmap android q fail");
            } finally {
                if (print != null) {
                    try {
                        print.close();
                    } catch (IOException e) {

                    }
                }
            }
        }
    }

    @Override
    public void injectApis(HashMap apis) {
        LogUtil2.injectApis(this, apis);
    }

    @Override
    public String getName() {
        return "saveToAlbum";
    }

    @Override
    public ICHDNativeApiInfo withContext(ReactApplicationContext reactContext) {
        return new SaveToAlbumApi(reactContext);
    }

    @Override
    public boolean checkParams(ReadableMap hashMap) {
        return LogUtil2.checkParams(this, hashMap);
    }

    //保存视频到相册
    private static final int BUFFER_SIZE = 1024;

    // 下载并保存视频
    public void downloadAndSave(final Context context, final String url, final Callback callback) {
        // DownLoadManager reports through this callback. Errors and bad states are moved to the UI
        // thread before replying, and a completed file is copied on a background thread.
        DownLoadManager.getInstance().download(context, url, new IDownLoadCallBack() {
            @Override
            public void onError(int code, String msg, String... extraDatas) {
                HybridLog.log("SaveToAlbumApiDownload file error, code : " + code + ", msg : " + msg);
                ThreadManager.runOnUiThread(()->
                reportDownloadError(callback, msg));
            }

            @Override
            public void onStateChanged(Response.State state, int downloadState, int taskId, long totalSize, long downloadedSize, String localUri, String... extraDatas) {
                HybridLog.log("SaveToAlbumApiDownload file state : " + state + ", downLoadId : " + downloadState + ", downloadPercent : " + taskId + ", localUri : " + localUri);
                // REQUEST_FAILED and BAD_URL give -10002, and any other state except OK gives
                // -30001. OK sends no reply here, which leaves the reply to onComplete.
                if (state == Response.State.REQUEST_FAILED || state == Response.State.BAD_URL) {
                    ThreadManager.runOnUiThread(()-> reportBadState(callback, state));
                } else if (state != Response.State.OK) {
                    ThreadManager.runOnUiThread(()-> reportFailedState(callback, state));
                }
            }

            @Override
            public void onComplete(int downloadId, long totalsize, String localUri) {
                HybridLog.log("SaveToAlbumApiDownload file success, downloadId : " + downloadId + ", totalSize : " + totalsize + ", localUri : " + localUri);

                DownloadFileApi.ResultModel downloadResultModel = new DownloadFileApi.ResultModel();
                downloadResultModel.path = localUri;
                downloadResultModel.totalSize = String.valueOf(totalsize);

                // Copying a possibly large video is moved off the download callback's thread.
                Utils.runInBackground(()->
                    saveDownloadedFile(context, localUri, callback)
                );
            }

            private void reportFailedState(Callback callback, Response.State state) {
                GrnApiResponse.invokeError(
                        callback,
                        -30001,
                        "Download file failed, state : " + state);
            }

            private void reportBadState(Callback callback, Response.State state) {
                GrnApiResponse.invokeError(callback,
                        -10002,
                        "Download file failed, state : " + state);
            }

            private void reportDownloadError(Callback callback, String msg) {
                GrnApiResponse.invokeError(
                        callback,
                        -30001,
                        msg);
            }

            private void saveDownloadedFile(Context context, String src, Callback callback) {
                // Android 10 and above writes through MediaStore; older versions copy into the
                // public DCIM/Camera directory.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    saveVideoToMediaStore(context, src, callback);
                } else {
                    saveVideoToLegacyDir(context, src, callback);
                }

            }

            @Override
            public void onStart() {
                IDownLoadCallBack.super.onStart();
            }
        });
    }

    // Android 10+ 直接存储到相册目录
    private void saveVideoToMediaStore(final Context context, final String src, final Callback callback) {
        // Inserts a pending video row named video_ plus the current milliseconds with a .mp4
        // extension under DCIM/Camera. The row is filled from the downloaded file and then
        // published.
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.Media.DISPLAY_NAME, "video_" + System.currentTimeMillis() + ".mp4");
        values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
        values.put(MediaStore.Video.Media.RELATIVE_PATH,"DCIM/Camera");
        // IS_PENDING set to 1 keeps the row hidden from other apps until it is cleared after the
        // copy.
        values.put(MediaStore.Video.Media.IS_PENDING, 1);

        ContentResolver resolver = context.getContentResolver();
        Uri collectionUri = MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
        Uri itemUri = resolver.insert(collectionUri, values);

        // A failed insert is reported as -20001 on the UI thread and no copy is attempted.
        if (itemUri == null) {
            Utils.runOnUiThread(() ->
                rejectVideoEntry(callback));
            return;
        }

        try (OutputStream out = resolver.openOutputStream(itemUri)) {
            try (InputStream in = new FileInputStream(new File(src))) {

                // Copies in 1024-byte chunks until read returns -1 at the end of the stream.
                byte[] buffer = new byte[BUFFER_SIZE];
                int bytesRead;
                while ((bytesRead = in.read(buffer)) != -1) {
                    out.write(buffer, 0, bytesRead);
                }
            }

            // 更新媒体库
            values.clear();
            values.put(MediaStore.Video.Media.IS_PENDING, 0);
            // Setting IS_PENDING back to 0 publishes the video so gallery apps can see it.
            resolver.update(itemUri, values, null, null);

            Utils.runOnUiThread(() ->
                    resolveVideoSaved(callback));

        } catch (IOException e) {
            Utils.runOnUiThread(() ->
                rejectVideoSaveError(callback, e));
        }
    }

    // Android 10以下传统存储方式
    private void saveVideoToLegacyDir(final Context context, final String src, final Callback callback) {
        File sourceFile = new File(src);
        // mkdirs creates any missing parent directories of DCIM/Camera, unlike the single-level
        // mkdir used for images.
        File destDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath() + "/Camera/");
        if (!destDir.exists()) {
            destDir.mkdirs();
        }
        File destFile = new File(destDir,
                "video_" + System.currentTimeMillis() + ".mp4");

        // Success is reported only after the copy completes and the scan broadcast is sent; a copy
        // failure replies -20001 instead.
        try {
            // 复制文件
            copyFile(sourceFile, destFile);
            // 通知媒体库
            Utils.runOnUiThread(() ->
                notifyVideoSaved(context, destFile, callback));
        } catch (IOException e) {
            Utils.runOnUiThread(() ->
            rejectVideoFailure(callback, e));
        }
    }

    private static void rejectVideoFailure(Callback callback, IOException e) {
        GrnApiResponse.invokeError(callback,
                -20001,
                "保存视频失败: " + e.getMessage());
    }

    private static void notifyVideoSaved(Context context, File destFile, Callback callback) {
        // 通知媒体库
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(destFile)));
        GrnApiResponse.invokeSuccess(callback);
    }

    /**
     * Both streams are closed by try-with-resources, even when read or write throws, before the
     * exception reaches the caller.
     */
    private void copyFile(File src, File dst) throws IOException {
        try (FileInputStream in = new FileInputStream(src);
             FileOutputStream out = new FileOutputStream(dst)) {
            byte[] buffer = new byte[BUFFER_SIZE];
            int bytesRead;
            while ((bytesRead = in.read(buffer)) > 0) {
                out.write(buffer, 0, bytesRead);
            }
        }
    }

    // 回调相关方法
    private static void rejectVideoEntry(Callback callback) {
        GrnApiResponse.invokeError(callback,
                -20001,
                "无法创建视频条目");
    }

    private static void resolveVideoSaved(Callback callback) {
        GrnApiResponse.invokeSuccess(callback);
    }

    private static void rejectVideoSaveError(Callback callback, IOException e) {
        GrnApiResponse.invokeError(callback,
                -20001,
                "保存视频失败: " + e.getMessage());
    }
}
