/*
 * Factory that produces ShortLinkApi on demand: get pulls a Retrofit from its provider and passes
 * it to the module's provider method.
 */
package com.torsavex.cylavik.app.shell.shortlink;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ShortlinkShortLinkApiRetrofitModule_ProvideFactory implements Factory<ShortLinkApi> {
    private final Provider<Retrofit> retrofitProvider;

    public ShortlinkShortLinkApiRetrofitModule_ProvideFactory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static ShortlinkShortLinkApiRetrofitModule_ProvideFactory create(Provider<Retrofit> retrofitProvider) {
        return new ShortlinkShortLinkApiRetrofitModule_ProvideFactory(retrofitProvider);
    }

    @Override
    public ShortLinkApi get() {
        // Each get asks the retrofit provider again and builds through the module method.
        return proxyProvideShortLinkApi(retrofitProvider.get());
    }

    public static ShortLinkApi proxyProvideShortLinkApi(Retrofit retrofit) {
        // A null result is rejected with an exception carrying this message instead of being
        // returned.
        return Preconditions.checkNotNull(ShortlinkShortLinkApiRetrofitModule.provideShortLinkApi(retrofit),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
