/*
 * Uploads one file as numbered parts of a multipart upload on a pool thread, one signed POST per
 * block, saving each returned etag and the advanced block index so a later run resumes from there.
 * run builds the client, then uploadNextBlock repeats until the index passes the block count and
 * hands the request to completeUpload. Failure or cancellation saves the task's state and releases
 * the request from the executor; errors and progress reach the listener through a main-thread
 * Handler.
 */
package com.torsavex.awesome.file.upload.spectre.manager;

import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.text.TextUtils;

import com.torsavex.awesome.apmcapture.hook.OkHttp3Aspect;
import com.torsavex.awesome.file.upload.spectre.database.MultiPartTask;
import com.torsavex.awesome.file.upload.spectre.database.UploadTask;
import com.torsavex.awesome.file.upload.spectre.database.UploadTaskDatabaseManager;
import com.torsavex.awesome.file.upload.spectre.util.FileUtils;
import com.torsavex.awesome.file.upload.spectre.util.SignUtil;
import com.torsavex.awesome.file.upload.spectre.util.UploadUtils;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONException;
import org.json.JSONObject;

public class UploadRunnable implements Runnable {
    private static JoinPoint.StaticPart buildClientPart;
    private UploadTaskRequest uploadTaskRequest;
    private UploadTask uploadTask;
    private ProgressListener listener;
    private Handler handler;
    private File file;
    private int blockLength;
    /**
     * Zero-based index of the next block; its part number on the server is this plus one.
     */
    private int currentBlockIndex;
    private int totalBlockSize;
    private long fileSize;
    private String uploadUrl;
    /**
     * MD5 of the block being sent, set by buildRequestBody and then read for the headers.
     */
    private String blockMd5;
    private Call call;
    private Request request;
    private OkHttpClient httpClient;
    // 速度回调
    private long bytesUploaded;
    /**
     * Byte total at the last speed sample; bytesUploaded minus this is what the sample window
     * sent.
     */
    private long lastReportedBytes;
    private long uploadSpeed;
    private long lastSpeedTime;

    static {
        initJoinPoints();
    }

    // OkHttpClient.Builder.build() 调用点的切面信息
    private static void initJoinPoints() {
        Factory factory = new Factory("UploadRunnable.java", UploadRunnable.class);
        buildClientPart = factory.makeSJP("method-call",
                factory.makeMethodSig("11", "build", "okhttp3.OkHttpClient$Builder", "", "", "", "okhttp3.OkHttpClient"), 209);
    }

    public UploadRunnable(UploadTaskRequest uploadTaskRequest) {
        this.uploadTaskRequest = uploadTaskRequest;
        this.uploadTask = uploadTaskRequest.getUploadTask();
        // Saves the task as handed in, including an uploadId the executor may have just set on it.
        UploadTaskDatabaseManager.getInstance().getAppDatabase().uploadTaskDao().updateUploadTask(uploadTask);
        this.listener = uploadTaskRequest.getListener();
        this.handler = new Handler(Looper.getMainLooper());
        this.currentBlockIndex = uploadTask.currentBlockIndex;
        this.totalBlockSize = uploadTask.totalBlockSize;
        this.blockLength = uploadTask.blockLength;
        this.fileSize = uploadTask.fileSize;
        // 构建完整的URL
        this.uploadUrl = UploadManager.getInstance().buildUrl("/api/multipart/upload");
        // Progress starts at the first unsent block, e.g. index 3 with 1048576-byte blocks gives
        // 3145728, so percent resumes rather than restarting at zero.
        resetProgress(currentBlockIndex * blockLength);
    }

