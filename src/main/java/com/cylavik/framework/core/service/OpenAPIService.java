package com.cylavik.framework.core.service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.torsavex.galaxy.common.base.Service;
import com.torsavex.galaxy.common.mvvm.view.ExpandFragment;

/**
 * OpenAPI封装
 */
public interface OpenAPIService extends Service, common.base.Service {

    /**
     * Declares the setup entry point for the OpenAPI wrapper.
     */
    void init();

    void attachActivity(Activity activity);

    void openPage(Context context, String path);

    /**
     * Opens a page and passes a single key/value pair to it.
     */
    void openPageWithParams(Context context, String path, String key, String value);

    /**
     * Opens a page and passes both a key/value pair and an extra Bundle to it.
     */
    void openPageWithBundle(Context context, String path, String pathKey, String value, Bundle bundle);

    void handleIntent(Intent intent);

    /**
     * Opens an open-API url, or an H5 page for any other url; title and source are handed on as
     * openPageWithParams's two extra values.
     */
    default void openUrl(Context context, String url, String title, String source) {
        openPageWithParams(context, url, title, source);
    }

    /**
     * Same as openUrl with an empty title and source.
     */
    default void openUrl(Context context, String url) {
        openUrl(context, url, "", "");
    }

    /**
     * Opens url as a web page with the given title; goes the way openUrl does.
     */
    default void openWebView(Context context, String url, String title, String source) {
        openUrl(context, url, title, source);
    }

    void attachFragment(ExpandFragment fragment);

}
