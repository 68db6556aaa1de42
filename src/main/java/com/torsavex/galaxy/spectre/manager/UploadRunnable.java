/*
 * Uploads one file to the multipart endpoint part by part on a pool thread, resuming from the part
 * index stored in the task. Each pass of uploadMultipart checks the pause flag and builds a signed
 * POST for the current part through createRequest and getBody. On success it saves the part's
 * etag, advances the stored index and calls itself for the next part. When the index reaches the
 * total, control passes to the executor's complete step. Pauses and failures save the task state
 * and free the executor slot, and progress and failure callbacks are posted to the main thread.
 */
package com.torsavex.galaxy.spectre.manager;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.torsavex.awesome.file.upload.spectre.database.MultiPartTask;
import com.torsavex.awesome.file.upload.spectre.database.UploadTask;
import com.torsavex.awesome.file.upload.spectre.database.UploadTaskDatabaseManager;
import com.torsavex.galaxy.spectre.util.FileUtils;
import com.torsavex.galaxy.spectre.util.SignUtil;
import com.torsavex.crm.tech.spectre.util.UploadUtils;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 分块依次上传文件
 */

public class UploadRunnable implements Runnable {

    /**
     * Zero-based index of the next part to send; the part number sent to the server is this value
     * plus one.
     */
    private int mCurrentBlock;//当前第几块
    private int mTotalBlockSize;//总的段数
    private int mBlockLength;//每段的长度
    private long mCurrentTransferLength;//已经传输的长度
    private long mFileLength;//文件总的大小
    private String mUrl;
    private Request mNetRequest;
    private Call mCall;
    private OkHttpClient mOkHttpClient;
    private File mFile;
    private UploadTaskRequest mRequest;
    private ProgressListener mProgressListener;
    private UploadTask mUploadTask;
    private Handler mainHandler;
    /**
     * Set by getBody for the part being built and read by createRequest for the MD5 header, so the
     * body must be built before the headers.
     */
    private String mBlockMd5;

    //速度
    private long mLastRecordTime;
    /**
     * Transfer length at the start of the current speed window; setCurrentTransferLength seeds it
     * so bytes from earlier runs are not counted as speed.
     */
    private long mLastRecordBytes;
    /**
     * Last computed rate in bytes per second; it stays 0 until the first window of at least one
     * second closes.
     */
    private long mSpeed;


    /**
     * Copies the resume state from the stored task, so a task with a saved index continues from
     * that part instead of part one.
     */
    public UploadRunnable(UploadTaskRequest request) {
        mRequest = request;
        mUploadTask = mRequest.getUploadTask();
        //上传之前先更新数据库中的任务
        UploadTaskDatabaseManager.getInstance().getAppDatabase().uploadTaskDao().updateUploadTask(mUploadTask);
        mProgressListener = mRequest.getProgressListener();
        // Callbacks go through the main looper so listeners run on the UI thread, not the pool
        // thread.
        mainHandler = new Handler(Looper.getMainLooper());
        mCurrentBlock = mUploadTask.currentBlockIndex;
        mTotalBlockSize = mUploadTask.totalBlockSize;
        mBlockLength = mUploadTask.blockLength;
        mFileLength = mUploadTask.fileSize;
        mUrl = UploadManager.getInstance().getFullUrl("/api/multipart/upload");
        //已经上传的分块计入进度
        setCurrentTransferLength((long) mCurrentBlock * mBlockLength);
    }

    @Override
    public void run() {
        // Background priority keeps the blocking network and file work from competing with the UI
        // thread.
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
        runTask();
    }

    void runTask() {
        // A fresh client with 60-second connect, write and read timeouts is built for each run.
        mOkHttpClient = createOkHttp();
        mFile = new File(mUploadTask.filePath);
        uploadMultipart();
    }

