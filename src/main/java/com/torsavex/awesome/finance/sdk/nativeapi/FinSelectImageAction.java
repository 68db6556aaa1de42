/*
 * Handles the fin_selectImage call. checkParams always accepts and builds an upload engine from
 * the params. asyncExecute keeps the activity and callback, then requests storage write and read
 * permissions before opening the image picker. Picked file paths go to the upload engine, whose
 * ImageUploadCallback answers the page. On denial a toast is shown and the call gets no reply. The
 * picker's selection limit comes from the engine's count.
 */
package com.torsavex.awesome.finance.sdk.nativeapi;

import android.Manifest;
import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.torsavex.awesome.choosefile.ImageSelectService;
import com.torsavex.awesome.finance.aqvideo2.permission.ActivityResultPermissionUtils;
import com.torsavex.awesome.finance.aqvideo2.permission.Listener;
import com.torsavex.awesome.finance.sdk.upload.UploadEngine;

import java.util.List;

import tech.cylavik.component.webviewbridge.WVJBWebViewClient;

public class FinSelectImageAction extends FinAsyncBaseJsAction {

    private UploadEngine uploadEngine;

    @Override
    public boolean checkParams(Object params) {
        // There is no try block here, so any exception from createEngine or parseParams propagates
        // to the caller. Otherwise the result is true.
        uploadEngine = UploadEngine.createEngine(params);
        uploadEngine.parseParams(params);
        return true;
    }

    private Activity activity;

    private WVJBWebViewClient.WVJBResponseCallback callback;

    @Override
    public void asyncExecute(final Activity activity, WVJBWebViewClient.WVJBResponseCallback callback) {
        this.activity = activity;
        this.callback = callback;
        // The picker opens only from onGranted. activity is final so onDenied can use it for the
        // toast.
        ActivityResultPermissionUtils.permissionsFor(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .request(new Listener.PermissionResultListener() {
                    @Override
                    public void onDenied(String permission, boolean isPermanent) {
                        Toast.makeText(activity, "权限被拒绝不能正常访问", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onGranted() {
                        openImagePicker();
                    }
                });
    }

    private void openImagePicker() {
        // A count below 1 returns without opening the picker or replying. The camera action
        // instead raises such a count to 1.
        if (uploadEngine.count < 1) {
            return;
        }
        // These settings are applied to the instance from getInstance before each pick. The limit
        // equals count, so a count of 3 allows up to three images, and countable and camera entry
        // are switched on.
        ImageSelectService selectService = ImageSelectService.getInstance();
        selectService.setMaxSelectable(uploadEngine.count);
        selectService.setCountable(true);
        selectService.setCameraEnabled(true);
        if (activity != null && !activity.isFinishing()) {
            selectService.pickImages(activity, new ImageSelectService.OnPickMediaListener() {
                @Override
                public void onResult(boolean isFromAlbum, List<String> result) {
                    // A null or empty result uploads nothing and sends no reply to the page.
                    if (result != null && !result.isEmpty()) {
                        uploadEngine.upload(
                                activity,
                                result,
                                true,
                                new UploadEngine.ImageUploadCallback(callback),
                                UploadEngine.GZCloudUploadFileType.IMAGE
                        );
                    }
                }

                @Override
                public void onError(int errorCode, String errorMsg) {
                    // errorMsg is logged even when empty, but the toast appears only for a
                    // non-empty message. The JS call itself gets no reply on error.
                    Log.d("FinSelectImageAction", errorMsg);
                    if (!TextUtils.isEmpty(errorMsg)) {
                        Toast.makeText(activity, errorMsg, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }

    }

    @Override
    public String getActionSuffix() {
        return "selectImage";
    }

}
