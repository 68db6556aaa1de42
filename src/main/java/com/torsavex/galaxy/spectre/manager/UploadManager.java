/*
 * Singleton that runs chunked file uploads and the server calls around them. init wires up the
 * upload thread executor, the task database, the network helpers and the test or online
 * environment; the task methods return early until it has run. addUploadTask and reUploadTask load
 * or build a stored UploadTask on a one-thread worker, post onCreat to the main thread, then hand
 * an UploadTaskRequest to UploadThreadExecutor, while deleteUploadedTask removes rows and the
 * queued request on another worker. Storage keys and signing keys are shared fields: the signing
 * getters fall back to the storage keys, and the bucket and download-URL methods overwrite the
 * signing keys before use.
 */
package com.torsavex.galaxy.spectre.manager;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.torsavex.galaxy.network.dns.HttpDnsService;
import com.torsavex.awesome.file.upload.spectre.database.MultiPartTask;
import com.torsavex.awesome.file.upload.spectre.database.UploadTask;
import com.torsavex.awesome.file.upload.spectre.database.UploadTaskDatabaseManager;
import com.torsavex.galaxy.spectre.model.BucketModel;
import com.torsavex.galaxy.spectre.model.MultipartCreatModel;
import com.torsavex.galaxy.spectre.network.ResponseCallback;
import com.torsavex.galaxy.spectre.network.UploadRequest;
import com.torsavex.galaxy.spectre.util.Constants;
import com.torsavex.galaxy.spectre.util.FileUtils;
import com.torsavex.galaxy.spectre.util.SignUtil;
import com.torsavex.crm.tech.spectre.util.UploadUtils;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import tech.cylavik.component.network.EnvironmentConfig;
import tech.cylavik.component.network.PhoneInfoHelper;

/**
 * 大文件分片上传manager
 *      1、调用init()进行初始化
 *      2、调用setAccessKey(),setSecretKey()设置ak/sk
 *      3、调用addUploadTask(),添加任务到sdk中开始上传
 *
 * 进度监听使用ProgressListener,同上传新建一个任务可以复用ProgressListener
 */
public class UploadManager {
    /**
     * 静态内部类初始化实例
     */
    private static class UploadManagerHolder{
        /**
         * The holder class is only loaded on the first getInstance call, so the instance is
         * created lazily, and JVM class initialization makes that creation happen once even across
         * threads.
         */
        private static final UploadManager uploadManager = new UploadManager();
    }

    public static UploadManager getInstance() {
        return UploadManagerHolder.uploadManager;
    }

    /**
     * 用来存储文件、信息的key
     */
    private String mAccessKey;

    /**
     * 用来存储文件、信息的sk
     */
    private String mSecretKey;

    /**
     * 用于计算签名的key
     */
    private String mSigningAccessKey;

    /**
     * 用于计算签名的sk
     */
    private String mSigningSecretKey;

    /**
     * 上传文件服务器地址
     */
    private String mUploadBaseUrl;

    /**
     * 多文件上传线程池，多文件、多分片的线程调度
     */
    private UploadThreadExecutor mUploadThreadExecutor;
    /**
     * 创建任务线程池
     */
    private ExecutorService mCreateTaskExecutor;

    /**
     * 删除任务线程池
     */
    private ExecutorService mDeleteTaskExecutor;

    /**
     * 分片上传 分片大小
     */
    private int mBlockLength = 5 * 1024 * 1024;

    /**
     * UploadManager单例
     */
    private UploadManager() {}

    /**
     * 标识sdk是否已经初始化
     */
    private static volatile boolean hasInit = false;

    /**
     *
     * @return ak
     */
    public String getAccessKey() {
        // A null key becomes an empty string, so the short addUploadTask and getSignedDownloadUrl
        // overloads never pass null for keys that were never set.
        return mAccessKey == null ? "" : mAccessKey;
    }

    /**
     * 设置ak
     * @param accessKey
     */
    public void setAccessKey(String accessKey){
        this.mAccessKey = accessKey;
    }

