/*
 * React Native module that lets JS call native APIs by name. The constructor discovers
 * ICHDNativeApiInfo and ICHDSyncNativeApiInfo implementations with ServiceLoader, binds each to
 * the React context and keeps one per name, choosing by RnApiPriority when names clash.
 * callNativeAPI looks an API up, checks its params, injects the whole registry and runs it,
 * replying through the callback. callNativeAPISync does the same on the blocking path and returns
 * a map. The two registries are filled in the constructor and read afterwards by lookups,
 * getNativeAPINames and getNativeApiInfoMap.
 */
package com.torsavex.awesome.grn.core.channel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavex.awesome.grn.core.GRNLogger;
import com.torsavex.awesome.grn.core.GrnApiResponse;
import com.torsavex.awesome.grn.core.NativeApiThreadTransformer;
import com.torsavex.awesome.grn.core.api.ICHDNativeApiInfo;
import com.torsavex.awesome.grn.core.api.ICHDSyncNativeApiInfo;
import com.torsavex.awesome.grn.core.api.RnApiPriority;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.module.annotations.ReactModule;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.ServiceLoader;
import java.util.Set;

/**
 * 处理 js 调用原生接口的业务逻辑中心
 */
@ReactModule(name = CHDNativeApiModule.CLASS_NAME)
public class CHDNativeApiModule extends ReactContextBaseJavaModule {

    /**
     * React Native exposes the module to JS under this name, as returned by getName.
     */
    static final String CLASS_NAME = "CHDNativeAPI";

    private ReactApplicationContext reactContext;

    // 作为常量提供给 js 的基础数据
    private Map<String, Object> basicParams;

    // 存储已经注册的api和实现
    private final HashMap<String, ICHDNativeApiInfo> mNativeApiInfoMap = new HashMap<>();

    // 存储已经注册的同步api和实现
    private final HashMap<String, ICHDSyncNativeApiInfo> mSyncNativeApiInfoHashMap = new HashMap<>();

    /**
     * basicParams is kept as given and later returned from getConstants.
     */
    public CHDNativeApiModule(ReactApplicationContext reactContext, Map<String, Object> basicParams) {
        super(reactContext);
        this.reactContext = reactContext;
        this.basicParams = basicParams;
        // 自动注册生效的 ICHDNativeApiInfo
        ServiceLoader<ICHDNativeApiInfo> loader = ServiceLoader.load(ICHDNativeApiInfo.class,
                CHDNativeApiModule.class.getClassLoader());
        // ServiceLoader creates each implementation listed in META-INF/services as iteration
        // reaches it, so discovery order follows the class path.
        Iterator<ICHDNativeApiInfo> apis = loader.iterator();
        while (apis.hasNext()) {
            ICHDNativeApiInfo api = apis.next();
            // 将生效的上下文参数加进去
            api = api.withContext(reactContext);

            // 自动注册生效的jsapi,并做名字冲突处理
            if (mNativeApiInfoMap.containsKey(api.getName())) {
                //需要覆盖api，参考优先级
                RnApiPriority annotation = api.getClass().getAnnotation(RnApiPriority.class);
                // A class without RnApiPriority counts as 0. With >=, a tie goes to the
                // implementation found later. If the registered API has priority 5, an unannotated
                // newcomer (0) loses and is dropped, while a newcomer annotated 5 or higher
                // replaces it.
                int priorityLocal = 0;
                int priorityIn = 0;
                if (annotation != null) {
                    priorityLocal = annotation.value();
                }
                ICHDNativeApiInfo ichdNativeApiInfo = mNativeApiInfoMap.get(api.getName());
                if (ichdNativeApiInfo != null) {
                    RnApiPriority annotationIn = ichdNativeApiInfo.getClass().getAnnotation(RnApiPriority.class);
                    if (annotationIn != null) {
                        priorityIn = annotationIn.value();
                    }
                }
                if (priorityLocal >= priorityIn) {
                    mNativeApiInfoMap.put(api.getName(), api);
                    GRNLogger.logDebug("覆盖-自动注册api+name" + api.getName());
                    GRNLogger.logDebug("覆盖-自动注册api+class name" + api.getClass().getName());
                }
            } else {
                //新增api
                mNativeApiInfoMap.put(api.getName(), api);
                GRNLogger.logDebug("自动注册api+name" + api.getName());
                GRNLogger.logDebug("自动注册api+class name" + api.getClass().getName());
            }

        }
        // 自动注册生效的 ICHDSyncNativeApiInfo
        ServiceLoader<ICHDSyncNativeApiInfo> syncLoader = ServiceLoader.load(ICHDSyncNativeApiInfo.class,
                CHDNativeApiModule.class.getClassLoader());
        // The sync registry uses the same discovery and priority rule. Its debug logs do not mark
        // a replacement, so a replacement and a new entry read the same in the log.
        Iterator<ICHDSyncNativeApiInfo> syncApis = syncLoader.iterator();
        while (syncApis.hasNext()) {
            ICHDSyncNativeApiInfo syncApi = syncApis.next();
            // 将生效的上下文参数加进去
            syncApi = syncApi.withContext(reactContext);
            // 自动注册生效的jsapi,并做名字冲突处理
            if (mSyncNativeApiInfoHashMap.containsKey(syncApi.getName())) {
                //需要覆盖api，参考优先级
                RnApiPriority annotation = syncApi.getClass().getAnnotation(RnApiPriority.class);
                int priorityLocal = 0;
                int priorityIn = 0;
                if (annotation != null) {
                    priorityLocal = annotation.value();
                }
                ICHDSyncNativeApiInfo ichdSyncNativeApiInfo = mSyncNativeApiInfoHashMap.get(syncApi.getName());
                if (ichdSyncNativeApiInfo != null) {
                    RnApiPriority annotationIn = ichdSyncNativeApiInfo.getClass().getAnnotation(RnApiPriority.class);
                    if (annotationIn != null) {
                        priorityIn = annotationIn.value();
                    }
                }
                if (priorityLocal >= priorityIn) {
                    mSyncNativeApiInfoHashMap.put(syncApi.getName(), syncApi);
                    GRNLogger.logDebug("自动注册同步api+name" + syncApi.getName());
                    GRNLogger.logDebug("自动注册同步api+class name" + syncApi.getClass().getName());
                }

            } else {
                //新增api
                mSyncNativeApiInfoHashMap.put(syncApi.getName(), syncApi);
                GRNLogger.logDebug("自动注册同步api+name" + syncApi.getName());
                GRNLogger.logDebug("自动注册同步api+class name" + syncApi.getClass().getName());
            }
        }
    }

