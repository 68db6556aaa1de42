/*
 * Implements the "saveToAlbum" bridge call. It takes a "content" string holding either a data URI
 * or an http URL and checks album permission, requesting it if needed. It then obtains a bitmap,
 * by decoding base64 in place or by downloading it on a native thread. On Android Q and later the
 * image is written as a PNG through MediaStore; on earlier versions it is saved as a JPEG file and
 * announced with a media scan broadcast. handleSource is the shared entry point, called directly
 * when permission status is 1 and otherwise from the permission listener through dispatchSave.
 */
package com.torsavex.awesome.grn.api.common;

import android.Manifest;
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
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.torsavex.awesome.grn.core.GrnApiResponse;
import com.torsavex.awesome.grn.core.api.ICHDNativeApiInfo;
import com.torsavex.awesome.grn.core.permission.PermissionRequestManager;
import com.torsavex.awesome.hybrid.nativeapi.HybridLog;
import com.torsavex.awesome.hybrid.webview.expend.PermissionUtils;
import com.torsavex.awesome.hybrid.webview.expend.Utils;
import com.torsavex.awesome.terminator.core.FakeManager;
import com.torsavex.awesome.utils.EmptyUtil;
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
import java.util.List;

import com.torsavex.awesome.grn.core.api.LogUtil2;

public class SaveToAlbumApi implements ICHDNativeApiInfo {
    private ReactApplicationContext reactContext;

    public SaveToAlbumApi() {
    }

    @Override
    public boolean checkParams(ReadableMap args) {
        return LogUtil2.defaultCheckParams(this, args);
    }

    @Override
    public ICHDNativeApiInfo withContext(ReactApplicationContext reactContext) {
        ICHDNativeApiInfo nativeApi = new SaveToAlbumApi(reactContext);
        return nativeApi;
    }

    public SaveToAlbumApi(ReactApplicationContext rc) {
        this.reactContext = rc;
    }

