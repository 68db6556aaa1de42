/*
 * Redirects navigation for the city index route to a city list scheme when an A/B switch is on,
 * and lets every other route continue unchanged. For a matching route it reads the A/B flag and
 * interrupts the original routing. It then copies the start_from extra into sourceFrom and opens
 * the scheme from the current top activity, passing the postcard extras.
 */
package com.torsavex.cylavik.bl.customer.city.interceptor;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.beetle.mp.bsal.api.IABService;
import com.torsavex.beetle.mp.bsal.api.IDeveloperService;
import com.torsavex.beetle.mp.bsl.base.ActivityHelper;
import com.torsavex.cylavik.bls.api.OpenAPIService;

@Interceptor
public class City2FlutterPageInterceptor implements IInterceptor {

    @Override
    public void process(Postcard postcard, InterceptorCallback interceptorCallback) {

        if ("/lbs/city/index".equals(postcard.getPath())) {
            // The A/B key depends on whether page debugging is enabled, so debug runs and normal
            // runs can be switched separately; an unset flag reads as false.
            String abDefineId = Common.getService(IDeveloperService.class).isPageDebugEnabled() ? "12464" : "12026";
            if (Common.getService(IABService.class).getBoolean(abDefineId, false)) {
                // Interrupting first ends the original route, so the index page is not opened
                // alongside the scheme.
                interceptorCallback.onInterrupt(new Throwable("open flutter city page ."));
                Bundle bundle = postcard.getExtras();
                if (bundle == null) {
                    bundle = new Bundle();
                }
                if (bundle.containsKey("start_from")) {
                    bundle.putString("sourceFrom", bundle.getString("start_from"));
                }
                String targetScheme;
                // Only a start_from of app_index adds needRemove=1 to the scheme; any other or
                // absent value opens the plain list.
                if (bundle.containsKey("start_from") && bundle.getString("start_from").equals("app_index")) {
                    targetScheme = "cylavik://router/city/list?needRemove=1";
                } else {
                    targetScheme = "cylavik://router/city/list";
                }
                Common.getService(OpenAPIService.class).openScheme(ActivityHelper.getInstance().getTopActivity(), targetScheme, postcard.getExtras());
            } else {
                interceptorCallback.onContinue(postcard);
            }
        } else {
            interceptorCallback.onContinue(postcard);
        }
    }

    @Override
    public void init(Context context) {

    }
}
