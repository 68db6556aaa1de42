/*
 * Bridge action fin_selectImage, which asks for storage permissions, opens an image selector and
 * uploads the chosen images. checkParams builds an UploadEngine from the request. asyncExecute
 * requests the permissions, and only a grant leads to openGallery. The chosen paths are uploaded
 * as IMAGE files, and UploadEngine.ImageUploadCallback answers the page.
 */
package tech.cylavik.com.finsdk.nativeapi;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.SelectorFinal;
import me.nereo.multi_image_selector.bean.Image;

import tech.cylavik.com.aqvideoV3record.permission.ActivityResultPermissionUtils;
import tech.cylavik.com.aqvideoV3record.permission.Listener;
import tech.cylavik.com.finsdk.upload.UploadEngine;
import tech.cylavik.component.webviewbridge.WVJBWebViewClient;

public class FinSelectImageAction extends FinAsyncBaseJsAction {
    private static final String TAG = "FinSelectImageAction";
    private Activity activity;
    private WVJBWebViewClient.WVJBResponseCallback responseCallback;
    private UploadEngine mUploadEngine;

    @Override
    public String getAcionMethodName() {
        return "selectImage";
    }

    @Override
    public boolean checkParams(Object data) {
        // Unlike FinOpenCameraAction, nothing is caught here, so an exception from UploadEngine
        // propagates to the caller instead of rejecting the request.
        mUploadEngine = UploadEngine.parseUploadEngine(data);
        mUploadEngine.unpackParams(data);
        return true;
    }

    @Override
    public void asyncExecute(final Activity activity, WVJBWebViewClient.WVJBResponseCallback callback) {
        this.activity = activity;
        this.responseCallback = callback;
        // A denial only shows a toast; no response is sent through responseCallback.
        ActivityResultPermissionUtils.requestPermissions(activity, "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE").permissions(new Listener.PermissionResultListener() {
            @Override
            public void permissionDenied(String deniedPermission, boolean alwaysDenied) {
                Toast.makeText(activity, "权限被拒绝不能正常访问", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void permissionGranted() {
                openGallery();
            }
        });

    }

    private void openGallery() {
        // A count below 1, e.g. 0, returns before any selector call and sends no answer.
        if (mUploadEngine.mCount < 1) {
            return;
        }
        // These selector calls run before the activity check below, so they run even when the
        // gallery is then not opened.
        SelectorFinal.a().c().a(mUploadEngine.mCount);
        SelectorFinal.a().c().a(true);
        SelectorFinal.a().c().e(true);
        SelectorFinal.a().c().c(false);
        SelectorFinal.a().c().b(true);
        SelectorFinal.a().c().d(true);
        if (this.activity == null || this.activity.isFinishing()) {
            return;
        }
        List<Image> list = new ArrayList<>();
        // An empty list is passed in; a null or empty result uploads nothing and sends no answer.
        SelectorFinal.a().a(activity, false, list, new SelectorFinal.OnHandlerResultCallback() {
            @Override
            public void onHandlerSuccess(List<Image> images) {
                if(images != null && !images.isEmpty()) {
                    mUploadEngine.doUpload(
                            activity,
                            getStringList(images),
                            true,
                            new UploadEngine.ImageUploadCallback(responseCallback),
                            UploadEngine.GZCloudUploadFileType.IMAGE);
                }
            }

            @Override
            public void onHandlerFailure(String msg) {
                // Failure messages are logged and, when non-empty, shown as a toast; the page
                // receives no response.
                Log.d(TAG,msg);
                //友好提示文案
                if(!TextUtils.isEmpty(msg)) {
                    Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Maps each Image to its path in order; null or empty input gives an empty list.
     */
    private List<String> getStringList(List<Image> images) {
        List<String> stringList = new ArrayList<>();
        if(images == null || images.isEmpty()) {
            return stringList;
        }
        for (int i = 0; i < images.size(); i++) {
            stringList.add(images.get(i).path);
        }
        return stringList;
    }
}
