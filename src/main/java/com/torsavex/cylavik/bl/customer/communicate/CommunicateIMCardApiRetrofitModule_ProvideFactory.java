/*
 * Dagger factory for IMCardApi. Each get obtains Retrofit from the provider and delegates to the
 * module's provideImCardApi; the factory holds no instance of its own.
 */
package com.torsavex.cylavik.bl.customer.communicate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CommunicateIMCardApiRetrofitModule_ProvideFactory
        implements Factory<IMCardApi> {
    private final Provider<Retrofit> retrofitProvider;

    public CommunicateIMCardApiRetrofitModule_ProvideFactory(
            Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public IMCardApi get() {
        return provideImCardApi(retrofitProvider.get());
    }

    public static CommunicateIMCardApiRetrofitModule_ProvideFactory create(
            Provider<Retrofit> retrofitProvider) {
        return new CommunicateIMCardApiRetrofitModule_ProvideFactory(retrofitProvider);
    }

    public static IMCardApi provideImCardApi(Retrofit retrofit) {
        // A null from the module method is rejected here with this message instead of being
        // returned.
        return Preconditions.checkNotNull(CommunicateIMCardApiRetrofitModule.provideImCardApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }
}
