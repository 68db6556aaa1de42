/*
 * Queues upload requests and runs at most maxConcurrent of them, creating a multipart upload first
 * when a task has no uploadId and then running an UploadRunnable on a thread pool. submit ignores
 * a request whose group and task id are already running and merges a duplicate pending one;
 * release and failTask remove a request and call drainPending to start the next. When all blocks
 * are sent, completeUpload sends the saved part list to finish the upload and fills in download,
 * signed and thumbnail addresses on the task.
 */
package com.torsavex.awesome.file.upload.spectre.manager;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.torsavex.awesome.file.upload.spectre.database.UploadTask;
import com.torsavex.awesome.file.upload.spectre.database.UploadTaskDatabaseManager;
import com.torsavex.awesome.file.upload.spectre.model.MultipartCreatModel;
import com.torsavex.awesome.file.upload.spectre.network.ResponseCallback;

import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class UploadThreadExecutor {
    /**
     * With 1, only one request is in runningQueue at a time; the pool's thread count does not
     * raise this limit.
     */
    private int maxConcurrent = 1;
    private ThreadPoolExecutor executor;
    //排队
    private BlockingQueue<UploadTaskRequest> pendingQueue;
    //执行中
    private BlockingQueue<UploadTaskRequest> runningQueue;

    private UploadThreadExecutor() {
        int numCores = Runtime.getRuntime().availableProcessors();
        runningQueue = new LinkedBlockingQueue<>();
        pendingQueue = new LinkedBlockingQueue<>();
        // Core threads are capped at 3, e.g. 8 cores gives 3 core and up to 8 maximum; since the
        // work queue has no bound, the pool queues work instead of growing past the core size.
        int corePoolSize = (numCores > 3) ? 3 : numCores;
        executor = new ThreadPoolExecutor(
                corePoolSize,
                numCores,
                1,
                TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>()
        );
    }

    private static class UploadManagerHolder {
        private static final UploadThreadExecutor instance = new UploadThreadExecutor();
    }


    public static UploadThreadExecutor getInstance() {
        return UploadManagerHolder.instance;
    }

    public synchronized void submit(UploadTaskRequest request) {
        if (request == null) {
            return;
        }
        // A request already running is ignored; only pending duplicates are merged, in
        // enqueuePending.
        for (UploadTaskRequest downloadRequest : runningQueue) {
            if (isSameTask(downloadRequest.getUploadTask(), request.getUploadTask())) {
                //已经在执行队列执行中
                return;
            }
        }
        if (runningQueue.size() < maxConcurrent) {
            runningQueue.add(request);
            startTask(request);
        } else {
            //放入等待队列
            enqueuePending(request);
        }
    }

    public synchronized void drainPending() {
        if (runningQueue == null || runningQueue.size() >= maxConcurrent) {
            return;
        }
        if (pendingQueue == null || pendingQueue.isEmpty()) {
            return;
        }
        try {
            // take does not wait here: the queue was just found non-empty and this synchronized
            // method is the only place that removes from it.
            UploadTaskRequest task = pendingQueue.take();
            runningQueue.add(task);
            startTask(task);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    public void release(UploadTaskRequest uploadTaskRequest) {
        if (runningQueue != null) {
            // Removing an absent request does nothing, so a repeated release only retries
            // draining.
            runningQueue.remove(uploadTaskRequest);
        }
        drainPending();
    }

    private void startTask(UploadTaskRequest request) {
        UploadTask task = request.getUploadTask();
        String uploadId = task == null ? "" : task.uploadId;
        // Sets the task's key pair as UploadManager overrides before any request for this task is
        // made.
        UploadManager.getInstance().setSecretKeyOverride(task.secretKey);
        UploadManager.getInstance().setAccessKeyOverride(task.accessKey);
        // An empty uploadId means no multipart upload exists yet, so one is created; otherwise the
        // stored uploadId and block index resume the upload.
        if (TextUtils.isEmpty(uploadId)) {
            createMultipartUpload(request);
        } else {
            ProgressListener listener = request.getListener();
            if (listener != null) {
                listener.onTaskStarted(task);
            }
            executor.execute(new UploadRunnable(request));
        }
    }

    private void createMultipartUpload(UploadTaskRequest request) {
        UploadTask task = request.getUploadTask();
        ProgressListener listener = request.getListener();
        // State 2 is set only in memory here; the UploadRunnable constructor saves it along with
        // the new uploadId.
        task.uploadState = 2;
        if (null != listener) {
            listener.onTaskStarted(task);
        }
        UploadManager.getInstance().createMultipart2(task.bucket, task.uploadKey, task.fileName, task.acl, new ResponseCallback() {
            @Override
            protected void onSuccess(Object o) {
                MultipartCreatModel model = (MultipartCreatModel) o;
                handleCreated(model);
            }

            protected void handleCreated(MultipartCreatModel response) {
                // A success callback without a model is treated as failure with code -1.
                if (response == null) {
                    failTask(request, "创建分片上传任务失败", -1);
                    return;
                }
                // Stored on the task before the runnable is built, since its constructor saves the
                // task and every part request carries this id.
                task.uploadId = response.mUploadId;
                executor.execute(new UploadRunnable(request));
            }

            @Override
            protected void onFail(int code, String error) {
                failTask(request, error, code);
            }
        });
    }

    public void completeUpload(UploadTaskRequest uploadTaskRequest) {
        UploadTask task = uploadTaskRequest.getUploadTask();
        ProgressListener progressListener = uploadTaskRequest.getListener();
        List tasks = UploadTaskDatabaseManager.getInstance().getAppDatabase().
                uploadTaskDao().getTaskAllMultiPart(task.uploadId);
        UploadManager.getInstance().completeMultipart(task, JSON.toJSONString(tasks), new ResponseCallback() {
            @Override
            protected void onSuccess(Object o) {
                handleCompleteResponse((String) o);
            }

            protected void handleCompleteResponse(String response) {
                if (!TextUtils.isEmpty(response)) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // Thumbnail fields come from the reply's cover_key, width and height; a
                        // reply that is not JSON leaves them unchanged and the upload still
                        // completes.
                        String coverKey = jsonObject.optString("cover_key");
                        int width = jsonObject.optInt("width");
                        int height = jsonObject.optInt("height");
                        task.thumbnail = buildDownloadUrl(coverKey, task.bucket);
                        task.thumbnailCoverKey = coverKey;
                        task.thumbnailHeight = height;
                        task.thumbnailWidth = width;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                task.mDownloadUrl = buildDownloadUrl(task.uploadKey, task.bucket);
                task.mSignedUrl = UploadManager.getInstance().getStreamUrl(task.bucket,
                        task.uploadKey, task.accessKey, task.secretKey,
                        System.currentTimeMillis() + TimeUnit.DAYS.toMillis(1), true);
                UploadManager.getInstance().deleteTask(uploadTaskRequest, tasks, progressListener);
            }


            @Override
            protected void onFail(int code, String error) {
                if (uploadTaskRequest.isCancelled()) {
                    task.uploadState = 3;
                    UploadTaskDatabaseManager.getInstance().getAppDatabase().uploadTaskDao().updateUploadTask(task);
                    return;
                }
                task.uploadState = 4;
                UploadTaskDatabaseManager.getInstance().getAppDatabase().uploadTaskDao().updateUploadTask(task);
                // Unlike fail in UploadRunnable, the error is not posted to the main thread; the
                // listener is called directly after release.
                release(uploadTaskRequest);
                if (progressListener != null) {
                    progressListener.onUploadError(task, error, code);
                }
            }
        });
    }

    private void failTask(UploadTaskRequest request, String message, int code) {
        UploadTask task = request.getUploadTask();
        ProgressListener listener = request.getListener();
        task.uploadState = 4;
        if (null != listener) {
            // Here the listener hears first, on the thread that reported the failure, and only
            // then is the state saved and the slot freed.
            listener.onUploadError(task, message, code);
        }
        UploadTaskDatabaseManager.getInstance().getAppDatabase().uploadTaskDao().updateUploadTask(task);
        runningQueue.remove(request);
        drainPending();
    }

    public void enqueuePending(UploadTaskRequest req) {
        for (UploadTaskRequest pendingTask : pendingQueue) {
            if (isSameTask(pendingTask.getUploadTask(), req.getUploadTask())) {
                //查找到已添加到队列当中，替换Listener
                pendingTask.setUploadTask(req.getUploadTask());
                pendingTask.setListener(req.getListener());
                return;
            }
        }
        pendingQueue.add(req);
    }

    private boolean isSameTask(UploadTask task1, UploadTask task2) {
        if (task1 == null) return false;
        if (task2 == null) return true;
        try {
            // Matches on group and task id together; a null id throws and is read as no match.
            if (task1.groupId.equals(task2.groupId) &&
                    task1.taskId.equals(task2.taskId)) {
                return true;
            }
        } catch (Exception e) {
            //空指针不认为相等
            return false;
        }
        return false;
    }


    public String buildDownloadUrl(String record, String mBucket) {
        // e.g. bucket media and key a/b.mp4 give host/media/a/b.mp4.
        return UploadManager.getInstance().getHost() + "/" + mBucket + "/" + record;
    }
}
