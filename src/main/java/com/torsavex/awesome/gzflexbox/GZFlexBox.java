/*
 * Loads layout templates from the network, app assets or the file system, compiles them, binds
 * them to JSON data in a JEXL context, and renders them into Android views. init must run first:
 * it creates the executor, the download engine and the native and image libraries that the other
 * calls rely on. renderView and updateView fetch a template stream through getTemplateStream,
 * which either calls the download engine or opens a local file. execParseAndRender then compiles
 * the template and builds the context on a pool thread, and posts the render to the main thread.
 * preload and getTemplates fetch a preload list, store it and queue resource downloads, and
 * preload can repeat itself on a timer.
 */
package com.torsavex.awesome.gzflexbox;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.torsavex.awesome.gzflexbox.bridge.GZFlexApiBridge;
import com.torsavex.awesome.gzflexbox.bridge.GZFlexBaseApi;
import com.cylavik.gzflexbox.common.BaseTemplateInfo;
import com.torsavex.awesome.gzflexbox.common.BaseUtils;
import com.cylavik.gzflexbox.common.node.TemplateNode;
import com.torsavex.awesome.gzflexbox.compiler.Template;
import com.cylavik.gzflexbox.compiler.TemplateCompilerClient;
import com.cylavik.gzflexbox.download.net.DownloadCache;
import com.cylavik.gzflexbox.download.net.DownloadCallback;
import com.cylavik.gzflexbox.download.net.DownloadEngine;
import com.torsavex.awesome.gzflexbox.exception.ExceptionManager;
import com.torsavex.awesome.gzflexbox.exception.GZFlexBoxExceptionListener;
import com.torsavex.awesome.gzflexbox.exception.ProjectError;
import com.torsavex.awesome.gzflexbox.exception.ProjectException;
import com.torsavex.awesome.gzflexbox.log.DefaultLog;
import com.cylavik.gzflexbox.log.ILog;
import com.torsavex.awesome.gzflexbox.network.GZFlexBoxRequest;
import com.cylavik.gzflexbox.network.model.PreloadModel;
import com.cylavik.gzflexbox.render.TemplateRenderManager;
import com.cylavik.gzflexbox.render.litho.base.ToComponent;
import com.torsavex.awesome.gzflexbox.render.litho.utils.FrescoUtils;
import com.cylavik.gzflexbox.render.litho.utils.LithoBuildTool;
import com.torsavex.awesome.gzflexbox.util.SPUtil;
import com.torsavex.awesome.network.fastjson.BaseResponse;
import com.torsavex.awesome.network.fastjson.ResponseCallback;
import com.facebook.soloader.SoLoader;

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
 * 使用方法：
 * 1. 在Application中调用 GZFlexBox.getInstance().init(...)，并加入需要的Litho和Yoga组件 {@link GZFlexBox#registerComponent(String, Class)}
 * 2. 调用 {@link GZFlexBox#preload} 预加载模版
 * 3. 使用的时候调用 {@link GZFlexBox#renderView}
 */
public class GZFlexBox {

    /**
     * Called only when a getTemplates response carries a non-empty preload list; it is not called
     * on failure or on an empty list.
     */
    public interface PreloadResultListener {
        void onSuccess();
    }

    /**
     * Key under which the parsed JSON data sits in the JEXL map, and under which the raw JSON
     * string sits in error maps.
     */
    public static final String PDP_DEFAULT = "data";
    public static final String TEMPLATE_INFO = "templateInfo";
    public static final String CURRENT_VIEW = "currentView";
    public static final String ERROR_INFO = "errorInfo";
    public static final String KEY_EXCEPTION_LISTENER = "exception_listener";
    public static final String SDK_NAME = "GZFlexBox";
    public static final String TAG = SDK_NAME + "::";
    /**
     * Shared by every instance and replaced globally by setLogger.
     */
    public static ILog logger = new DefaultLog(TAG);
    /**
     * The only variable set on the JEXL context; every other binding is nested in the map stored
     * under this name.
     */
    public static final String INIT_CONTEXT = "gzflexbox_init_jexl_context_data";
    private Context appContext;
    private String mAppId;
    private String mVersionId;
    /**
     * Created only in init, so execParseAndRender needs init to have completed.
     */
    private ExecutorService mExecutorService;
    /**
     * Created only in init; preload checks it for null, but the network branch of
     * getTemplateStream does not.
     */
    private DownloadEngine downloadEngine;
    private boolean debuggable = false;
    private boolean isOpenDebugSlogan = false;
    /**
     * Read again when each delayed preload fires, so calling preload(false) in the meantime stops
     * the cycle after the next response.
     */
    private boolean isPreloadCycle;
    /**
     * Stays null until configPreloadExtraParams receives a non-empty map.
     */
    private Map<String, String> mPreloadExtras;
    private String mDeviceId;
    private String mUserAgent;
    /**
     * Bound to the main looper, so rendering and repeating preload timers always run on the UI
     * thread.
     */
    private Handler mHandler;
    /**
     * Static and volatile, so every thread sees the flag; init sets it only after every other
     * field is assigned.
     */
    private static volatile boolean isInit = false;
    /**
     * Optional; without it, neither the shared APIs nor the per-call private APIs reach the JEXL
     * context.
     */
    private GZFlexApiBridge apiBridge;
    private RenderDownloadListener mRenderDownloadListener;
    /**
     * Stored here and exposed by getExceptionListener; the render paths pass along the listener
     * given to each call, not this field.
     */
    private GZFlexBoxExceptionListener exceptionListener;

    public void configDebugSlogan(boolean isOpen) {
        this.isOpenDebugSlogan = isOpen;
    }

    /**
     * Copies the map so later changes to the caller's map have no effect; a null or empty map is
     * ignored and keeps the earlier value.
     */
    public void configPreloadExtraParams(Map<String, String> extras) {
        if (extras != null && !extras.isEmpty()) {
            this.mPreloadExtras = new HashMap<>();
            this.mPreloadExtras.putAll(extras);
        }
    }

    /**
     * Any View is accepted as renderParent by updateView, so the returned view can be filled later
     * through that method.
     */
    public View generateEmptyParentView(Context context) {
        return TemplateRenderManager.getInstance().generateRenderParent(context);
    }

    public Context getAppContext() {
        // Reports a not-initialised error before returning the context, which is null until init
        // runs.
        requiresInitialized();
        return appContext;
    }

    public String getAppId() {
        return mAppId;
    }

    public String getAppVersionId() {
        return mVersionId;
    }

    public String getDeviceId() {
        return mDeviceId;
    }

    public GZFlexBoxExceptionListener getExceptionListener() {
        return exceptionListener;
    }

    public Map<String, String> getPreloadParams() {
        return mPreloadExtras;
    }

    /**
     * Fetches the same preload data as preload but never schedules a repeat; it stores the list
     * and queues downloads, then calls the listener.
     */
    public void getTemplates(PreloadResultListener preloadResultListener) {
        requiresInitialized();
        logger.d(TAG, "getTemplates now" );
        GZFlexBoxRequest.getInstance().getPreload(new ResponseCallback<BaseResponse<PreloadModel>>() {
            @Override
            protected void onFail(int code, String msg) {
                logger.d(TAG, "获取模版数据失败\n" + msg);
            }

            @Override
            protected void onSuccess(BaseResponse<PreloadModel> response) {
                // A null response, null data or empty list ends the call with no listener
                // callback, so callers cannot tell it apart from a hang.
                if (response != null && response.data != null) {
                    PreloadModel preloadModel = response.data;
                    if (!BaseUtils.listIsEmpty(preloadModel.preloadList)) {
                        logger.d(TAG, "获取模版数据 list size = " + preloadModel.preloadList.size());
                        // Processes the list before it is saved and queued, so the stored and
                        // downloaded lists are the processed version.
                        preloadModel.operateList();
                        SPUtil.savePreloadList(preloadModel.preloadList);
                        if (downloadEngine != null) {
                            downloadEngine.addSubResourcePreloadTask(preloadModel.preloadList);
                        }
                        if (preloadResultListener != null) {
                            preloadResultListener.onSuccess();
                        }
                    }
                }
            }
        });
    }

    public String getUserAgent() {
        return mUserAgent;
    }

    /**
     * Holder idiom: the JVM builds INSTANCE once, lazily, on the first getInstance call, with no
     * explicit locking.
     */
    private static class SingletonHolder {
        private static final GZFlexBox INSTANCE = new GZFlexBox();
    }

    private GZFlexBox() {
        mHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Builds one map of every binding a template can reach and wraps it under INIT_CONTEXT.
     * Bindings are the parsed data, error info, the template info, the global exception listener
     * if set, and bridge APIs. Keys are written in order, so a later API with the same key
     * replaces an earlier one. For example, a private API keyed "data" would hide the JSON data.
     */
    private JexlContext buildJexlContext(Context context, String data, BaseTemplateInfo templateInfo,
                                         List extApis, GZFlexBoxExceptionListener globalExceptionLister) {
        Map<String, Object> jexlObjectMap = new HashMap<>();
        // Holds a fastjson JSONObject, so the JSON must be an object at its root; the raw string
        // is kept in errorInfo for reporting.
        JSONObject dataObject = JSON.parseObject(data);
        jexlObjectMap.put(PDP_DEFAULT, dataObject);

        Map<String, String> errorInfo = new HashMap<>();
        errorInfo.put(PDP_DEFAULT, data);
        errorInfo.put("templatePath", templateInfo.url);
        jexlObjectMap.put(ERROR_INFO, errorInfo);
        jexlObjectMap.put(TEMPLATE_INFO, templateInfo);
        if(globalExceptionLister != null){
            jexlObjectMap.put(KEY_EXCEPTION_LISTENER, globalExceptionLister);
        }
        // Shared bridge APIs go in first, so private APIs from extApis with the same key take
        // their place for this render only.
        if (apiBridge != null) {
            ArrayList<GZFlexBaseApi> bridgeApi = apiBridge.getBridgeListApi();
            if (!BaseUtils.listIsEmpty(bridgeApi)) {
                for (GZFlexBaseApi api : bridgeApi) {
                    jexlObjectMap.put(api.getApiKey(), api.getApiObject());
                    logger.d(TAG, "add api -> apiKey: " + api.getApiKey() + ", apiObject: " + api.getApiObject());
                }
            }

            // This loop sits inside the bridge check, so private APIs are dropped when no bridge
            // is set; elements that are not GZFlexBaseApi are skipped.
            if (!BaseUtils.listIsEmpty(extApis)) {
                for (int i = 0; i < extApis.size(); i++) {
                    Object extApi = extApis.get(i);
                    if (extApi instanceof GZFlexBaseApi) {
                        GZFlexBaseApi api = (GZFlexBaseApi) extApi;
                        jexlObjectMap.put(api.getApiKey(), api.getApiObject());
                        logger.d(TAG, "add 私有的api -> apiKey: " + api.getApiKey() + ", apiObject: " + api.getApiObject());
                    }
                }
            }
        }
        JexlContext jexlContext = new MapContext();
        jexlContext.set(INIT_CONTEXT, jexlObjectMap);
        return jexlContext;
    }

    /**
     * Compiles a template stream into a node tree and always closes the stream in finally, so a
     * stream can be compiled only once. A ProjectException of type 8001 propagates; any other
     * ProjectException gives null with no report. Any other exception is reported as 8002 and also
     * gives null.
     */
    private TemplateNode buildTemplateNode(String templatePath, InputStream templateStream,
                                           GZFlexBoxExceptionListener listener) {
        TemplateNode parsedTemplate = null;
        Map<String, String> errorMap = new HashMap<>();
        errorMap.put("templatePath", templatePath);
        logger.d(TAG, "templatePath -> " + templatePath);
        try {
            Template temp = new Template(templatePath, templateStream);
            TemplateCompilerClient cc = TemplateCompilerClient.getInstance();
            parsedTemplate = cc.compilerTemplate(temp);
            logger.d(TAG, "templateNode -> " + parsedTemplate.type);
        } catch (Exception e) {
            if(e instanceof ProjectException){
                ProjectException pr = (ProjectException) e;
                if(pr.type == 8001){
                    throw (ProjectException) e;
                }
                return null;
            }else{
                ExceptionManager.postError(8002,
                        ProjectError.E_OTHER_ERROR, e, new HashMap<>(), listener);
                return null;
            }
        } finally {
            // Closing happens whether compilation succeeded or failed; a close failure is reported
            // with the template path but does not change the result.
            if (templateStream != null) {
                try {
                    templateStream.close();
                } catch (IOException e) {
                    ExceptionManager.postError(8002, ProjectError.E_OTHER_ERROR, e, errorMap, listener);
                }
            }
        }
        return parsedTemplate;
    }

    /**
     * Runs the slow steps, compiling and context building, on a pool thread, then posts only the
     * view work to the main looper. A null renderParent creates a new view; a non-null one renders
     * into that parent. Exceptions thrown inside the posted lambda are outside this try block.
     */
    private void execParseAndRender(View renderParent, Context context, InputStream templateStream,
                                    String jsonData, BaseTemplateInfo templateInfo, List dataList,
                                    RenderResultListener listener, GZFlexBoxExceptionListener exceptionListener) {
        mExecutorService.execute(new Runnable() {
            @Override
            public void run() {
                try{
                    TemplateNode templateNode = buildTemplateNode(templateInfo.url, templateStream, exceptionListener);
                    // A null node means compilation failed and was handled in buildTemplateNode,
                    // so no render happens and the result listener is never called.
                    if (templateNode == null) {
                        logger.d(TAG, String.format(
                                "templateNode is null url=%s, stream is %s",
                                templateInfo.url, templateStream == null ? "null":"not null"));
                        return;
                    }
                    JexlContext jexlContext = buildJexlContext(context, jsonData, templateInfo, dataList, exceptionListener);
                    // Context and node are built before the post, so the main thread does only the
                    // view creation and the callback.
                    mHandler.post(() -> {
                        View view;
                        if (renderParent == null) {
                            view = TemplateRenderManager.getInstance().renderData(context, templateNode, jexlContext);
                        } else {
                            view = TemplateRenderManager.getInstance().renderDataByParent(renderParent, templateNode, jexlContext);
                        }
                        if(listener != null){
                            listener.renderResult(view);
                        }
                    });
                }catch (Exception e){
                    // Type 8001 is rethrown out of run() on the pool thread; other
                    // ProjectExceptions are dropped here, and everything else is reported with the
                    // JSON and template path.
                    if(e instanceof ProjectException){
                        ProjectException pr = (ProjectException) e;
                        if(pr.type == 8001){
                            throw (ProjectException) e;
                        }
                    }else{
                        Map<String, String> errorMap = new HashMap<>();
                        errorMap.put(PDP_DEFAULT, jsonData);
                        errorMap.put("templatePath", templateInfo.url);
                        ExceptionManager.postError(8002,
                                ProjectError.E_OTHER_ERROR, e, errorMap, exceptionListener);
                    }
                }

            }
        });
    }

    /**
     * Always returns the same instance.
     */
    public static GZFlexBox getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Resolves a template to an InputStream and passes it to the callback, which takes ownership
     * of it. A path starting with http goes through the download engine. Any other path is tried
     * first as an asset, then as a file-system path. Listener events follow the route:
     * TYPE_NETWORK and then one of the three network results, or TYPE_LOCAL.
     */
    private void getTemplateStream(Context context, BaseTemplateInfo templateInfo, StreamCallBack callBack,
                                   GZFlexBoxExceptionListener exceptionListener) {
        Map<String, String> errorMap = new HashMap<>();
        errorMap.put(GZFlexBox.TEMPLATE_INFO, templateInfo.toString());
        // Any URL that begins with "http", https included, is treated as remote.
        if (isNetworkPath(templateInfo.url)) {
            logger.d(TAG, "开始下载网络文件 = " + templateInfo.url);
            if (mRenderDownloadListener != null) {
                mRenderDownloadListener.downloadResult(RenderDownloadListener.TYPE_NETWORK, templateInfo);
            }
            // The engine reports either freshly downloaded bytes (onSuccess) or content it already
            // holds (onSuccessLocal); both paths hand the stream on.
            downloadEngine.download(templateInfo, new DownloadCallback.SimpleDownloadCallback() {
                @Override
                public void onSuccess(byte[] content, BaseTemplateInfo info) {
                    InputStream is = new ByteArrayInputStream(content);
                    if (callBack != null) {
                        callBack.getTemplateStream(is);
                    }
                    logger.d(TAG, "下载网络文件成功 = " + info.url);
                    if (mRenderDownloadListener != null) {
                        mRenderDownloadListener.downloadResult(RenderDownloadListener.TYPE_NETWORK_SUCCESS,
                                                               templateInfo);
                    }
                }

                @Override
                public void onError(int errorCode) {
                    // On download failure it reports the error, fires TYPE_NETWORK_SUCCESS_ERROR,
                    // then falls back to localFile.
                    ExceptionManager.postError(8002,
                            ProjectError.E_NETWORK_ERROR,
                            new Throwable("networkerror"), errorMap, exceptionListener);
                    if (mRenderDownloadListener != null) {
                        mRenderDownloadListener.downloadResult(RenderDownloadListener.TYPE_NETWORK_SUCCESS_ERROR,
                                templateInfo);
                    }
                    logger.d(TAG, "下载文件失败 = " + templateInfo.url);
                    // The same object is changed, not a copy, so the caller's templateInfo.url is
                    // now localFile. Later error maps and renders see the local path. The
                    // recursive call then takes the asset or file route unless localFile itself
                    // starts with http.
                    BaseTemplateInfo info = templateInfo;
                    info.url = info.localFile;
                    getTemplateStream(context, info, callBack, exceptionListener);
                }

                @Override
                public void onSuccessLocal(InputStream content, BaseTemplateInfo templateInfo) {
                    if (callBack != null) {
                        callBack.getTemplateStream(content);
                    }
                    logger.d(TAG, "从内存中读取到下载的文件 = " + templateInfo.url);
                    if (mRenderDownloadListener != null) {
                        mRenderDownloadListener.downloadResult(RenderDownloadListener.TYPE_NETWORK_SUCCESS_LOCAL, templateInfo);
                    }
                }
            });
        } else {
            if (mRenderDownloadListener != null) {
                mRenderDownloadListener.downloadResult(RenderDownloadListener.TYPE_LOCAL, templateInfo);
            }
            logger.d(TAG, "读取本地文件 = " + templateInfo.url);
            try {
                logger.d(TAG, "从assets中读取本地文件 = " + templateInfo.url);
                // Asset paths are relative to the assets folder, for example "tpl/home.xml"; if
                // that open fails, the same string is tried as a file path.
                InputStream open = context.getAssets().open(templateInfo.url);
                if (callBack != null) {
                    callBack.getTemplateStream(open);
                }
            } catch (Exception e) {
                try {
                    logger.d(TAG, "从本地路径读取文件 = " + templateInfo.url);
                    FileInputStream fis = new FileInputStream(templateInfo.url);
                    if (callBack != null) {
                        callBack.getTemplateStream(fis);
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                    // When both the asset and file reads fail, it reports the asset exception (e),
                    // not the file one, and the callback is never called.
                    ExceptionManager.postError(8002, ProjectError.E_OTHER_ERROR, e, errorMap, exceptionListener);
                }
            }
        }
    }

    private boolean isNetworkPath(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        return path.startsWith("http") || path.startsWith("https");
    }

    /**
     * Code 8001 is the one type that buildTemplateNode and execParseAndRender let propagate
     * instead of swallowing.
     */
    private void requiresInitialized() {
        if (!isInit) {
            ExceptionManager.postError(8001, ProjectError.E_NOT_INIT);
        }
    }

    /**
     * Runs once: a null application or a second call returns at once, and the arguments of a later
     * call are ignored. Native libraries are loaded and Fresco is set up before the download
     * engine is created.
     */
    public void init(Application application, String appId, String versionId, String deviceId) {
        if (application == null) {
            return;
        }
        if (isInit) {
            return;
        }
        appContext = application.getApplicationContext();
        mAppId = appId;
        mVersionId = versionId;
        mDeviceId = deviceId;
        // A cached pool, so each concurrent render can get its own thread.
        mExecutorService = Executors.newCachedThreadPool();
        SoLoader.init(application.getApplicationContext(), false);
        FrescoUtils.initFresco(application);
        downloadEngine = new DownloadEngine(new DownloadCache.ResourceCache());
        logger.d(TAG, "GZFlexBox init success!");
        // Set last, so isInit() reports true only after all fields above are ready.
        isInit = true;
    }

    public boolean isDebug() {
        return debuggable;
    }

    public boolean isInit() {
        return isInit;
    }

    /**
     * True only on the thread that owns the main looper.
     */
    public boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    public boolean isOpenDebugSlogan() {
        return isOpenDebugSlogan;
    }

    public void openDebug() {
        debuggable = true;
    }

    public void openLog() {
        if (logger != null) {
            logger.showLog(true);
        }
    }

    /**
     * Stores the cycle flag, fetches the preload list, saves and queues it, and when asked,
     * schedules the next fetch. For example, millisInFuture 60000 with isCyle true repeats the
     * fetch one minute after each successful response. A failed fetch ends the cycle, because only
     * onSuccess reschedules.
     */
    public void preload(boolean isCyle) {
        // Assigned before requiresInitialized, so the flag changes even when the init check
        // reports an error.
        this.isPreloadCycle = isCyle;
        requiresInitialized();
        logger.d(TAG, "开始预加载 isCycle = " + isCyle);
        GZFlexBoxRequest.getInstance().getPreload(new ResponseCallback<BaseResponse<PreloadModel>>() {
            @Override
            protected void onFail(int code, String msg) {
                logger.d(TAG, "预加载失败\n" + msg);
            }

            @Override
            protected void onSuccess(BaseResponse<PreloadModel> response) {
                if (response != null && response.data != null) {
                    PreloadModel preloadModel = response.data;
                    if (!BaseUtils.listIsEmpty(preloadModel.preloadList)) {
                        logger.d(TAG, "获取预加载数据 list size = " + preloadModel.preloadList.size());
                        preloadModel.operateList();
                        SPUtil.savePreloadList(preloadModel.preloadList);
                        if (downloadEngine != null) {
                            downloadEngine.addSubResourcePreloadTask(preloadModel.preloadList);
                        }
                    }

                    // The reschedule is outside the list check, so an empty list still keeps the
                    // cycle going if millisInFuture is positive; zero or a negative value stops
                    // it.
                    if (preloadModel.millisInFuture > 0 && isPreloadCycle) {
                        // 开启循环定时
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Reads the field at fire time rather than the value captured when
                                // scheduled.
                                preload(isPreloadCycle);
                            }
                        }, preloadModel.millisInFuture);
                    }
                }
            }
        });
    }

    /**
     * Maps a template tag name to the component class that builds it; needs init first.
     */
    public void registerComponent(String name, Class<? extends ToComponent> clz) {
        requiresInitialized();
        LithoBuildTool.registerComponent(name, clz);
    }

    /**
     * Registered with the render manager singleton, so the prop applies to every later render.
     */
    public void registerCustomProps(String customPropsName) {
        TemplateRenderManager.getInstance().registerCustomProp(customPropsName);
    }

    /**
     * The pageId overloads wrap pageId in a new BaseTemplateInfo and use the BaseTemplateInfo
     * overloads; no private APIs are passed.
     */
    public void renderView(Context context, String jsonData, String pageId, RenderResultListener renderResultListener) {
        renderView(context, jsonData, pageId, renderResultListener, null);
    }
    public void renderView(Context context, String jsonData, String pageId, RenderResultListener renderResultListener,
                           GZFlexBoxExceptionListener exListener) {
        renderView(context, jsonData, new BaseTemplateInfo("", pageId), renderResultListener, exListener);
    }
    public void updateView(View view, String jsonData, String pageId, RenderResultListener renderResultListener) {
        updateView(view, jsonData, pageId, renderResultListener, null);
    }
    public void updateView(View view, String jsonData, String pageId, RenderResultListener renderResultListener,
                           GZFlexBoxExceptionListener exListener) {
        updateView(view, jsonData, new BaseTemplateInfo("", pageId), renderResultListener, exListener);
    }

    /**
     * @param context        上下文
     * @param jsonData       数据源
     * @param templateInfo   模版信息
     * @param renderResultListener 渲染结果回调，可为空
     */
    public void renderView(Context context, String jsonData, BaseTemplateInfo templateInfo,
                           RenderResultListener renderResultListener) {
        renderView(context, jsonData, templateInfo, renderResultListener, null);
    }
    public void renderView(Context context, String jsonData, BaseTemplateInfo templateInfo,
                           RenderResultListener renderResultListener, GZFlexBoxExceptionListener exListener) {
        renderView(context, jsonData, templateInfo, null, renderResultListener, exListener);
    }

    /**
     * @param context        上下文
     * @param jsonData       数据源
     * @param templateInfo   模版信息
     * @param dataList       私有api列表，可为null
     * @param renderResultListener 渲染结果回调，可为空
     * @param exceptionListener      异常回调，可为空
     */
    public void renderView(Context context, String jsonData, BaseTemplateInfo templateInfo, List dataList,
                           RenderResultListener renderResultListener, GZFlexBoxExceptionListener exceptionListener) {
        // A null context, empty JSON or missing template url returns silently, with no result
        // callback and no error report.
        requiresInitialized();
        if (context == null) {
            return;
        }
        if (TextUtils.isEmpty(jsonData)) {
            return;
        }
        if (templateInfo == null || TextUtils.isEmpty(templateInfo.url)){
            return;
        }
        // For local templates the callback runs on the calling thread before renderView returns;
        // for network templates it runs when the download callback fires.
        getTemplateStream(context, templateInfo, new StreamCallBack() {
            @Override
            public void getTemplateStream(InputStream stream) {
                execParseAndRender(null, context, stream, jsonData, templateInfo, dataList,
                        renderResultListener, exceptionListener);
            }
        }, exceptionListener);
    }

    /**
     * Read at each context build, so a bridge set later affects only renders whose context is
     * built after it.
     */
    public void setApiBridge(GZFlexApiBridge apiBridge) {
        this.apiBridge = apiBridge;
    }

    public void setGlobalExceptionListener(GZFlexBoxExceptionListener globalExceptionListener){
        this.exceptionListener = globalExceptionListener;
    }

    /**
     * A null logger is ignored, keeping the current one; the change is static and affects every
     * user of GZFlexBox.logger.
     */
    public void setLogger(ILog logger) {
        if(logger != null){
            GZFlexBox.logger = logger;
        }
    }

    /**
     * @param renderParent   渲染的父View
     * @param jsonData       数据源
     * @param templateInfo   模版信息
     * @param renderResultListener 渲染结果回调，可为空
     * @param globalExceptionListener 异常回调，可为空
     */
    public void updateView(View renderParent, String jsonData, BaseTemplateInfo templateInfo,
                           RenderResultListener renderResultListener, GZFlexBoxExceptionListener globalExceptionListener) {
        // Same flow as renderView, but it renders into renderParent and takes the context from it.
        // Private APIs are never passed, because dataList is always null here. The order of the
        // guards does not matter, because each one only returns.
        requiresInitialized();
        if (renderParent == null) {
            return;
        }

        Context context = renderParent.getContext();
        if (context == null) {
            return;
        }

        if (templateInfo == null || TextUtils.isEmpty(templateInfo.url)) {
            return;
        }

        if (TextUtils.isEmpty(jsonData)) {
            return;
        }

        getTemplateStream(context, templateInfo, new StreamCallBack() {
            @Override
            public void getTemplateStream(InputStream templateStream) {
                // Passing renderParent makes execParseAndRender call renderDataByParent instead of
                // building a new view.
                execParseAndRender(renderParent, renderParent.getContext(), templateStream, jsonData, templateInfo, null,
                                   renderResultListener, globalExceptionListener);
            }
        }, globalExceptionListener);
    }

    /**
     * Receives the route events from getTemplateStream; a null value turns them off.
     */
    public void setRenderDownloadListener(RenderDownloadListener renderDownloadListener) {
        mRenderDownloadListener = renderDownloadListener;
    }

    public void setUserAgent(String userAgent) {
        mUserAgent = userAgent;
    }

    /**
     * Called on the main thread with whatever view the render manager returned.
     */
    public interface RenderResultListener {
        void renderResult(View view);
    }

    /**
     * Whoever receives the stream owns it; on the render paths, buildTemplateNode closes it after
     * compiling.
     */
    private interface StreamCallBack {
        void getTemplateStream(InputStream templateStream);
    }

    /**
     * Event codes: 2000 starts a download, 2001 and 2002 are success from download or from content
     * the engine already holds, 2003 is failure before the local fallback, and 3000 is a
     * non-network path.
     */
    public interface RenderDownloadListener {
        int TYPE_NETWORK = 2000;
        int TYPE_NETWORK_SUCCESS = 2001;
        int TYPE_NETWORK_SUCCESS_LOCAL = 2002;
        int TYPE_NETWORK_SUCCESS_ERROR = 2003;
        int TYPE_LOCAL = 3000;

        void downloadResult(int event, BaseTemplateInfo info);
    }
}
