/*
 * Handles the log-upload route. After the base invokeApi runs, it uploads logs through
 * GzLoganHelper and reports Boolean.TRUE to the callback, but only while a context is still
 * reachable through contextRef.
 */
package com.torsavex.cylavik.app.shell.router;

import android.content.Context;
import android.util.Log;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.beetle.mp.bsal.api.IRouterService;
import com.torsavex.cylavik.bls.common.base.log.GzLoganHelper;

import java.util.Map;

@Route(path = "/setting/uploadLog")
public class RouterUploadLog extends IRouterService.APIServiceImpl {

    @Override
    public void invokeApi(String serviceName, String route, Map<String, String> param,
                          IRouterService.APIResult callback) {
        super.invokeApi(serviceName, route, param, callback);
        // If contextRef is null or its context has been cleared, the method returns without
        // uploading and without calling the callback.
        if (contextRef == null)
            return;
        Context context = contextRef.get();
        if (context == null) {
            return;
        }
        GzLoganHelper.uploadLogs();
        Log.d("RouterUploadLog", "upload log");
        callback.onComplete(Boolean.TRUE);
    }
}
