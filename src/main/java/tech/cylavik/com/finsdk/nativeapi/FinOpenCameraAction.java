/*
 * Bridge action fin_openCamera, which opens the custom camera and uploads the captured images.
 * checkParams parses both the camera options and an UploadEngine from the same request data.
 * asyncExecute keeps the activity and response callback, installs a result callback on the
 * CameraManager singleton and opens the camera. The captured paths are uploaded as IMAGE files,
 * and UploadEngine.ImageUploadCallback answers the page.
 */
package tech.cylavik.com.finsdk.nativeapi;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.bean.Image;

import tech.cylavik.com.custom_camera.CameraManager;
import tech.cylavik.com.custom_camera.listener.CameraImageCallback;
import tech.cylavik.com.finsdk.model.SelectPhotoModel;
import tech.cylavik.com.finsdk.upload.UploadEngine;
import tech.cylavik.component.webviewbridge.WVJBWebViewClient;

/**
 * Bridge action "fin_openCamera"; rejects its parameters when parsing fails.
 */
public class FinOpenCameraAction extends FinAsyncBaseJsAction {
    private Activity activity;
    SelectPhotoModel selectPhotoModel;
    WVJBWebViewClient.WVJBResponseCallback responseCallback;
    private UploadEngine uploadEngine;

    @Override
    public boolean checkParams(Object data) {
        try {
            // SelectPhotoModel.parseJSON turns bad JSON into defaults itself, so a rejection here
            // comes from null data or from the UploadEngine calls throwing.
            selectPhotoModel = SelectPhotoModel.parseJSON(data.toString());
            uploadEngine = UploadEngine.parseUploadEngine(data);
            uploadEngine.unpackParams(data);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    @Override
    public String getAcionMethodName() {
        return "openCamera";
    }


    @Override
    public void asyncExecute(Activity activity, WVJBWebViewClient.WVJBResponseCallback callback) {
        this.activity = activity;
        this.responseCallback = callback;
        openGallery();
    }

    private void openGallery() {
        // A count below 1, e.g. 0 or -2, is raised to 1; FinSelectImageAction instead returns
        // without opening on such counts.
        if (uploadEngine.mCount < 1) {
            uploadEngine.mCount = 1;
        }
        // These early returns send nothing through responseCallback, so the page gets no answer.
        if (selectPhotoModel == null) {
            return;
        }
        if (this.activity == null || this.activity.isFinishing()) {
            return;
        }


        // Set before openCamera, replacing any earlier callback on the shared manager; only the
        // success method has a body.
        CameraManager.getInstance().setCallback(new CameraImageCallback() {

            @Override
            public void onHandlerSuccess(List<Image> list, boolean isOriginalImage) {
                imageGetSuccess(list, isOriginalImage);
            }

            @Override
            public void onHandlerFailure(String s) {
            }

            @Override
            public void onPhotoClick() {

            }
        });

        CameraManager.getInstance().openCamera(
                activity,
                selectPhotoModel.selectPhotoMode,
                selectPhotoModel.confirm, //是否需要二次确认
                selectPhotoModel.selectPhotoTitle,//相关文案提示
                selectPhotoModel.takePhotoMinSide//最小多少像素
        );
    }

    /**
     * 图片选择器返回结果
     *
     * @param isOriginal 当用户勾选了原图时，isOriginal = true
     */
    private void imageGetSuccess(List<Image> list, boolean isOriginal) {
        // Uploads nothing when the list is null or empty or the activity is finishing; isOriginal
        // is not passed on to the upload.
        if (list != null && list.size() > 0 && !activity.isFinishing()) {
            List<String> paths = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                paths.add(list.get(i).path);
            }
            uploadEngine.doUpload(activity, paths,true, new UploadEngine.ImageUploadCallback(responseCallback),
                    UploadEngine.GZCloudUploadFileType.IMAGE);
        }
    }
}
