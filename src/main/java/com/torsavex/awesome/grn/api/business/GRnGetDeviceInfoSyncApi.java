/*
 * Synchronous counterpart of the getDeviceInfo API. It implements ICHDSyncNativeApiInfo and uses
 * the same getDeviceInfo name as the asynchronous class. Parameter checking and registration go to
 * SyncApiDefaults with this instance, and being abstract, it leaves the call itself to a subclass.
 */
package com.torsavex.awesome.grn.api.business;

import com.torsavex.awesome.grn.core.api.ICHDSyncNativeApiInfo;
import com.facebook.react.bridge.ReadableMap;

import java.util.HashMap;

import com.torsavex.awesome.grn.core.api.SyncApiDefaults;

/**
 * 同步获取设备信息的 API 。会被注入到 RN 容器中
 */
@SuppressWarnings({"ConstantConditions", "NullableProblems"})
public abstract class GRnGetDeviceInfoSyncApi implements ICHDSyncNativeApiInfo {

    @Override
    public boolean checkParams(ReadableMap map) {
        return SyncApiDefaults.checkParams(this, map);
    }

    @Override
    public void injectApis(HashMap apis) {
        SyncApiDefaults.injectApis(this, apis);
    }

    @Override
    public String getName() {
        return "getDeviceInfo";
    }
}
