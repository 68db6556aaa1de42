/*
 * Schedules file uploads under a limit on how many run at once, one by default, and holds extra
 * requests in a waiting queue. A request that gets a slot first obtains an upload id through
 * createMultipart if it has none, then runs an UploadRunnable on the thread pool. That runnable
 * calls completeMulipart when all parts are sent, or removeUploadingRequest on pause or failure.
 * Freeing a slot through removeUploadingRequest or createMultipartFail calls loopNextRequest,
 * which moves the next waiting request into the uploading queue and starts it. Requests are
 * matched by group and task id, so duplicates are dropped or merged.
 */
package com.torsavex.galaxy.spectre.manager;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.torsavex.awesome.file.upload.spectre.database.MultiPartTask;
import com.torsavex.awesome.file.upload.spectre.database.UploadTask;
import com.torsavex.awesome.file.upload.spectre.database.UploadTaskDatabaseManager;
import com.torsavex.galaxy.spectre.model.MultipartCreatModel;
import com.torsavex.galaxy.spectre.network.ResponseCallback;

import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * 创建多线程分组上传
 * <p>
 * 1。创建一个UploadTaskRequest请求队列，存放每个任务的请求。
 * 2。同一时间最多只有mUploadingSizeAtTheSameTime个文件在上传，一个文件上传结束之后，再继续开启下一个文件的上传
 */

public class UploadThreadExecutor {

    /**
     * Read on each add and each loop; raising it does not start waiting requests until the next
     * add or freed slot.
     */
    private int mUploadingSizeAtTheSameTime = 1;//最多同时上传数量
    private ThreadPoolExecutor mMultiPartThreadPool;//上传线程池
    //上传请求的任务，包含任务数据和进度回调
    private BlockingQueue<UploadTaskRequest> mUploadingRequestList;
    //等待上传的任务
    private BlockingQueue<UploadTaskRequest> mWaitingRequestList;


    /**
     * Holder idiom: the instance is built on the first getInstance call, and class initialization
     * makes that thread-safe.
     */
    private static class UploadManagerHolder {
        private static final UploadThreadExecutor uploadManager = new UploadThreadExecutor();
    }

    public static UploadThreadExecutor getInstance() {
        return UploadManagerHolder.uploadManager;
    }

    private UploadThreadExecutor() {
        int cpuCount = Runtime.getRuntime().availableProcessors();
        //核心线程数最多为3
        int mCorePoolSize = cpuCount > 3 ? 3 : cpuCount;
        int mMaxThreadSize = cpuCount;
        mUploadingRequestList = new LinkedBlockingQueue<UploadTaskRequest>();
        mWaitingRequestList = new LinkedBlockingQueue<UploadTaskRequest>();
        BlockingQueue<Runnable> processQueue = new LinkedBlockingQueue<>();
        // With an unbounded work queue, ThreadPoolExecutor queues work beyond the core size
        // instead of adding threads.
        mMultiPartThreadPool = new ThreadPoolExecutor(mCorePoolSize, mMaxThreadSize, 1, TimeUnit.SECONDS, processQueue);

    }

    /**
     * 添加一个新的任务的request
     */
    public synchronized void addMultiBlockRequest(UploadTaskRequest multiBlockRequest) {
        if (multiBlockRequest == null) {
            return;
        }
        //该任务已经在上传中就不用添加
        for (UploadTaskRequest request : mUploadingRequestList) {
            if (compareUploadTask(request.getUploadTask(), multiBlockRequest.getUploadTask())) {
                return;
            }
        }
        // Example with the default limit of 1: the first request starts and a second goes to the
        // waiting queue.
        if (mUploadingRequestList.size() < mUploadingSizeAtTheSameTime) {
            mUploadingRequestList.add(multiBlockRequest);
            creatUploadTask(multiBlockRequest);
        } else {
            //如果已经有任务了，则将其添加到未上传队列中
            addToWaitingRequest(multiBlockRequest);
        }
    }

