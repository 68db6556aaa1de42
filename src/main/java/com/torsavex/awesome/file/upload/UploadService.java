/*
 * Process-wide entry point for uploads. init starts UploadManager once; upload builds a fresh
 * engine per call, chosen from the config JSON, applies that same JSON to it with checkParams2 and
 * hands it the paths and callback, while uploadCylavikCloud skips the choice and always uses the
 * GZ engine.
 */
package com.torsavex.awesome.file.upload;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.torsavex.awesome.file.upload.kscloud.KsCloudUploadEngine;
import com.torsavex.awesome.file.upload.spectre.GZCloudUploadEngine;
import com.torsavex.awesome.file.upload.spectre.manager.UploadManager;
import com.torsavex.awesome.utils.Singleton;

import java.util.List;

/**
 * 文件上传 怎么使用？ 进行上传初始化，调用init方法
 */
public final class UploadService {
    /**
     * 本类的 TAG 标志位
     */
    private static final String TAG = UploadService.class.getSimpleName();

    /**
     * 单例属性
     */
    private static final Singleton<UploadService> instance = new Singleton<UploadService>() {
        @Override
        protected UploadService create() {
            // create delegates to createInstance, which can reach the private constructor from
            // inside this class.
            return createInstance();
        }

        protected UploadService createInstance() {
            return new UploadService();
        }
    };

    private final UploadEngine ksEngine = new KsCloudUploadEngine();

    private volatile boolean started = false;

    /**
     * 构造函数
     */
    private UploadService() {

    }

    /**
     * 单例接口
     *
     * @return UploadService 实例
     */
    public static UploadService getInstance() {
        return UploadService.instance.get();
    }

    public void init(Application application, boolean isDebug) {
        // Later calls return at once, so the application and debug flag from the first call stay
        // in effect.
        if (started) return;
        started = true;
        UploadManager.getInstance().init(application, isDebug);
    }

    /**
     * @param context
     * @param paths         需要被上传的文件的本地路径
     * @param configParams  上传配置参数信息
     * @param callback      上传的相关回调
     * @param params        可变配置参数，无法预知的参数信息
     */
    public void upload(final Context context, final List<String> paths, String configParams, OnUploadCallback callback, Object... params) {
        // 配置参数中含有密钥，不写入日志
        Log.d(TAG, "executeUpload");

        // configParams is parsed twice: once here to pick the engine class and once in
        // checkParams2 to load its settings.
        UploadEngine engine = UploadEngine.createEngine(configParams);
        engine.checkParams2(configParams);

        engine.upload(context, paths, callback, params);
    }

    public void uploadCylavikCloud(final Context context, final List<String> paths, String configParams, OnUploadCallback callback) {
        // 配置参数中含有密钥，不写入日志
        Log.d(TAG, "executeUploadCylavikCloud");

        // A new engine is built for each call, so concurrent calls do not overwrite each
        // other's config.
        UploadEngine engine = new GZCloudUploadEngine();
        engine.checkParams2(configParams);
        // No extra parameters are passed, unlike upload, which forwards its varargs.
        engine.upload(context, paths, callback, new Object[0]);
    }
}
