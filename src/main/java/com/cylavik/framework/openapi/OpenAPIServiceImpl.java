/*
 * Service entry point for opening pages. Open-API links go to a fresh OpenApiController per call,
 * and other URLs open in an H5 activity. Intents for an attached fragment are executed straight
 * from the command table. init creates the one controller that attachActivity reuses, and
 * attachFragment must run before handleIntent does anything.
 */
package com.cylavik.framework.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;

import com.torsavex.galaxy.common.base.Singleton;
import com.torsavex.galaxy.common.mvvm.view.ExpandFragment;
import com.oblalor.android.haoche_c.ui.html5.Html5Manager;
import com.oblalor.android.statistic.track.MtiUtils;
import com.cylavik.framework.core.service.OpenAPIService;

public class OpenAPIServiceImpl implements OpenAPIService {

    /**
     * Shared instance held by Singleton, whose create delegates to createInstance.
     */
    private static final Singleton<OpenAPIServiceImpl> instanceHolder = new Singleton<OpenAPIServiceImpl>() {
        @Override
        protected OpenAPIServiceImpl create() {
            return createInstance();
        }

        protected OpenAPIServiceImpl createInstance() {
            return new OpenAPIServiceImpl();
        }
    };

    private OpenApiController apiController;
    private ExpandFragment expandFragment;

    @Override
    public void openPageWithParams(Context context, String url, String sourcePage, String pageCode) {
        if (context == null) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (BaseRequest.isOpenApiUrl(url)) {
            // A new controller each time means its handled flag starts false, so every call can
            // open a page.
            OpenApiController controller = new OpenApiController();
            controller.openRequest(context, url);
        } else {

            Html5Manager.startH5Activity(context, sourcePage, url,pageCode);
        }
    }

    @Override
    public void openPage(Context context, String url) {
        if (context == null) {
            return;
        }
        // Unlike the other openers, this skips the URL checks. A non-open-API URL still goes to
        // the controller, which routes any unmatched action through OpenARouterApi. An empty url
        // is ignored there.
        OpenApiController controller = new OpenApiController();
        controller.openRequest(context, url);
    }

    /**
     * @param pageCode 当前页主pageCode
     */
    @Override
    public void openPageWithBundle(Context context, String url,String pageCode ,String sourcePage, Bundle bundle) {
        if (context == null) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (BaseRequest.isOpenApiUrl(url)) {
            OpenApiController controller = new OpenApiController();
            controller.openRequestWithParams(context, url, sourcePage, bundle);
        } else {
            if (bundle != null) {
                // For H5 pages only, the tk_p_mti bundle value is appended to the URL through
                // MtiUtils. Open-API links carry the whole bundle instead.
                String tkParams = bundle.getString("tk_p_mti");
                if (!TextUtils.isEmpty(tkParams)) {
                    url = MtiUtils.appendMtiParam(url, tkParams);
                }
            }
            Html5Manager.startH5Activity(context, pageCode, url, sourcePage);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

    }

    @Override
    public void onLowMemory() {

    }

    @Override
    public void onTrimMemory(int level) {

    }

    @Override
    public void attachActivity(Activity activity) {
        // Does nothing until init has run. The controller is shared, and its handled flag means
        // only the first activity whose intent carries data is dispatched. Later ones are ignored
        // until init creates a new controller.
        if (apiController != null) {
            apiController.handleActivityIntent(activity);
        }

    }

    /**
     * Instance method returning the same shared object as getSharedInstance.
     */
    public OpenAPIServiceImpl getInstance() {
        return instanceHolder.get();
    }

    /**
     * Get the shared instance of OpenAPIServiceImpl.
     *
     * @return instance of OpenAPIServiceImpl.
     */
    public static OpenAPIServiceImpl getSharedInstance() {
        return instanceHolder.get();
    }


    /**
     * Attach fragment.
     *
     * @param fragment the fragment
     */
    @Override
    public void attachFragment(ExpandFragment fragment) {
        this.expandFragment = fragment;
    }

    /**
     * Handle intent.
     *
     * @param intent the intent
     */
    @Override
    public void handleIntent(Intent intent) {
        if (expandFragment == null) {
            return;
        }
        // Expects the action name under action and a Bundle under params. An unknown or missing
        // action does nothing, and no request is attached to the command here.
        String actionName = intent.getStringExtra("action");
        Bundle params = intent.getBundleExtra("params");
        BaseCommand baseCommand = DefaultCommandFactory.commands.get(actionName);
        if (baseCommand != null) {
            baseCommand.executeInFragment(expandFragment, params);
        }
    }

    /**
     * Init.
     */
    @Override
    public void init() {
        apiController = new OpenApiController();
    }
}
