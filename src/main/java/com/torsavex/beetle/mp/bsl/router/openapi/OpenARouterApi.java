/*
 * Opens the page named by a request's action after BaseARouterApi.route has let it through. It
 * reads the tk_p_mti header, lets the first page interceptor that claims the action take over, and
 * otherwise resolves the action through ARouterManager; a Fragment result is added to a
 * BaseActivity or, from any other context, reopened via the main route.
 */
package com.torsavex.beetle.mp.bsl.router.openapi;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.LogHelper;
import com.torsavex.awesome.common.mvvm.view.BaseActivity;
import com.torsavex.awesome.common.mvvm.view.ExpandFragment;
import com.torsavex.beetle.mp.bsal.api.IRouterService;
import com.torsavex.beetle.mp.bsl.router.ARouterManager;
import com.torsavex.beetle.mp.bsl.router.base.BaseARouterApi;

import java.util.List;
import java.util.Map;

/**
 * openapp
 *
 */

public class OpenARouterApi extends BaseARouterApi {

    public static final String EXTRA_TK_P_MTI = "tk_p_mti";
    private static final String TAG = "OpenARouterApi";


    @Override
    public void handleRequest(Context context) {
        LogHelper.e(TAG, baseRequest.getAction());
        LogHelper.e(TAG, baseRequest.getParams().toString());
        // pmti stays empty without a header map and becomes null when the map lacks the key.
        String pmti = "";
        Map<String, String> headers = baseRequest.getHeaders();
        if (headers != null) {
            pmti = headers.get(EXTRA_TK_P_MTI);
        }

        List<IRouterService.APIOpenPageInterceptorImpl> interceptorList = Common.getService(IRouterService.class).getPageInterceptors();
        if (interceptorList != null && !interceptorList.isEmpty()) {
            for (IRouterService.APIOpenPageInterceptorImpl interceptor : interceptorList) {
                // The claiming interceptor gets a callback that resumes with openFragment, so the
                // page opens only if that interceptor calls back.
                if (interceptor != null && interceptor.shouldInterceptPage(baseRequest.getAction(), headers)) {
                    // pmti is reassigned above, so the anonymous listener needs this final copy.
                    final String finalPmti = pmti;
                    interceptor.intercept(baseRequest.getUrl(),
                            baseRequest.getAction(),
                            baseRequest.getHeaders(),
                            context,
                            new IRouterService.IAPIInterceptorListener() {
                                @Override
                                public void onInterceptorResult(String url, String action, Map<String, String> headers, Context context) {
                                    openFragment(context, finalPmti);
                                }
                            });
                    return; // 拦截后不再继续处理
                }
            }
        }

        openFragment(context, pmti);
    }


    /**
     * openFragment
     *
     * @param context context
     * @param pmti    mti
     */
    private void openFragment(Context context, String pmti) {
        // Only a Fragment result is used; any other result, null included, is just logged.
        Object page = ARouterManager.navigateWithPmti(baseRequest.getAction(), baseRequest.getParams(), pmti);
        if (page instanceof Fragment) { // 判断是否应该加载fragment
            LogHelper.e(TAG, "fragment");
            // Adding as a sub fragment requires the page to be an ExpandFragment; other contexts
            // start the main route in a new task and pass the action and params instead of the
            // created page.
            if (context instanceof BaseActivity) {
                ((BaseActivity) context).addSubFragment(null, (ExpandFragment) page);
            } else {
                ARouter.getInstance().build("/main/index")
                        .withString("action", baseRequest.getAction())
                        .withBundle("params", baseRequest.getParams())
                        .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                Intent.FLAG_ACTIVITY_CLEAR_TOP |
                                Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                        .navigation();
            }
        } else {
            LogHelper.e(TAG, "not_fragment");
        }
    }
}
