/*
 * Saves an image to the gallery for the saveToAlbum call. execute checks storage permission; with
 * status 1 it saves at once, otherwise it asks the system and waits for accept. saveContent
 * accepts a data URI, decoded in place, or an http(s) URL, downloaded on a background thread.
 * saveBitmap then writes a PNG through MediaStore on Android 10 and later, or a JPEG file in a
 * folder on external storage on older versions. A loading dialog is shown while saving and
 * dismissed at the end, and results go back through the callback from setResponseCallback.
 */
package com.torsavex.awesome.hybrid.nativeapi.impl.core;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.util.Consumer;

import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.awesome.hybrid.nativeapi.HybridLog;
import com.torsavex.awesome.hybrid.nativeapi.Model;
import com.torsavex.awesome.hybrid.nativeapi.NativeApi;
import com.torsavex.awesome.hybrid.nativeapi.Request;
import com.torsavex.awesome.hybrid.nativeapi.Response;
import com.torsavex.awesome.hybrid.webview.expend.LoadingDialog;
import com.torsavex.awesome.hybrid.webview.expend.PermissionUtils;
import com.torsavex.awesome.hybrid.webview.expend.SimpleDialog;
import com.torsavex.awesome.hybrid.webview.expend.Utils;
import com.torsavex.awesome.hybrid.webview.expend.WebViewWrapper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.inject.Inject;

import org.json.JSONObject;

@AutoRegister
@Target
public class ApiSaveToAlbum implements Consumer, NativeApi {

    private final Params params = new Params();
    /**
     * Created on the first save and kept for later calls. The background download path reads it as
     * well.
     */
    private LoadingDialog loadingDialog;

    private ResponseCallback callback;
    /**
     * Kept so that accept can resume the save after the permission flow, which has no context
     * argument.
     */
    private Context context;

    @Inject
    public WebViewWrapper webView;

    @Override
    public final boolean parseParams(String nativeParams) {
        try {
            JSONObject jsonObject = new JSONObject(nativeParams);
            // optString gives "" for a missing key, and verify rejects it.
            params.content = jsonObject.optString("content");
        } catch (Exception e) {
        }
        return params.verify();
    }

    @Override
    public Response execute(Context context) {
        this.context = context;
        // Any status other than 1 starts a system request with code 10000, which accept matches.
        if (PermissionUtils.getStoragePermissionStatus(context) == 1) {
            saveContent(context);
        } else {
            String storagePermission = PermissionUtils.getPermissionName(context, "STORAGE");
            ActivityCompat.requestPermissions(((Activity) context), new String[]{storagePermission}, 10000);
            webView.getBridge().registerEvent("request_permission_finish", ApiSaveToAlbum.this);
        }
        // The real result arrives later through callback.
        return Response.create(1, "executing", null);
    }

    @Override
    public void setResponseCallback(ResponseCallback responseCallback) {
        callback = responseCallback;
    }

