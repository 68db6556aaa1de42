/*
 * Singleton entry point that turns a template plus JSON data into Android views. `init` must run
 * first: it stores the app info, starts a cached thread pool and creates the download engine, and
 * `requiresInitialized` reports an error of type 8001 when it has not. Every `renderView` and
 * `updateView` overload ends in one of two full methods. Each checks its inputs, then calls
 * `getTemplateStream` to get the template from the network, the assets folder or a file path. The
 * callback passes that stream to `execParseAndRender`, which compiles the template and builds the
 * JEXL context on a worker thread, then renders on the main thread through `mHandler`. `preload`
 * and `getTemplates` fetch a template list, save it through `SPUtil` and queue sub-resource
 * downloads.
 */
package com.cylavik.gzflexbox;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.torsavex.awesome.network.fastjson.BaseResponse;
import com.torsavex.awesome.network.fastjson.ResponseCallback;
import com.facebook.soloader.SoLoader;
import com.cylavik.gzflexbox.bridge.GZFlexApiBridge;
import com.cylavik.gzflexbox.bridge.GZFlexBaseApi;
import com.cylavik.gzflexbox.common.BaseTemplateInfo;
import com.torsavex.awesome.gzflexbox.common.BaseUtils;
import com.cylavik.gzflexbox.common.node.TemplateNode;
import com.torsavex.awesome.gzflexbox.compiler.Template;
import com.cylavik.gzflexbox.compiler.TemplateCompilerClient;
import com.cylavik.gzflexbox.download.net.DownloadCache;
import com.cylavik.gzflexbox.download.net.DownloadCallback;
import com.cylavik.gzflexbox.download.net.DownloadEngine;
import com.cylavik.gzflexbox.exception.ExceptionManager;
import com.cylavik.gzflexbox.exception.GZFlexBoxExceptionListener;
import com.cylavik.gzflexbox.exception.ProjectError;
import com.cylavik.gzflexbox.exception.ProjectException;
import com.cylavik.gzflexbox.log.DefaultLog;
import com.cylavik.gzflexbox.log.ILog;
import com.cylavik.gzflexbox.network.GZFlexBoxRequest;
import com.cylavik.gzflexbox.network.model.PreloadModel;
import com.cylavik.gzflexbox.render.TemplateRenderManager;
import com.cylavik.gzflexbox.render.litho.base.ToComponent;
import com.cylavik.gzflexbox.render.litho.utils.FrescoUtils;
import com.cylavik.gzflexbox.render.litho.utils.LithoBuildTool;
import com.cylavik.gzflexbox.util.SPUtil;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.commons.jexl3.JexlContext;
import org.apache.commons.jexl3.MapContext;

/**
 * 模版数据渲染视图操作类
 *
 */
public class GZFlexBox {

