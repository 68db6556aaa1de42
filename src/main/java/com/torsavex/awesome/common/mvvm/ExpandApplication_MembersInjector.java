/*
 * Injects the six fields of an ExpandApplication. Three providers are stored as they are, and
 * three dispatching injectors are resolved from their providers at injection time. Unlike
 * ExpandApplicationExpand_MembersInjector, it sets no inherited fields and calls no markInjected,
 * since ExpandApplication extends BaseApplication rather than ApplicationExpand.
 */
package com.torsavex.awesome.common.mvvm;

import androidx.fragment.app.Fragment;

import com.torsavex.awesome.common.base.DispatchingAndroidInjector;
import com.torsavex.awesome.common.base.Repository;
import com.torsavex.awesome.common.mvvm.view.BaseListComponent;
import com.torsavex.awesome.common.mvvm.view.BaseListFragment;
import com.torsavex.awesome.common.mvvm.view.BaseUiComponent;
import com.torsavex.awesome.common.mvvm.view.FragmentLifecycleCallbacks;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Keeps one provider per field, assigned once in the constructor.
 */
public final class ExpandApplication_MembersInjector implements MembersInjector<ExpandApplication> {
    private final Provider<BaseUiComponent> uiComponentProvider;

    private final Provider<FragmentLifecycleCallbacks> fragmentLifecycleCallbacksProvider;

    private final Provider<BaseListComponent> baseListComponentProvider;

    /**
     * Fragment here is the androidx type, matching ExpandApplication.fragmentInjector.
     */
    private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

    private final Provider<DispatchingAndroidInjector<Repository>> repositoryInjectorProvider;

    private final Provider<DispatchingAndroidInjector<BaseListFragment>> baseListFragmentInjectorProvider;

    public ExpandApplication_MembersInjector(Provider<BaseUiComponent> uiComponentProvider,
            Provider<FragmentLifecycleCallbacks> fragmentLifecycleCallbacksProvider,
            Provider<BaseListComponent> baseListComponentProvider,
            Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
            Provider<DispatchingAndroidInjector<Repository>> repositoryInjectorProvider,
            Provider<DispatchingAndroidInjector<BaseListFragment>> baseListFragmentInjectorProvider) {
        this.uiComponentProvider = uiComponentProvider;
        this.fragmentLifecycleCallbacksProvider = fragmentLifecycleCallbacksProvider;
        this.baseListComponentProvider = baseListComponentProvider;
        this.fragmentInjectorProvider = fragmentInjectorProvider;
        this.repositoryInjectorProvider = repositoryInjectorProvider;
        this.baseListFragmentInjectorProvider = baseListFragmentInjectorProvider;
    }

    /**
     * Each call sets one field and none reads another, so the order of these calls does not change
     * the result.
     */
    @Override
    public void injectMembers(ExpandApplication instance) {
        // Passes the providers themselves, so ExpandApplication keeps them and the subcomponent
        // builders resolve values later.
        injectUiComponentProvider(instance, uiComponentProvider);
        injectFragmentLifecycleCallbacksProvider(instance, fragmentLifecycleCallbacksProvider);
        injectBaseListComponentProvider(instance, baseListComponentProvider);
        // Calls get() once for each injector and stores the result.
        injectFragmentInjector(instance, fragmentInjectorProvider.get());
        injectRepositoryInjector(instance, repositoryInjectorProvider.get());
        injectBaseListFragmentInjector(instance, baseListFragmentInjectorProvider.get());
    }

    /**
     * Writes ExpandApplication's package-private fields, which are reachable because both classes
     * are in the same package. The helpers are static and public so other code can set single
     * fields.
     */
    public static void injectUiComponentProvider(ExpandApplication instance,
            Provider<BaseUiComponent> uiComponentProvider) {
        instance.uiComponentProvider = uiComponentProvider;
    }

    public static void injectFragmentLifecycleCallbacksProvider(ExpandApplication instance,
            Provider<FragmentLifecycleCallbacks> fragmentLifecycleCallbacksProvider) {
        instance.fragmentLifecycleCallbacksProvider = fragmentLifecycleCallbacksProvider;
    }

    public static void injectBaseListComponentProvider(ExpandApplication instance,
            Provider<BaseListComponent> baseListComponentProvider) {
        instance.baseListComponentProvider = baseListComponentProvider;
    }

    public static void injectFragmentInjector(ExpandApplication instance,
            DispatchingAndroidInjector<Fragment> fragmentInjector) {
        instance.fragmentInjector = fragmentInjector;
    }

    public static void injectRepositoryInjector(ExpandApplication instance,
            DispatchingAndroidInjector<Repository> repositoryInjector) {
        instance.repositoryInjector = repositoryInjector;
    }

    /**
     * If ExpandApplication.onCreate runs after this, initBaseListFragmentInjector replaces the
     * value written here.
     */
    public static void injectBaseListFragmentInjector(ExpandApplication instance,
            DispatchingAndroidInjector<BaseListFragment> baseListFragmentInjector) {
        instance.baseListFragmentInjector = baseListFragmentInjector;
    }
}
