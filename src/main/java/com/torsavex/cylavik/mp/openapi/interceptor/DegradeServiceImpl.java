/*
 * Registers an ARouter degrade service whose onLost and init both do nothing, so a route ARouter
 * cannot find triggers no fallback here.
 */
package com.torsavex.cylavik.mp.openapi.interceptor;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.DegradeService;

@Route
public class DegradeServiceImpl implements DegradeService {

    @Override
    public void onLost(Context context, Postcard postcard) {

    }

    @Override
    public void init(Context context) {

    }
}
