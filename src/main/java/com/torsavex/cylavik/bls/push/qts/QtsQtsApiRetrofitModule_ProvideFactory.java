/*
 * Dagger factory for QtsApi. Each get() call fetches a Retrofit from the provider and delegates to
 * QtsQtsApiRetrofitModule.provideQtsApi. provideNonNull throws with a fixed message if that method
 * returns null, because the provider method is not marked @Nullable.
 */
package com.torsavex.cylavik.bls.push.qts;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class QtsQtsApiRetrofitModule_ProvideFactory implements Factory<QtsApi> {
    private final Provider<Retrofit> retrofitProvider;

    public QtsQtsApiRetrofitModule_ProvideFactory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public QtsApi get() {
        return provideNonNull(retrofitProvider.get());
    }

    public static QtsQtsApiRetrofitModule_ProvideFactory create(
            Provider<Retrofit> retrofitProvider) {
        return new QtsQtsApiRetrofitModule_ProvideFactory(retrofitProvider);
    }

    public static QtsApi provideNonNull(Retrofit retrofit) {
        return Preconditions.checkNotNull(QtsQtsApiRetrofitModule.provideQtsApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }
}
