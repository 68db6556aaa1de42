/*
 * Keeps the dispatching injectors for activities, broadcast receivers, fragments, services and
 * content providers, and fills them once through an injector that a subclass supplies from
 * applicationInjector2. Construction runs ensureInjected, which injects this object and expects
 * the injection to end by calling markInjected, the only place needsInjection is cleared. The
 * getters hand back the stored fields, and only the content-provider getter runs ensureInjected
 * first. If the supplied injector never calls markInjected, ensureInjected throws
 * IllegalStateException.
 */
package com.torsavex.awesome.common.base;

import android.app.Activity;
import android.app.Fragment;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;

import dagger.android.AndroidInjector;
import dagger.android.HasActivityInjector;
import dagger.android.HasBroadcastReceiverInjector;
import dagger.android.HasContentProviderInjector;
import dagger.android.HasFragmentInjector;
import dagger.android.HasServiceInjector;

import javax.inject.Inject;

/**
 * 支持跟复杂的依赖注入
 * <p>
 * 1.注入Activity
 * 2.注入Fragment
 * 3.注入Service
 * 4.注入BroadcastReceiver
 * 5.注入ContentProvider
 */
public abstract class ApplicationExpand
        implements HasActivityInjector,
        HasFragmentInjector,
        HasServiceInjector,
        HasBroadcastReceiverInjector,
        HasContentProviderInjector {

    @Inject
    DispatchingAndroidInjector<Activity> activityInjector;
    @Inject
    DispatchingAndroidInjector<BroadcastReceiver> broadcastReceiverInjector;
    @Inject
    DispatchingAndroidInjector<Fragment> fragmentInjector;
    @Inject
    DispatchingAndroidInjector<Service> serviceInjector;
    @Inject
    DispatchingAndroidInjector<ContentProvider> contentProviderInjector;

    /**
     * Starts true and is cleared only by markInjected. It is volatile so the unlocked first check
     * in ensureInjected sees a write made by another thread.
     */
    private volatile boolean needsInjection = true;

    @Override
    public DispatchingAndroidInjector<Activity> activityInjector() {
        return activityInjector;
    }

    @Override
    public DispatchingAndroidInjector<BroadcastReceiver> broadcastReceiverInjector() {
        return broadcastReceiverInjector;
    }

    @Override
    public DispatchingAndroidInjector<Fragment> fragmentInjector() {
        return fragmentInjector;
    }

    /**
     * Unlike the other getters, this calls ensureInjected first; once injection is done that costs
     * only one volatile read.
     */
    @Override
    public AndroidInjector<ContentProvider> contentProviderInjector() {
        ensureInjected();
        return contentProviderInjector;
    }

    @Override
    public DispatchingAndroidInjector<Service> serviceInjector() {
        return serviceInjector;
    }

    public ApplicationExpand() {
        ensureInjected();
    }

    /**
     * Double-checked locking on this object: the outer check skips the lock once injected, and the
     * inner check keeps a thread that waited on the lock from injecting a second time.
     */
    private void ensureInjected() {
        if (needsInjection) {
            synchronized (this) {
                if (needsInjection) {

                    ApplicationExpand application = this;
                    AndroidInjector<? extends ApplicationExpand> applicationInjector =
                            applicationInjector2();
                    // applicationInjector2 returns a wildcard-typed injector, and the unchecked
                    // cast lets inject accept this object.
                    @SuppressWarnings("unchecked")
                    AndroidInjector<ApplicationExpand> typedInjector =
                            (AndroidInjector<ApplicationExpand>) applicationInjector;
                    typedInjector.inject(application);
                    // Still true after inject only if the injector did not call markInjected,
                    // which ApplicationExpand_MembersInjector calls after setting the five fields.
                    if (needsInjection) {
                        throw new IllegalStateException(
                                "The AndroidInjector returned from applicationInjector() did not"
                                        + " inject the DaggerApplication");
                    }
                }
            }
        }
    }

    /**
     * Returns the {@link AndroidInjector} that injects this {@link ApplicationExpand}.
     */
    protected abstract <T extends ApplicationExpand> AndroidInjector<T> applicationInjector2();

    @Inject
    void markInjected() {
        needsInjection = false;
    }
}
