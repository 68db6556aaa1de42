/*
 * Registers an ARouter DegradeService whose callbacks are empty, so a lost route and
 * initialisation both do nothing here.
 */
package com.torsavex.beetle.mp.bsl.router.interceptor;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.DegradeService;

/**
 * url跳转全局降级接口，暂时不处理
 *
 */

@Route(path = "/mp_bsl_router/degrade")
public class DegradeServiceImpl implements DegradeService {

    @Override
    public void onLost(Context context, Postcard postcard) {

    }

    @Override
    public void init(Context context) {

    }
}