    private void saveContent(Context context) {
        // "https" also starts with "http", so both schemes pass. Anything else fails with -10005
        // before the dialog is shown.
        if (!params.content.startsWith("data") && !params.content.startsWith("http")) {
            callback.callback(Response.error(-10005, "Does not start with http or data"));
            return;
        }

        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(context);
        }
        loadingDialog.setMessage("");
        loadingDialog.show();
        if (params.content.startsWith("data")) {
            saveBase64Image(context, params.content);
        } else if (params.content.startsWith("http")){
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // With no active network, the download is not attempted: the dialog is dismissed and
            // -2000 is returned.
            if (networkInfo == null) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                callback.callback(Response.error(-2000, "no net"));
                return;
            }
            downloadAndSaveImage(context, params.content);
        }
    }

    private void saveBase64Image(Context context, String content) {
        Bitmap bitmap = null;
        try {
            // Splits at the first comma, e.g. "data:image/png;base64,AAAA" gives "AAAA"; content
            // without a comma throws and is reported as a null bitmap.
            byte[] bytes = Base64.decode(content.split(",")[1], Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (Exception e) {
        }
        saveBitmap(context, bitmap);
    }

    private void downloadAndSaveImage(Context context, String content) {
        // Network I/O runs off the main thread, so the saving that follows also runs there. That
        // is why dialog dismissal is posted to the UI thread.
        Utils.runInBackground(() -> downloadBitmap(content, context));
    }

    private void downloadBitmap(String fileUrl, Context context) {
        HttpURLConnection connection = null;
        InputStream inputStream = null;
        Bitmap bitmap = null;
        try {
            connection = (HttpURLConnection) new URL(fileUrl).openConnection();
            // Each timeout is 5000 ms, one for connecting and one for reading.
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            inputStream = connection.getInputStream();
            bitmap = BitmapFactory.decodeStream(inputStream);
        } catch (Exception e) {
            // The failure is only logged; bitmap stays null and saveBitmap turns it into an error
            // reply.
            HybridLog.log("saveNetImage error, %s", e.getMessage());
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (connection != null) {
                    connection.disconnect();
                }
            } catch (IOException e) {
            }
        }
        // Runs after the stream and connection are closed, on success or failure alike.
        saveBitmap(context, bitmap);
    }

    public void saveBitmap(Context context, Bitmap bitmap) {
        // A null bitmap gives -2000 if there is no active network right now, otherwise -20002. For
        // example, a download that timed out while the device was offline is reported as "no net".
        if (bitmap == null) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo == null) {
                callback.callback(Response.error(-2000, "no net"));
            } else {
                callback.callback(Response.error(-20002, "bitmap is null"));
            }
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            return;
        }
        // RELATIVE_PATH and MediaStore inserts without file access exist from Android 10 (Q);
        // older versions write the file directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            saveBitmapToMediaStore(context, bitmap);
        } else {
            saveBitmapToFile(context, bitmap);
        }
    }

    public void saveBitmapToMediaStore(Context context, Bitmap bitmap) {
        ContentValues values = new ContentValues();
        // A millisecond timestamp in the name keeps successive saves from overwriting each other.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "image_" + System.currentTimeMillis() + ".png");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        values.put(MediaStore.Images.Media.RELATIVE_PATH, "DCIM/Camera");

        ContentResolver contentResolver = context.getContentResolver();
        // insert can return null. In that case nothing is written, and only the dialog is
        // dismissed.
        Uri uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

        if (uri != null) {
            OutputStream outputStream = null;
            try {
                outputStream = contentResolver.openOutputStream(uri);
                // PNG is lossless, so the quality value 90 has no effect here.
                bitmap.compress(Bitmap.CompressFormat.PNG, 90, outputStream);
                callback.callback(Response.success(new Model()));
            } catch (Exception e) {
                callback.callback(Response.error(-20001, "save bitmap android q fail"));
            } finally {
                try {
                    if (outputStream != null) {
                        outputStream.close();
                    }
                } catch (IOException e) {
                }
            }
        }
        // Posted because this can run on the download thread.
        Utils.runOnUiThread(this::dismissLoadingDialog);
    }

    private void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    private void saveBitmapToFile(Context context, Bitmap bitmap) {
        // mkdir creates only the last folder level, under the external storage root.
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "acmeauto";
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdir();
        }
        File imageFile = new File(dir, System.currentTimeMillis() + ".jpg");
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(imageFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            fos.flush();

            // A file Uri is used for the media-scan broadcast.
            Uri contentUri = Uri.fromFile(imageFile);

            // The scan broadcast and the success reply both run on the UI thread.
            Utils.runOnUiThread(() -> notifyMediaScanner(context, contentUri));
        } catch (Exception e) {
            callback.callback(Response.error(-20001, "save bitmap before android q fail"));
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
            }

            // Placed in finally so the dialog is dismissed after both success and failure.
            Utils.runOnUiThread(this::dismissLoadingDialogOnFinish);
        }
    }

    private void notifyMediaScanner(Context context, Uri contentUri) {
        // ACTION_MEDIA_SCANNER_SCAN_FILE asks the media scanner to index the new file so it
        // appears in the gallery.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, contentUri));
        callback.callback(Response.success(new Model()));
    }

    private void dismissLoadingDialogOnFinish() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void accept(Object o) {
        if (!(o instanceof Integer)) {
            return;
        }
        Integer res = (Integer) o;
        // 10000 is the result of the runtime request. The handler unregisters first and saves if
        // permission was granted; otherwise it registers for request_settings_finish before
        // choosing what to do next.
        if (res == 10000) {
            webView.getBridge().unregisterEvent("request_permission_finish", this);
            if (PermissionUtils.getStoragePermissionStatus(context) == 1) {
                saveContent(context);
                return;
            }
            String permission = PermissionUtils.getPermissionName(context, "STORAGE");
            // shouldShowRequestPermissionRationale returns false when the system will no longer
            // show its dialog, so the user is sent toward settings. true means a plain denial,
            // which is reported at once.
            boolean shouldShowRationale = ActivityCompat.shouldShowRequestPermissionRationale(((Activity) context), permission);
            webView.getBridge().registerEvent("request_settings_finish", this);
            if (!shouldShowRationale) {
                // The right button calls onSettingsDialogNegative, which opens settings; the left
                // button reports denial.
                new SimpleDialog.Builder(context, false)
                        .setTitle("提示")
                        .setMessage("保存图片，需要【存储】权限，请在设置中开启")
                        .setRightButtonListener(this::onSettingsDialogNegative)
                        .setLeftButtonListener(this::onSettingsDialogPositive)
                        .create()
                        .show();
            } else {
                onPermissionDenied();
            }
        } else if (res == 4096) {
            if (PermissionUtils.getStoragePermissionStatus(context) == 1) {
                saveContent(context);
                // Unregisters only after saving; on the other branch, onPermissionDenied does the
                // unregistering.
                webView.getBridge().unregisterEvent("request_settings_finish", this);
            } else {
                onPermissionDenied();
            }
        }
    }

    private void onSettingsDialogNegative(View view) {
        // If settings cannot be opened, the call fails right away instead of waiting.
        if (!PermissionUtils.openAppSettings(context, 4096)) {
            onPermissionDenied();
        }
    }

    private void onSettingsDialogPositive(View view) {
        onPermissionDenied();
    }

    /**
     * Unregisters before replying, so no later settings event can produce a second reply.
     */
    private void onPermissionDenied() {
        webView.getBridge().unregisterEvent("request_settings_finish", this);
        callback.callback(Response.error(-1001, "execute none permission"));
    }

    @Override
    public String getName() {
        return "saveToAlbum";
    }

    private static class Params extends Request {

        public String content;

        @Override
        public boolean verify() {
            // Only emptiness is checked here. The prefix is checked in saveContent, so that error
            // goes through callback.
            return !TextUtils.isEmpty(content);
        }
    }
}
