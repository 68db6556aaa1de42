/*
 * Fills BaseUiFragment's two injected fields from their providers. The static methods write the
 * package-private fields directly, which is why this class shares the fragment's package.
 * BaseListFragment_MembersInjector calls them too, so a subclass gets its base fields without
 * going through this instance.
 */
package com.torsavex.awesome.common.mvvm.view;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseUiFragment_MembersInjector implements MembersInjector<BaseUiFragment> {

    private final Provider<BaseUiComponent> uiComponentProvider;
    private final Provider<FragmentLifecycleCallbacks> lifecycleCallbacksProvider;

    public BaseUiFragment_MembersInjector(Provider<BaseUiComponent> uiComponentProvider,
                                          Provider<FragmentLifecycleCallbacks> lifecycleCallbacksProvider) {
        this.uiComponentProvider = uiComponentProvider;
        this.lifecycleCallbacksProvider = lifecycleCallbacksProvider;
    }

    public static void injectUiComponent(BaseUiFragment instance, BaseUiComponent uiComponent) {
        instance.injectedUiComponent = uiComponent;
    }

    public static void injectLifecycleCallbacks(BaseUiFragment instance, FragmentLifecycleCallbacks callbacks) {
        instance.injectedLifecycleCallbacks = callbacks;
    }

    @Override
    public void injectMembers(BaseUiFragment instance) {
        // Each injection calls get() again, so a fragment that is re-injected receives whatever
        // the providers return at that time.
        injectUiComponent(instance, uiComponentProvider.get());
        injectLifecycleCallbacks(instance, lifecycleCallbacksProvider.get());
    }

}
