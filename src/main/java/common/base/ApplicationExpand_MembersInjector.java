/*
 * Holds static setters that each store one dispatching Android injector into an ApplicationExpand
 * field. injectMembers sets none of those fields; it only calls markInjected on the instance
 * through injectApplication. Code that needs the injectors filled must call the individual inject
 * methods itself.
 */
package common.base;

import android.app.Activity;
import android.app.Fragment;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

public final class ApplicationExpand_MembersInjector implements MembersInjector<ApplicationExpand> {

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
                                      DispatchingAndroidInjector<android.app.Service> serviceInjector) {
        instance.serviceInjector = serviceInjector;
    }

    public static void injectContentProviderInjector(ApplicationExpand instance,
                                              DispatchingAndroidInjector<ContentProvider> contentProviderInjector) {
        instance.contentProviderInjector = contentProviderInjector;
    }

    public static void injectApplication(ApplicationExpand applicationExpand) {
        applicationExpand.markInjected();
    }

    @Override
    public void injectMembers(ApplicationExpand instance) {
        // Only marks the instance as injected; the injector fields keep whatever they already
        // held.
        injectApplication(instance);
    }
}