    /**
     * 上传分块
     */
    private void uploadMultipart() {
        // The pause flag is checked here before each part is sent.
        if (mRequest.isPause()) {
            updateTaskStatus(UploadState.UPLOAD_STATUS_PAUSE);
            //暂停的时候需要将其从正在上传的队列中移除
            UploadThreadExecutor.getInstance().removeUploadingRequest(mRequest);
            return;
        }
        //上传结束
        if (mCurrentBlock + 1 > mTotalBlockSize) {
            //全部上传成功了，调用complete接口
            UploadThreadExecutor.getInstance().completeMulipart(mRequest);
            return;
        }
        // Example: with 4 parts, after index 3 succeeds the index becomes 4 and the next call
        // takes the complete branch above; otherwise the current part is sent synchronously on
        // this thread.
        try {
            mNetRequest = createRequest();
            mCall = mOkHttpClient.newCall(mNetRequest);
            // execute blocks this thread; any exception from it or from building the body falls to
            // the catch below and is reported with code -1.
            Response response = mCall.execute();
            //只有成功之后才可以记录断点续传点
            if (null != response && response.isSuccessful()) {
                // Inside the 2xx branch, any code other than exactly 200, such as 204, or a
                // missing body is still handled as a failure, with the server's message.
                if (isApiCallFailed(response)) {
                    int errorCode = response.code();
                    uploadMultipartFail(getFailMessage(response), errorCode);
                } else {
                    // The body can be read only once, so it is read here into a string; the
                    // empty-body case below reports an empty message.
                    String responseString = response.body().string();
                    // An empty success body is treated as a failure without saving the part.
                    if (!TextUtils.isEmpty(responseString)) {
                        JSONObject responseJson = new JSONObject(responseString);
                        // optString yields an empty string when the response has no etag, and the
                        // part is still saved with it.
                        String etag = responseJson.optString("etag");
                        MultiPartTask task = new MultiPartTask();
                        //数据库存储数据的顺序是从1开始，而这里是从0开始
                        task.partNumber = mCurrentBlock + 1;
                        task.uploadId = mUploadTask.uploadId;
                        task.etag = etag;
                        // The etag row is written before the index advances, so the stored index
                        // never points past a part without a saved etag.
                        UploadTaskDatabaseManager.getInstance().getAppDatabase().uploadTaskDao().saveMultipartTask(task);
                        mCurrentBlock++;
                        mUploadTask.currentBlockIndex = mCurrentBlock;
                        // Persisting the advanced index is what lets a later run resume at the
                        // next part.
                        UploadTaskDatabaseManager.getInstance().getAppDatabase().uploadTaskDao().updateUploadTask(mUploadTask);
                        //继续上传
                        uploadMultipart();
                    } else {
                        uploadMultipartFail("", response.code());
                    }
                }
            } else {
                //网络错误或者服务端返回失败的状态码
                if (null != response) {
                    uploadMultipartFail(getFailMessage(response), response.code());
                } else {
                    uploadMultipartFail("网络异常", -1);
                }
            }

        } catch (Exception e) {
            // e.getMessage() may be null, and that value is passed on unchanged as the failure
            // message.
            uploadMultipartFail(e.getMessage(), -1);
        }
    }

