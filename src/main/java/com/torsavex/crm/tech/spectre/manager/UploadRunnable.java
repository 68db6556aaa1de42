/*
 * Uploads one file to the "/api/multipart/upload" endpoint as consecutive fixed-length blocks on a
 * worker thread, resuming from the block index stored in the UploadTask. runTask builds the OkHttp
 * client and opens the file, then uploadMultipart signs and posts one block at a time. After each
 * accepted block it saves that part's etag and the next block index to the database, then
 * recurses. When the index passes the block count it hands over to
 * UploadThreadExecutor.completeMulipart. Progress, speed and failures are posted to the request's
 * ProgressListener on the main thread, and pause or error releases the request's slot in the
 * uploading queue.
 */
package com.torsavex.crm.tech.spectre.manager;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.torsavex.crm.tech.spectre.database.MultiPartTask;
import com.torsavex.crm.tech.spectre.database.UploadTask;
import com.torsavex.crm.tech.spectre.database.UploadTaskDatabaseManager;
import com.torsavex.crm.tech.spectre.util.FileUtils;
import com.torsavex.crm.tech.spectre.util.SignUtil;
import com.torsavex.crm.tech.spectre.util.UploadUtils;
import com.cylavik.apm.capture.hook.OkHttp3Aspect;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.Date;
import java.util.HashMap;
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

    private OkHttpClient mOkHttpClient;
    private Request mNetRequest;

    private File mFile;
    private UploadTask mUploadTask;
    private UploadTaskRequest mRequest;

    /**
     * Bound to the main looper, so every ProgressListener callback from this class runs on the UI
     * thread, not the upload thread.
     */
    private Handler mainHandler;

    private long mFileLength;
    /**
     * Zero-based index of the next block to send; the server part number is this plus one.
     */
    private int mCurrentBlock;
    private int mTotalBlockSize;
    private int mBlockLength;
    private ProgressListener mProgressListener;
    private String mBlockMd5;
    private Call mCall;
    /**
     * Bytes counted as sent so far, including whole blocks finished before a resume; drives
     * percent and speed.
     */
    private long mCurrentTransferLength;
    /**
     * Static join point describing the OkHttpClient.Builder.build() call, prepared once in the
     * static initializer and passed to the advice in createOkHttp.
     */
    private static JoinPoint.StaticPart buildJoinPoint = null;

    private String mUrl;
    private long mSpeed;
    private long mLastRecordTime;
    private long mLastRecordBytes;

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("UploadRunnable.java", UploadRunnable.class);
        buildJoinPoint = factory.makeSJP("method-call",factory.makeMethodSig("1", "build",
                "okhttp3.OkHttpClient$Builder", "", "", "", "okhttp3.OkHttpClient"), 201);

    }

    /**
     * Persists the task as soon as the runnable is created. After createMultipart succeeds, this
     * is the step that stores the new uploadId and UPLOADING state.
     */
    public UploadRunnable(@NonNull UploadTaskRequest request) {
        mRequest = request;

        mUploadTask = mRequest.getUploadTask();
        UploadTaskDatabaseManager.getInstance().getAppDatabase().uploadTaskDao().updateUploadTask(mUploadTask);

        mProgressListener = mRequest.getProgressListener();

        mainHandler = new Handler(Looper.getMainLooper());

        mCurrentBlock = mUploadTask.currentBlockIndex;
        mTotalBlockSize = mUploadTask.totalBlockSize;
        mBlockLength = mUploadTask.blockLength;
        mFileLength = mUploadTask.fileSize;
        mUrl = UploadManager.getInstance().getFullUrl("/api/multipart/upload");
        //设置本地的readlength
        setCurrentTransferLength((long) mCurrentBlock * mBlockLength);
    }

    /**
     * The real body of the intercepted build() call; the closure's run() calls it when the advice
     * proceeds.
     */
    static final OkHttpClient buildAroundBody(UploadRunnable uploadRunnable, OkHttpClient.Builder builder, final JoinPoint joinPoint){
        return builder.build();
    }

    /**
     * Builds a client with 60-second connect, write and read timeouts, routing build() through the
     * OkHttp3Aspect around advice.
     */
    private OkHttpClient createOkHttp() {
        try {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.connectTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS);

            // The closure carries this runnable, the builder and a join point for this call, so
            // the advice can run the actual build via buildAroundBody.
            return (OkHttpClient) OkHttp3Aspect.aspectOf().aroundBuild(new UploadRunnable$AjcClosure1(new Object[]{this,builder, Factory.makeJP(buildJoinPoint, this, builder)}).linkClosureAndJoinPoint(4112));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // rethrows the advice's checked Throwable unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * getBody runs first because it reads the block and sets mBlockMd5, which the signature and
     * the headers below both need.
     */
    private Request createRequest() {

        RequestBody body = getBody();
        Request.Builder requestBuilder = new Request.Builder();

        requestBuilder.url(mUrl).post(body);

        Date date = new Date();
        String gmtDate = UploadUtils.getGMTTime(date);
        HashMap<String, String> params = new HashMap<>();

        params.put("X-Gss-Md5", mBlockMd5);
        params.put("X-Gss-Bucket", mUploadTask.bucket);
        params.put("X-Gss-Key", mUploadTask.uploadKey);
        params.put("X-Gss-Part-Number", (mCurrentBlock + 1) + "");
        params.put("X-Gss-Upload-Id", mUploadTask.uploadId);
        // The same five values are signed and then sent as headers, and the Date header carries
        // the same gmtDate the signature used; changing one side without the other changes what
        // the server verifies.
        String sign = SignUtil.authorizationString("POST", "multipart/form-data", gmtDate, "/api/multipart/upload", params, null,
                null);
        requestBuilder.addHeader("X-Gss-Md5", mBlockMd5);
        requestBuilder.addHeader("X-Gss-Bucket", mUploadTask.bucket);
        requestBuilder.addHeader("X-Gss-Key", mUploadTask.uploadKey);
        requestBuilder.addHeader("X-Gss-Part-Number", (mCurrentBlock + 1) + "");
        requestBuilder.addHeader("X-Gss-Upload-Id", mUploadTask.uploadId);
        requestBuilder.addHeader("Authorization", sign);
        requestBuilder.addHeader("Date", gmtDate);
        return requestBuilder.build();
    }

    private RequestBody getBody() {
        // The block starts at index times block length, e.g. block 2 with 1048576-byte blocks
        // reads from offset 2097152.
        byte[] byteBlock = FileUtils.getBlock((long) mCurrentBlock * mBlockLength, mFile, mBlockLength);
        mBlockMd5 = UploadUtils.getMD5String(byteBlock);

        // The block body is given this runnable alongside the bytes.
        UploadBlockBody blockBody = new UploadBlockBody(this, byteBlock);
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("file", mUploadTask.fileName, blockBody);

        return builder.build();
    }

    @Override
    public void run() {
        //设置线程优先级为后台优先级
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
        runTask();
    }

    /**
     * Must run on the worker thread: the file is opened here, before uploadMultipart first reads a
     * block.
     */
    void runTask() {
        mOkHttpClient = createOkHttp();
        mFile = new File(mUploadTask.filePath);
        uploadMultipart();
    }

    private boolean isApiCallFailed(Response response) {
        return response.body() == null || HttpURLConnection.HTTP_OK != response.code();
    }

    /**
     * Returns the "message" field of a JSON error body, or an empty string when there is no body,
     * it cannot be read or parsed, or the field is missing.
     */
    private String getFailMessage(Response response) {
        String message = "";
        if (response.body() != null) {
            try {
                String responseStr = response.body().string();
                JSONObject responseJson = new JSONObject(responseStr);
                message = responseJson.optString("message");
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return message;
    }

    /**
     * A pause and an error both free the uploading slot, which promotes the next waiting request;
     * only the error path notifies the listener.
     */
    private void uploadMultipartFail(String message, int errorCode) {
        mCall = null;

        if (mRequest.isPause()) {
            updateTaskStatus(UploadState.UPLOAD_STATUS_PAUSE);
            UploadThreadExecutor.getInstance().removeUploadingRequest(mRequest);
        } else {
            updateTaskStatus(UploadState.UPLOAD_STATUS_ERROR);
            UploadThreadExecutor.getInstance().removeUploadingRequest(mRequest);
            postFail(message, errorCode);
        }
    }


    private void updateTaskStatus(int uploadStatus) {
        mUploadTask.uploadState = uploadStatus;
        //更新任务所在的状态
        UploadTaskDatabaseManager.getInstance().getAppDatabase().uploadTaskDao().updateUploadTask(mUploadTask);
    }

    private void setCurrentTransferLength(long transferred) {
        mCurrentTransferLength = transferred;
        mLastRecordBytes = mCurrentTransferLength;
    }

    /**
     * Handles one block per call and calls itself for the next, so the pause flag is checked
     * before every block.
     */
    private void uploadMultipart() {
        if (mRequest.isPause()) {
            //检测到暂停
            updateTaskStatus(UploadState.UPLOAD_STATUS_PAUSE);
            UploadThreadExecutor.getInstance().removeUploadingRequest(mRequest);
            return;
        }
        // Completion check: with 4 blocks, after block index 3 succeeds mCurrentBlock becomes 4,
        // and 4 + 1 > 4 triggers completion.
        if (mCurrentBlock + 1 > mTotalBlockSize) {
            //完成分片上传任务
            UploadThreadExecutor.getInstance().completeMulipart(mRequest);
            return;
        }

        try {
            mNetRequest = createRequest();
            mCall = mOkHttpClient.newCall(mNetRequest);
            Response response = mCall.execute();
            // A non-2xx status is reported as a network error with code -1, before the body is
            // looked at.
            if (response == null || !response.isSuccessful()) {
                uploadMultipartFail("网络异常", -1);
                return;
            }
            if (isApiCallFailed(response)) {
                int responseCode = response.code();
                uploadMultipartFail(getFailMessage(response), responseCode);
                return;
            }
            String strBody = response.body().string();
            // An empty 200 body is treated as a failure, which releases the request from the
            // uploading queue.
            if (TextUtils.isEmpty(strBody)) {
                uploadMultipartFail("", response.code());
            } else {
                JSONObject json = new JSONObject(strBody);
                String etag = json.optString("etag");
                //保存本地数据库
                MultiPartTask multiPartTask = new MultiPartTask();
                multiPartTask.partNumber = mCurrentBlock + 1;
                multiPartTask.uploadId = mUploadTask.uploadId;
                multiPartTask.etag = etag;
                UploadTaskDatabaseManager.getInstance().getAppDatabase().uploadTaskDao().saveMultipartTask(multiPartTask);

                mCurrentBlock = mCurrentBlock + 1;
                mUploadTask.currentBlockIndex = mCurrentBlock;

                UploadTaskDatabaseManager.getInstance().getAppDatabase().uploadTaskDao().updateUploadTask(mUploadTask);
                uploadMultipart();
            }

        } catch (Exception e) {
            // IO, JSON and database errors from any step of this block end the upload with code -1
            // and the exception's message.
            uploadMultipartFail(e.getMessage(), -1);
        }
    }

    //post Progress data from thread
    public void uploadProgress(int readLength) {
        // Example: 5242880 of 20971520 bytes gives 1.0f * 5242880 / 20971520 * 100 = 25 percent.
        mCurrentTransferLength += readLength;
        long transferred = mCurrentTransferLength;
        int progress = (int) (1.0f * transferred / mFileLength * 100);
        //更新百分比
        mUploadTask.percent = progress;

        long currentTime = System.currentTimeMillis();
        // The first call only stamps the start time, so speed stays at its last value (initially
        // 0) until a full second has passed.
        if (mLastRecordTime == 0L) {
            mLastRecordTime = currentTime;
        }
        long interval = currentTime - mLastRecordTime;
        if (interval >= 1000) {
            long byteIncrement = transferred - mLastRecordBytes;
            // Bytes per second over the last interval of at least one second, e.g. 300000 bytes in
            // 1500 ms gives 200000.
            mSpeed = (byteIncrement * 1000L / interval);
            mLastRecordTime = currentTime;
            mLastRecordBytes = transferred;
        }
        // The percent is captured now, but mSpeed is read when the main thread runs the post.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (null != mProgressListener) {
                    mProgressListener.onProgress(mUploadTask, progress, mSpeed);
                }
            }
        });
    }

    private void postFail(final String message, final int code) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mProgressListener != null) {
                    mProgressListener.onUploadFail(mUploadTask, message, code);
                }
            }
        });
    }
}
