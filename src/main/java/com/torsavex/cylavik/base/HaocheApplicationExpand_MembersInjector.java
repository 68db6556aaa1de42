/*
 * Dagger members injector for HaocheApplicationExpand. The constructor stores one Provider per
 * dependency, and injectMembers pushes them into the instance through the two superclass helpers:
 * first the ApplicationExpand fields, then the ExpandApplicationExpand fields. Most providers are
 * resolved with get() at injection time. Three are handed over as Providers, so the instance
 * decides when those objects are created.
 */
package com.torsavex.cylavik.base;

import android.app.Activity;
import android.app.Fragment;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;

import com.torsavex.awesome.common.base.ApplicationExpand_MembersInjector;
import com.torsavex.awesome.common.base.DispatchingAndroidInjector;
import com.torsavex.awesome.common.base.Repository;
import com.torsavex.awesome.common.mvvm.ExpandApplicationExpand_MembersInjector;
import com.torsavex.awesome.common.mvvm.view.BaseListComponent;
import com.torsavex.awesome.common.mvvm.view.BaseListFragment;
import com.torsavex.awesome.common.mvvm.view.BaseUiComponent;
import com.torsavex.awesome.common.mvvm.view.FragmentLifecycleCallbacks;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HaocheApplicationExpand_MembersInjector implements MembersInjector<HaocheApplicationExpand> {
  /**
   * Dispatching injectors for the platform component types, resolved and set on ApplicationExpand.
   */
  private final Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider;

  private final Provider<DispatchingAndroidInjector<BroadcastReceiver>>
      broadcastReceiverInjectorProvider;

  /**
   * Covers platform android.app.Fragment; androidx fragments use the separate
   * supportFragmentInjectorProvider.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider;

  private final Provider<DispatchingAndroidInjector<ContentProvider>>
      contentProviderInjectorProvider;

  /**
   * This field and the next two are injected as Providers rather than resolved instances.
   */
  private final Provider<BaseUiComponent> baseUiComponentProvider;

  private final Provider<FragmentLifecycleCallbacks> fragmentLifecycleCallbacksProvider;

  private final Provider<BaseListComponent> baseListComponentProvider;

  private final Provider<DispatchingAndroidInjector<androidx.fragment.app.Fragment>>
      supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<Repository>> repositoryInjectorProvider;

  private final Provider<DispatchingAndroidInjector<BaseListFragment>>
      baseListFragmentInjectorProvider;

  /**
   * Only stores the providers; callers must pass them in this parameter order, because several
   * share the same generic shape and would swap silently.
   */
  public HaocheApplicationExpand_MembersInjector(
      Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider,
      Provider<DispatchingAndroidInjector<BroadcastReceiver>> broadcastReceiverInjectorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider,
      Provider<DispatchingAndroidInjector<ContentProvider>> contentProviderInjectorProvider,
      Provider<BaseUiComponent> baseUiComponentProvider,
      Provider<FragmentLifecycleCallbacks> fragmentLifecycleCallbacksProvider,
      Provider<BaseListComponent> baseListComponentProvider,
      Provider<DispatchingAndroidInjector<androidx.fragment.app.Fragment>>
          supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<Repository>> repositoryInjectorProvider,
      Provider<DispatchingAndroidInjector<BaseListFragment>> baseListFragmentInjectorProvider) {
    this.activityInjectorProvider = activityInjectorProvider;
    this.broadcastReceiverInjectorProvider = broadcastReceiverInjectorProvider;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.serviceInjectorProvider = serviceInjectorProvider;
    this.contentProviderInjectorProvider = contentProviderInjectorProvider;
    this.baseUiComponentProvider = baseUiComponentProvider;
    this.fragmentLifecycleCallbacksProvider = fragmentLifecycleCallbacksProvider;
    this.baseListComponentProvider = baseListComponentProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.repositoryInjectorProvider = repositoryInjectorProvider;
    this.baseListFragmentInjectorProvider = baseListFragmentInjectorProvider;
  }

  @Override
  public void injectMembers(HaocheApplicationExpand instance) {
    // Each get() here obtains its instance when injectMembers runs, not when this injector is
    // constructed.
    ApplicationExpand_MembersInjector.injectActivityInjector(instance, activityInjectorProvider.get());
    ApplicationExpand_MembersInjector.injectBroadcastReceiverInjector(instance, broadcastReceiverInjectorProvider.get());
    ApplicationExpand_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    ApplicationExpand_MembersInjector.injectServiceInjector(instance, serviceInjectorProvider.get());
    ApplicationExpand_MembersInjector.injectContentProviderInjector(instance, contentProviderInjectorProvider.get());
    // Runs after the five ApplicationExpand injectors are set and before any
    // ExpandApplicationExpand member is injected.
    ApplicationExpand_MembersInjector.injectMarkInjected(instance);
    // The Provider itself is passed, so no BaseUiComponent, FragmentLifecycleCallbacks or
    // BaseListComponent is created during injection.
    ExpandApplicationExpand_MembersInjector.injectUiComponentProvider(instance, baseUiComponentProvider);
    ExpandApplicationExpand_MembersInjector.injectFragmentLifecycleCallbacksProvider(
        instance, fragmentLifecycleCallbacksProvider);
    ExpandApplicationExpand_MembersInjector.injectBaseListComponentProvider(instance, baseListComponentProvider);
    // The last three dispatching injectors are resolved with get() and set on the
    // ExpandApplicationExpand part.
    ExpandApplicationExpand_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    ExpandApplicationExpand_MembersInjector.injectRepositoryInjector(instance, repositoryInjectorProvider.get());
    ExpandApplicationExpand_MembersInjector.injectBaseListFragmentInjector(instance, baseListFragmentInjectorProvider.get());
  }
}