    @Override
    public void run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        initUpload();
    }

    void initUpload() {
        // Client and file must exist before the first block, since uploadNextBlock and
        // buildRequestBody use them.
        httpClient = createHttpClient();
        file = new File(uploadTask.filePath);
        uploadNextBlock();
    }

    private void uploadNextBlock() {
        // Cancellation is read here, before each block, and in fail; this class does not abort a
        // block already in flight.
        if (uploadTaskRequest.isCancelled()) {
            setUploadState(3);
            UploadThreadExecutor.getInstance().release(uploadTaskRequest);
            return;
        }
        // With 4 blocks, after index 3 succeeds the index is 4 and 4 + 1 > 4, so the request goes
        // to completeUpload.
        if (currentBlockIndex + 1 > totalBlockSize) {
            UploadThreadExecutor.getInstance().completeUpload(uploadTaskRequest);
            return;
        }
        try {
            request = buildRequest();
            call = httpClient.newCall(request);
            Response response = call.execute();
            // An empty body on a successful response is treated as a failure without advancing,
            // which releases the task from the running queue.
            if (null != response && response.isSuccessful()) {
                // isSuccessful accepts any 2xx, but only a 200 with a body counts here, so e.g. a
                // 201 fails with the server's message.
                if (isErrorResponse(response)) {
                    int code = response.code();
                    fail(parseErrorMessage(response), code);
                } else {
                    String json = response.body().string();
                    if (!TextUtils.isEmpty(json)) {
                        JSONObject jsonObject = new JSONObject(json);
                        String etag = jsonObject.optString("etag");
                        MultiPartTask multiPartTask = new MultiPartTask();
                        multiPartTask.partNumber = currentBlockIndex + 1;
                        multiPartTask.uploadId = uploadTask.uploadId;
                        multiPartTask.etag = etag;
                        UploadTaskDatabaseManager.getInstance().getAppDatabase().uploadTaskDao().saveMultipartTask(multiPartTask);
                        currentBlockIndex += 1;
                        uploadTask.currentBlockIndex = currentBlockIndex;
                        // The index is saved before the next block, so a restart resumes after the
                        // last part whose etag is stored.
                        UploadTaskDatabaseManager.getInstance().getAppDatabase().uploadTaskDao().updateUploadTask(uploadTask);
                        uploadNextBlock();
                    } else {
                        fail("", response.code());
                    }
                }
            } else if (response != null) {
                fail(parseErrorMessage(response), response.code());
            } else {
                fail("网络异常", -1);
            }
        } catch (Exception e) {
            // Any exception, such as a read failure or malformed JSON, ends the upload with code
            // -1 and its message.
            fail(e.getMessage(), -1);
        }
    }

    private void fail(String message, int code) {
        call = null;
        // A cancelled request gets state 3 and no error callback, even when a real error led here.
        if (uploadTaskRequest.isCancelled()) {
            setUploadState(3);
            UploadThreadExecutor.getInstance().release(uploadTaskRequest);
            return;
        }
        setUploadState(4);
        // Release comes before the error is posted, so the next pending request may start before
        // the listener hears of this failure.
        UploadThreadExecutor.getInstance().release(uploadTaskRequest);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onUploadError(uploadTask, message, code);
                }
            }
        });
    }

    private String parseErrorMessage(Response response) {
        if (response.body() != null) {
            try {
                // A response body can be read only once, so nothing may consume it before this.
                String message = response.body().string();
                JSONObject jsonObject = new JSONObject(message);
                return jsonObject.optString("message");
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    private void setUploadState(int status) {
        // Sets the state in memory, then passes the whole task to the update, saving any other
        // changed fields too.
        uploadTask.uploadState = status;
        UploadTaskDatabaseManager.getInstance().getAppDatabase().uploadTaskDao().updateUploadTask(uploadTask);
    }

    private OkHttpClient createHttpClient() {
        try {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();

            // 设置超时时间
            builder.connectTimeout(60L, TimeUnit.SECONDS)
                    .writeTimeout(60L, TimeUnit.SECONDS)
                    .readTimeout(60L, TimeUnit.SECONDS);
            // 经 OkHttp3Aspect 织入后再构建 OkHttpClient
            JoinPoint joinPoint = Factory.makeJP(buildClientPart, this, builder);
            // The build runs through OkHttp3Aspect.aroundBuild, which gets a closure over
            // runnable, builder and join point; proceeding from it reaches buildClient and the
            // real builder.build.
            OkHttp3Aspect aspect = OkHttp3Aspect.aspectOf();
            Object[] state = {this, builder, joinPoint};
            return (OkHttpClient) aspect.aroundBuild(new UploadRunnable$AjcClosure1(state).linkClosureAndJoinPoint(4112));
        } catch (Throwable throwable) {
            // sneakyThrow rethrows the throwable as it is; the throw keyword here only satisfies
            // the return path.
            throw sneakyThrow(throwable);
        }
    }

    static final OkHttpClient buildClient(UploadRunnable runnable, OkHttpClient.Builder builder, JoinPoint joinPoint) {
        return builder.build();
    }

    private Request buildRequest() {
        // The body goes first because it computes blockMd5, which the headers need.
        RequestBody requestBody = buildRequestBody();
        Request.Builder builder = new Request.Builder().url(uploadUrl).post(requestBody);
        String date = UploadUtils.formatDate(new Date());
        Map<String, String> headers = new HashMap<>();
        // The signature covers this map, so each header added below repeats the same value.
        headers.put("X-Gss-Md5", blockMd5);
        headers.put("X-Gss-Bucket", uploadTask.bucket);
        headers.put("X-Gss-Key", uploadTask.uploadKey);
        headers.put("X-Gss-Part-Number", "" + (currentBlockIndex + 1));
        headers.put("X-Gss-Upload-Id", uploadTask.uploadId);
        String signature = SignUtil.buildSignature("POST", "multipart/form-data", date, "/api/multipart/upload", headers, null, null);
        builder.addHeader("X-Gss-Md5", blockMd5);
        builder.addHeader("X-Gss-Bucket", uploadTask.bucket);
        builder.addHeader("X-Gss-Key", uploadTask.uploadKey);
        builder.addHeader("X-Gss-Part-Number", "" + (currentBlockIndex + 1));
        builder.addHeader("X-Gss-Upload-Id", uploadTask.uploadId);
        builder.addHeader("Authorization", signature);
        builder.addHeader("Date", date);
        return builder.build();
    }

    private RequestBody buildRequestBody() {
        // e.g. index 2 with 524288-byte blocks starts at byte 1048576.
        int start = currentBlockIndex * blockLength;
        byte[] fileContent = FileUtils.readChunk(start, file, blockLength);
        blockMd5 = UploadUtils.getMd5(fileContent);
        UploadBlockBody fileBody = new UploadBlockBody(this, fileContent);
        MultipartBody.Builder bodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        bodyBuilder.addFormDataPart("file", uploadTask.fileName, fileBody);
        return bodyBuilder.build();
    }

    private boolean isErrorResponse(Response response) {
        return response.body() == null || 200 != response.code();
    }

    private void resetProgress(long offset) {
        this.bytesUploaded = offset;
        this.lastReportedBytes = this.bytesUploaded;
    }

    public void addProgress(int count) {
        bytesUploaded += count;
        // e.g. 3145728 of 10485760 bytes gives 30; the float step keeps the fraction before
        // scaling.
        int percent = (int) (bytesUploaded * 1.0f / fileSize * 100);
        uploadTask.percent = percent;
        // 计算上传速度
        long now = System.currentTimeMillis();
        // The first call only starts the clock, so speed stays as it was until a full second has
        // passed.
        if (lastSpeedTime == 0) {
            lastSpeedTime = now;
        }
        if (now - lastSpeedTime >= 1000) {
            long diff = bytesUploaded - lastReportedBytes;
            // Bytes per second, e.g. 512000 bytes over 1250 ms gives 409600.
            uploadSpeed = (diff * 1000) / (now - lastSpeedTime);
            lastSpeedTime = now;
            lastReportedBytes = bytesUploaded;
        }
        // percent is captured now, but uploadSpeed is read when the main thread runs this, so it
        // may hold a newer sample.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (null != listener) {
                    listener.onProgress(uploadTask, percent, uploadSpeed);
                }
            }
        });
    }

    // 原样抛出切面中的受检异常
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure removes the cast at run time, so a checked throwable leaves without being
        // wrapped.
        throw (T) thrown;
    }
}
