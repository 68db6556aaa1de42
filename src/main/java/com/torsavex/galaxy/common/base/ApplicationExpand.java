/*
 * Injects this object's Dagger dispatching injectors from its constructor and exposes the activity
 * injector. ensureInjected calls the subclass's applicationInjector2 once, under double-checked
 * locking on a volatile pending flag. The injector must end by calling markInjected, which clears
 * that flag.
 */
package com.torsavex.galaxy.common.base;

import android.app.Activity;
import android.app.Fragment;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;

import dagger.android.AndroidInjector;
import dagger.android.HasActivityInjector;

import javax.inject.Inject;

/**
 * [Application]的拓展类,负责依赖注入
 */
public abstract class ApplicationExpand implements HasActivityInjector {
    @Inject
    DispatchingAndroidInjector<Activity> activityInjector;
    @Inject
    DispatchingAndroidInjector<BroadcastReceiver> broadcastReceiverInjector;
    @Inject
    DispatchingAndroidInjector<Fragment> fragmentInjector;
    @Inject
    DispatchingAndroidInjector<android.app.Service> serviceInjector;
    @Inject
    DispatchingAndroidInjector<ContentProvider> contentProviderInjector;
    private volatile boolean injectionPending = true;

    public ApplicationExpand() {
        // Runs during construction, so applicationInjector2 is called before any subclass field
        // initializer or constructor body.
        ensureInjected();
    }

    /**
     * Provides the {@link AndroidInjector} that injects this instance of {@code ApplicationExpand}.
     */
    protected abstract <T extends ApplicationExpand> AndroidInjector<T> applicationInjector2();

    @Override
    public AndroidInjector<Activity> activityInjector() {
        return getActivityInjector();
    }


    /**
     * Calls {@link #applicationInjector2()} to inject into this instance of {@code ApplicationExpand}. Once the
     * injector calls {@link #markInjected()}, the injection is no longer repeated.
     */
    private void ensureInjected() {
        if (injectionPending) {
            synchronized (this) {
                if (injectionPending) {
                    applicationInjector2().inject(this);
                    // The flag is still set when the injector returned without calling
                    // markInjected, and that is treated as a failed injection.
                    if (injectionPending) {
                        throw new IllegalStateException(
                                "The AndroidInjector returned from applicationInjector() did not inject the "
                                        + "DaggerApplication");
                    }
                }
            }
        }
    }

    @Inject
    void markInjected() {
        injectionPending = false;
    }

    public DispatchingAndroidInjector<Activity> getActivityInjector() {
        return activityInjector;
    }

}
