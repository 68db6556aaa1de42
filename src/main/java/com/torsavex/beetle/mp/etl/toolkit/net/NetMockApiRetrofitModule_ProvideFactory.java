/*
 * Dagger factory for MockApi: each get() takes a Retrofit from its provider and builds the API
 * through the module's provideMockApi.
 */
package com.torsavex.beetle.mp.etl.toolkit.net;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetMockApiRetrofitModule_ProvideFactory implements Factory<MockApi> {
    private final Provider<Retrofit> retrofitProvider;

    public NetMockApiRetrofitModule_ProvideFactory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static NetMockApiRetrofitModule_ProvideFactory create(Provider<Retrofit> retrofitProvider) {
        return new NetMockApiRetrofitModule_ProvideFactory(retrofitProvider);
    }

    @Override // javax.inject.Provider
    public MockApi get() {
        return provideMockApi(this.retrofitProvider.get());
    }

    public static MockApi provideMockApi(Retrofit retrofit) {
        // A null from the module becomes a NullPointerException with this message instead of being
        // returned.
        return Preconditions.checkNotNull(NetMockApiRetrofitModule.provideMockApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }
}
