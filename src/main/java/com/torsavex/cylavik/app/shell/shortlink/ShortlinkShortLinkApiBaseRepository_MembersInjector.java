/*
 * Fills the two injected fields of a short link repository from providers, calling each provider's
 * get on every injectMembers call.
 */
package com.torsavex.cylavik.app.shell.shortlink;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class ShortlinkShortLinkApiBaseRepository_MembersInjector implements MembersInjector<ShortlinkShortLinkApiBaseRepository> {
    private final Provider<ShortLinkApi> shortLinkApiProvider;
    private final Provider<ExecutorService> executorProvider;

    public ShortlinkShortLinkApiBaseRepository_MembersInjector(Provider<ShortLinkApi> shortLinkApiProvider,
                                                               Provider<ExecutorService> executorProvider) {
        this.shortLinkApiProvider = shortLinkApiProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public void injectMembers(ShortlinkShortLinkApiBaseRepository instance) {
        // The API is set before the executor; each static helper can also set its one field on its
        // own.
        injectShortLinkApi(instance, shortLinkApiProvider.get());
        injectExecutor(instance, executorProvider.get());
    }

    public static void injectShortLinkApi(ShortlinkShortLinkApiBaseRepository instance, ShortLinkApi shortLinkApi) {
        // Writes the field directly, which works because this class shares the repository's
        // package.
        instance.shortLinkApi = shortLinkApi;
    }

    public static void injectExecutor(ShortlinkShortLinkApiBaseRepository instance, ExecutorService executor) {
        instance.executor = executor;
    }
}
