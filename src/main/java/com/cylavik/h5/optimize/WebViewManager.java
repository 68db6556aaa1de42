/*
 * Lazily created process-wide holder for a WebView config, a user-agent suffix and a public set of
 * classes, reached through getInstance.
 */
package com.cylavik.h5.optimize;

import android.text.TextUtils;

import com.torsavex.awesome.utils.Singleton;

import java.util.HashSet;
import java.util.Set;

/**
 * WebView管理器
 */
public final class WebViewManager {
    private static final String TAG = WebViewManager.class.getSimpleName();

    private static final Singleton<WebViewManager> instance = new Singleton<WebViewManager>() {
        @Override
        protected WebViewManager create() {
            return createManager();
        }

        protected WebViewManager createManager() {
            return new WebViewManager();
        }
    };
    private WebViewConfig config;
    private String userAgentSuffix;
    public Set<Class> interceptedClasses = new HashSet<>();

    private WebViewManager() {
    }

    public static WebViewManager getInstance() {
        return instance.get();
    }

    public WebViewConfig getConfig() {
        return config;
    }

    /**
     * When no suffix has been set, it defaults to the same marker that CarsH5ActionSupport appends
     * inline.
     */
    public String getUserAgentSuffix() {
        if (TextUtils.isEmpty(userAgentSuffix)) {
            userAgentSuffix = "  Cylavik/c_";
        }
        return userAgentSuffix;
    }

}
