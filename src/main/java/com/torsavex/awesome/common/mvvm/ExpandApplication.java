/*
 * Extends BaseApplication with injectors for support fragments, Repository objects and
 * BaseListFragment. The first two are returned as injected, while the BaseListFragment injector is
 * rebuilt in onCreate by initBaseListFragmentInjector. That method takes a factory that creates a
 * BaseListFragmentSubcomponentBuilder from the three injected providers and puts it into one-entry
 * maps keyed by class and by name, which it hands to DispatchingAndroidInjector_Factory. Because
 * the factory reads the provider fields on every get(), those fields must be set before any
 * BaseListFragment is injected.
 */
package com.torsavex.awesome.common.mvvm;

import androidx.annotation.CallSuper;
import androidx.fragment.app.Fragment;

import com.torsavex.awesome.common.base.BaseApplication;
import com.torsavex.awesome.common.base.DispatchingAndroidInjector;
import com.torsavex.awesome.common.base.DispatchingAndroidInjector_Factory;
import com.torsavex.awesome.common.base.Repository;
import com.torsavex.awesome.common.mvvm.view.BaseListComponent;
import com.torsavex.awesome.common.mvvm.view.BaseListFragment;
import com.torsavex.awesome.common.mvvm.view.BaseListFragmentSubcomponent;
import com.torsavex.awesome.common.mvvm.view.BaseUiComponent;
import com.torsavex.awesome.common.mvvm.view.FragmentLifecycleCallbacks;

import dagger.android.AndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;
import dagger.internal.Factory;
import dagger.internal.MapProviderFactory;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * 支持跟复杂的依赖注入
 * <p>
 * 1.注入Fragment
 * 2.注入Repository
 * 3.注入BaseListFragment
 */
public abstract class ExpandApplication extends BaseApplication
        implements HasSupportFragmentInjector,
        HasBaseListFragmentInjector,
        HasRepositoryInjector {

    /**
     * Kept as providers and passed, not resolved, to each BaseListFragmentSubcomponentBuilder.
     */
    @Inject
    Provider<BaseUiComponent> uiComponentProvider;
    @Inject
    Provider<FragmentLifecycleCallbacks> fragmentLifecycleCallbacksProvider;
    @Inject
    Provider<BaseListComponent> baseListComponentProvider;

    @Inject
    DispatchingAndroidInjector<Fragment> fragmentInjector;
    @Inject
    DispatchingAndroidInjector<Repository> repositoryInjector;
    /**
     * initBaseListFragmentInjector assigns this field, replacing whatever injection had put here
     * before it ran.
     */
    @Inject
    DispatchingAndroidInjector<BaseListFragment> baseListFragmentInjector;

    /**
     * Built in initBaseListFragmentInjector. The builder provider feeds both maps that the
     * dispatching injector receives.
     */
    private Provider<BaseListFragmentSubcomponent.Builder> baseListFragmentSubcomponentBuilderProvider;
    private Provider<AndroidInjector.Factory<? extends BaseListFragment>> baseListFragmentFactoryProvider;
    private Provider<Map<Class<? extends BaseListFragment>, Provider<AndroidInjector.Factory<? extends BaseListFragment>>>> baseListFragmentFactoryMapProvider;
    private Provider<Map<Class<? extends BaseListFragment>, Provider<AndroidInjector.Factory<? extends BaseListFragment>>>> baseListFragmentFactoryMapByClassProvider;
    private Provider<Map<String, Provider<AndroidInjector.Factory<? extends BaseListFragment>>>> baseListFragmentFactoryMapByNameProvider;

    @SuppressWarnings("unchecked")
    private void initBaseListFragmentInjector() {
        // The builder reads the injected providers each time get() is called.
        baseListFragmentSubcomponentBuilderProvider =
                new Factory<BaseListFragmentSubcomponent.Builder>() {
                    @Override
                    public BaseListFragmentSubcomponent.Builder get() {
                        return new BaseListFragmentSubcomponent.BaseListFragmentSubcomponentBuilder(
                                uiComponentProvider, fragmentLifecycleCallbacksProvider, baseListComponentProvider);
                    }
                };
        // The raw cast lets the builder provider stand where the maps expect a provider of
        // AndroidInjector.Factory; the generic types are not checked here.
        baseListFragmentFactoryProvider = (Provider) baseListFragmentSubcomponentBuilderProvider;
        baseListFragmentFactoryMapProvider =
                MapProviderFactory.<Class<? extends BaseListFragment>,
                        AndroidInjector.Factory<? extends BaseListFragment>>builder(1)
                        .put(BaseListFragment.class, (Provider) baseListFragmentFactoryProvider)
                        .build();
        // One entry keyed by BaseListFragment.class; builder(1) sizes the map for that single
        // entry.
        baseListFragmentFactoryMapByClassProvider =
                MapProviderFactory.<Class<? extends BaseListFragment>,
                        AndroidInjector.Factory<? extends BaseListFragment>>builder(1)
                        .put(BaseListFragment.class, (Provider) baseListFragmentFactoryProvider)
                        .build();
        // The same factory provider is keyed here by the string "BaseListFragment", so both maps
        // lead to the same builder source.
        baseListFragmentFactoryMapByNameProvider =
                MapProviderFactory.<String, AndroidInjector.Factory<? extends BaseListFragment>>builder(
                        1)
                        .put("BaseListFragment", (Provider) baseListFragmentFactoryProvider)
                        .build();
        // get() is called once, so the field holds a single dispatching injector built over both
        // maps.
        baseListFragmentInjector =
                DispatchingAndroidInjector_Factory.create(
                        baseListFragmentFactoryMapByClassProvider, baseListFragmentFactoryMapByNameProvider)
                        .get();
    }

    @Override
    public DispatchingAndroidInjector<BaseListFragment> baseListFragmentInjector() {
        return baseListFragmentInjector;
    }

    @Override
    public DispatchingAndroidInjector<Repository> repositoryInjector() {
        return repositoryInjector;
    }

    @Override
    public DispatchingAndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }

    /**
     * Overrides must call super, otherwise initBaseListFragmentInjector never runs and the
     * BaseListFragment injector is not built here.
     */
    @CallSuper
    @Override
    public void onCreate() {
        super.onCreate();
        // Runs after super.onCreate, so the injector built here is what the field holds when
        // onCreate returns.
        initBaseListFragmentInjector();
    }
}