    /**
     * The handler is bound to the main looper, so any render posted from a worker thread, and each
     * rescheduled preload, runs on the UI thread.
     */
    private GZFlexBox() {
        this.mHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Holder idiom: the JVM creates INSTANCE only when getInstance first touches this class, and
     * class initialization makes that creation happen once even across threads.
     */
    private static class SingletonHolder {
        private static final GZFlexBox INSTANCE = new GZFlexBox();
    }


    public static GZFlexBox getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * 返回应用相关的Context
     *
     * @return the Context of the application
     */
    public Context getAppContext() {
        // appContext stays null until init succeeds, so the check comes before the value is
        // returned.
        requiresInitialized();
        return appContext;
    }

    /**
     * The app id, version id and device id are set only inside the first successful init, so these
     * getters return null before that.
     */
    public String getAppId() {
        return mAppId;
    }

    public String getAppVersionId() {
        return mVersionId;
    }

    public String getDeviceId() {
        return mDeviceId;
    }

    /**
     * Returns null until configPreloadExtraParams gets a non-empty map; otherwise it returns the
     * internal map itself, not a copy.
     */
    public Map<String, String> getPreloadParams() {
        return mPreloadExtras;
    }

    public GZFlexBoxExceptionListener getExceptionListener() {
        return exceptionListener;
    }

    /**
     * 设置jexl表达式上下文，apiName随子项目的不同而变
     */
    private GZFlexApiBridge apiBridge;

    /**
     * 全局异常监听
     */
    private GZFlexBoxExceptionListener exceptionListener;

    /**
     * GZFlexBox 日志统一TAG ，方便系统debug系统
     */
    public static final String TAG = "GZFlexBox::";

    /**
     * GZFlexBox 渲染的数据
     */
    public static final String INIT_CONTEXT = "gzflexbox_init_jexl_context_data";

    /**
     * SDK 名称
     */
    public static final String SDK_NAME = "GZFlexBox";

    /**
     * 当前jexl context 上下文对应的用该key 去取
     */
    public static final String CURRENT_VIEW = "currentView";

    /**
     * pdp 页的data数据，对应data
     */
    public static final String PDP_DEFAULT = "data";
    /**
     * 模版信息
     */
    public static final String TEMPLATE_INFO = "templateInfo";

    /**
     * 错误信息，包括数据和模版路径
     */
    public static final String ERROR_INFO = "errorInfo";

    /**
     * 异常监听器的key
     */
    public static final String KEY_EXCEPTION_LISTENER = "exception_listener";

    /**
     * 日志工具
     */
    public static ILog logger = new DefaultLog(TAG);
    /**
     * Static and volatile, so once init sets it, worker threads see the flag even though the other
     * fields are plain instance fields.
     */
    private static volatile boolean isInit = false;
    private boolean debuggable = false;
    private boolean isOpenDebugSlogan = false;
    private Context appContext;
    private Handler mHandler;
    /**
     * Read again by each delayed preload runnable, so the flag from the latest preload call
     * decides whether the polling chain goes on.
     */
    private boolean isPreloadCycle;
    private String mUserAgent;
    private String mAppId;
    private String mVersionId;
    private String mDeviceId;
    private Map<String, String> mPreloadExtras;
    /**
     * 线程池
     */
    private ExecutorService mExecutorService;
    /**
     * 下载工具类
     */
    private DownloadEngine downloadEngine;
    /**
     * Read when a template is resolved; the callbacks read this field again, so swapping the
     * listener mid-download changes who gets the later events.
     */
    private RenderDownloadListener mRenderDownloadListener;

    /**
     * 配置DEBUG官方声明
     *
     * @param isShow 是否开启
     */
    public void configDebugSlogan(boolean isShow) {
        this.isOpenDebugSlogan = isShow;
    }


    /**
     * 设置报错数据监听
     */
    public void setGlobalExceptionListener(GZFlexBoxExceptionListener listener) {
        this.exceptionListener = listener;
    }

    /**
     * A null or empty map leaves the earlier extras in place; a non-empty one replaces them with a
     * fresh copy. Example: {a=1} then {} still leaves {a=1}.
     */
    public void configPreloadExtraParams(Map<String, String> params) {
        if (params != null && !params.isEmpty()) {
            mPreloadExtras = new HashMap<>();
            mPreloadExtras.putAll(params);
        }
    }

    /**
     * 生成一个空的父布局
     */
    public View generateEmptyParentView(Context context) {
        return TemplateRenderManager.getInstance().generateRenderParent(context);
    }

    /**
     * 初始化GZFlexBox，获取应用相关信息，初始化部分功能
     *
     * @param app   应用的上下文，需要是 application
     * @param appId 渲染平台分配的 app id
     */
    public void init(Application app, String appId, String appVersionId, String deviceId) {
        // A null application is ignored silently, and isInit stays false.
        if (app == null) {
            return;
        }

        // Only the first call with a non-null app does any work; later calls with another appId or
        // deviceId change nothing.
        if (!isInit) {
            this.appContext = app.getApplicationContext();
            this.mAppId = appId;
            this.mVersionId = appVersionId;
            this.mDeviceId = deviceId;
            // The pool runs template compilation and context building in execParseAndRender, off
            // the main thread.
            this.mExecutorService = Executors.newCachedThreadPool();
            SoLoader.init(app.getApplicationContext(), false);
            FrescoUtils.initFresco(app);
            downloadEngine = new DownloadEngine(new DownloadCache.ResourceCache());
            logger.d(TAG, "GZFlexBox init success!");
            // The flag is set last, after SoLoader, Fresco and the download engine are ready.
            isInit = true;
        }
    }

    /**
     * 设置User Agent
     */
    public void setUserAgent(String aUserAgent) {
        mUserAgent = aUserAgent;
    }

    public String getUserAgent() {
        return mUserAgent;
    }

    public void setApiBridge(GZFlexApiBridge apiBridge) {
        this.apiBridge = apiBridge;
    }

    /**
     * 是否主线程
     */
    public boolean isMainThread() {
        // True only when the calling thread is the one owned by the main looper.
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    /**
     * 开启debug模式（调试时使用）
     */
    public void openDebug() {
        debuggable = true;
    }

    /**
     * 设置日志对象
     */
    public void setLogger(ILog log) {
        // A null logger is ignored. logger is static, so the replacement affects every log call in
        // the SDK.
        if (log != null) {
            logger = log;
        }
    }

    /**
     * 设置渲染下载监听对象
     */
    public void setRenderDownloadListener(RenderDownloadListener listener) {
        mRenderDownloadListener = listener;
    }

    /**
     * 打开日志
     */
    public void openLog() {
        if (logger != null) {
            logger.showLog(true);
        }
    }

    /**
     * 是否DEBUG模式
     */
    public boolean isDebug() {
        return debuggable;
    }

    /**
     * 是否显示DEBUG官方声明
     */
    public boolean isOpenDebugSlogan() {
        return isOpenDebugSlogan;
    }

    /**
     * 是否初始化
     */
    public boolean isInit() {
        return isInit;
    }

    /**
     * 在子项目的引用类中添加注册代码，注册自定义节点，
     * 如果项目包含了多个模版工程，都需要加上此注册步骤
     */
    public void registerComponent(String tagName, Class<? extends ToComponent> tagValue) {
        // Components are registered with LithoBuildTool, so a template tag named tagName is built
        // by the given ToComponent class.
        requiresInitialized();
        LithoBuildTool.registerComponent(tagName, tagValue);
    }

    /**
     * 注册动态属性
     */
    public void registerCustomProps(String propsName) {
        // Unlike registerComponent, this does not check init first.
        TemplateRenderManager.getInstance().registerCustomProp(propsName);
    }

    /**
     * 预加载操作
     *
     * @param isCycle 是否是轮询操作
     */
    public void preload(boolean isCycle) {
        // The flag is stored before the init check, so a pending delayed run picks up the new
        // value.
        isPreloadCycle = isCycle;
        requiresInitialized();
        logger.d(TAG, "开始预加载 isCycle = " + isCycle);
        GZFlexBoxRequest.getInstance().getPreload(new ResponseCallback<BaseResponse<PreloadModel>>() {
            @Override
            protected void onSuccess(BaseResponse<PreloadModel> response) {
                if (response != null && response.data != null) {
                    PreloadModel model = response.data;
                    // An empty or null list skips saving and downloading, but the reschedule check
                    // below still runs.
                    if (!BaseUtils.listIsEmpty(model.preloadList)) {
                        logger.d(TAG, "获取预加载数据 list size = " + model.preloadList.size());
                        model.operateList();
                        // 缓存此次拿到的预加载数据到本地
                        SPUtil.savePreloadList(model.preloadList);
                        if (downloadEngine != null) {
                            // 下载子资源做预加载
                            downloadEngine.addSubResourcePreloadTask(model.preloadList);
                        }

                    }
                    // The next fetch is scheduled only when the server gives a positive delay and
                    // polling is on. Example: millisInFuture 60000 runs preload again a minute
                    // later. If preload(false) is called first, that run fetches once more and
                    // stops.
                    if (model.millisInFuture > 0 && isPreloadCycle) {
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                preload(isPreloadCycle);
                            }
                        }, model.millisInFuture);
                    }
                }

            }

            @Override
            protected void onFail(int code, String message) {
                // Failure only logs and schedules nothing, so a failed request ends the polling
                // chain.
                logger.d(TAG, "预加载失败\n" + message);
            }
        });
    }

    /**
     * 预加载获取模版数据
     */
    public void getTemplates(PreloadResultListener listener) {
        requiresInitialized();
        logger.d(TAG, "getTemplates now");
        GZFlexBoxRequest.getInstance().getPreload(new ResponseCallback<BaseResponse<PreloadModel>>() {
            @Override
            protected void onSuccess(BaseResponse<PreloadModel> response) {
                if (response != null && response.data != null) {
                    PreloadModel model = response.data;
                    // The listener fires only for a non-empty list. An empty list, a null response
                    // or a failed request never calls it.
                    if (!BaseUtils.listIsEmpty(model.preloadList)) {
                        logger.d(TAG, "获取模版数据 list size = " + model.preloadList.size());
                        model.operateList();
                        // 缓存此次拿到的最新的模版数据到本地
                        SPUtil.savePreloadList(model.preloadList);
                        if (downloadEngine != null) {
                            // 下载子资源做预加载
                            downloadEngine.addSubResourcePreloadTask(model.preloadList);
                        }
                        if (listener != null) {
                            listener.onSuccess();
                        }
                    }
                }
            }

            @Override
            protected void onFail(int code, String message) {
                // The listener is not told about failure; the error is only logged.
                logger.d(TAG, "获取模版数据失败\n" + message);

            }
        });
    }

    /**
     * 渲染数据，通过数据渲染到 View 中
     *
     * @param context 视图上下文
     * @param data    基础json数据（pdp 页面 data 字段取值）
     * @param url     模版的url地址
     */
    public void renderView(Context context, String data, String url, RenderResultListener resultListener) {
        // The convenience overloads all funnel into the full methods. A bare url string is wrapped
        // in a BaseTemplateInfo whose first argument is empty.
        renderView(context, data, url, resultListener, null);
    }

    /**
     * 渲染数据，通过数据渲染到 View 中
     *
     * @param context           视图上下文
     * @param data              基础json数据（pdp 页面 data 字段取值）
     * @param url               模版的url地址
     * @param resultListener    渲染结果回调监听器
     * @param exceptionListener 渲染异常监听器
     */
    public void renderView(Context context, String data, String url, RenderResultListener resultListener, GZFlexBoxExceptionListener exceptionListener) {
        // Wraps the url string into a BaseTemplateInfo so the BaseTemplateInfo overload does the
        // work.
        renderView(context, data, new BaseTemplateInfo("", url), resultListener, exceptionListener);
    }

    /**
     * 更新父节点对应的渲染视图数据
     *
     * @param renderParent 一开始传递的父布局
     * @param data         新的数据
     * @param url          新的模版的url地址
     */
    public void updateView(View renderParent, String data, String url, RenderResultListener resultListener) {
        // Passes a null exception listener, so errors go only to ExceptionManager.
        updateView(renderParent, data, url, resultListener, null);
    }

    /**
     * 更新父节点对应的渲染视图数据
     *
     * @param renderParent      一开始传递的父布局
     * @param data              新的数据
     * @param url               新的模版的url地址
     * @param resultListener    渲染结果回调监听器
     * @param exceptionListener 渲染异常回调监听器
     */
    public void updateView(View renderParent, String data, String url, RenderResultListener resultListener, GZFlexBoxExceptionListener exceptionListener) {
        // Wraps the url string the same way renderView does before delegating.
        updateView(renderParent, data, new BaseTemplateInfo("", url), resultListener, exceptionListener);
    }

    /**
     * 渲染数据，通过数据渲染到 View 中
     *
     * @param context        视图上下文
     * @param data           基础json数据（pdp 页面 data 字段取值）
     * @param url            模版的信息，url为必填，其余选填
     * @param resultListener 渲染结果回调监听器
     */
    public void renderView(Context context, String data, BaseTemplateInfo url, RenderResultListener resultListener) {
        // Passes a null exception listener onward.
        renderView(context, data, url, resultListener, null);
    }

    /**
     * 渲染数据，通过数据渲染到 View 中
     *
     * @param context           视图上下文
     * @param data              基础json数据（pdp 页面 data 字段取值）
     * @param url               模版的信息，url为必填，其余选填
     * @param resultListener    渲染结果回调监听器
     * @param exceptionListener 渲染异常监听
     */
    public void renderView(Context context, String data, BaseTemplateInfo url, RenderResultListener resultListener, GZFlexBoxExceptionListener exceptionListener) {
        // Passes a null listApi, so only the bridge APIs, if any, reach the JEXL context.
        renderView(context, data, url, null, resultListener, exceptionListener);
    }

    /**
     * 更新父节点对应的渲染视图数据
     *
     * @param renderParent   一开始传递的父布局
     * @param data           新的数据
     * @param url            新的模版信息，url为必填，其余选填
     * @param resultListener 渲染结果回调监听器
     */
    public void updateView(View renderParent, String data, BaseTemplateInfo url, RenderResultListener resultListener) {
        updateView(renderParent, data, url, resultListener, null);
    }


    /**
     * 更新父节点对应的渲染视图数据
     *
     * @param renderParent      一开始传递的父布局
     * @param data              新的数据
     * @param url               新的模版信息，url为必填，其余选填
     * @param resultListener    渲染结果回调监听器
     * @param exceptionListener 渲染异常回调监听器
     */
    public void updateView(View renderParent, String data, BaseTemplateInfo url, RenderResultListener resultListener, GZFlexBoxExceptionListener exceptionListener) {
        // Invalid input returns silently and never calls resultListener: a null parent or context,
        // a missing url, or empty data.
        requiresInitialized();
        if (renderParent == null || renderParent.getContext() == null || url == null || TextUtils.isEmpty(url.url) || TextUtils.isEmpty(data)) {
            return;
        }
        // The parent's own context is used for the assets lookup and the render.
        getTemplateStream(renderParent.getContext(), url, new StreamCallBack() {
            @Override
            public void getTemplateStream(InputStream inputStream) {
                // A non-null renderParent makes execParseAndRender re-render into that existing
                // view through renderDataByParent.
                execParseAndRender(renderParent, renderParent.getContext(), inputStream, data, url, null, resultListener, exceptionListener);
            }
        }, exceptionListener);
    }

    /**
     * 渲染数据，通过数据渲染到 View 中
     *
     * @param context           视图上下文
     * @param data              基础json数据（pdp 页面 data 字段取值）
     * @param url               模版的信息，url为必填，其余选填
     * @param resultListener    渲染结果回调监听器
     * @param exceptionListener 渲染异常监听器
     */
    public void renderView(Context context,
                           String data, BaseTemplateInfo url, List listApi,
                           RenderResultListener resultListener, GZFlexBoxExceptionListener exceptionListener) {
        requiresInitialized();
        // Empty data or a missing template url returns without a callback or an error report.
        if (context == null || TextUtils.isEmpty(data)
                || url == null || TextUtils.isEmpty(url.url)) {
            return;
        }
        getTemplateStream(context, url, new StreamCallBack() {
            @Override
            public void getTemplateStream(InputStream inputStream) {
                // A null renderParent makes execParseAndRender build a new view through
                // renderData.
                execParseAndRender(null, context, inputStream, data, url, listApi, resultListener, exceptionListener);
            }
        }, exceptionListener);
    }

    /**
     * Execute parse and render
     *
     * @param renderParent   the render parent
     * @param context        the context
     * @param stream         the stream
     * @param data           the data
     * @param url            the url
     * @param resultListener the result listener
     */
    private void execParseAndRender(View renderParent,
                                    Context context, InputStream stream, String data, BaseTemplateInfo url, List listApi,
                                    RenderResultListener resultListener, GZFlexBoxExceptionListener exceptionListener) {
        // Parsing runs on the cached pool, so a large template or data string does not block
        // whichever thread delivered the stream.
        mExecutorService.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // build tree
                    TemplateNode templateNode = buildTemplateNode(url.url, stream, exceptionListener);
                    // Null means compilation failed and any error was already reported, so
                    // resultListener is never called.
                    if (templateNode == null) {
                        logger.d(TAG, String.format("templateNode is null url=%s, stream is %s", url.url, stream == null ? "null" : "not null"));
                        return;
                    }
                    // build data
                    JexlContext jexlContext = buildJexlContext(context, data, url, listApi, exceptionListener);
                    // render
                    mHandler.post(() -> {
                        View result = renderParent == null
                                ? TemplateRenderManager.getInstance().renderData(context, templateNode, jexlContext)
                                : TemplateRenderManager.getInstance().renderDataByParent(renderParent, templateNode, jexlContext);
                        if (resultListener != null) {
                            resultListener.renderResult(result);
                        }
                    });
                } catch (Exception e) {
                    // A ProjectException of type 8001 is rethrown out of the runnable onto the
                    // pool thread, and one of any other type is dropped. Any other exception is
                    // reported as type 8002 with the data and template path.
                    if (e instanceof ProjectException) {
                        // 8001 类型的异常直接抛出
                        if (((ProjectException) e).type == 8001) {
                            throw (ProjectException) e;
                        }
                    } else {
                        Map<String, String> errorInfo = new HashMap<>();
                        errorInfo.put("data", data);
                        errorInfo.put("templatePath", url.url);
                        ExceptionManager.postError(8002, ProjectError.E_OTHER_ERROR, e, errorInfo, exceptionListener);
                    }
                }
            }
        });
    }

    /**
     * Gets template stream.
     *
     * @param context  the context
     * @param url      the url
     * @param callBack the call back
     */
    private void getTemplateStream(Context context, BaseTemplateInfo url,
                                   final StreamCallBack callBack, GZFlexBoxExceptionListener exceptionListener) {
        // One errorInfo map, holding the template info's string form, is shared by every error
        // report from this call.
        Map<String, String> errorInfo = new HashMap<>();
        errorInfo.put("templateInfo", url.toString());
        // Picks the source: http-prefixed paths go to the download engine, and everything else is
        // read locally.
        if (isNetworkPath(url.url)) {
            logger.d(TAG, "开始下载网络文件 = " + url.url);
            // A local copy is used for the start notice; the callbacks below read the field again
            // when they fire.
            RenderDownloadListener downloadListener = mRenderDownloadListener;
            if (downloadListener != null) {
                downloadListener.downloadResult(RenderDownloadListener.TYPE_NETWORK, url);
            }
            // The engine reports fresh bytes through onSuccess, a cached copy through
            // onSuccessLocal, and failure through onError.
            downloadEngine.download(url, new DownloadCallback.SimpleDownloadCallback() {
                @Override
                public void onSuccess(byte[] stream, BaseTemplateInfo info) {
                    if (callBack != null) {
                        // Downloaded bytes are wrapped in a ByteArrayInputStream, so later parsing
                        // reads from memory.
                        callBack.getTemplateStream(new ByteArrayInputStream(stream));
                    }
                    logger.d(TAG, "下载网络文件成功 = " + info.url);
                    if (mRenderDownloadListener != null) {
                        mRenderDownloadListener.downloadResult(RenderDownloadListener.TYPE_NETWORK_SUCCESS, url);
                    }
                }

                @Override
                public void onSuccessLocal(InputStream inputStream, BaseTemplateInfo url) {
                    if (callBack != null) {
                        callBack.getTemplateStream(inputStream);
                    }
                    logger.d(TAG, "从内存中读取到下载的文件 = " + url.url);
                    if (mRenderDownloadListener != null) {
                        mRenderDownloadListener.downloadResult(RenderDownloadListener.TYPE_NETWORK_SUCCESS_LOCAL, url);
                    }
                }

                @Override
                public void onError(int code) {
                    // Order on failure: post a network error of type 8002, send
                    // TYPE_NETWORK_SUCCESS_ERROR, log, then retry from localFile.
                    ExceptionManager.postError(8002, ProjectError.E_NETWORK_ERROR, new Throwable("networkerror"), errorInfo, exceptionListener);
                    if (mRenderDownloadListener != null) {
                        mRenderDownloadListener.downloadResult(RenderDownloadListener.TYPE_NETWORK_SUCCESS_ERROR, url);
                    }
                    logger.d(TAG, "下载文件失败 = " + url.url);
                    // download error, fall back to the local file
                    url.url = url.localFile;
                    getTemplateStream(context, url, callBack, exceptionListener);
                }
            });
        } else {
            RenderDownloadListener downloadListener = mRenderDownloadListener;
            if (downloadListener != null) {
                downloadListener.downloadResult(RenderDownloadListener.TYPE_LOCAL, url);
            }
            logger.d(TAG, "读取本地文件 = " + url.url);
            try {
                logger.d(TAG, "从assets中读取本地文件 = " + url.url);
                // Assets are tried first with the path relative to the assets folder. Any failure
                // there falls through to reading url.url as a filesystem path.
                final InputStream inputStream = context.getAssets().open(url.url);
                if (callBack != null) {
                    callBack.getTemplateStream(inputStream);
                }
            } catch (Exception e) {
                try {
                    logger.d(TAG, "从本地路径读取文件 = " + url.url);
                    InputStream stream = new FileInputStream(url.url);
                    if (callBack != null) {
                        callBack.getTemplateStream(stream);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    // Reached only when both the assets lookup and the file read fail; the report
                    // carries the shared errorInfo.
                    ExceptionManager.postError(8002, ProjectError.E_OTHER_ERROR, e, errorInfo, exceptionListener);
                }
            }
        }

    }

    /**
     * Is network path boolean.
     *
     * @param url the url
     * @return the boolean
     */
    private boolean isNetworkPath(String url) {
        // An empty or null url counts as local, which then fails both local reads and gets
        // reported.
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        return url.startsWith("http") || url.startsWith("https");
    }

    /**
     * Builds the jexl context.
     *
     * @param context the context
     * @param data    the data
     * @param url     the url
     * @return the jexl context
     */
    private JexlContext buildJexlContext(Context context, String data, BaseTemplateInfo url, List listApi, GZFlexBoxExceptionListener exceptionListener) {
        // 构造context
        final JexlContext jexlContext = new MapContext();
        // initContext holds: "data" → the parsed JSONObject, "errorInfo" → the raw data and
        // template path, "templateInfo" → url, an optional exception listener, then one entry per
        // API key. The whole map sits under INIT_CONTEXT in the MapContext.
        Map<String, Object> initContext = new HashMap<>();
        JSONObject object = JSON.parseObject(data);
        initContext.put(PDP_DEFAULT, object);
        Map<String, String> extras = new HashMap<>();
        extras.put(PDP_DEFAULT, data);
        extras.put("templatePath", url.url);
        initContext.put(ERROR_INFO, extras);
        initContext.put(TEMPLATE_INFO, url);
        if (exceptionListener != null) {
            initContext.put(KEY_EXCEPTION_LISTENER, exceptionListener);
        }
        // Per-call APIs in listApi are added only when a bridge is set; with no bridge, listApi is
        // ignored.
        if (apiBridge != null) {

            ArrayList<GZFlexBaseApi> apiList = apiBridge.getBridgeListApi();
            if (!BaseUtils.listIsEmpty(apiList)) {
                // API keys go in after the built-in keys, so an API whose key is "data" or
                // "templateInfo" would overwrite them. Per-call APIs go in last and win over
                // bridge APIs with the same key.
                for (GZFlexBaseApi api : apiList) {
                    initContext.put(api.getApiKey(), api.getApiObject());
                    logger.d(TAG, "add api -> apiKey: " + api.getApiKey() + ", apiObject: " + api.getApiObject());
                }
            }

            // listApi is a raw List, so entries that are not GZFlexBaseApi are skipped without
            // notice.
            if (!BaseUtils.listIsEmpty(listApi)) {
                for (int i = 0; i < listApi.size(); i++) {
                    Object entry = listApi.get(i);
                    if (entry instanceof GZFlexBaseApi) {
                        GZFlexBaseApi privateApi = (GZFlexBaseApi) entry;
                        initContext.put(privateApi.getApiKey(), privateApi.getApiObject());
                        logger.d(TAG, "add 私有的api -> apiKey: " + privateApi.getApiKey() + ", apiObject: " + privateApi.getApiObject());
                    }
                }
            }
        }
        jexlContext.set(INIT_CONTEXT, initContext);
        return jexlContext;
    }

    /**
     * Builds the template node.
     *
     * @param templatePath  the template path
     * @param inputStream   the input stream
     * @param listener the exception listener
     * @return the template node
     */
    private TemplateNode buildTemplateNode(String templatePath, InputStream inputStream, GZFlexBoxExceptionListener listener) {
        TemplateNode templateNode = null;
        Map<String, String> errorInfo = new HashMap<>();
        errorInfo.put("templatePath", templatePath);
        logger.d(TAG, "templatePath -> " + templatePath);
        try {
            // The path and stream are wrapped in a Template and passed to TemplateCompilerClient,
            // which returns the root TemplateNode.
            Template template = new Template(templatePath, inputStream);
            templateNode = TemplateCompilerClient.getInstance().compilerTemplate(template);
            logger.d(TAG, "templateNode -> " + templateNode.type);
        } catch (Exception e) {
            templateNode = null;
            // A type 8001 ProjectException is rethrown to execParseAndRender, and one of any other
            // type just gives null. Other exceptions are reported with an empty map instead of
            // errorInfo.
            if (e instanceof ProjectException) {
                // 8001 类型的异常直接抛出
                if (((ProjectException) e).type == 8001) {
                    throw (ProjectException) e;
                }
            } else {
                ExceptionManager.postError(8002, ProjectError.E_OTHER_ERROR, e, new HashMap<>(), listener);
            }
        } finally {
            // The finally block closes the stream whether compilation passed or failed; a close
            // failure is reported with the template path.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    ExceptionManager.postError(8002, ProjectError.E_OTHER_ERROR, e, errorInfo, listener);
                }
            }
        }

        return templateNode;
    }

    private void requiresInitialized() {
        // Each public entry point that must run after init calls this; it reports E_NOT_INIT with
        // type 8001 through ExceptionManager.
        if (!isInit) {
            ExceptionManager.postError(8001, ProjectError.E_NOT_INIT);
        }
    }

    /**
     * Receives the template stream from whichever source resolved it. It may run on the download
     * engine's callback thread or on the caller's thread for local files.
     */
    private interface StreamCallBack {
        void getTemplateStream(InputStream inputStream);
    }

    /**
     * 模版信息下载监听
     */
    public interface RenderDownloadListener {
        /**
         * 开始下载模版网络文件
         */
        int TYPE_NETWORK = 2000;
        /**
         * 下载网络文件成功
         */
        int TYPE_NETWORK_SUCCESS = 2001;
        /**
         * 从内存中读取下载的文件
         */
        int TYPE_NETWORK_SUCCESS_LOCAL = 2002;
        /**
         * 下载文件失败
         */
        int TYPE_NETWORK_SUCCESS_ERROR = 2003;
        /**
         * 从本地文件获取模版数据
         */
        int TYPE_LOCAL = 3000;

        /**
         * Called with the constants above. Example for a failed download that falls back to a
         * local file: 2000, then 2003, then 3000.
         */
        void downloadResult(int type, BaseTemplateInfo info);
    }


    /**
     * Called on the main thread, because execParseAndRender posts the render through mHandler.
     */
    public interface RenderResultListener {
        /**
         * 返回渲染后的视图
         *
         * @param renderView 通过渲染数据后最终返回的视图
         */
        void renderResult(View renderView);
    }

    /**
     * Called only from getTemplates, and only when the fetched list is non-empty.
     */
    public interface PreloadResultListener {
        /**
         * 获取模版数据成功
         */
        void onSuccess();
    }
}
