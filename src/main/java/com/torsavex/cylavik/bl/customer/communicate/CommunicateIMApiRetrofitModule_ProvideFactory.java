/*
 * Dagger factory for IMApi. get takes a Retrofit from its provider and passes it to the module's
 * static provideImApi. Each call to get creates a new proxy unless a scoped wrapper caches the
 * result.
 */
package com.torsavex.cylavik.bl.customer.communicate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CommunicateIMApiRetrofitModule_ProvideFactory implements Factory<IMApi> {
    private final Provider<Retrofit> retrofitProvider;

    public CommunicateIMApiRetrofitModule_ProvideFactory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public IMApi get() {
        return provideImApi(retrofitProvider.get());
    }

    public static CommunicateIMApiRetrofitModule_ProvideFactory create(Provider<Retrofit> retrofitProvider) {
        return new CommunicateIMApiRetrofitModule_ProvideFactory(retrofitProvider);
    }

    public static IMApi provideImApi(Retrofit retrofit) {
        // Throws with this message if the module method returns null.
        return Preconditions.checkNotNull(CommunicateIMApiRetrofitModule.provideImApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }
}
