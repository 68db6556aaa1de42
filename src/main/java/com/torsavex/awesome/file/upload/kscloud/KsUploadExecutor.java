/*
 * Uploads files to the server-signed endpoint with one multipart POST per file, pairing file i
 * with signs[i]. upload builds a Retrofit client on tokenEntity.uploadUrl, whose OkHttpClient
 * comes from buildHttpClient with the current timeoutSeconds and with its build call routed
 * through OkHttp3Aspect's around advice. Failed or missing files are logged and recorded in
 * errors. When not every file succeeded, the whole batch is retried recursively while retryCount
 * lasts. retryCount, timeoutSeconds and networkError live on the instance, so each retry sees the
 * counter and timeout left by the one before.
 */
package com.torsavex.awesome.file.upload.kscloud;

import androidx.collection.ArrayMap;

import com.torsavex.awesome.apmcapture.hook.OkHttp3Aspect;
import com.torsavex.awesome.file.upload.OnUploadCallback;
import com.torsavex.awesome.utils.CollectionUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.fastjson.FastJsonConverterFactory;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * 金山云上传执行器
 */
class KsUploadExecutor implements UploadExecutor {

    /**
     * Built once by the static initializer and shared by every join point made in buildHttpClient.
     */
    private static JoinPoint.StaticPart buildStaticPart;

