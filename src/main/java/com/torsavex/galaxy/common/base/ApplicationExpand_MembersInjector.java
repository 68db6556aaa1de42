/*
 * Dagger members injector for ApplicationExpand. It holds one Provider per dispatching injector,
 * and on injectMembers it pulls a value from each and writes it straight into the matching
 * package-private field. Each static inject method sets one field, so it can be used without an
 * instance of this class. markInjected is invoked last, and ApplicationExpand.ensureInjected
 * checks the flag it clears to confirm that the injection ran.
 */
package com.torsavex.galaxy.common.base;

import android.app.Activity;
import android.app.Fragment;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills every injector field of ApplicationExpand and then calls markInjected.
 */
public final class ApplicationExpand_MembersInjector implements MembersInjector<ApplicationExpand> {
    private Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider;
    private Provider<DispatchingAndroidInjector<BroadcastReceiver>> broadcastReceiverInjectorProvider;
    private Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;
    private Provider<DispatchingAndroidInjector<android.app.Service>> serviceInjectorProvider;
    private Provider<DispatchingAndroidInjector<ContentProvider>> contentProviderInjectorProvider;

    public ApplicationExpand_MembersInjector(
            Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider,
            Provider<DispatchingAndroidInjector<BroadcastReceiver>> broadcastReceiverInjectorProvider,
            Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
            Provider<DispatchingAndroidInjector<android.app.Service>> serviceInjectorProvider,
            Provider<DispatchingAndroidInjector<ContentProvider>> contentProviderInjectorProvider) {
        // The providers are only stored here; nothing is resolved until injectMembers runs.
        this.activityInjectorProvider = activityInjectorProvider;
        this.broadcastReceiverInjectorProvider = broadcastReceiverInjectorProvider;
        this.fragmentInjectorProvider = fragmentInjectorProvider;
        this.serviceInjectorProvider = serviceInjectorProvider;
        this.contentProviderInjectorProvider = contentProviderInjectorProvider;
    }

    @Override
    public void injectMembers(ApplicationExpand instance) {
        // Each Provider.get is called once per injectMembers call; the order of the five writes
        // does not matter, but all of them come before invokeMarkInjected.
        injectActivityInjector(instance, activityInjectorProvider.get());
        injectBroadcastReceiverInjector(instance, broadcastReceiverInjectorProvider.get());
        injectFragmentInjector(instance, fragmentInjectorProvider.get());
        injectServiceInjector(instance, serviceInjectorProvider.get());
        injectContentProviderInjector(instance, contentProviderInjectorProvider.get());
        // Must stay last: markInjected clears the pending flag, and ensureInjected treats a
        // cleared flag as a complete injection.
        invokeMarkInjected(instance);
    }

    public static void injectActivityInjector(ApplicationExpand instance,
                                              DispatchingAndroidInjector<Activity> activityInjector) {
        // The direct field write works because ApplicationExpand's fields are package-private and
        // this class shares its package.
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
                                             DispatchingAndroidInjector<android.app.Service> serviceInjector) {
        instance.serviceInjector = serviceInjector;
    }

    public static void injectContentProviderInjector(ApplicationExpand instance,
                                                     DispatchingAndroidInjector<ContentProvider> contentProviderInjector) {
        instance.contentProviderInjector = contentProviderInjector;
    }

    public static void invokeMarkInjected(ApplicationExpand instance) {
        // markInjected is package-private, so it is reached through this static method in the same
        // package.
        instance.markInjected();
    }
}
