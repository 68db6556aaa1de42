/*
 * Fills a BaseListFragment's injected fields: first the two BaseUiFragment fields, reusing that
 * class's static inject methods, then the list component. Each injection calls get() on every
 * provider, so how much instances are shared depends on the providers' scope.
 */
package com.torsavex.awesome.common.mvvm.view;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseListFragment_MembersInjector implements MembersInjector<BaseListFragment> {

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

    public static MembersInjector<BaseListFragment> create(Provider<BaseUiComponent> uiComponentProvider,
                                                           Provider<FragmentLifecycleCallbacks> lifecycleCallbacksProvider,
                                                           Provider<BaseListComponent> listComponentProvider) {
        return new BaseListFragment_MembersInjector(uiComponentProvider, lifecycleCallbacksProvider, listComponentProvider);
    }

    @Override
    public void injectMembers(BaseListFragment instance) {
        // The base class fields are filled first, so the whole hierarchy is injected in one pass.
        BaseUiFragment_MembersInjector.injectUiComponent(instance, uiComponentProvider.get());
        BaseUiFragment_MembersInjector.injectLifecycleCallbacks(instance, lifecycleCallbacksProvider.get());
        injectComponent(instance, listComponentProvider.get());
    }

    /**
     * Writes the package-private field directly, so this class must stay in the fragment's
     * package.
     */
    public static void injectComponent(BaseListFragment instance, BaseListComponent component) {
        instance.component = component;
    }

}
