/*
 * Shared base for the search repositories: it holds the injected Api that subclasses call in
 * performRequest, and the injected ExecutorService that createExecutor hands to
 * BaseNetworkRepository.
 */
package com.torsavex.cylavik.bl.wares.search;

import com.torsavex.awesome.common.mvvm.model.BaseNetworkRepository;
import com.torsavex.awesome.network.ext.Model;

import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

/**
 * Network repository base class.
 *
 */
public abstract class SearchApiBaseRepository extends BaseNetworkRepository<Object, Model<?>> {

    @Inject
    protected Api api;

    @Inject
    ExecutorService executor;


    /**
     * Returns the injected executor, so it is null unless injection has run before the base class
     * asks for it.
     */
    @Override
    protected ExecutorService createExecutor() {
        return executor;
    }


}