    /**
     *
     * @return sk
     */
    public String getSecretKey() {
        return mSecretKey == null ? "" : mSecretKey;
    }

    /**
     * 设置sk
     * @param secretKey
     */
    public void setSecretKey(String secretKey){
        this.mSecretKey = secretKey;
    }

    /**
     *
     * @return 用于计算签名的ak
     */
    public String getSigningAccessKey(){
        // TextUtils.isEmpty treats both null and "" as unset, so clearing the signing key falls
        // back to the storage key; unlike getAccessKey, the fallback returns mAccessKey as is,
        // which may be null.
        return TextUtils.isEmpty(mSigningAccessKey)?mAccessKey:mSigningAccessKey;
    }

    /**
     * 设置用于计算签名的ak
     * @param signingAccessKey
     */
    public void setSigningAccessKey(String signingAccessKey){
        this.mSigningAccessKey = signingAccessKey;
    }

    /**
     *
     * @return 用于计算签名的sk
     */
    public String getSigningSecretKey(){
        return TextUtils.isEmpty(mSigningSecretKey)?mSecretKey:mSigningSecretKey;
    }

    /**
     * 设置用于计算签名的sk
     * @param signingSecretKey
     */
    public void setSigningSecretKey(String signingSecretKey){
        this.mSigningSecretKey = signingSecretKey;
    }

    /**
     *
     * @return 分片上传，每个分片大小
     */
    public int getBlockLength() {
        return mBlockLength;
    }

    /**
     * 设置分片上传，分片大小
     * @param blockLength
     */
    public void setBlockLength(int blockLength) {
        // No range check is made. The value is read only when addUploadTask computes block data
        // for a file, so rows already stored keep the blockLength recorded then; the default is 5
        // * 1024 * 1024 = 5242880 bytes.
        this.mBlockLength = blockLength;
    }

    /**
     * sdk初始化，请在application中初始化
     * 标示sdk的默认环境
     * @param context
     * @param isTest true标识测试环境，false标识正式环境
     */
    public void init(Application context, boolean isTest){
        //线程执行器对象实例化一次
        if(hasInit){
            // Only the first call takes effect, so a later call with a different isTest leaves the
            // environment chosen first.
            return;
        }
        // Assigning the executor is what enables the task methods: addUploadTask, reUploadTask and
        // deleteUploadedTask all return without work while it is null.
        mUploadThreadExecutor = UploadThreadExecutor.getInstance();

        //初始化room
        UploadTaskDatabaseManager.getInstance().init(context);

        //网络框架初始化
        PhoneInfoHelper.init(context);
        HttpDnsService.getInstance().init(context);

        // EnvironmentConfig.environment is static and shared; getUploadBaseUrl reads it whenever
        // no custom base URL is set.
        if(isTest){
            EnvironmentConfig.environment = EnvironmentConfig.Environment.TEST;
        }else{
            EnvironmentConfig.environment = EnvironmentConfig.Environment.ONLINE;
        }
        hasInit = true;
    }

    /**
     * 获取sdk的上传服务器
     * @return
     */
    public String getUploadBaseUrl(){
        // A custom base URL from the last added task wins over the environment default.
        if(!TextUtils.isEmpty(mUploadBaseUrl)){
            return mUploadBaseUrl;
        }
        return EnvironmentConfig.Environment.TEST == EnvironmentConfig.environment ? "https://upload-test.example" : "https://upload.example";
    }

    /**
     * 拼接完整请求地址
     * @param key 如：'api/upload'
     */
    public String getFullUrl(String key) {
        return UploadManager.getInstance().getUploadBaseUrl() + key;
    }


