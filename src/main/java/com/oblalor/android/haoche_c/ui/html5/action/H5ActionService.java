/*
 * Process-wide holder for the bridge action providers and for the page that is currently bound. It
 * keeps a weak reference to that page's activity and two flags for whether the title bar and the
 * navigation bar are hidden. bind replaces the activity and both flags. reset clears only the
 * flags and keeps the activity reference.
 */
package com.oblalor.android.haoche_c.ui.html5.action;

import android.app.Activity;

import common.base.Singleton;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Provider;

import tech.cylavik.component.webviewbridge.IJsToNativeAction;

public class H5ActionService {
    private static final Singleton<H5ActionService> instance = new Singleton<H5ActionService>() {
        @Override
        protected H5ActionService create() {
            return new H5ActionService();
        }
    };

    public static H5ActionService getInstance() {
        return instance.get();
    }

    /**
     * getProviders returns this live list, so changes made by callers change the registered
     * providers.
     */
    private final List<Provider<IJsToNativeAction>> providers = new ArrayList<>();
    private boolean titleBarHidden;
    private boolean navBarHidden;
    /**
     * Held weakly so a finished activity can be garbage collected; getActivity then returns null.
     */
    private WeakReference<Activity>  activityRef;

    public List<Provider<IJsToNativeAction>> getProviders() {
        return providers;
    }

    public void addProvider(Provider<IJsToNativeAction> provider) {
        providers.add(provider);
    }

    public void bind(Activity activity, boolean titleBarHidden, boolean navBarHidden) {
        activityRef = new WeakReference<>(activity);
        this.titleBarHidden = titleBarHidden;
        this.navBarHidden = navBarHidden;
    }

    public void reset() {
        this.titleBarHidden = false;
        this.navBarHidden = false;
    }

    public boolean isTitleBarHidden() {
        return titleBarHidden;
    }

    public boolean isNavBarHidden() {
        return navBarHidden;
    }

    public Activity getActivity() {
        return activityRef != null ? activityRef.get() : null;
    }
}
