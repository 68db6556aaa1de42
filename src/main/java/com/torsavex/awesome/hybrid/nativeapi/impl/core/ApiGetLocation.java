/*
 * execute asks the injected provider for the current location and answers success with it. When
 * the provider is missing or gives null, it answers with LbsInfo.EMPTY instead.
 */
package com.torsavex.awesome.hybrid.nativeapi.impl.core;

import android.content.Context;

import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.awesome.hybrid.nativeapi.NativeApi;
import com.torsavex.awesome.hybrid.nativeapi.Response;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Native API "getLocation": answers the location the page owner provides, or an empty one.
 */
@AutoRegister
@Target
public class ApiGetLocation implements NativeApi {

    @Inject
    public Provider<LbsInfo> lbsInfoProvider;

    @Override
    public boolean parseParams(String json) {
        return true;
    }

    @Override
    public Response execute(Context context) {
        LbsInfo lbsInfo = lbsInfoProvider == null ? null : lbsInfoProvider.get();
        // The fallback means the page always gets a location object and never null data.
        return Response.of(lbsInfo == null ? LbsInfo.EMPTY : lbsInfo);
    }

    @Override
    public String getName() {
        return NAME_GET_LOCATION;
    }
}
