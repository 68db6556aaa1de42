package com.torsavex.galaxy.common.base;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

import dagger.android.AndroidInjector;

/**
 * Injects an instance with the injector factory bound to its class name, or to the nearest
 * superclass that has one. The bindings
 * keyed by class and those keyed by class name are merged into one name-keyed table.
 *
 * @param <T> the base type of the instances this injects
 */
public final class DispatchingAndroidInjector<T> implements AndroidInjector<T> {

    private final Map<String, Provider<AndroidInjector.Factory<? extends T>>> injectorFactories;

    @Inject
    DispatchingAndroidInjector(
            Map<Class<? extends T>, Provider<AndroidInjector.Factory<? extends T>>> injectorFactoriesWithClassKeys,
            Map<String, Provider<AndroidInjector.Factory<? extends T>>> injectorFactoriesWithStringKeys) {
        injectorFactories = new HashMap<>();
        for (Map.Entry<Class<? extends T>, Provider<AndroidInjector.Factory<? extends T>>> entry
                : injectorFactoriesWithClassKeys.entrySet()) {
            injectorFactories.put(entry.getKey().getName(), entry.getValue());
        }
        // A string key naming a class already bound by class key replaces that binding.
        injectorFactories.putAll(injectorFactoriesWithStringKeys);
    }

    /**
     * Injects the instance if a factory is bound to its class or a superclass; returns whether one
     * was.
     */
    @SuppressWarnings("unchecked")
    public boolean maybeInject(T instance) {
        // Repositories are bound by their base class (CylavikApiRepository, XxxApiBaseRepository)
        // and fragments by BaseUiFragment: the nearest bound class up the hierarchy is taken.
        Provider<AndroidInjector.Factory<? extends T>> factoryProvider = null;
        for (Class<?> type = instance.getClass(); type != null && factoryProvider == null; type = type.getSuperclass()) {
            factoryProvider = injectorFactories.get(type.getName());
        }
        if (factoryProvider == null) {
            return false;
        }
        AndroidInjector.Factory<T> factory = (AndroidInjector.Factory<T>) factoryProvider.get();
        AndroidInjector<T> injector = factory.create(instance);
        if (injector == null) {
            throw new NullPointerException(factory.getClass().getCanonicalName() + ".create(I) should not return null.");
        }
        injector.inject(instance);
        return true;
    }

    /**
     * Injects the instance, or throws IllegalArgumentException when no factory is bound to its
     * class.
     */
    @Override
    public void inject(T instance) {
        if (!maybeInject(instance)) {
            throw new IllegalArgumentException("No injector factory bound for " + instance.getClass().getCanonicalName()
                    + "; bound: " + injectorFactories.keySet());
        }
    }
}