    /**
     * Async entry point from JS, where every outcome is reported through the callback rather than
     * a return value. After execute the module sends nothing itself, so answering the callback is
     * left to the API.
     */
    @ReactMethod
    public void callNativeAPI(final String name, final ReadableMap params, final Callback callback) {
        // Params may be null; the logs and error messages then show an empty string instead of the
        // map.
        GRNLogger.logDebug("callNativeAPI：name:" + name + "data:" + (params != null ? params.toHashMap().toString() : ""));
        final NativeApiThreadTransformer threadTransformer = NativeApiThreadTransformer.getInstance();
        // 通过name找到具体业务类
        final ICHDNativeApiInfo api = mNativeApiInfoMap.get(name);
        // An unknown name gets CODE_ERROR_NONE, with the name and params in the message.
        if (api == null) {
            GrnApiResponse.invokeError(callback,
                    GrnApiResponse.CODE_ERROR_NONE,
                    "ApiIsNull(" + name + "), data:" + (params != null ? params.toHashMap().toString() : ""));
            return;
        }
        // checkParams runs before injectApis and execute, so a rejected call never receives the
        // registry.
        if (!api.checkParams(params)) {
            GrnApiResponse.invokeError(callback,
                    GrnApiResponse.CODE_ERROR_CHECK_PARAMS_FAIL,
                    "ApiCheckParamsFail(" + name + "), data:" + (params != null ? params.toHashMap().toString() : ""));
            return;
        }
        // The live registry map is passed on every call, not a copy, so the API can reach every
        // other registered async API.
        api.injectApis(mNativeApiInfoMap);

        api.execute(params, callback);
    }

    // 同步api
    @ReactMethod(isBlockingSynchronousMethod = true)
    public WritableMap callNativeAPISync(final String name, final ReadableMap params) {
        // Runs on the blocking JS path, so JS waits until executeSync returns.
        GRNLogger.logDebug("callNativeAPISync：name:" + name + "data:" + (params != null ? params.toHashMap().toString() : ""));
        // 通过name找到具体业务类
        final ICHDSyncNativeApiInfo api = mSyncNativeApiInfoHashMap.get(name);
        WritableMap result = null;
        if (api != null) {
            if (!api.checkParams(params)) {
                // A failed check returns a buildResponse map directly, with code and msg and no
                // data.
                return GrnApiResponse.buildResponse(GrnApiResponse.CODE_ERROR_CHECK_PARAMS_FAIL,
                        "ApiCheckParamsFail(" + name + "), data:" + (params != null ? params.toHashMap().toString() : ""),
                        null);
            }
            api.injectApis(mSyncNativeApiInfoHashMap);
            result = api.executeSync(params);
        }
        // Both an unknown name and a null result from executeSync land here. Each is answered with
        // CODE_ERROR_NONE and an "ApiIsNull" message.
        if (result == null) {
            WritableMap callbackParams = Arguments.createMap();
            callbackParams.putInt("code", GrnApiResponse.CODE_ERROR_NONE);
            callbackParams.putString("msg",
                    "ApiIsNull(" + name + "), data:" + (params != null ? params.toHashMap().toString() : ""));
            return callbackParams;
        } else {
            // Any non-null result counts as success. It is nested under "data" next to code 0,
            // with no "msg" key, so JS must read the API's own fields from data.
            WritableMap callbackParams = Arguments.createMap();
            callbackParams.putInt("code", GrnApiResponse.CODE_SUCCESS);
            callbackParams.putMap("data", result);
            return callbackParams;
        }

    }


    @ReactMethod(isBlockingSynchronousMethod = true)
    public WritableArray getNativeAPINames() {
        GRNLogger.logDebug("getNativeAPINames");
        // A HashSet drops names registered in both maps, so each name appears once. The order of
        // the array is not fixed.
        Set<String> names = new HashSet<>();
        names.addAll(mNativeApiInfoMap.keySet());
        names.addAll(mSyncNativeApiInfoHashMap.keySet());
        return Arguments.fromList(new ArrayList<>(names));
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    public String getSDKVersion() {
        // Fixed version string, returned to JS synchronously.
        return "1.0.1-beta6";
    }

    @Override
    @Nullable
    public Map<String, Object> getConstants() {
        // Returns basicParams as passed to the constructor; JS sees these as the module's
        // constants.
        return basicParams;
    }

    @Override
    @NonNull
    public String getName() {
        return CHDNativeApiModule.CLASS_NAME;
    }

    /**
     * Returns the live async registry, so changes the caller makes affect later lookups.
     */
    public HashMap<String, ICHDNativeApiInfo> getNativeApiInfoMap() {
        return mNativeApiInfoMap;
    }
}
