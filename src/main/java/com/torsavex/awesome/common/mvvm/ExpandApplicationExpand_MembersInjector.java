/*
 * Injects an ExpandApplicationExpand in two stages. First it sets the five fields inherited from
 * ApplicationExpand and calls markInjected, using ApplicationExpand_MembersInjector's static
 * helpers. Then it sets the six fields the subclass declares, using helpers defined here. Eleven
 * providers come in through the constructor, one per field. The two fragment injectors differ in
 * type: fragmentInjectorProvider yields android.app.Fragment injectors for the base field, and
 * supportFragmentInjectorProvider yields androidx injectors for the subclass field of the same
 * name.
 */
package com.torsavex.awesome.common.mvvm;

import android.app.Activity;
import android.app.Fragment;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;

import com.torsavex.awesome.common.base.ApplicationExpand_MembersInjector;
import com.torsavex.awesome.common.base.DispatchingAndroidInjector;
import com.torsavex.awesome.common.base.Repository;
import com.torsavex.awesome.common.mvvm.view.BaseListComponent;
import com.torsavex.awesome.common.mvvm.view.BaseListFragment;
import com.torsavex.awesome.common.mvvm.view.BaseUiComponent;
import com.torsavex.awesome.common.mvvm.view.FragmentLifecycleCallbacks;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExpandApplicationExpand_MembersInjector implements
        MembersInjector<ExpandApplicationExpand> {
    private final Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider;

    private final Provider<DispatchingAndroidInjector<BroadcastReceiver>> broadcastReceiverInjectorProvider;

    private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

    private final Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider;

    private final Provider<DispatchingAndroidInjector<ContentProvider>> contentProviderInjectorProvider;

    private final Provider<BaseUiComponent> uiComponentProvider;

    private final Provider<FragmentLifecycleCallbacks> fragmentLifecycleCallbacksProvider;

    private final Provider<BaseListComponent> baseListComponentProvider;

    /**
     * Fully qualified because the plain name Fragment is imported as android.app.Fragment in this
     * class.
     */
    private final Provider<DispatchingAndroidInjector<androidx.fragment.app.Fragment>> supportFragmentInjectorProvider;

    private final Provider<DispatchingAndroidInjector<Repository>> repositoryInjectorProvider;

    private final Provider<DispatchingAndroidInjector<BaseListFragment>> baseListFragmentInjectorProvider;

    public ExpandApplicationExpand_MembersInjector(
            Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider,
            Provider<DispatchingAndroidInjector<BroadcastReceiver>> broadcastReceiverInjectorProvider,
            Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
            Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider,
            Provider<DispatchingAndroidInjector<ContentProvider>> contentProviderInjectorProvider,
            Provider<BaseUiComponent> uiComponentProvider,
            Provider<FragmentLifecycleCallbacks> fragmentLifecycleCallbacksProvider,
            Provider<BaseListComponent> baseListComponentProvider,
            Provider<DispatchingAndroidInjector<androidx.fragment.app.Fragment>> supportFragmentInjectorProvider,
            Provider<DispatchingAndroidInjector<Repository>> repositoryInjectorProvider,
            Provider<DispatchingAndroidInjector<BaseListFragment>> baseListFragmentInjectorProvider) {
        this.activityInjectorProvider = activityInjectorProvider;
        this.broadcastReceiverInjectorProvider = broadcastReceiverInjectorProvider;
        this.fragmentInjectorProvider = fragmentInjectorProvider;
        this.serviceInjectorProvider = serviceInjectorProvider;
        this.contentProviderInjectorProvider = contentProviderInjectorProvider;
        this.uiComponentProvider = uiComponentProvider;
        this.fragmentLifecycleCallbacksProvider = fragmentLifecycleCallbacksProvider;
        this.baseListComponentProvider = baseListComponentProvider;
        this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
        this.repositoryInjectorProvider = repositoryInjectorProvider;
        this.baseListFragmentInjectorProvider = baseListFragmentInjectorProvider;
    }

    @Override
    public void injectMembers(ExpandApplicationExpand instance) {
        // Helpers from the base package write ApplicationExpand's package-private fields, which
        // this mvvm-package class cannot reach directly.
        ApplicationExpand_MembersInjector.injectActivityInjector(instance, activityInjectorProvider.get());
        ApplicationExpand_MembersInjector.injectBroadcastReceiverInjector(instance, broadcastReceiverInjectorProvider.get());
        ApplicationExpand_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
        ApplicationExpand_MembersInjector.injectServiceInjector(instance, serviceInjectorProvider.get());
        ApplicationExpand_MembersInjector.injectContentProviderInjector(instance, contentProviderInjectorProvider.get());
        // markInjected runs before the six subclass fields are set. The flag check in
        // ensureInjected comes only after inject returns, so every field has been written by then.
        ApplicationExpand_MembersInjector.injectMarkInjected(instance);
        // These three pass the provider itself rather than its get() result, so the instance holds
        // a provider and can obtain a value each time it asks.
        injectUiComponentProvider(instance, uiComponentProvider);
        injectFragmentLifecycleCallbacksProvider(instance, fragmentLifecycleCallbacksProvider);
        injectBaseListComponentProvider(instance, baseListComponentProvider);
        // These three resolve their providers once here and store the resulting injectors.
        injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
        injectRepositoryInjector(instance, repositoryInjectorProvider.get());
        injectBaseListFragmentInjector(instance, baseListFragmentInjectorProvider.get());
    }

    /**
     * Writes package-private ExpandApplicationExpand fields, which is allowed because this class
     * is in the same package.
     */
    public static void injectUiComponentProvider(ExpandApplicationExpand instance,
            Provider<BaseUiComponent> uiComponentProvider) {
        instance.uiComponentProvider = uiComponentProvider;
    }

    public static void injectFragmentLifecycleCallbacksProvider(ExpandApplicationExpand instance,
            Provider<FragmentLifecycleCallbacks> fragmentLifecycleCallbacksProvider) {
        instance.fragmentLifecycleCallbacksProvider = fragmentLifecycleCallbacksProvider;
    }

    public static void injectBaseListComponentProvider(ExpandApplicationExpand instance,
            Provider<BaseListComponent> baseListComponentProvider) {
        instance.baseListComponentProvider = baseListComponentProvider;
    }

    /**
     * The parameter is the androidx type. instance.fragmentInjector resolves to the subclass
     * field, which hides the android.app.Fragment field in ApplicationExpand.
     */
    public static void injectSupportFragmentInjector(ExpandApplicationExpand instance,
            DispatchingAndroidInjector<androidx.fragment.app.Fragment> fragmentInjector) {
        instance.fragmentInjector = fragmentInjector;
    }

    public static void injectRepositoryInjector(ExpandApplicationExpand instance,
            DispatchingAndroidInjector<Repository> repositoryInjector) {
        instance.repositoryInjector = repositoryInjector;
    }

    /**
     * If this runs during superclass construction, the constructor's initBaseListFragmentInjector
     * then replaces the value written here.
     */
    public static void injectBaseListFragmentInjector(ExpandApplicationExpand instance,
            DispatchingAndroidInjector<BaseListFragment> baseListFragmentInjector) {
        instance.baseListFragmentInjector = baseListFragmentInjector;
    }
}
