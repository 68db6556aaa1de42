/*
 * Contract for a synchronous native API. As with the asynchronous contract, the host binds a
 * context and registers the API by getName. On each call it runs checkParams and injectApis before
 * executeSync, whose returned map is the result, and a null return is treated as no result.
 */
package com.torsavex.awesome.grn.core.api;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;

import java.util.HashMap;

public interface ICHDSyncNativeApiInfo {

    /**
     * 注入当前拥有的所有的api信息
     */
    void injectApis(HashMap<String, ICHDSyncNativeApiInfo> apis);

    /**
     * - 传入当前的上下文参数
     */
    ICHDSyncNativeApiInfo withContext(ReactApplicationContext reactContext);

    /**
     * 获取 api 名称
     */
    String getName();

    /**
     * 校验调用时传入的参数是否符合规则
     * @return true 符合；false 不符合
     */
    boolean checkParams(ReadableMap params);

    /**
     * - 执行调用实际的业务逻辑
     * @param params 同步调用传递的参数
     */
    WritableMap executeSync(final ReadableMap params);
}
