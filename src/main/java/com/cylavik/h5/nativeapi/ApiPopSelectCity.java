/*
 * Opens the city list screen from a web page: execute routes to /lbs/city/index with start_from
 * set to start_from_main_tab, then turns off the screen transition animation.
 */
package com.cylavik.h5.nativeapi;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.awesome.hybrid.nativeapi.Model;
import com.torsavex.awesome.hybrid.nativeapi.NativeApi;
import com.torsavex.awesome.hybrid.nativeapi.Response;

/**
 * 全局选择城市
 */

@AutoRegister
@Target
public class ApiPopSelectCity implements NativeApi {
    @Override
    public Response execute(@NonNull Context context) {
    	// 跳到城市列表页
		ARouter.getInstance().build("/lbs/city/index").withString("start_from", "start_from_main_tab").navigation();
		// 去掉activity切换动画
        ((Activity)context).overridePendingTransition(0, 0);
        // Success is reported once navigation has been requested.
        return Response.success(new Model());
    }

    @NonNull
    @Override
    public String getName() {
        return "popSelectCity";
    }
}
