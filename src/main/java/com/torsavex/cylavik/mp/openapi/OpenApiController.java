/*
 * Turns one open-api uri into an action. It tries a command from DefaultCommandFactory first, then
 * either a router-service dispatch or an OpenARouterApi, depending on the kind of uri.
 * handleActivityIntent takes the uri from the intent, closes the login page and records tracking
 * events, checking router uris before v2 ones. handleUri does no tracking and checks v2 uris
 * before router ones. Both set handled after running, so one instance acts on a single uri and
 * later calls return early.
 */
package com.torsavex.cylavik.mp.openapi;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.cylavik.mp.api.OpenAPIService;
import com.torsavex.cylavik.mp.api.TrackingMonitorService;
import com.torsavex.cylavik.mp.api.UserService;
import com.torsavex.cylavik.mp.base.log.RLogUtil;
import com.torsavex.cylavik.mp.openapi.common.BaseARouterApi;
import com.torsavex.cylavik.mp.openapi.common.OpenARouterApi;

import java.util.Map;

public class OpenApiController {
    // A controller handles at most one uri
    private boolean handled = false;

    /**
     * Returns true only when the action's route target is a GzApiService; that target is given the
     * context and bundle before it is dispatched. A null request, or any other target, gives
     * false.
     */
    private boolean dispatchToService(BaseRequest baseRequest, Context context, Bundle bundle) {
        if (baseRequest == null) {
            return false;
        }
        Map<String, String> map = baseRequest.getHeaders();
        String string = baseRequest.getUrl();
        String string2 = baseRequest.getAction();
        Object object = ARouter.getInstance().build(baseRequest.getAction()).navigation();
        if (object instanceof OpenAPIService.GzApiService) {
            RLogUtil.logWithTag("OpenApiController", "router url =" + string);
            OpenAPIService.GzApiService service = (OpenAPIService.GzApiService) object;
            service.init(context);
            service.setBundle(bundle);
            service.dispatch(string, string2, map);
            return true;
        }
        return false;
    }

    public void handleActivityIntent(Activity activity) {
        if (activity == null) return;
        if (activity.getIntent() == null) {
            return;
        }
        // The openapi_uri extra takes precedence over the intent's data uri.
        String uri = activity.getIntent().getStringExtra("openapi_uri");
        if (TextUtils.isEmpty(uri)) {
            if (activity.getIntent().getData() == null) {
                return;
            }
            uri = activity.getIntent().getData().toString();
        }
        DefaultCommandFactory defaultCommandFactory = new DefaultCommandFactory();
        BaseRequest baseRequest = new BaseRequest(uri);
        // The command lookup runs before the handled check, so repeat calls still query the
        // factory before returning.
        OpenAPIService.BaseCommand baseCommand = defaultCommandFactory.dispatch(baseRequest);
        if (this.handled) {
            return;
        }
        // Reached only on the first call, so the login page is closed once per controller.
        Common.getService(UserService.class).closeLoginPage();
        if (baseCommand != null) {
            baseCommand.execute(activity);
            if (!TextUtils.isEmpty(uri)) {
                Map<String, String> map = new ArrayMap<>();
                map.put("url", uri);
                Common.getService(TrackingMonitorService.class).trackEvent("1299000000000002-1", "", map);
            }
        } else if (BaseRequest.isRouterUri(uri)) {
            // The result is ignored; a route that is not a GzApiService ends here without the
            // unmatched tracking event.
            this.dispatchToService(baseRequest, activity, null);
        } else if (BaseRequest.isOpenApiV2Uri(uri)) {
            BaseARouterApi api = new OpenARouterApi();
            api.setRequest(baseRequest);
            api.execute(activity);
        } else if (!TextUtils.isEmpty(uri)) {
            // Nothing could handle the uri
            Map<String, String> map = new ArrayMap<>();
            map.put("url", uri);
            Common.getService(TrackingMonitorService.class).trackEvent("1299000000000002-2", "", map);
        }
        // Set even when no branch matched, so a second intent on this controller is ignored.
        this.handled = true;
    }

    public void handleUri(Context context, String uri, Bundle bundle) {
        if (context == null) return;
        if (TextUtils.isEmpty(uri)) {
            return;
        }
        DefaultCommandFactory defaultCommandFactory = new DefaultCommandFactory();
        BaseRequest baseRequest = new BaseRequest(uri);
        if (this.handled) {
            return;
        }
        OpenAPIService.BaseCommand baseCommand = defaultCommandFactory.dispatch(baseRequest);
        if (baseCommand != null) {
            baseCommand.execute(context);
        } else if (BaseRequest.isOpenApiV2Uri(uri)) {
            BaseARouterApi api = new OpenARouterApi();
            api.setRequest(baseRequest);
            api.execute(context);
        } else if (BaseRequest.isRouterUri(uri)) {
            // Receives the caller's bundle, while handleActivityIntent always passes null.
            this.dispatchToService(baseRequest, context, bundle);
        }
        this.handled = true;
    }
}
