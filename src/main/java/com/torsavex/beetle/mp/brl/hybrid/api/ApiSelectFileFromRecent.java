/*
 * Lets a web page pick one file through the system content picker and upload it. checkParams reads
 * filterType, maps it to an upload type and calls uploadFile with the raw params and account
 * credentials. execute then opens the picker, first asking for storage write permission below API
 * 33. The chosen content URI is copied on an io thread into a temp file. On the main thread that
 * path goes to uploadFiles, whose FileUploadCallback closes the progress dialog and turns the
 * outcome into a Result or an error. The fields filterType, uploadService, progressDialog and
 * callback are shared across these steps, so checkParams and setCallback must run before the
 * picker returns.
 */
package com.torsavex.beetle.mp.brl.hybrid.api;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.annotation.JSONField;
import com.torsavex.awesome.activity.launcher.ActivityLauncher;
import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.hybrid.nativeapi.IWebProxy;
import com.torsavex.awesome.hybrid.nativeapi.Model;
import com.torsavex.awesome.hybrid.nativeapi.NativeApi;
import com.torsavex.awesome.hybrid.nativeapi.Response;
import com.torsavex.awesome.utils.CollectionUtil;
import com.torsavex.beetle.mp.bsal.api.IFileUploadService;
import com.torsavex.beetle.mp.bsal.api.IGlobalService;
import com.torsavex.beetle.mp.bsal.api.IPermissionService;
import com.torsavex.beetle.mp.bsal.api.IUserService;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@AutoRegister
@Target
public class ApiSelectFileFromRecent implements NativeApi {

    /**
     * -30001 用户取消
     * -30002 上传失败
     */
    private NativeApi.ResponseCallback callback;

    /**
     * Serialized under the names file and files. The list constructor uses the first entry as file
     * and leaves file null when the list is null or empty. The string constructor wraps the single
     * file in a one-element list.
     */
    static class Result extends Model {
        @JSONField(name = "file")
        public String file;
        @JSONField(name = "files")
        public List<String> files;

        public Result(List<String> files) {
            this.files = files;
            if (!CollectionUtil.isEmpty(files)) {
                this.file = files.get(0);
            }
        }

        public Result(String file) {
            this.file = file;
            this.files = new ArrayList<>();
            this.files.add(file);
        }
    }

    private IFileUploadService uploadService;

    /**
     * Bridges upload-service outcomes to the web callback, using the callback and dialog that were
     * current when the upload started. Every outcome dismisses the dialog if it is showing.
     */
    static class FileUploadCallback implements IFileUploadService.ResultCallback {
        private NativeApi.ResponseCallback callback;
        private ProgressDialog progressDialog;

        public FileUploadCallback(NativeApi.ResponseCallback callback, ProgressDialog progressDialog) {
            this.callback = callback;
            this.progressDialog = progressDialog;
        }

        @Override
        public void onSuccess2(int type, List<String> imageUrls) {
            if (callback != null) {
                // type picks the payload shape: types 1 and 0 return the whole list, and type 2
                // returns only the first URL. Any other type sends nothing, but the dialog is
                // still dismissed.
                if (type == 1) {
                    callback.onResponse(Response.success(new Result(imageUrls)));

                } else if (type == 2) {
                    callback.onResponse(Response.success(new Result(imageUrls.get(0))));
                } else if (type == 0) {
                    callback.onResponse(Response.success(new Result(imageUrls)));
                }
            }
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

        }

        @Override
        public void onCancel() {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            if (callback != null) {
                // A cancelled upload uses -30001, the same code sent when the picker itself is
                // cancelled.
                callback.onResponse(Response.error(-30001, "取消"));
            }

        }

