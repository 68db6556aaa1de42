/*
 * Builds a DispatchingAndroidInjector for Dagger from two map providers. get passes both maps to
 * the constructor and uses new, so each call yields a separate injector with its own merged table.
 * create only wraps the providers, and newInstance skips providers and takes the maps directly.
 */
package com.torsavex.awesome.common.base;

import java.util.Map;

import javax.inject.Provider;

import dagger.android.AndroidInjector;
import dagger.internal.Factory;

/**
 * Builds a {@link DispatchingAndroidInjector} from the two binding maps, read from their
 * providers on each get.
 */
public final class DispatchingAndroidInjector_Factory<T> implements Factory<DispatchingAndroidInjector<T>> {

    /**
     * The provider of class-keyed bindings; it is read only inside get, never at construction.
     */
    private final Provider<Map<Class<? extends T>, Provider<AndroidInjector.Factory<? extends T>>>> injectorFactoriesWithClassKeysProvider;
    /**
     * The provider of name-keyed bindings; once merged, its entries replace class-keyed ones that
     * have the same class name.
     */
    private final Provider<Map<String, Provider<AndroidInjector.Factory<? extends T>>>> injectorFactoriesWithStringKeysProvider;

    public DispatchingAndroidInjector_Factory(
            Provider<Map<Class<? extends T>, Provider<AndroidInjector.Factory<? extends T>>>> injectorFactoriesWithClassKeysProvider,
            Provider<Map<String, Provider<AndroidInjector.Factory<? extends T>>>> injectorFactoriesWithStringKeysProvider) {
        this.injectorFactoriesWithClassKeysProvider = injectorFactoriesWithClassKeysProvider;
        this.injectorFactoriesWithStringKeysProvider = injectorFactoriesWithStringKeysProvider;
    }

    @Override
    public DispatchingAndroidInjector<T> get() {
        // Arguments keep the constructor's order, class-keyed map first and name-keyed map second,
        // so a name key wins when both keys name the same class.
        return new DispatchingAndroidInjector<T>(injectorFactoriesWithClassKeysProvider.get(),
                injectorFactoriesWithStringKeysProvider.get());
    }

    public static <T> DispatchingAndroidInjector_Factory<T> create(
            Provider<Map<Class<? extends T>, Provider<AndroidInjector.Factory<? extends T>>>> injectorFactoriesWithClassKeysProvider,
            Provider<Map<String, Provider<AndroidInjector.Factory<? extends T>>>> injectorFactoriesWithStringKeysProvider) {
        // Nothing is read from the providers here; reading waits until get is called.
        return new DispatchingAndroidInjector_Factory<T>(injectorFactoriesWithClassKeysProvider,
                injectorFactoriesWithStringKeysProvider);
    }

    public static <T> DispatchingAndroidInjector<T> newInstance(
            Map<Class<? extends T>, Provider<AndroidInjector.Factory<? extends T>>> injectorFactoriesWithClassKeys,
            Map<String, Provider<AndroidInjector.Factory<? extends T>>> injectorFactoriesWithStringKeys) {
        // The injector's constructor is package-private, so code outside this package reaches it
        // only through here or get.
        return new DispatchingAndroidInjector<T>(injectorFactoriesWithClassKeys, injectorFactoriesWithStringKeys);
    }
}
