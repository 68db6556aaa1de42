/*
 * Contract for an asynchronous native API that JS reaches by name. The host calls withContext and
 * getName when it registers the API, then calls checkParams, injectApis and execute on each call,
 * and execute reports through the callback. The default injectApis and checkParams both delegate
 * to LogUtil2, passing this instance.
 */
package com.torsavex.awesome.grn.core.api;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;

import java.util.HashMap;

public interface ICHDNativeApiInfo {

    /**
     * 注入当前拥有的所有的api信息
     */
    default void injectApis(HashMap<String, ICHDNativeApiInfo> apis) { LogUtil2.injectApis(this, apis); }

    /**
     * - 传入当前的上下文参数
     */
    ICHDNativeApiInfo withContext(ReactApplicationContext reactContext);

    /**
     * 获取 api 名称
     */
    String getName();

    /**
     * 校验调用时传入的参数是否符合规则
     * @return true 符合；false 不符合
     */
    default boolean checkParams(ReadableMap params) { return LogUtil2.checkParams(this, params); }

    /**
     * - 执行调用实际的业务逻辑
     */
    void execute(final ReadableMap params, final Callback callback);
}
