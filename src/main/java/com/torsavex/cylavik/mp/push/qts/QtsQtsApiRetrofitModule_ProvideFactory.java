/*
 * Provider for QtsApi that takes a Retrofit instance from its own provider and passes it to
 * QtsQtsApiRetrofitModule. It wraps the result in a null check.
 */
package com.torsavex.cylavik.mp.push.qts;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class QtsQtsApiRetrofitModule_ProvideFactory implements Provider {
    private final Provider<Retrofit> retrofitProvider;

    public QtsQtsApiRetrofitModule_ProvideFactory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public QtsApi get() {
        // Calls retrofitProvider on every get; any caching depends on the scope of whoever uses
        // this factory.
        return provideQtsApi(retrofitProvider.get());
    }

    public static QtsQtsApiRetrofitModule_ProvideFactory create(Provider<Retrofit> retrofitProvider) {
        return new QtsQtsApiRetrofitModule_ProvideFactory(retrofitProvider);
    }

    /**
     * Proxies {@link QtsQtsApiRetrofitModule#provideQtsApi}.
     */
    public static QtsApi provideQtsApi(Retrofit retrofit) {
        // Throws with the given message instead of returning null from the module.
        return Preconditions.checkNotNull(QtsQtsApiRetrofitModule.provideQtsApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }
}