    /**
     * 设置上传服务器地址
     * @param uploadBaseUrl
     */
    private void setUploadBaseUrl(String uploadBaseUrl){
        //如果任务自定义上传地址，直接被更新
        mUploadBaseUrl = uploadBaseUrl;

        // The field is assigned before this check, so an empty value clears any earlier custom URL
        // and the environment default applies again.
        if(TextUtils.isEmpty(uploadBaseUrl)){
            return;
        }

        //地址解析
        String originalUrl = uploadBaseUrl.trim();
        originalUrl = !originalUrl.startsWith("http") ? ("https://" + originalUrl) : originalUrl;
        try {
            URL urlItem = new URL(originalUrl);
            String host = urlItem.getHost();
            int port = urlItem.getPort();
            mUploadBaseUrl = new URL("https",host,port,"").toString();
        } catch (MalformedURLException e) {
        }
    }

    /**
     * 添加任务到sdk
     * @param progressListener 进度监听对象
     * @param uploadParams 上传的文件信息、以及ACL、上传Bucket等。
     */
    public void addUploadTask(UploadParams uploadParams, ProgressListener progressListener){
        // Uses the stored storage keys, as empty strings when unset.
        this.addUploadTask(uploadParams,getAccessKey(),getSecretKey(),progressListener);
    }

