/*
 * Turns a link into an action. It builds a BaseRequest, asks DefaultCommandFactory for a command
 * and runs it. Otherwise it routes the request through OpenARouterApi or, for activity links,
 * records an error. The handled flag makes each instance act at most once, and every later call
 * returns early.
 */
package com.cylavik.framework.openapi;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.oblalor.android.statistic.track.openapi.OpenApiErrorTrack;
import com.oblalor.android.utils.PushCheckUpgradeManager;
import com.cylavik.framework.openapi.arouter_command.OpenARouterApi;

public class OpenApiController {

    /**
     * Set by the first call that gets past the early returns, and never reset.
     */
    private boolean handled = false;

    public void handleActivityIntent(Activity activity) {

        if (activity == null || activity.getIntent() == null || activity.getIntent().getData() == null) {
            return;
        }

        String data = activity.getIntent().getData().toString();

        DefaultCommandFactory commandFactory = new DefaultCommandFactory();
        BaseRequest baseRequest = new BaseRequest(data);
        // Dispatch runs before the handled check, so even an ignored link still attaches its
        // request to the matched shared command.
        BaseCommand baseCommand = commandFactory.dispatch(baseRequest);

        if (handled) {
            return;
        }

        // A registered action wins first. Next, any v2 link goes to OpenARouterApi. Only the
        // remaining unmatched links trigger the upgrade check and error tracking.
        if (baseCommand != null) {
            baseCommand.execute(activity);
        } else if(BaseRequest.isOpenApiV2Url(data)){

            OpenARouterApi aRouterApi = new OpenARouterApi();
            aRouterApi.setRequest(baseRequest);
            aRouterApi.route(activity);
        }else {

            //check upgrade
            PushCheckUpgradeManager checkUpgradeManager = new PushCheckUpgradeManager();
            try {
                // Any exception from the upgrade check is swallowed, so tracking and the handled
                // flag still run.
                checkUpgradeManager.checkUpgrade();
            }catch (Exception e){

            }

            //tracking
            if(!TextUtils.isEmpty(data)){
                OpenApiErrorTrack errorTrack = new OpenApiErrorTrack(data);
                errorTrack.commit();
            }

        }

        handled = true;

    }

    public void openRequest(Context context, String url) {

        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }


        DefaultCommandFactory commandFactory = new DefaultCommandFactory();
        BaseRequest baseRequest = new BaseRequest(url);
        BaseCommand baseCommand;

        if (handled) {
            return;
        }

        // Unlike handleActivityIntent, this sends every unmatched action, v2 or not, to
        // OpenARouterApi.
        baseCommand = commandFactory.dispatch(baseRequest);

        if (baseCommand != null) {
            baseCommand.execute(context);
            handled = true;

        } else {
            OpenARouterApi aRouterApi = new OpenARouterApi();
            aRouterApi.setRequest(baseRequest);
            aRouterApi.route(context);
            handled = true;
        }
    }

    public void openRequestWithParams(Context context, String url, String sourcePage, Bundle bundle) {
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }

        DefaultCommandFactory defaultCommandFactory = new DefaultCommandFactory();
        // Carries sourcePage and the caller's bundle into the request, under source and
        // extra_bundle.
        BaseRequest baseRequest = new BaseRequest(url, sourcePage, bundle);
        BaseCommand baseCommand;

        if (handled) {
            return;
        }
        baseCommand = defaultCommandFactory.dispatch(baseRequest);
        if (baseCommand != null) {
            baseCommand.execute(context);
            handled = true;
        } else {
            OpenARouterApi aRouterApi = new OpenARouterApi();
            aRouterApi.setRequest(baseRequest);
            aRouterApi.route(context);
            handled = true;
        }

    }
}