    /**
     * 轮循下一个任务
     */
    public synchronized void loopNextRequest() {
        // Starts at most one waiting request per call, in arrival order.
        if (mUploadingRequestList != null && mUploadingRequestList.size() < mUploadingSizeAtTheSameTime) {
            //需要从等待队列中拿出下一个任务
            if (mWaitingRequestList != null && !mWaitingRequestList.isEmpty()) {
                //从队列中取出一条
                try {
                    // take is reached only after the empty check, under this method's lock.
                    UploadTaskRequest next = mWaitingRequestList.take();
                    mUploadingRequestList.add(next);
                    creatUploadTask(next);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 从正在上传的队列中删除这个任务
     */
    public void removeUploadingRequest(UploadTaskRequest seletedUploadTaskRequest) {
        // Removing and then looping means each pause or failure path in UploadRunnable hands the
        // freed slot to the next waiting request.
        if (mUploadingRequestList != null) {
            mUploadingRequestList.remove(seletedUploadTaskRequest);
        }
        loopNextRequest();
    }

    /**
     * 开始创建上传流程
     */
    private void creatUploadTask(UploadTaskRequest multiBlockRequest) {
        UploadTask uploadTask = multiBlockRequest.getUploadTask();
        //获取任务的uploadId
        String uploadId = uploadTask == null ? "" : uploadTask.uploadId;
        //设置上传需要的签名信息
        UploadManager.getInstance().setSigningSecretKey(uploadTask.secretKey);
        UploadManager.getInstance().setSigningAccessKey(uploadTask.accessKey);
        // An empty upload id means one is created first; a stored id resumes from the saved part
        // index.
        if (TextUtils.isEmpty(uploadId)) {
            //如果为空先去创建分片上传任务
            createMultipart(multiBlockRequest);
        } else {
            //已有uploadId，继续上传剩余的分块
            ProgressListener progressListener = multiBlockRequest.getProgressListener();
            if (progressListener != null) {
                progressListener.onStart(uploadTask);
            }
            mMultiPartThreadPool.execute(new UploadRunnable(multiBlockRequest));
        }
    }

    /**
     * 创建上传分段任务
     */
    private void createMultipart(final UploadTaskRequest multiBlockRequest) {
        final UploadTask uploadTask = multiBlockRequest.getUploadTask();
        final ProgressListener progressListener = multiBlockRequest.getProgressListener();
        // The uploading state is set only in memory here; UploadRunnable's constructor saves the
        // task, including this state and the new upload id.
        uploadTask.uploadState = UploadState.UPLOAD_STATUS_UPLOADING;
        if (progressListener != null) {
            progressListener.onStart(uploadTask);
        }
        UploadManager.getInstance().createMultipart(uploadTask.bucket, uploadTask.uploadKey,
                uploadTask.fileName, uploadTask.acl, new ResponseCallback<MultipartCreatModel>() {
                    @Override
                    protected void onSuccess(MultipartCreatModel multipartCreatModel) {
                        // A null model is handled like a failure, with code -1.
                        if (multipartCreatModel == null) {
                            createMultipartFail(multiBlockRequest, "创建分片上传任务失败", -1);
                            return;
                        }
                        // The id must be set before the runnable is built, because its requests
                        // and saved parts are keyed on it.
                        uploadTask.uploadId = multipartCreatModel.mUploadId;
                        //开始上传分块数据
                        mMultiPartThreadPool.execute(new UploadRunnable(multiBlockRequest));
                    }

                    @Override
                    protected void onFail(int errorCode, String message) {
                        createMultipartFail(multiBlockRequest, message, errorCode);
                    }
                });
    }

    /**
     * complete分片上传
     */
    public void completeMulipart(final UploadTaskRequest multiBlockRequest) {
        final UploadTask uploadTask = multiBlockRequest.getUploadTask();
        final ProgressListener listener = multiBlockRequest.getProgressListener();
        //获取到数据库中的所有数据
        final List<MultiPartTask> partTaskList = UploadTaskDatabaseManager.getInstance().getAppDatabase().
                uploadTaskDao().getTaskAllMultiPart(uploadTask.uploadId);
        // The parts are read from the database by upload id and sent as a JSON array holding the
        // part numbers and etags that UploadRunnable saved.
        UploadManager.getInstance().completeMulipart(uploadTask, JSON.toJSONString(partTaskList),
                new ResponseCallback<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        // The thumbnail fields come from "cover_key", "width" and "height"; a body
                        // that is not JSON leaves them unchanged, and the upload still proceeds as
                        // finished.
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            String coverKey = jsonObject.optString("cover_key");
                            int width = jsonObject.optInt("width");
                            int height = jsonObject.optInt("height");
                            uploadTask.thumbnail = getDownloadUrl(coverKey, uploadTask.bucket);
                            uploadTask.thumbnailCoverKey = coverKey;
                            uploadTask.thumbnailHeight = height;
                            uploadTask.thumbnailWidth = width;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        //将签名信息设置进去
                        uploadTask.mDownloadUrl = getDownloadUrl(uploadTask.uploadKey, uploadTask.bucket);
                        // The signed link is valid for 24 × 3600 × 1000 = 86,400,000 ms from now.
                        uploadTask.mSignedUrl = UploadManager.getInstance().getSignedDownloadUrl(uploadTask.bucket,
                                uploadTask.uploadKey, uploadTask.accessKey, uploadTask.secretKey,
                                System.currentTimeMillis() + 24 * 3600 * 1000, true);
                        // Hands the finished request, its stored parts and the listener to
                        // UploadManager.
                        UploadManager.getInstance().deleteUploadedTask(multiBlockRequest, partTaskList, listener);
                    }

                    @Override
                    protected void onFail(int errorCode, String message) {
                        // If a pause was requested meanwhile, only the pause state is saved and no
                        // failure is reported.
                        if (multiBlockRequest.isPause()) {
                            uploadTask.uploadState = UploadState.UPLOAD_STATUS_PAUSE;
                            UploadTaskDatabaseManager.getInstance().getAppDatabase().
                                    uploadTaskDao().updateUploadTask(uploadTask);
                            return;
                        }
                        // Otherwise the error is saved and the slot freed, which starts the next
                        // waiting upload, before the listener is told.
                        uploadTask.uploadState = UploadState.UPLOAD_STATUS_ERROR;
                        UploadTaskDatabaseManager.getInstance().getAppDatabase().
                                uploadTaskDao().updateUploadTask(uploadTask);
                        removeUploadingRequest(multiBlockRequest);
                        if (listener != null) {
                            listener.onUploadFail(uploadTask, message, errorCode);
                        }
                    }
                });
    }

    /**
     * 创建分片上传任务失败
     */
    private void createMultipartFail(UploadTaskRequest multiBlockRequest, String message, int errorCode) {
        UploadTask uploadTask = multiBlockRequest.getUploadTask();
        ProgressListener progressListener = multiBlockRequest.getProgressListener();
        // Unlike UploadRunnable, this calls the listener directly on the callback's thread, before
        // the state is saved.
        uploadTask.uploadState = UploadState.UPLOAD_STATUS_ERROR;
        if (progressListener != null) {
            progressListener.onUploadFail(uploadTask, message, errorCode);
        }
        UploadTaskDatabaseManager.getInstance().getAppDatabase().uploadTaskDao().updateUploadTask(uploadTask);
        mUploadingRequestList.remove(multiBlockRequest);
        loopNextRequest();
    }

    /**
     * 添加到等待队列
     */
    public void addToWaitingRequest(UploadTaskRequest multiBlockRequest) {
        // An equal task that is already waiting gets the new task data and listener in place and
        // keeps its queue position; otherwise the request is appended.
        for (UploadTaskRequest request : mWaitingRequestList) {
            //更新等待队列中的数据
            if (compareUploadTask(request.getUploadTask(), multiBlockRequest.getUploadTask())) {
                request.setUploadTask(multiBlockRequest.getUploadTask());
                request.setProgressListener(multiBlockRequest.getProgressListener());
                return;
            }
        }
        mWaitingRequestList.add(multiBlockRequest);
    }

    /**
     * 比较两个任务是否相同
     */
    private boolean compareUploadTask(UploadTask original, UploadTask target) {
        // A null original never matches, while a non-null original with a null target always
        // matches; otherwise equal group and task ids match, and a null groupId on the original
        // throws and gives false.
        if (original == null) {
            return false;
        }
        if (target == null) {
            return true;
        }
        try {
            if (original.groupId.equals(target.groupId) && original.taskId.equals(target.taskId)) {
                return true;
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    public void setUploadingAtTheSameTime(int uploadingAtTheSameTime) {
        this.mUploadingSizeAtTheSameTime = uploadingAtTheSameTime;
    }

    public int getUploadingAtTheSameTime() {
        return mUploadingSizeAtTheSameTime;
    }

    /**
     * Joins base URL, bucket and key with slashes; for example, bucket "photos" and key "a.jpg"
     * give base + "/photos/a.jpg".
     */
    public String getDownloadUrl(String key, String bucketName) {
        return UploadManager.getInstance().getUploadBaseUrl() + "/" + bucketName + "/" + key;
    }
}
