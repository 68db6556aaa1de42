/*
 * Provider contract that BaseARouterApi resolves through ARouter to decide whether an open-API
 * request may proceed.
 */
package com.torsavex.cylavik.mp.openapi.interceptor;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.torsavex.cylavik.mp.api.OpenAPIService;

public interface ARouterAPIService extends IProvider {

    boolean check(Context context, OpenAPIService.IBaseRequest request);
}
