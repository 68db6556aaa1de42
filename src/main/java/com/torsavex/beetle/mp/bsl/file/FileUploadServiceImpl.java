/*
 * Uploads files in two calls on one shared singleton. uploadFile records the file type and builds
 * an UploadParamsV2.Builder, either from a JSON string or object or from the UploadParams
 * defaults; uploadFiles must come after it. uploadFiles can first watermark each image when
 * needShow is set and watermark text is present. It then starts UploadServiceV2 with
 * UploadResultCallback and a progress forwarder. One ProgressDialog is shown, relabelled with
 * progress and hidden on the UI thread. On success the identifiers are either reported directly
 * or, when needShow is set, turned into file URLs through show2 before the caller's ResultCallback
 * is told.
 */
package com.torsavex.beetle.mp.bsl.file;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Instance;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.awesome.common.base.ServiceDefaults;
import com.torsavex.awesome.file.upload2.UploadServiceV2;
import com.torsavex.awesome.file.upload2.callback.GZFileShowCallback;
import com.torsavex.awesome.file.upload2.callback.GZFileUploadResultCallback;
import com.torsavex.awesome.file.upload2.callback.UploadProgressCallback;
import com.torsavex.awesome.file.upload2.model.GZFileShowHandler;
import com.torsavex.awesome.file.upload2.model.GZShowFileModel;
import com.torsavex.awesome.file.upload2.model.GzUploadResultModel;
import com.torsavex.awesome.file.upload2.model.UploadParamsV2;
import com.torsavex.awesome.utils.CollectionUtil;
import com.torsavex.awesome.utils.Singleton;
import com.torsavex.awesome.utils.concurrent.ThreadManager;
import com.torsavex.awesome.common.base.Service;
import com.torsavex.beetle.mp.bsal.api.IFileUploadService;
import com.torsavex.beetle.mp.bsl.file.utils.WaterMarkUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@AutoRegister
@Target
public class FileUploadServiceImpl implements IFileUploadService {
    public static final String NAME = "IFileUploadService";

    /**
     * Weak so the service does not keep the Activity alive; callbacks read it and skip hiding the
     * dialog once it has been collected.
     */
    private WeakReference<Activity> activityRef;
    /**
     * getInstance hands out the instance that create builds, so every caller shares the builder,
     * watermark fields and dialog below.
     */
    private static final Singleton<FileUploadServiceImpl> singleton = new Singleton<FileUploadServiceImpl>() {
        @Override
        protected FileUploadServiceImpl create() {
            return new FileUploadServiceImpl();
        }
    };
    /**
     * One dialog is reused across calls; it is set back to null when dismissed so the next show
     * builds a new one.
     */
    private ProgressDialog progressDialog;
    private boolean uploadStarted = false;
    /**
     * Null until uploadFile runs; uploadFiles fails with code -1 while it is null.
     */
    private UploadParamsV2.Builder uploadBuilder;
    /**
     * Sent back through onSuccess2; value 2 also enables recording file sizes in fileSizeMap.
     */
    private int uploadType;
    private boolean needShow;
    /**
     * Maps file identifier to size in whole megabytes, truncated.
     */
    private Map<String, Long> fileSizeMap = new HashMap<>();
    Map<String, Object> watermarkOptions = new HashMap<>();
    private ProgressCallback progressCallback;
    private String waterMarkText = "";
    private String waterMarkTextColor = "";
    /**
     * 9 is the default location restored whenever needShow is false.
     */
    private int waterMarkLocation = 9;

    public FileUploadServiceImpl() {
        // Progress events reach onUploadProgress, which relabels the dialog.
        progressCallback = this::onUploadProgress;
    }

    @Instance
    public static FileUploadServiceImpl getInstance() {
        return singleton.get();
    }

    @Override
    public void uploadFile(Object params, int fileType, UploadParams uploadParams) {
        // Set before parsing, so it is kept even if the parsing below throws.
        uploadType = fileType;

        // A fresh builder per call drops any settings from an earlier configuration.
        uploadBuilder = new UploadParamsV2.Builder();

        // A malformed JSON string makes toJsonObject throw JSONException, which is caught and
        // ignored. uploadBuilder then stays non-null with nothing set on it.
        try {
            JSONObject jsonParams = null;
            jsonParams = toJsonObject(params);
            // Params that are neither a String nor a JSONObject, including null, produce null here
            // and take the defaults.
            if (jsonParams != null) {
                applyJsonParams(jsonParams, uploadBuilder, fileType, uploadParams);
            } else {
                applyDefaultParams(uploadBuilder, fileType, uploadParams);
            }
        } catch (Exception e) {

        }
    }

