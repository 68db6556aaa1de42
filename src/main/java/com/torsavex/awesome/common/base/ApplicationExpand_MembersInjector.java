/*
 * Writes a provider-supplied injector into each of the five ApplicationExpand fields and then
 * calls markInjected, following Dagger's MembersInjector contract. injectMembers calls the public
 * static helpers in a fixed order. The helpers can also be called on their own, as
 * ExpandApplicationExpand_MembersInjector does for its inherited fields.
 */
package com.torsavex.awesome.common.base;

import android.app.Activity;
import android.app.Fragment;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds five providers, one per field, given at construction and never replaced.
 */
public final class ApplicationExpand_MembersInjector implements MembersInjector<ApplicationExpand> {
    private final Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider;

    private final Provider<DispatchingAndroidInjector<BroadcastReceiver>> broadcastReceiverInjectorProvider;

    private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

    private final Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider;

    private final Provider<DispatchingAndroidInjector<ContentProvider>> contentProviderInjectorProvider;

    public ApplicationExpand_MembersInjector(
            Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider,
            Provider<DispatchingAndroidInjector<BroadcastReceiver>> broadcastReceiverInjectorProvider,
            Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
            Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider,
            Provider<DispatchingAndroidInjector<ContentProvider>> contentProviderInjectorProvider
    ) {
        this.activityInjectorProvider = activityInjectorProvider;
        this.broadcastReceiverInjectorProvider = broadcastReceiverInjectorProvider;
        this.fragmentInjectorProvider = fragmentInjectorProvider;
        this.serviceInjectorProvider = serviceInjectorProvider;
        this.contentProviderInjectorProvider = contentProviderInjectorProvider;
    }

    /**
     * Calls get() on each provider once per injection, so the instance keeps whatever object each
     * provider yields at that moment.
     */
    @Override
    public void injectMembers(ApplicationExpand instance) {
        injectActivityInjector(instance, activityInjectorProvider.get());
        injectBroadcastReceiverInjector(instance, broadcastReceiverInjectorProvider.get());
        injectFragmentInjector(instance, fragmentInjectorProvider.get());
        injectServiceInjector(instance, serviceInjectorProvider.get());
        injectContentProviderInjector(instance, contentProviderInjectorProvider.get());
        // Must stay last: it clears needsInjection, which ensureInjected reads as proof that the
        // fields were set.
        injectMarkInjected(instance);
    }

    /**
     * Writes the package-private field directly, which works only because this class shares
     * ApplicationExpand's package. It is public and static so injectors in other packages can set
     * the inherited field.
     */
    public static void injectActivityInjector(ApplicationExpand instance,
            DispatchingAndroidInjector<Activity> activityInjector) {
        instance.activityInjector = activityInjector;
    }

    public static void injectBroadcastReceiverInjector(ApplicationExpand instance,
            DispatchingAndroidInjector<BroadcastReceiver> broadcastReceiverInjector) {
        instance.broadcastReceiverInjector = broadcastReceiverInjector;
    }

    public static void injectFragmentInjector(ApplicationExpand instance,
            DispatchingAndroidInjector<Fragment> fragmentInjector) {
        instance.fragmentInjector = fragmentInjector;
    }

    public static void injectServiceInjector(ApplicationExpand instance,
            DispatchingAndroidInjector<Service> serviceInjector) {
        instance.serviceInjector = serviceInjector;
    }

    public static void injectContentProviderInjector(ApplicationExpand instance,
            DispatchingAndroidInjector<ContentProvider> contentProviderInjector) {
        instance.contentProviderInjector = contentProviderInjector;
    }

    /**
     * markInjected is package-private, so this public helper is how an injector in another package
     * clears the flag.
     */
    public static void injectMarkInjected(ApplicationExpand instance) {
        instance.markInjected();
    }
}
