/*
 * Handles the /app/openIm API route by opening an IM session through ImService and reporting
 * completion to the caller. handleRoute is empty, so all work happens in invokeApi, which needs a
 * live context, non-empty params and a non-empty pos. For an Activity it shows a progress dialog
 * on GZBaseActivity screens and calls openImSession with all params. When the session opens, it
 * posts a 350 ms delayed task on the UI thread that completes the result with true and dismisses
 * the dialog.
 */
package com.torsavex.cylavik.app.shell.router;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.ThreadManager;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.beetle.mp.bsal.api.IRouterService;
import com.torsavex.cylavik.bls.api.ImService;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.common.GZBaseActivity;

import java.util.Map;

@Route(path = "/app/openIm")
public class RouterOpenIm extends OpenAPIService.GzApiService {
    @Override
    public void handleRoute(String host, String path, Map<String, String> params) {

    }

    /**
     * Unlike the other routes here, the parent's invokeApi is not called first.
     */
    @Override
    public void invokeApi(String host, String path, Map<String, String> params, IRouterService.APIResult result) {
        if (contextRef2 == null) {
            return;
        }
        final Context context = contextRef2.get();
        if (context == null) {
            return;
        }
        if (EmptyUtil.isEmpty(params)) {
            return;
        }
        final String poi = params.get("pos");
        // pos is required; clueId, specifyMsg and scene may be null.
        if (TextUtils.isEmpty(poi)) {
            return;
        }
        String clueId = params.get("clueId");
        String specifyMsg = params.get("specifyMsg");
        String scene = params.get("scene");

        if (context instanceof Activity) {
            if (context instanceof GZBaseActivity) {
                ((GZBaseActivity) context).showProgressDialog();
            }
            Common.getInstance();
            Common.getService(ImService.class).openImSession((Activity) context, poi, clueId, scene, specifyMsg, params, new ImService.OpenImCallBack() {

                @Override
                public void onImOpened() {
                    // Completion and dialog dismissal run together 350 ms after the open callback,
                    // on the UI thread; result is null-checked before use.
                    ThreadManager.postOnUiDelayed(() -> {
                        if (result != null) {
                            result.onComplete(true);
                        }
                        if (context instanceof GZBaseActivity) {
                            ((GZBaseActivity) context).dismissDialog();
                        }
                    }, 350);
                }
            });
        }
    }
}
