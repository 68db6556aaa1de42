/*
 * Sets the three injected fields of a BaseListFragment from Dagger providers. injectMembers first
 * fills the two fields inherited from BaseUiFragment through that class's static setters, then
 * sets the list component. It calls get() on each provider once per injection. The static create
 * factory and injectListComponent let callers build an injector, or set one field, without going
 * through injectMembers.
 */
package com.torsavex.galaxy.common.mvvm.view;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseListFragment_MembersInjector<ITEM> implements MembersInjector<BaseListFragment<ITEM>> {
    private final Provider<BaseUiComponent> uiComponentProvider;

    private final Provider<FragmentLifecycleCallbacks> lifecycleCallbacksProvider;

    private final Provider<BaseListComponent> listComponentProvider;

    public BaseListFragment_MembersInjector(Provider<BaseUiComponent> uiComponentProvider,
                                            Provider<FragmentLifecycleCallbacks> lifecycleCallbacksProvider,
                                            Provider<BaseListComponent> listComponentProvider) {
        this.uiComponentProvider = uiComponentProvider;
        this.lifecycleCallbacksProvider = lifecycleCallbacksProvider;
        this.listComponentProvider = listComponentProvider;
    }

    /**
     * Same effect as the constructor; ITEM is only a compile-time type parameter and is not
     * checked at runtime.
     */
    public static <ITEM> MembersInjector<BaseListFragment<ITEM>> create(
            Provider<BaseUiComponent> uiComponentProvider,
            Provider<FragmentLifecycleCallbacks> lifecycleCallbacksProvider,
            Provider<BaseListComponent> listComponentProvider) {
        return new BaseListFragment_MembersInjector<ITEM>(
                uiComponentProvider, lifecycleCallbacksProvider, listComponentProvider);
    }

    @Override
    public void injectMembers(BaseListFragment<ITEM> instance) {
        BaseUiFragment_MembersInjector.injectUiComponent(instance, uiComponentProvider.get());
        BaseUiFragment_MembersInjector.injectLifecycleCallbacks(instance,
                lifecycleCallbacksProvider.get());
        injectListComponent(instance, listComponentProvider.get());
    }

    /**
     * Writes the package-visible listComponent field directly, so this class has to stay in the
     * same package as BaseListFragment.
     */
    public static <ITEM> void injectListComponent(BaseListFragment<ITEM> instance,
                                                  BaseListComponent listComponent) {
        instance.listComponent = listComponent;
    }
}