    /**
     *
     * @param uploadParams 上传的文件信息、以及ACL、上传Bucket等。
     * @param accessKey ak
     * @param secretKey sk
     * @param progressListener 进度监听对象
     */
    public void addUploadTask(UploadParams uploadParams, String accessKey, String secretKey, ProgressListener progressListener){
        // The call is dropped silently before init or for null params. Past this guard, the shared
        // base URL is replaced with this task's value, which affects every later request,
        // including those of other tasks.
        if(mUploadThreadExecutor==null || uploadParams==null){
            return;
        }
        //更新服务器地址
        setUploadBaseUrl(uploadParams.mUploadBaseUrl);
        //组装任务信息
        if(TextUtils.isEmpty(uploadParams.taskId)){
            // groupId and taskId together are the database lookup key, so adding the same file
            // again without ids finds and reuses the earlier row.
            uploadParams.taskId = uploadParams.filePath;
        }
        //组装任务分组信息
        if(TextUtils.isEmpty(uploadParams.groupId)){
            uploadParams.groupId = uploadParams.filePath;
        }
        //设置文件ACL
        if(uploadParams.fileAcl==null){
            uploadParams.fileAcl = Constants.FileAcl.PUBLIC_ACL;
        }

        // One worker with an unbounded queue runs task creations one at a time, in submission
        // order; reUploadTask shares this executor.
        if(mCreateTaskExecutor==null){
            mCreateTaskExecutor = new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS,new LinkedBlockingDeque<Runnable>());
        }
        mCreateTaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                UploadTask task;
                // The database query runs on the worker thread, not the caller's.
                List<UploadTask> uploadTaskList = UploadTaskDatabaseManager.getInstance().getAppDatabase().uploadTaskDao().getTaskById(uploadParams.groupId, uploadParams.taskId);
                //是否更新
                boolean hasUpdate = false;
                // Only the first matching row is used; hasUpdate later picks update instead of
                // insert.
                if(uploadTaskList!=null && uploadTaskList.size()>0){
                    task = uploadTaskList.get(0);
                    hasUpdate = true;
                }else{
                    task = new UploadTask();
                }
                // keyPrefix must be non-null (the constructor sets ""). A prefix such as "videos"
                // becomes "videos/", and an empty prefix stays empty so keys have no leading
                // slash.
                if(!uploadParams.keyPrefix.isEmpty() && !uploadParams.keyPrefix.endsWith("/")){
                    uploadParams.keyPrefix += '/';
                }
                //等待上传状态
                task.uploadState = 1;
                //如果不同，更新数据信息
                if(!uploadParams.filePath.equals(task.filePath)){
                    //初始计算分片信息
                    long fileSize = FileUtils.getFileLength(uploadParams.filePath);
                    // This branch runs only when the stored filePath differs from the given one,
                    // so a reused row for the same file keeps its block layout, uploadKey,
                    // uploadId and progress.
                    int blockLength = mBlockLength;
                    String fileType = FileUtils.getFileType(uploadParams.filePath);
                    int totalSize = FileUtils.getTotalBlockSize(fileSize,blockLength);

                    task.filePath = uploadParams.filePath;
                    task.fileName = uploadParams.fileName;
                    task.fileSize = fileSize;
                    task.fileType = fileType;
                    // The key is prefix, generated key and file type, e.g. "videos/" + key +
                    // ".mp4".
                    task.uploadKey = uploadParams.keyPrefix+ UploadUtils.getKey()+"."+fileType;
                    task.totalBlockSize = totalSize;
                    task.blockLength = mBlockLength;
                    task.currentBlockIndex = 0;
                    task.taskId = uploadParams.taskId;
                    task.groupId = uploadParams.groupId;
                    task.createTime = System.currentTimeMillis();
                    // Progress fields start from zero for the new file data.
                    task.uploadId = "";
                    task.percent = 0;
                    // fileAcl cannot be null here because it was defaulted before the task was
                    // queued.
                    task.acl = uploadParams.fileAcl.getAcl();
                    // The booleans are stored as 1 or 0, and completeMulipart tests them with ==
                    // 1.
                    task.encode = uploadParams.isEnCode?1:0;
                    task.isVideo = uploadParams.isVideo?1:0;
                    // notifyUrl and newKey are only sent by completeMulipart when the task is a
                    // video marked for encoding.
                    task.notifyUrl = uploadParams.notifyUrl;
                    task.newKey= uploadParams.newKey;
                }
                // Bucket and credentials are refreshed on every add, even when the rest of a
                // reused row is kept.
                task.bucket = uploadParams.bucket;
                task.accessKey = accessKey;
                task.secretKey = secretKey;
                // An existing row is updated in place; otherwise a new row is inserted, so the
                // same group and task ids never produce a second row through this path.
                if(hasUpdate){
                    UploadTaskDatabaseManager.getInstance().getAppDatabase().uploadTaskDao().updateUploadTask(task);
                }else{
                    //插入一条数据
                    UploadTaskDatabaseManager.getInstance().getAppDatabase().uploadTaskDao().saveUploadTask(task);
                }
                final UploadTask uploadTask = task;
                //优先回调onCreat()
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    // The onCreat post is queued before the request is handed to the executor; the
                    // callback runs later on the main thread, and is skipped for a null listener.
                    @Override
                    public void run() {
                        if(progressListener!=null){
                            progressListener.onCreat(uploadTask);
                        }
                    }
                });
                //添加任务到sdk后，直接运行task
                mUploadThreadExecutor.addMultiBlockRequest(new UploadTaskRequest(task, progressListener));
            }
        });
    }

    /**
     * 重新上传任务
     * @param groupId 分组Id
     * @param taskId 任务Id
     * @param progressListener 进度监听对象
     */
    public void reUploadTask(final String groupId, final String taskId, final ProgressListener progressListener){
        // Nothing happens before init. A task with no stored row is ignored without any callback.
        if(mUploadThreadExecutor==null){
            return;
        }
        if(mCreateTaskExecutor==null){
            mCreateTaskExecutor = new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS,new LinkedBlockingDeque<Runnable>());
        }
        // Because this shares the creation executor, a re-upload waits behind any pending
        // addUploadTask work, including the insert of the row it looks up.
        mCreateTaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                List<UploadTask> uploadTaskList = UploadTaskDatabaseManager.getInstance().getAppDatabase().uploadTaskDao().getTaskById(groupId, taskId);
                if(uploadTaskList!=null && uploadTaskList.size()>0){
                    // The stored task is queued as is, with the bucket, credentials and progress
                    // saved when it was last added.
                    final UploadTask uploadTask = uploadTaskList.get(0);
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            if(progressListener!=null){
                                progressListener.onCreat(uploadTask);
                            }
                        }
                    });
                    //添加任务到sdk后，直接运行task
                    mUploadThreadExecutor.addMultiBlockRequest(new UploadTaskRequest(uploadTask, progressListener));
                }
            }
        });
    }

    /**
     * 删除某个上传成功的任务，及其分片信息，不删除上传到文件服务器的文件
     * 如果任务正在上传，结束上传并删除
     * @param uploadTaskRequest
     * @param multiPartTaskList 需要删除分片
     */
    public void deleteUploadedTask(final UploadTaskRequest uploadTaskRequest, final List<MultiPartTask> multiPartTaskList){
        // Passes a null listener, so no removal callback is posted.
        deleteUploadedTask(uploadTaskRequest,multiPartTaskList,null);
    }

    /**
     * 删除任务
     * @param uploadTaskRequest 需要删除的任务，其移除结束和移除上传队列
     * @param multiPartTaskList 需要删除分片
     * @param progressListener  移除回调
     */
    public void deleteUploadedTask(final UploadTaskRequest uploadTaskRequest, final List<MultiPartTask> multiPartTaskList, final ProgressListener progressListener){
        // Both arguments are required; an empty part list still deletes the task row.
        if(uploadTaskRequest==null ||  multiPartTaskList==null){
            return;
        }

        if(mUploadThreadExecutor==null){
            return;
        }

        // Deletions use their own one-worker executor, so they run in order with each other but
        // independently of task creation.
        if(mDeleteTaskExecutor==null){
            mDeleteTaskExecutor = new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS,new LinkedBlockingDeque<Runnable>());
        }
        mDeleteTaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // Rows are deleted first, then the request is removed from the executor, then the
                // listener is told, in that order on the delete worker.
                UploadTask uploadTask = uploadTaskRequest.getUploadTask();
                //删除task
                UploadTaskDatabaseManager.getInstance().getAppDatabase().uploadTaskDao().deleteUploadTask(uploadTask);
                //删除多分片task
                for (MultiPartTask multiPartTask : multiPartTaskList) {
                    UploadTaskDatabaseManager.getInstance().getAppDatabase().uploadTaskDao().deleteMultipartTask(multiPartTask);
                }
                //移除已上传的任务
                mUploadThreadExecutor.removeUploadingRequest(uploadTaskRequest);

                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if(progressListener!=null){
                            // Removal is reported through onUploadSuccess with the deleted task.
                            progressListener.onUploadSuccess(uploadTask);
                        }
                    }
                });
            }
        });
    }

    /**
     * 创建bucket
     * @param bucket bucket名字
     * @param acl 读写权限
     */
    public void createBucket(String bucket, Constants.BucketAcl acl){
        // Passes the raw mAccessKey and mSecretKey, which may be null; the signing getters then
        // fall back to those same fields.
        this.createBucket(mAccessKey,mSecretKey,bucket,acl);
    }

    /**
     * 创建bucket
     * @param accessKey ak
     * @param secretKey sk
     * @param bucket bucket名字
     * @param acl 读写权限
     */
    public void createBucket(String accessKey,String secretKey,String bucket, Constants.BucketAcl acl){
        HashMap<String, String> params = new HashMap<>();
        params.put("name",bucket);
        // acl must be non-null, since getAcl is called on it.
        params.put("acl",acl.getAcl());

        String url = this.getFullUrl("/api/buckets");
        // The signing keys are shared fields and stay set after this call, so later requests and
        // download URLs use them until overwritten.
        this.setSigningAccessKey(accessKey);
        this.setSigningSecretKey(secretKey);
        // The request is asynchronous; its result is only logged and is not returned to the
        // caller.
        UploadRequest.getInstance().getApiService().createBucket(url,params).enqueue(new ResponseCallback<BucketModel>() {
            @Override
            protected void onSuccess(BucketModel result) {
                Log.i("UploadDebug",result.mName);
            }

            @Override
            protected void onFail(int error, String msg) {
                Log.i("UploadDebug",msg);
            }
        });
    }

    /**
     * 创建分片上传
     * @param bucket 存储的bucket
     * @param key 存储的文件名
     * @param filename 文件名
     * @param acl ACL
     * @param responseCallback 回调
     */
    public void createMultipart(String bucket, String key, String filename, String acl,  ResponseCallback<MultipartCreatModel> responseCallback){
        HashMap<String, String> params = new HashMap<>();
        params.put("bucket",  bucket);
        params.put("key",  key);
        params.put("filename",  filename);
        params.put("acl", acl);
        String url = this.getFullUrl("/api/multipart/create");
        // The signing keys are not changed here, so whichever were set last stay in effect; the
        // outcome goes only to the caller's callback.
        UploadRequest.getInstance().getApiService().createMultipart(url,params).enqueue(responseCallback);
    }

    /**
     * 上传完成 合并分片
     * @param uploadTask 上传任务
     * @param completedParts 已完成分片信息
     * @param responseCallback 回调
     */
    public void completeMulipart(UploadTask uploadTask, String completedParts,  ResponseCallback<String> responseCallback){
        // A null task is a no-op, and the callback is never invoked.
        if(uploadTask == null){
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("bucket",  uploadTask.bucket);
        params.put("key",  uploadTask.uploadKey);
        params.put("upload_id",  uploadTask.uploadId);
        params.put("completed_parts",  completedParts);
        // Video and encode flags add the encode fields; when newKey is empty, the task's uploadId
        // is sent as new_key.
        if(uploadTask.isVideo==1){
            params.put("filetype","video");
            if(uploadTask.encode==1){
                params.put("action","encode");
                params.put("notify_url",uploadTask.notifyUrl);
                params.put("new_key", TextUtils.isEmpty(uploadTask.newKey)? uploadTask.uploadId :uploadTask.newKey);
            }
        }

        String url = this.getFullUrl("/api/multipart/complete");
        // The parameters come from the stored task, so uploadId must already have been filled in
        // by the multipart create step.
        UploadRequest.getInstance().getApiService().completeMulipart(url,params).enqueue(responseCallback);
    }

    /**
     * 获取文件下载url，提供访问、过期时间
     * @param bucket bucket名字
     * @param key key
     * @param expires 过期时间 ：毫秒
     * @param isStream 是否流式播放 true 使用流式播放，false 下载
     * @return url
     */
    public String getSignedDownloadUrl(String bucket, String key, long expires,boolean isStream){
        // Uses the stored storage keys, as empty strings when unset.
        return getSignedDownloadUrl(bucket,key,getAccessKey(),getSecretKey(),expires,isStream);
    }

    /**
     * 获取文件下载url，提供访问、过期时间
     * @param bucket bucket名字
     * @param key key
     * @param accessKey ak
     * @param secretKey sk
     * @param expires 过期时间 ：毫秒
     * @param isStream 是否流式播放 true 使用流式播放，false 下载
     * @return url
     */
    public String getSignedDownloadUrl(String bucket, String key, String accessKey, String secretKey, long expires,boolean isStream){
        // Overwrites the shared signing keys; empty arguments make getSigningAccessKey fall back
        // to the storage key.
        this.setSigningAccessKey(accessKey);
        this.setSigningSecretKey(secretKey);
        // For bucket "b", key "k" and isStream true, uri is "/b/k?stream=true", which is why the
        // later parameters are joined with "&".
        String uri = "/" + bucket + "/" + key+"?stream="+String.valueOf(isStream);
        // Milliseconds become seconds by integer division, so 90500 gives 90.
        long expiredTime = expires/(long)1000;
        String stringToSign = SignUtil.stringToSign("GET",null,String.valueOf(expiredTime),uri,null,null,null);
        // The URL is built from the current base URL, which may be a custom one left by the last
        // added task; the value returned by stringToSign is appended as sign.
        return getUploadBaseUrl() + uri + "&accesskey="+getSigningAccessKey()+"&expiredTime="+String.valueOf(expiredTime)+"&sign="+stringToSign;
    }
}