    /**
     * 分块上传失败时更新任务状态并通知回调
     */
    private void uploadMultipartFail(final String failMessage, final int failCode) {
        // Clearing the reference marks that no request is in flight.
        mCall = null;
        // A failure seen after a pause was requested, such as a dropped connection, is recorded as
        // a pause, and no failure callback is fired.
        if (mRequest.isPause()) {
            updateTaskStatus(UploadState.UPLOAD_STATUS_PAUSE);
            UploadThreadExecutor.getInstance().removeUploadingRequest(mRequest);
            return;
        }
        // Otherwise the error state is saved and the slot freed, which also starts the next
        // waiting upload, before the listener is told on the main thread.
        updateTaskStatus(UploadState.UPLOAD_STATUS_ERROR);
        UploadThreadExecutor.getInstance().removeUploadingRequest(mRequest);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mProgressListener != null) {
                    mProgressListener.onUploadFail(mUploadTask, failMessage, failCode);
                }
            }
        });
    }

    /**
     * 获取返回时失败数据
     */
    private String getFailMessage(Response response) {
        // Parses the error body as JSON and returns its "message" field; an unreadable or non-JSON
        // body, or JSON without that field, gives an empty string.
        if (null != response.body()) {
            try {
                String failMessage = response.body().string();
                JSONObject failMessageObject = new JSONObject(failMessage);
                failMessage = failMessageObject.optString("message");
                return failMessage;
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * 更新上传的状态
     */

    private void updateTaskStatus(int uploadState) {
        // Writes the whole task row, so in-memory changes such as percent are saved along with the
        // state.
        mUploadTask.uploadState = uploadState;
        UploadTaskDatabaseManager.getInstance().getAppDatabase().uploadTaskDao().updateUploadTask(mUploadTask);
    }

    private OkHttpClient createOkHttp() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS);
        return builder.build();
    }

    /**
     * 创建请求
     */
    private Request createRequest() {
        // getBody runs first because it reads the part and sets mBlockMd5, which the headers below
        // need.
        RequestBody requestBodys = getBody();
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(mUrl);
        requestBuilder.post(requestBodys);
        String contentType = "multipart/form-data";
        String method = "POST";
        String date = UploadUtils.getGMTTime(new Date());
        String path = "/api/multipart/upload";
        // The signed header map must hold the same names and values as the headers added below;
        // changing one set without the other makes the signature cover data other than what is
        // sent.
        HashMap<String, String> headers = new HashMap<>();
        headers.put("X-Gss-Md5", mBlockMd5);
        headers.put("X-Gss-Bucket", mUploadTask.bucket);
        headers.put("X-Gss-Key", mUploadTask.uploadKey);
        headers.put("X-Gss-Part-Number", "" + (mCurrentBlock + 1));
        headers.put("X-Gss-Upload-Id", mUploadTask.uploadId);
        // The signature covers method, content type, date, path and these headers; the two
        // trailing arguments are passed as null.
        String authorization = SignUtil.authorizationString(method, contentType, date, path, headers, null, null);
        requestBuilder.addHeader("X-Gss-Md5", mBlockMd5);
        requestBuilder.addHeader("X-Gss-Bucket", mUploadTask.bucket);
        requestBuilder.addHeader("X-Gss-Key", mUploadTask.uploadKey);
        requestBuilder.addHeader("X-Gss-Part-Number", "" + (mCurrentBlock + 1));
        requestBuilder.addHeader("X-Gss-Upload-Id", mUploadTask.uploadId);
        requestBuilder.addHeader("Authorization", authorization);
        // The date sent is the same string that was signed, so it is computed once above.
        requestBuilder.addHeader("Date", date);
        return requestBuilder.build();
    }


    private RequestBody getBody() {
        int currentBlock = mCurrentBlock;
        int blockLength = mBlockLength;
        // Reads the part at offset index times part length; for example, index 2 with
        // 1,048,576-byte parts starts at byte 2,097,152.
        byte[] uploadBlock = FileUtils.getBlock((long) currentBlock * blockLength, mFile, mBlockLength);
        // The MD5 is over the raw part bytes, not over the multipart envelope.
        mBlockMd5 = UploadUtils.getMD5String(uploadBlock);
        UploadBlockBody uploadMultipartBody = new UploadBlockBody(this, uploadBlock);
        //创建requestbody
        MultipartBody.Builder bodyBuilder = new MultipartBody.Builder();
        bodyBuilder.setType(MultipartBody.FORM);
        bodyBuilder.addFormDataPart("file", mUploadTask.fileName, uploadMultipartBody);
        return bodyBuilder.build();
    }


    /**
     * 上传是否失败
     */
    private boolean isApiCallFailed(Response response) {
        return null == response.body() || 200 != response.code();
    }

    /**
     * Resets the speed baseline along with the total; for example, resuming at index 3 with
     * 1,048,576-byte parts starts both at 3,145,728 bytes.
     */
    private void setCurrentTransferLength(long currentTransferLength) {
        mCurrentTransferLength = currentTransferLength;
        mLastRecordBytes = mCurrentTransferLength;
    }

    //上传进度更改通知
    public void uploadProgress(int byteLength) {
        // Bytes are added to the resumed total, so progress covers the whole file, not just the
        // part.
        mCurrentTransferLength += byteLength;
        // Truncated percent of the file, so 3,145,728 of 10,485,760 bytes gives 30; the percent is
        // kept in memory here and reaches the database with the next task update.
        final int progress = (int) (mCurrentTransferLength * 1f / mFileLength * 100);
        //存储进度变更
        mUploadTask.percent = progress;
        long currentTimeMillis = System.currentTimeMillis();
        // The first call only starts the timing window, and speed keeps its previous value until a
        // second has passed.
        if (mLastRecordTime == 0) {
            mLastRecordTime = currentTimeMillis;
        }
        if (currentTimeMillis - mLastRecordTime >= 1000) {
            long currentRecordBytes = mCurrentTransferLength;
            // Bytes per second over the window; for example, 2,500,000 bytes in 1,250 ms gives
            // 2,000,000.
            mSpeed = ((currentRecordBytes - mLastRecordBytes) * 1000) / ((currentTimeMillis - mLastRecordTime));
            mLastRecordTime = currentTimeMillis;
            mLastRecordBytes = currentRecordBytes;
        }
        // progress is captured when the task is posted, while mSpeed is read when the main thread
        // runs it, so it may be a newer value.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (null != mProgressListener) {
                    mProgressListener.onProgress(mUploadTask, progress, mSpeed);
                }
            }
        });
    }
}
