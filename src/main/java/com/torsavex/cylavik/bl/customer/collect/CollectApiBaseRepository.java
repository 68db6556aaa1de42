/*
 * An abstract base for network repositories that get an Api and an ExecutorService by field
 * injection.
 */
package com.torsavex.cylavik.bl.customer.collect;

import com.torsavex.galaxy.common.mvvm.model.BaseNetworkRepository;
import com.torsavex.galaxy.network.Model;

import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

public abstract class CollectApiBaseRepository extends BaseNetworkRepository<Object, Model<?>>  {

    @Inject
    protected Api api;

    @Inject
    ExecutorService executor;
}