    private void applyJsonParams(JSONObject jsonParams, UploadParamsV2.Builder uploadBuilder, int fileType, UploadParams uploadParams) {
        // Each key falls back to the matching UploadParams field or a fixed default. For example,
        // {"isHttps":false} gives https("0") with expire 600, public and compressed.
        uploadBuilder.bizId(jsonParams.optString("bizId", uploadParams.bizId))
                .loginType(jsonParams.optInt("loginType", uploadParams.loginType))
                .token(jsonParams.optString("token", uploadParams.loginToken))
                .fileType(fileType)
                .https(jsonParams.optBoolean("isHttps", true) ? "1" : "0")
                .isPrivate(jsonParams.optBoolean("isPrivate", false))
                .compressed(jsonParams.optBoolean("compressed", true))
                .expire(jsonParams.optInt("expire", 600));

        needShow = jsonParams.optBoolean("needShow", false);
        if (needShow) {
            Map<String, String> optionsParams = new HashMap<>();
            // The has checks leave earlier watermark values in place when a key is absent, so
            // settings from a previous call carry over until needShow is false.
            if (jsonParams.has("location")) {
                waterMarkLocation = jsonParams.optInt("location", 9);
            }
            if (jsonParams.has("waterMarkTextColor")) {
                waterMarkTextColor = jsonParams.optString("waterMarkTextColor", "000000");
            }
            if (jsonParams.has("waterMarkText")) {
                String tmpStr = jsonParams.optString("waterMarkText", "");
                // The literal "Date" is replaced by the current time in the pattern yyyy-MM-dd
                // HH:mm:ss.
                if ("Date".equals(tmpStr)) {
                    tmpStr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINESE).format(new Date(System.currentTimeMillis()));
                }
                waterMarkText = tmpStr;
            }
            this.watermarkOptions = new LinkedHashMap<>();
            watermarkOptions.put("type", "watermark");
            watermarkOptions.put("options", optionsParams);
        } else {
            // Clearing the text also keeps uploadFiles out of the watermark branch until it is set
            // again.
            watermarkOptions = null;

            waterMarkTextColor = "";
            waterMarkText = "";
            waterMarkLocation = 9;
        }
    }

    private void applyDefaultParams(UploadParamsV2.Builder uploadBuilder, int fileType, UploadParams uploadParams) {
        uploadBuilder.bizId(uploadParams.bizId)
                .loginType(uploadParams.loginType)
                .token(uploadParams.loginToken)
                .fileType(fileType)
                .https("1")
                .isPrivate(false)
                .compressed(true)
                .expire(600);
        // The watermark fields are not reset here; needShow false is enough to skip both the
        // watermark step and the show2 step.
        needShow = false;
    }

    public static JSONObject toJsonObject(Object obj) throws JSONException {
        JSONObject jsonObject = null;

        // A String is parsed, and invalid text throws JSONException; a JSONObject is returned as
        // it is.
        if (obj instanceof String) {
            String valueStr = (String) obj;
            jsonObject = new JSONObject(valueStr);
        } else if (obj instanceof JSONObject) {
            jsonObject = (JSONObject) obj;
        }

        return jsonObject;
    }

    @SuppressLint("CheckResult")
    @Override
    public void uploadFiles(Activity act, List<String> filePaths, ResultCallback resultCallback) {
        // Precondition: uploadFile has been called and there is at least one path.
        if (uploadBuilder == null || CollectionUtil.isEmpty(filePaths)) {
            resultCallback.onFail(-1, "上传失败，请检查传参");
            return;
        }
        // Replaced on every call, so progress and result callbacks act on the latest Activity.
        activityRef = new WeakReference<>(act);

        if (!uploadStarted) {
            //显示进度框
            showDialogInBackground(act, "上传中", false);
        }

        // Both the flag and non-empty text are required. Each path is decoded, watermarked and
        // saved, and the results are gathered into one list before a single upload. Any error
        // hides the dialog and reports -1 with the throwable's message.
        if (needShow && !TextUtils.isEmpty(waterMarkText)) {
            Observable.fromIterable(filePaths)
                    .flatMap((filePath) -> addWaterMark(act, filePath))
                    .toList()
                    .subscribe((fileUris) -> startUpload(act, resultCallback, fileUris), (throwable) -> {
                        hideProgressAsync(act);
                        resultCallback.onFail(-1, throwable.getMessage());
                    });
        } else {
            // Without a watermark the original paths are uploaded as they are.
            uploadBuilder.fileNames(filePaths);
            UploadServiceV2.getInstance().upload(new UploadServiceV2.UploadConfig.Builder(act, uploadBuilder.build(), new UploadResultCallback(resultCallback))
                    .setProgressCallback(new MyUploadProcessCallback())
                    .build());
        }
    }

    private void onUploadProgress(int totalNum, int uploadNum) {
        // get() may return null; showProgressDialog then returns without showing anything.
        showUploadProgress(activityRef.get(), totalNum, uploadNum);
    }

    /**
     * Wraps the caller's callback and hides the dialog before every outcome it reports.
     */
    public class UploadResultCallback implements GZFileUploadResultCallback {
        ResultCallback resultCallback;

        public UploadResultCallback(ResultCallback resultCallback) {
            this.resultCallback = resultCallback;
        }

        @Override
        public void onFailure(List<GzUploadResultModel> succArray, List<GzUploadResultModel> errArray, int code, String msg) {
            if (activityRef != null && activityRef.get() != null) {
                hideProgressAsync(activityRef.get());
            }

            notifyFail(code, msg);
        }

        @Override
        public void onSuccess(List<GzUploadResultModel> uploadResultModels) {
            List<String> identifiers = new ArrayList<>();
            // Locale.ROOT keeps '.' as the decimal separator, so Float.parseFloat can read the
            // formatted text back.
            DecimalFormat df = new DecimalFormat("0.###", DecimalFormatSymbols.getInstance(Locale.ROOT));
            Float size = 0f;
            for (GzUploadResultModel resultModel : uploadResultModels) {
                if (resultModel.file != null && resultModel.file.exists() && uploadType == 2) {
                    // Bytes are divided by 1048576 and rounded to at most three decimals, then
                    // truncated by longValue. For example, 2,621,440 bytes gives 2.5, stored as 2.
                    size = resultModel.file.length() / (1024f * 1024f);
                    size = Float.parseFloat(df.format(size));
                    fileSizeMap.put(resultModel.fileIdentifier, size.longValue());
                }
                identifiers.add(resultModel.fileIdentifier);
            }

            if (needShow) {
                // show2 turns the uploaded identifiers into viewable files; the same list is
                // reused for the URLs.
                UploadServiceV2.getInstance().show2(uploadBuilder.build(),
                        identifiers,
                        null, new GZFileShowCallback() {
                            @Override
                            public void onFail(String msg) {
                                if (activityRef != null && activityRef.get() != null) {
                                    hideProgressAsync(activityRef.get());
                                }
                                notifyFail(-1, msg);
                            }

                            @Override
                            public void onSuccess(GZFileShowHandler handler) {
                                // Cleared first so that only URLs, not identifiers, are reported.
                                identifiers.clear();
                                if (activityRef != null && activityRef.get() != null) {
                                    hideProgressAsync(activityRef.get());
                                }

                                List<GZShowFileModel> successArray = handler.getSuccessArray();
                                // An empty success list is reported as a cancel, not a failure.
                                if (CollectionUtil.isEmpty(successArray)) {
                                    notifyCancel();
                                    return;
                                }

                                for (GZShowFileModel fileModel : successArray) {
                                    identifiers.add(fileModel.getFileUrl());
                                }
                                notifySuccess(identifiers);
                            }
                        });
            } else {
                if (activityRef != null && activityRef.get() != null) {
                    hideProgressAsync(activityRef.get());
                }

                notifySuccess(identifiers);
            }
        }

        public void notifySuccess(List<String> fileUrls) {
            if (resultCallback != null) {
                // The type from the last uploadFile call is passed along with the results.
                resultCallback.onSuccess2(uploadType, fileUrls);
            }
        }

        public void notifyCancel() {
            if (resultCallback != null) {
                resultCallback.onCancel();
            }
        }

        public void notifyFail(int code, String msg) {
            if (resultCallback != null) {
                resultCallback.onFail(code, msg);
            }
        }
    }

    /**
     * Forwards library progress through progressCallback, so the dialog reads "上传中：uploaded /
     * total".
     */
    public class MyUploadProcessCallback implements UploadProgressCallback {
        @Override
        public void onProgress(int totalNum, int uploadNum) {
            if (progressCallback != null) {
                progressCallback.onProgress(totalNum, uploadNum);
            }
        }
    }

    /**
     * Decodes the image, draws waterMarkText in waterMarkTextColor, and returns the source from
     * saveWatermarkedImage, whose emissions become the upload's file names.
     */
    private ObservableSource<String> addWaterMark(Activity act, String filePath) throws Exception {
        // 将文件路径转为 Bitmap
        Bitmap bitmap = BitmapFactory.decodeFile(filePath);
        List<String> parts = new ArrayList<>();
        parts.add(waterMarkText);

        // 添加水印
        Bitmap watermarkedBitmap = WaterMarkUtil.drawWatermarks(bitmap, parts, waterMarkTextColor);
        // 将处理后的图像保存到本地
        return WaterMarkUtil.saveWatermarkedImage(act, watermarkedBitmap);
    }

    /**
     * Copies the raw list into a List<String> for fileNames, then starts the same upload
     * configuration as the plain path.
     */
    private void startUpload(Activity act, ResultCallback resultCallback, List fileUris) throws Exception {
        List<String> fileUrls = new ArrayList<>();
        fileUrls.addAll(fileUris);
        uploadBuilder.fileNames(fileUrls);

        UploadServiceV2.getInstance().upload(new UploadServiceV2.UploadConfig.Builder(act, uploadBuilder.build(), new UploadResultCallback(resultCallback))
                .setProgressCallback(new MyUploadProcessCallback())
                .build());
    }

    public void hideProgressAsync(Activity activity) {
        // Posted to the UI thread so callbacks can call it from any thread while the dialog is
        // only touched there.
        ThreadManager.runOnUiThread(() -> {
            hideProgressDialog(activity);
        });
    }

    public void hideProgressDialog(Activity activity) {
        // On a finishing Activity the dialog is dismissed while its window still exists, and the
        // reference is always dropped.
        if (activity.isFinishing()) {
            if (progressDialog != null && progressDialog.isShowing() && !activity.isDestroyed()) {
                progressDialog.dismiss();
            }
            progressDialog = null;
            return;
        }
        // For a live Activity the reference is cleared only when the dialog was showing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    public void showUploadProgress(Activity activity, int totalNum, int uploadNum) {
        // Reuses the shared dialog, so each event only replaces its message.
        showDialogInBackground(activity, "上传中：" + uploadNum + " / " + totalNum, false);
    }

    public void showDialogInBackground(Activity activity, String message, boolean cancelable) {
        ThreadManager.runOnUiThread(() -> {
            runShowDialog(activity, message, cancelable);
        });
    }

    private void runShowDialog(Activity activity, String message, boolean cancelable) {
        showProgressDialog(activity, message, cancelable);
    }

    public void showProgressDialog(Activity activity, String message, boolean cancelable) {
        // Nothing is shown for a missing or finishing Activity.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // An existing dialog is kept even when a different Activity is passed, so it stays tied to
        // the Activity that created it.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(activity);
        }
        // An empty message leaves the previous text in place.
        if (!TextUtils.isEmpty(message)) {
            progressDialog.setMessage(message);
        }
        progressDialog.setCancelable(cancelable);
        progressDialog.show();
    }

    @Override
    public void initializeNeedGrantPolicy() {
        // Lifecycle hooks delegate to ServiceDefaults with this instance.
        ServiceDefaults.initializeNeedGrantPolicy(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        ServiceDefaults.onConfigurationChanged(this, newConfig);
    }

    @Override
    public void onLowMemory() {
        ServiceDefaults.onLowMemory(this);
    }

    @Override
    public void onTrimMemory(int level) {
        ServiceDefaults.onTrimMemory(this, level);
    }

    @Override
    public Service initialize() {
        // Returns the same instance, matching the shared singleton.
        return this;
    }
}
