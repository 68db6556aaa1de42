/*
 * Supplies BusinessApi. get takes a Retrofit from the provider and passes it through
 * proxyProvideBusinessApi, which calls SetBusinessApiRetrofitModule.provideBusinessApi and rejects
 * a null result.
 */
package com.torsavex.cylavik.app.shell.set;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SetBusinessApiRetrofitModule_ProvideFactory implements Factory<BusinessApi> {
    private final Provider<Retrofit> retrofitProvider;

    public SetBusinessApiRetrofitModule_ProvideFactory(Provider<Retrofit> retrofitProvider){
        this.retrofitProvider = retrofitProvider;
    }

    public static SetBusinessApiRetrofitModule_ProvideFactory create(Provider<Retrofit> retrofitProvider){
        return new SetBusinessApiRetrofitModule_ProvideFactory(retrofitProvider);
    }


    public static BusinessApi proxyProvideBusinessApi(Retrofit retrofit){
        // A null from the module method makes Preconditions.checkNotNull throw with this message
        // instead of handing null to injection.
        return Preconditions.checkNotNull(SetBusinessApiRetrofitModule.provideBusinessApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public BusinessApi get() {
        // The Retrofit provider is queried on each get call.
        return proxyProvideBusinessApi(retrofitProvider.get());
    }
}
