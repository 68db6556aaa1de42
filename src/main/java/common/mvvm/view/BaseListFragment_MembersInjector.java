/*
 * Fills the three injected fields of a BaseListFragment: the UI component and lifecycle callbacks
 * through BaseUiFragment's injector helpers, then mBaseListComponent directly. Each provider is
 * asked for a value on every injection.
 */
package common.mvvm.view;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseListFragment_MembersInjector<ITEM>
    implements MembersInjector<BaseListFragment<ITEM>> {
  private final Provider<BaseUiComponent> uiComponentProvider;

  private final Provider<FragmentLifecycleCallbacks> lifecycleCallbacksProvider;

  private final Provider<BaseListComponent> listComponentProvider;

  public BaseListFragment_MembersInjector(
      Provider<BaseUiComponent> uiComponentProvider,
      Provider<FragmentLifecycleCallbacks> lifecycleCallbacksProvider,
      Provider<BaseListComponent> listComponentProvider) {
    this.uiComponentProvider = uiComponentProvider;
    this.lifecycleCallbacksProvider = lifecycleCallbacksProvider;
    this.listComponentProvider = listComponentProvider;
  }

  public static <ITEM> MembersInjector<BaseListFragment<ITEM>> create(
      Provider<BaseUiComponent> uiComponentProvider,
      Provider<FragmentLifecycleCallbacks> lifecycleCallbacksProvider,
      Provider<BaseListComponent> listComponentProvider) {
    return new BaseListFragment_MembersInjector<ITEM>(
        uiComponentProvider, lifecycleCallbacksProvider, listComponentProvider);
  }

  @Override
  public void injectMembers(BaseListFragment<ITEM> instance) {
    // Superclass fields are set first, then the list component.
    BaseUiFragment_MembersInjector.injectMBaseUiComponent(instance, uiComponentProvider.get());
    BaseUiFragment_MembersInjector.injectMFragmentLifecycleCallbacks(
        instance, lifecycleCallbacksProvider.get());
    injectMBaseListComponent(instance, listComponentProvider.get());
  }

  public static <ITEM> void injectMBaseListComponent(
      BaseListFragment<ITEM> instance, BaseListComponent mBaseListComponent) {
    instance.mBaseListComponent = mBaseListComponent;
  }
}
