/*
 * Process-wide singleton that holds the JS action providers and the state shared between H5 pages.
 * attach records the current activity with its full-screen and back-disable flags; reset clears
 * those flags but keeps the activity. openAction records the opening activity with its refresh and
 * go-back flags; clear drops them. Both attach and openAction overwrite the same activity
 * reference, so the last call wins.
 */
package com.cylavik.h5.action;

import android.app.Activity;

import com.torsavex.galaxy.common.base.Singleton;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Provider;

import tech.cylavik.component.webviewbridge.IJsToNativeAction;

public class H5ActionService {

    /**
     * The instance is created by Singleton's create on first access through getInstance.
     */
    private final static Singleton<H5ActionService> instance = new Singleton<H5ActionService>() {
        @Override
        protected H5ActionService create() {
            return new H5ActionService();
        }
    };
    /**
     * 所有的action接口
     */
	private final List<Provider<IJsToNativeAction>> providers = new ArrayList<Provider<IJsToNativeAction>>();
	/**
	 * A weak reference, so the activity can still be garbage-collected; getActivity may return
	 * null once it is gone.
	 */
	private WeakReference<Activity> activityRef;
	private boolean fullScreen;
    private boolean disableBack;
    private boolean needRefresh;
    private boolean goBack;

	public static H5ActionService getInstance() {
		return instance.get();
	}
	
	public List<Provider<IJsToNativeAction>> getProviders() {
		return providers;
	}
	
	public void addProvider(Provider<IJsToNativeAction> provider) {
		providers.add(provider);
	}

	public void attach(Activity activity, boolean fullScreen, boolean disableBack) {
		this.activityRef = new WeakReference<>(activity);
		this.fullScreen = fullScreen;
		this.disableBack = disableBack;
	}

	public void reset() {
		fullScreen = false;
		disableBack = false;
	}

	public boolean isFullScreen() {
		return fullScreen;
	}

	public boolean isDisableBack() {
		return disableBack;
	}

	public Activity getActivity() {
		return activityRef != null ? activityRef.get() : null;
	}

	/**
	 * Remembers the page that opened a new webview and what it does when shown again: reload
	 * (needRefresh) or send the page back (goBack).
	 */
	public void openAction(Activity activity, boolean needRefresh, boolean goBack) {
		this.activityRef = new WeakReference<>(activity);
		this.needRefresh = needRefresh;
		this.goBack = goBack;
	}

	public boolean isNeedRefresh() {
		return needRefresh;
	}

	public boolean isGoBack() {
		return goBack;
	}

	/**
	 * Forgets the saved page and its action once the page handled it.
	 */
	public void clear() {
		activityRef = null;
		needRefresh = false;
		goBack = false;
	}
}
