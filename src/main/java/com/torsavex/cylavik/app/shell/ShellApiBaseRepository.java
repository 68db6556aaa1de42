/*
 * Base of the shell repositories: subclasses call the injected Retrofit Api, and createExecutor
 * gives the base network repository the injected ExecutorService. Both must be injected before a
 * request is loaded.
 */
package com.torsavex.cylavik.app.shell;

import com.torsavex.awesome.common.mvvm.model.BaseNetworkRepository;
import com.torsavex.awesome.network.ext.Model;

import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

public abstract class ShellApiBaseRepository extends BaseNetworkRepository<Object, Model<?>> {

    @Inject
    protected Api api; // 通过 {@link ShellApiBaseRepository_MembersInjector}注入

    @Inject
    ExecutorService executor; // 通过 {@link ShellApiBaseRepository_MembersInjector}注入

    @Override
    protected ExecutorService createExecutor() {
        return executor;
    }
}