        @Override
        public void onFail(int errorCode, String msg) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            if (callback != null) {
                // The upload service's own code and message are forwarded unchanged.
                callback.onResponse(Response.error(errorCode, msg));
            }
        }
    }

    /**
     * 保存筛选的文件类型   pdf 图片 视频  文件
     */
    private String filterType;

    /**
     * 上传中的进度框
     */
    private ProgressDialog progressDialog;
    /**
     * MIME types for the picker intent; anyType is the fallback for an empty or unknown
     * filterType.
     */
    private final String pdfType = "application/pdf";
    private final String videoType = "video/*";
    private final String imageType = "image/*";

    private final String anyType = "*/*";

    @Override
    public String getName() {
        return NativeAPIConstants.NAME_SELECT_FILE_FROM_RECENT;
    }

    @Override
    public boolean checkParams(String paramsStr) {
        // Reset on every call so an earlier call's type is not reused. A missing, null or
        // unparsable params string leaves it empty.
        filterType = "";
        try {
            JSONObject jsonObject = toJsonObject(paramsStr);
            if (jsonObject != null) {
                filterType = jsonObject.optString("filterType", "");
            }
        } catch (Exception e) {

        }
        // 0: 其他文件, 1: 图片, 2: 视频
        int uploadType = 0;
        // Example: "image" gives 1 and "video" gives 2. "pdf", an empty string and any other value
        // keep the default 0.
        switch (filterType) {
            case "pdf":
                uploadType = 0;
                break;
            case "image":
                uploadType = 1;
                break;
            case "video":
                uploadType = 2;
                break;
        }

        // Kept in a field because uploadSelected uses it again after the picker returns.
        uploadService = Common.getService(IFileUploadService.class);
        int appId = Common.getService(IGlobalService.class).getGlobalConfig().getAppId();
        String ak = Common.getService(IGlobalService.class).getGlobalConfig().getAk();
        String token = Common.getService(IUserService.class).getToken();

        // The upload call runs here, before any picker is shown, using the ak and appId from the
        // global config and the user token. checkParams returns true whenever it gets this far.
        uploadService.uploadFile(paramsStr, uploadType, new IFileUploadService.UploadParams(ak, token, appId));

        return true;
    }

    private void showChooser(Activity context) {
        launchGetContent(context);
    }

    /**
     * ACTION_GET_CONTENT with CATEGORY_OPENABLE asks for content that can be opened as a stream,
     * which copyUriToTempFile reads. The result comes back through ActivityLauncher to
     * onChooserResult.
     */
    private void launchGetContent(Activity context) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(getMimeType());
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        ActivityLauncher.newInstance(context).launch(intent, (resultCode, data) -> onChooserResult(context, resultCode, data));
    }

    /**
     * Accepts a JSON string or an existing JSONObject. Any other value, including null, gives
     * null, and a malformed string throws JSONException.
     */
    public static JSONObject toJsonObject(Object object) throws JSONException {
        if (object instanceof String) {
            return new JSONObject((String) object);
        }
        if (object instanceof JSONObject) {
            return ((JSONObject) object);
        }
        return null;
    }

    private String getMimeType() {
        switch (filterType) {
            case "pdf":
                return pdfType;
            case "video":
                return videoType;
            case "image":
                return imageType;
            default:
                return anyType;
        }

    }

    private void onChooserResult(Activity context, int resultCode, Intent data) {
        // A non-OK result or a missing intent is reported as a user cancel, -30001.
        if (resultCode != Activity.RESULT_OK || data == null) {
            callback.onResponse(Response.error(-30001, "取消"));
            return;
        }
        try {
            Uri uri = data.getData();
            if (uri == null) {
                // A missing URI becomes an empty Uri. The copy then yields an empty path, which
                // uploadSelected reports as an error.
                uri = Uri.parse("");
            }

            // A fresh empty list per pick, so one upload carries exactly one path.
            ArrayList<String> strings = new ArrayList<>();
            // Stored in a field because onLoadError and uploadSelected must dismiss it. Being
            // non-cancelable, it stays up until one of those paths or FileUploadCallback closes
            // it.
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("上传中");
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);
            progressDialog.show();
            // The copy runs on the io scheduler, while uploadSelected and onLoadError run on the
            // main thread, where the dialog is touched.
            copyUriObservable(context, uri)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(string -> uploadSelected(strings, context, string),
                            this::onLoadError);


        } catch (Exception e) {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            // A failure while setting up the dialog or the copy stream is reported as -30002 with
            // the exception message.
            callback.onResponse(Response.error(-30002, e.getMessage()));
        }

    }

    /**
     * Reports an error emitted by the copy observable as an upload failure, -30002.
     */
    private void onLoadError(Throwable error) throws Exception {
        progressDialog.dismiss();
        callback.onResponse(Response.error(-30002, error.getMessage()));

    }

    private void uploadSelected(List<String> selectNames, Activity act, String path) throws Exception {
        // copyUriToTempFile returns "" on any failure, and that case ends here as -30002.
        if (TextUtils.isEmpty(path)) {
            progressDialog.dismiss();
            callback.onResponse(Response.error(-30002, "获取文件路径失败"));
            return;
        }
        selectNames.add(path);
        // The dialog is handed to FileUploadCallback, which dismisses it when the upload ends.
        uploadService.uploadFiles(act, selectNames, new FileUploadCallback(callback, progressDialog));

    }

    private Observable<String> copyUriObservable(Activity context, Uri uri) {
        return Observable.create(e -> emitCopiedPath(context, uri, e));

    }

    /**
     * Emits exactly one path per subscription and sends no completion signal.
     */
    private void emitCopiedPath(Activity context, Uri uri, ObservableEmitter<String> e) throws Exception {
        try {
            String path = copyUriToTempFile(context, uri);
            e.onNext(path);

        } catch (Exception ex) {
            e.onError(ex);
        }
    }

    /**
     * Copies the stream in 1024-byte chunks to a fixed name, temp_select_file plus extension, in
     * the app's external files dir. Each pick therefore overwrites the previous copy with the same
     * extension. Any exception is printed and the method returns "".
     */
    private String copyUriToTempFile(Activity context, Uri uri) {
        try {
            ContentResolver contentResolver = context.getContentResolver();
            // Example: image/png gives temp_select_file.png, while a type getExtension does not
            // list, such as application/zip, gives temp_select_file with no extension.
            String extension = getExtension(contentResolver.getType(uri));
            File externalFilesDir = context.getExternalFilesDir(null);

            File tempFile = new File(externalFilesDir, "temp_select_file" + (extension != null ? ("." + extension) : ""));
            InputStream inputStream = contentResolver.openInputStream(uri);
            OutputStream outputStream = new FileOutputStream(tempFile);

            byte[] buffer = new byte[1024];
            int length;
            while ((length = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, length);
            }

            inputStream.close();
            outputStream.close();

            String savedFilePath = tempFile.getAbsolutePath();
            System.out.println("Saved file path: " + savedFilePath);
            return savedFilePath;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Only the six listed MIME types map to an extension; null or any other type gives null.
     */
    private String getExtension(String mimeType) {
        if (mimeType == null) {
            return null;
        }
        switch (mimeType) {
            case "image/jpeg":
                return "jpg";
            case "image/png":
                return "png";
            case "application/pdf":
                return "pdf";
            case "video/mp4":
                return "mp4";
            case "audio/mpeg":
                return "mp3";
            case "text/plain":
                return "txt";
            default:
                return null;
        }
    }

    @Override
    public Response execute(Context context, @NonNull IWebProxy webProxy, String actionName, @Nullable String enterurlAndRefererUrl, @Nullable String callback, @Nullable Map<String, Object> params) {
        // On API 33 and above, the picker opens directly. Below that, WRITE_EXTERNAL_STORAGE is
        // requested first.
        if (Build.VERSION.SDK_INT >= 33) {
            showChooser((Activity) context);
        } else {
            Common.getService(IPermissionService.class).requestPermissionsSimple((FragmentActivity) context,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    new IPermissionService.RequestPermissionListener() {
                        @Override
                        public void onRequestResult(@NonNull String[] requestPermissions, List<String> grantPermissions, List<String> deniedPermissions) {
                            Log.e("verify", "[checkFaceVerifyPermissions().onSuccess()] <requestPermissions=" + requestPermissions + ", deniedList=" + deniedPermissions + ">");

                            // The picker opens from this callback regardless of which permissions
                            // appear as granted or denied.
                            openChooser(ApiSelectFileFromRecent.this, (Activity) context);
                        }

                        @Override
                        public void onPermissionDenied(@NonNull String[] requestPermissions, List<String> deniedPermissions) {
                            // A denial is only logged and no response goes through callback, so
                            // the page keeps the executing status.
                            Log.e("", "[checkFaceVerifyPermissions().onFailure()] <requestPermissions=" + requestPermissions + ", " + deniedPermissions + ">");
                        }
                    });
        }

        // Status 1 means still executing; the outcome follows through callback.
        return Response.create(1, "executing", null);
    }

    static void openChooser(ApiSelectFileFromRecent api, Activity context) {
        api.showChooser(context);
    }

    @Override
    public void setCallback(ResponseCallback callback) {
        this.callback = callback;
    }
}
