package com.torsavex.galaxy.common.mvvm;

import android.app.Activity;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;

import androidx.fragment.app.Fragment;

import com.torsavex.galaxy.common.base.ApplicationExpand_MembersInjector;
import com.torsavex.galaxy.common.base.DispatchingAndroidInjector;
import com.torsavex.galaxy.common.base.Repository;
import com.torsavex.galaxy.common.mvvm.view.BaseListComponent;
import com.torsavex.galaxy.common.mvvm.view.BaseUiComponent;
import com.torsavex.galaxy.common.mvvm.view.FragmentLifecycleCallbacks;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects every ApplicationExpand field first, then the fields declared by ExpandApplicationExpand;
 * the static setters are what a generated component calls directly.
 */
public final class ExpandApplicationExpand_MembersInjector implements
        MembersInjector<ExpandApplicationExpand> {
    private final Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider;

    private final Provider<DispatchingAndroidInjector<BroadcastReceiver>> broadcastReceiverInjectorProvider;

    private final Provider<DispatchingAndroidInjector<android.app.Fragment>> fragmentInjectorProvider;

    private final Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider;

    private final Provider<DispatchingAndroidInjector<ContentProvider>> contentProviderInjectorProvider;

    private final Provider<BaseUiComponent> mUiComponentProvider;

    private final Provider<FragmentLifecycleCallbacks> mFragmentLifecycleCallbacksProvider;

    private final Provider<BaseListComponent> mBaseListListComponentProvider;

    /**
     * The androidx Fragment type, unlike fragmentInjectorProvider, which injects the platform
     * android.app.Fragment field in the parent class.
     */
    private final Provider<DispatchingAndroidInjector<Fragment>> mFragmentInjectorProvider;

    private final Provider<DispatchingAndroidInjector<Repository>> mAndroidInjectorProvider;

    private final Provider<DispatchingAndroidInjector<Service>> mServiceInjectorProvider;

    public ExpandApplicationExpand_MembersInjector(
            Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider,
            Provider<DispatchingAndroidInjector<BroadcastReceiver>> broadcastReceiverInjectorProvider,
            Provider<DispatchingAndroidInjector<android.app.Fragment>> fragmentInjectorProvider,
            Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider,
            Provider<DispatchingAndroidInjector<ContentProvider>> contentProviderInjectorProvider,
            Provider<BaseUiComponent> mUiComponentProvider,
            Provider<FragmentLifecycleCallbacks> mFragmentLifecycleCallbacksProvider,
            Provider<BaseListComponent> mBaseListListComponentProvider,
            Provider<DispatchingAndroidInjector<Fragment>> mFragmentInjectorProvider,
            Provider<DispatchingAndroidInjector<Repository>> mAndroidInjectorProvider,
            Provider<DispatchingAndroidInjector<Service>> mServiceInjectorProvider) {
        this.activityInjectorProvider = activityInjectorProvider;
        this.broadcastReceiverInjectorProvider = broadcastReceiverInjectorProvider;
        this.fragmentInjectorProvider = fragmentInjectorProvider;
        this.serviceInjectorProvider = serviceInjectorProvider;
        this.contentProviderInjectorProvider = contentProviderInjectorProvider;
        this.mUiComponentProvider = mUiComponentProvider;
        this.mFragmentLifecycleCallbacksProvider = mFragmentLifecycleCallbacksProvider;
        this.mBaseListListComponentProvider = mBaseListListComponentProvider;
        this.mFragmentInjectorProvider = mFragmentInjectorProvider;
        this.mAndroidInjectorProvider = mAndroidInjectorProvider;
        this.mServiceInjectorProvider = mServiceInjectorProvider;
    }

    @Override
    public void injectMembers(ExpandApplicationExpand instance) {
        ApplicationExpand_MembersInjector.injectActivityInjector(instance, activityInjectorProvider.get());
        ApplicationExpand_MembersInjector.injectBroadcastReceiverInjector(instance, broadcastReceiverInjectorProvider.get());
        ApplicationExpand_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
        ApplicationExpand_MembersInjector.injectServiceInjector(instance, serviceInjectorProvider.get());
        ApplicationExpand_MembersInjector.injectContentProviderInjector(instance, contentProviderInjectorProvider.get());
        // ApplicationExpand treats this call as proof that its fields were injected.
        ApplicationExpand_MembersInjector.invokeMarkInjected(instance);
        // The three component providers are stored as providers, not resolved.
        setMUiComponent(instance, mUiComponentProvider);
        setMFragmentLifecycleCallbacks(instance, mFragmentLifecycleCallbacksProvider);
        setMBaseListListComponent(instance, mBaseListListComponentProvider);
        setMFragmentInjector(instance, mFragmentInjectorProvider.get());
        setMAndroidInjector(instance, mAndroidInjectorProvider.get());
        setMServiceInjector(instance, mServiceInjectorProvider.get());
    }

    public static void setMUiComponent(ExpandApplicationExpand instance,
            Provider<BaseUiComponent> mUiComponent) {
        instance.mUiComponent = mUiComponent;
    }

    public static void setMFragmentLifecycleCallbacks(ExpandApplicationExpand instance,
            Provider<FragmentLifecycleCallbacks> mFragmentLifecycleCallbacks) {
        instance.mFragmentLifecycleCallbacks = mFragmentLifecycleCallbacks;
    }

    public static void setMBaseListListComponent(ExpandApplicationExpand instance,
            Provider<BaseListComponent> mBaseListListComponent) {
        instance.mBaseListListComponent = mBaseListListComponent;
    }

    /**
     * Writes the androidx-fragment injector; the parent's platform-fragment field is set
     * separately.
     */
    public static void setMFragmentInjector(ExpandApplicationExpand instance,
            DispatchingAndroidInjector<Fragment> mFragmentInjector) {
        instance.mFragmentInjector = mFragmentInjector;
    }

    public static void setMAndroidInjector(ExpandApplicationExpand instance,
            DispatchingAndroidInjector<Repository> mAndroidInjector) {
        instance.mAndroidInjector = mAndroidInjector;
    }

    public static void setMServiceInjector(ExpandApplicationExpand instance,
            DispatchingAndroidInjector<Service> mServiceInjector) {
        instance.mServiceInjector = mServiceInjector;
    }
}
