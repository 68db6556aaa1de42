/*
 * Sets the two injected fields of a BaseUiFragment, uiComponent and lifecycleCallbacks. Each
 * injectMembers call takes a new get() from each provider.
 */
package com.torsavex.galaxy.common.mvvm.view;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseUiFragment_MembersInjector implements MembersInjector<BaseUiFragment> {

  private Provider<BaseUiComponent> uiComponentProvider;

  private Provider<FragmentLifecycleCallbacks> lifecycleCallbacksProvider;

  public BaseUiFragment_MembersInjector(Provider<BaseUiComponent> uiComponentProvider,
      Provider<FragmentLifecycleCallbacks> lifecycleCallbacksProvider) {
    this.uiComponentProvider = uiComponentProvider;
    this.lifecycleCallbacksProvider = lifecycleCallbacksProvider;
  }

  @Override
  public void injectMembers(BaseUiFragment instance) {
    injectUiComponent(instance, uiComponentProvider.get());
    injectLifecycleCallbacks(instance, lifecycleCallbacksProvider.get());
  }

  /**
   * These static setters write the package-visible fields directly. BaseListFragment's injector
   * reuses them, so injecting a subclass also fills these fields.
   */
  public static void injectUiComponent(
      BaseUiFragment instance, BaseUiComponent uiComponent) {
    instance.uiComponent = uiComponent;
  }

  public static void injectLifecycleCallbacks(
      BaseUiFragment instance, FragmentLifecycleCallbacks lifecycleCallbacks) {
    instance.lifecycleCallbacks = lifecycleCallbacks;
  }
}
