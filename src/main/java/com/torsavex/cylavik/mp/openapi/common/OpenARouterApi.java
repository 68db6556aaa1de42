/*
 * Handles an open-API request once its check has passed. After the float permission request
 * completes, it routes the action and params through ARouterManager. A resulting fragment is shown
 * inside the current BaseActivity; when the context is not a BaseActivity, the app restarts at
 * /main/index carrying the action and params.
 */
package com.torsavex.cylavik.mp.openapi.common;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torsavex.awesome.utils.log.LogHelper;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.mvvm.view.BaseActivity;
import com.torsavex.galaxy.common.mvvm.view.ExpandFragment;
import com.torsavex.cylavik.bls.api.LiveWatchService;
import com.torsavex.cylavik.mp.router.ARouterManager;

import java.util.Map;

public class OpenARouterApi extends BaseARouterApi {

    private static final String TAG = OpenARouterApi.class.getSimpleName();

    @Override
    public void onCheckPassed(final Context context) {
        LogHelper.debug(TAG, request.getAction());
        LogHelper.debug(TAG, request.getParams().toString());
        Map<String, String> headers = request.getHeaders();

        // A missing headers map yields an empty string, while a map without the key yields null;
        // either value is passed on to ARouterManager.route.
        String mti = (headers != null) ? headers.get("tk_p_mti") : "";
        com.torsavex.awesome.common.base.Common.getService(LiveWatchService.class).requestFloatPermission(() -> handleFragment(mti, context));
    }

    private void handleFragment(String mti, Context context) {
        Object result = ARouterManager.route(request.getAction(), request.getParams(), mti);
        // Only a Fragment result is shown, and the cast below requires it to be an ExpandFragment;
        // any other result is just logged.
        if (result instanceof Fragment) {
            LogHelper.debug(TAG, "fragment");
            if (context instanceof BaseActivity) {
                ((BaseActivity) context).addSubFragment(null, (ExpandFragment) result);
            } else {
                ARouter.getInstance().build("/main/index")
                        .withString("action", request.getAction())
                        .withBundle("params", request.getParams())
                        .withFlags(343932928)
                        .navigation();
            }
        } else {
            LogHelper.debug(TAG, "not_fragment");
        }
    }
}
