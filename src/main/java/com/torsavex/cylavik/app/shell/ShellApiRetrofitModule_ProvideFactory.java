/*
 * Supplies Api by taking a Retrofit from its provider on each get() and passing it to the module's
 * static provideApi. The returned value is checked for null.
 */
package com.torsavex.cylavik.app.shell;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Factory that builds Api through the Retrofit module.
 */
public final class ShellApiRetrofitModule_ProvideFactory implements Factory<Api> {
    private final Provider<Retrofit> retrofitProvider;

    /**
     * Unlike a stateless factory, this one holds a provider, so create() returns a new factory
     * each time.
     */
    public ShellApiRetrofitModule_ProvideFactory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static ShellApiRetrofitModule_ProvideFactory create(Provider<Retrofit> retrofitProvider) {
        return new ShellApiRetrofitModule_ProvideFactory(retrofitProvider);
    }

    /**
     * Lets a caller that already holds a Retrofit bypass the provider. A null Api from the module
     * throws a NullPointerException with this message.
     */
    public static Api proxyProvideApi(Retrofit retrofit) {
        return Preconditions.checkNotNull(ShellApiRetrofitModule.provideApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Api get() {
        // This factory keeps no cached value. Each get() asks the provider and the module anew.
        return proxyProvideApi(retrofitProvider.get());
    }
}