    @Override
    public void execute(ReadableMap args, Callback callback) {
        Activity activity = reactContext != null ? reactContext.getCurrentActivity() : null;
        // A null argument map or empty content ends with -10008 before any permission check.
        String source = args != null ? args.getString("content") : "";
        if (TextUtils.isEmpty(source)) {
            GrnApiResponse.invokeError(callback, -10008, "参数异常");
            return;
        }

        // Status 1 goes straight to saving. Any other status requests the permission set that
        // matches the SDK level.
        int permissionGranted = PermissionUtils.getAlbumPermissionStatus(activity);
        if (permissionGranted == 1) {
            handleSource(activity, source, callback);
        } else {
            String[] permissions;
            // On API 33 and later the media read permissions are requested; on earlier levels,
            // external storage write and read are requested.
            if (Build.VERSION.SDK_INT >= 33) {
                permissions = new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO};
            } else {
                permissions = new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                };
            }
            PermissionRequestManager.getInstance().requestPermissions((FragmentActivity) activity, permissions,
                    new PermissionRequestManager.RequestPermissionListener() {
                        @Override
                        public void onGranted(@NonNull String[] reqPermissions, List<String> granted, List<String> denied) {
                            // Saving proceeds only when no permission was denied; a partial grant
                            // is reported as -30001.
                            if (EmptyUtil.isEmpty(denied)) {
                                dispatchSave(SaveToAlbumApi.this, activity, source, callback);
                            } else {
                                showError();
                            }
                        }

                        @Override
                        public void onDenied(@NonNull String[] reqPermissions, List<String> denied) {
                            showError();
                        }

                        private void showError() {
                            GrnApiResponse.invokeError(callback, -30001, "权限申请失败");
                        }
                    });
        }
    }

    /**
     * Static helper that runs handleSource on the given instance, called from inside the anonymous
     * listener.
     */
    private static void dispatchSave(final SaveToAlbumApi api, Activity activity, String content, Callback callback) {
        api.handleSource(activity, content, callback);
    }

    @Override
    public void injectApis(HashMap hashMap) {
        LogUtil2.defaultInjectApis(this, hashMap);
    }

    @Override
    public String getName() {
        return "saveToAlbum";
    }


    private void handleSource(Activity activity, String source, Callback callback) {
        if (!source.startsWith("data") && !source.startsWith("http")) {
            GrnApiResponse.invokeError(callback, -10005, "Does not start with http or data");
        } else if (source.startsWith("data")) {
            decodeBase64Image(activity, source, callback);
        } else if (source.startsWith("http")) {
            // Without an active network the call fails with -2000 before any download starts.
            ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm.getActiveNetworkInfo();
            if (info == null) {
                GrnApiResponse.invokeError(callback, -2000, "no net");
            } else {
                loadNetImageAsync(activity, source, callback);
            }
        }
    }

    private void decodeBase64Image(Context activity, String content, Callback callback) {
        try {
            // Takes the part after the first comma of a data URI, e.g.
            // "data:image/png;base64,AAAA" gives "AAAA". Without a comma the index throws and a
            // parameter error is reported through the callback.
            String base64Bitmap = content.split(",")[1];
            byte[] decode = Base64.decode(base64Bitmap, Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
            saveBitmap(activity, bitmap, callback);
        } catch (Exception e) {
            GrnApiResponse.invokeError(callback, -10008, "参数异常");
        }
    }

    private void loadNetImageAsync(final Context context, final String imageUrl, final Callback callback) {
        // The blocking download runs on the native thread, and saving continues on that same
        // thread.
        Utils.runOnNativeThread(() -> loadNetImage(imageUrl, context, callback));
    }

    /**
     * Both timeouts are 5000 ms. Any failure is only logged and leaves bitmap null, so saveBitmap
     * reports the error. Streams are closed in finally before saving.
     */
    private void loadNetImage(String imageUrl, Context activity, Callback callback) {
        Bitmap bitmap = null;
        InputStream inputStream = null;
        HttpURLConnection urlConnection = null;
        try {
            URL url = new URL(imageUrl);
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setConnectTimeout(5000);// 设置连接超时时间、读取超时时间
            urlConnection.setReadTimeout(5000);
            inputStream = urlConnection.getInputStream();
            bitmap = BitmapFactory.decodeStream(inputStream);
        } catch (Exception e) {
            HybridLog.error("saveNetImage error, %s", e.getMessage());
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            } catch (IOException e2) {
            }
        }
        saveBitmap(activity, bitmap, callback);
    }

    public void saveBitmap(Context activity, Bitmap bitmap, Callback callback) {
        // A null bitmap reports -2000 when there is no active network and -20002 otherwise; for
        // example, base64 that is not an image gives -20002 while online.
        if (bitmap == null) {
            ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm.getActiveNetworkInfo();
            if (info == null) {
                GrnApiResponse.invokeError(callback, -2000, "no net");
            } else {
                GrnApiResponse.invokeError(callback, -20002, "bitmap is null");
            }
            return;
        }
        // Q is API 29, the first level where the RELATIVE_PATH column is available.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            saveBitmapToMediaStore(activity, bitmap, callback);
        } else {
            saveBitmapToFile(activity, bitmap, callback);
        }
    }

    private void saveBitmapToFile(final Context context, Bitmap bitmap, Callback callback) {
        // mkdir creates only the last directory, so the storage root must already exist.
        File appDir = new File(FakeManager.getStorageRoot().getAbsolutePath() + File.separator + "exampleapp");
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // Names come from the current millisecond, for example 1234.jpg, and the image is written
        // as JPEG at quality 90.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            fos.flush();
            final Uri uri = Uri.fromFile(file);
            // Scanning and reporting success are posted to the UI thread. The return still runs
            // the finally block, so the stream is closed.
            Utils.runOnUiThread(() -> scanMediaFile(context, uri, callback));
            return;
        } catch (Exception e) {
            GrnApiResponse.invokeError(callback, -20001, "save bitmap before android q fail");
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e2) {
                }
            }
        }
    }

    public void saveBitmapToMediaStore(Context activity, Bitmap bitmap, Callback callback) {
        ContentValues values = new ContentValues();
        // The image is stored as a PNG under DCIM/Camera. PNG is lossless, so the quality value 90
        // has no effect.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "image_" + System.currentTimeMillis() + ".png");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");

        values.put(MediaStore.Images.Media.RELATIVE_PATH, "DCIM/Camera");

        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

        ContentResolver resolver = activity.getContentResolver();

        Uri photoUri = resolver.insert(uri, values);

        // Writing happens only when the resolver returns a row Uri for the new image.
        if (photoUri != null) {
            OutputStream outputStream = null;
            try {
                outputStream = resolver.openOutputStream(photoUri);

                bitmap.compress(Bitmap.CompressFormat.PNG, 90, outputStream);
                GrnApiResponse.invokeSuccess(callback);
            } catch (Exception e) {
                GrnApiResponse.invokeError(callback, -20001, "save bitmap android q fail");
            } finally {
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (IOException e) {
                    }
                }
            }
        }
    }

    private static void scanMediaFile(Context context, Uri uri, Callback callback) {
        // The broadcast asks the media scanner to index the new file so it shows up in gallery
        // apps.
        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
        context.sendBroadcast(scanIntent);
        GrnApiResponse.invokeSuccess(callback);
    }
}