    /**
     * Counts down from 5 and is never reset, so one instance allows five retries, six attempts in
     * all, across all its upload calls.
     */
    private volatile int retryCount = 5;
    private volatile long timeoutSeconds = 90;
    /**
     * Reset at the start of each attempt and set only by an IOException; it decides whether the
     * next retry lengthens timeoutSeconds.
     */
    private volatile boolean networkError = false;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("KsUploadExecutor.java", KsUploadExecutor.class);
        buildStaticPart = factory.makeSJP("method-call",
                factory.makeMethodSig("11", "build", "okhttp3.OkHttpClient$Builder", "", "", "", "okhttp3.OkHttpClient"), 164);
    }

    public KsUploadExecutor() {
    }

    /**
     * A zero or negative value keeps the 90-second default.
     */
    public KsUploadExecutor(long timeoutSeconds) {
        if (timeoutSeconds <= 0) {
            return;
        }
        this.timeoutSeconds = timeoutSeconds;
    }

    interface KsUploadApi {
        /**
         * The absolute path / resolves against the host of upload_url, so any path part of that
         * URL is not used.
         */
        @Multipart
        @POST("/")
        Call<ResponseBody> postFiles(@Part List<MultipartBody.Part> parts);
    }

    /**
     * Every file part is sent with this type, whatever the file's extension.
     */
    private static final MediaType AUDIO_TYPE = MediaType.parse("audio/*");

    private static void addFilePart(List<MultipartBody.Part> parts, String key,
                                    File file) {
        RequestBody requestBody = RequestBody.create(AUDIO_TYPE, file);
        MultipartBody.Part filePart = MultipartBody.Part.createFormData(key, file.getName(), requestBody);
        parts.add(filePart);
    }

    private static void addTextPart(List<MultipartBody.Part> parts, String key, String value) {
        // A null filename makes this a plain form field rather than a file field.
        MultipartBody.Part filePart = MultipartBody.Part.createFormData(key, null, RequestBody.create(MediaType.parse("text/plain"), value));
        parts.add(filePart);
    }

    @Override
    public Map<File, String> upload(List<File> localFile, UploadTokenEntity tokenEntity, Map<Integer, String> errors, OnUploadCallback onUploadCallback) {
        // A new Retrofit and OkHttpClient are built on every call, including each retry, so a
        // raised timeoutSeconds takes effect on the next attempt.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(tokenEntity.uploadUrl)
                .client(buildHttpClient())
                .addConverterFactory(FastJsonConverterFactory.create())
                .build();
        // 创建 API 对象
        KsUploadApi service = retrofit.create(KsUploadApi.class);
        // Fresh on each attempt, so a retry repeats every file and only the last attempt's map is
        // returned.
        Map<File, String> result = new ArrayMap<>();
        networkError = false;
        // Runs over signs, so localFile needs at least as many entries, and signs must follow the
        // order of the files.
        for (int i = 0; i < tokenEntity.signs.size(); i++) {
            File file = localFile.get(i);
            // A missing or unreadable file keeps the batch short, so retries go on until
            // retryCount is spent.
            if (!file.exists() || !file.canRead()) {
                String errorMessage = "[KsUploadExecutor.upload()] {path=" + file.getAbsolutePath() + ", exists=" + file.exists() + ", canRead=" + file.canRead() + ", length=" + file.length() + "}";
                logger().warn(errorMessage);
                if (errors != null) {
                    errors.put(-4000000, errorMessage);
                }
                continue;
            }
            UploadTokenEntity.SignsEntity signsEntity = tokenEntity.signs.get(i);
            List<MultipartBody.Part> parts = new ArrayList<>();
            addTextPart(parts, "key", signsEntity.key);
            addTextPart(parts, "KSSAccessKeyId", signsEntity.accessKeyId);
            addTextPart(parts, "Policy", signsEntity.policy);
            addTextPart(parts, "Signature", signsEntity.signature);
            addTextPart(parts, "acl", "public-read");
            addFilePart(parts, "file", file);
            // 获取同步调用的 Call 对象
            Call<ResponseBody> postCall = service.postFiles(parts);
            try {
                // 同步执行并获取响应
                Response<ResponseBody> response = postCall.execute();
                // Any 2xx status counts as success; the response body is not read.
                if (response.isSuccessful()) {
                    result.put(file, signsEntity.buildUrl(tokenEntity));
                    if (onUploadCallback != null) {
                        // Progress uses the file's position, not the success count: if the second
                        // of three files fails, the reports are 1 and 3.
                        onUploadCallback.onProgress(i + 1, localFile.size());
                    }
                } else {
                    String errorMessage = "[KsUploadExecutor.upload()] <Warning! upload failure.> " + response.toString();
                    logger().warn(errorMessage);
                    if (errors != null) {
                        errors.put(-4000007, errorMessage);
                    }
                }
            } catch (IOException e) {
                String errorMessage = "[KsUploadExecutor.upload()] <Warning! yun service exception.> {" + e.getMessage() + "}";
                logger().error(errorMessage, e);
                // Only transport failures mark the attempt as a network error; HTTP error statuses
                // do not.
                networkError = true;
                if (errors != null) {
                    errors.put(-4000002, errorMessage);
                }
            }
        }
        // Retries use retryCount values 5 down to 1. On a network error the added delta is
        // 2000*retryCount, in milliseconds, for example +10 s on the first retry.
        if (CollectionUtil.isEmpty(result) || result.size() < localFile.size()) {
            // If every retry follows a network error, timeoutSeconds grows 90, 100, 108, 114, 118,
            // 120.
            if (retryCount > 0) {
                try {
                    // An interrupt during the pause is swallowed and the retry goes ahead.
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                }
                // 网络异常时延长超时时间
                if (networkError) {
                    long delta = TimeUnit.MILLISECONDS.toSeconds(2000L * retryCount);
                    timeoutSeconds = timeoutSeconds + delta;
                }
                retryCount--;
                // The recursion keeps the same errors map, so messages from earlier attempts stay
                // unless a later message with the same code replaces them.
                return upload(localFile, tokenEntity, errors, onUploadCallback);
            }
        }
        return result;
    }

    /**
     * Looked up on every call, so it returns whatever UploadLoggerManager holds at that moment.
     */
    private IUploadLogger logger() {
        UploadLoggerManager manager = UploadLoggerManager.getInstance();
        return manager.getLogger();
    }

    /**
     * Connect and read timeouts both use the current timeoutSeconds.
     */
    private OkHttpClient buildHttpClient() {
        try {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
                    .readTimeout(timeoutSeconds, TimeUnit.SECONDS);
            // build() 调用交由 OkHttp3Aspect 环绕处理
            JoinPoint joinPoint = Factory.makeJP(buildStaticPart, this, builder);
            // The aspect receives a closure holding this executor, the builder and the join point.
            OkHttp3Aspect aspect = OkHttp3Aspect.aspectOf();
            Object[] state = {this, builder, joinPoint};
            // The advice's return value is cast to OkHttpClient, so anything else it returned
            // would throw ClassCastException here.
            return (OkHttpClient) aspect.aroundBuild(new KsUploadExecutor$AjcClosure1(state).linkClosureAndJoinPoint(4112));
        } catch (Throwable throwable) {
            // Any Throwable, checked or not, is rethrown unchanged instead of being wrapped.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The step the closure runs to finish the builder and produce the client.
     */
    static final OkHttpClient invokeBuild(KsUploadExecutor executor, OkHttpClient.Builder builder, JoinPoint joinPoint) {
        return builder.build();
    }

    /**
     * The unchecked cast to T lets a checked Throwable leave methods that declare no throws
     * clause; the RuntimeException return type only lets callers write throw, and nothing is ever
     * returned.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
