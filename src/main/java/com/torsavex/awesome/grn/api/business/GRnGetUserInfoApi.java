/*
 * Abstract native API exposed to the RN container as getUserInfo. It supplies only its name and
 * passes parameter checking and registration to LogUtil2 with this instance. It defines no execute
 * of its own, so a subclass provides the call's behaviour.
 */
package com.torsavex.awesome.grn.api.business;

import com.torsavex.awesome.grn.core.api.ICHDNativeApiInfo;
import com.facebook.react.bridge.ReadableMap;

import java.util.HashMap;

import com.torsavex.awesome.grn.core.api.LogUtil2;

/**
 * 获取用户信息的 API。会被注入到 RN 容器中
 */
@SuppressWarnings({"NullableProblems", "ConstantConditions"})
public abstract class GRnGetUserInfoApi implements ICHDNativeApiInfo {

    @Override
    public boolean checkParams(ReadableMap map) {
        return LogUtil2.checkParams(this, map);
    }

    @Override
    public void injectApis(HashMap apis) {
        LogUtil2.injectApis(this, apis);
    }

    @Override
    public String getName() {
        return "getUserInfo";
    }
}
