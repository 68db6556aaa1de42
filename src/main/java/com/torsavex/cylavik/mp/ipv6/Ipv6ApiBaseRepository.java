/*
 * Base for the two IPv6 repositories: Dagger injects the Api their onProcess methods call and the
 * ExecutorService returned from generateExecutorService.
 */
package com.torsavex.cylavik.mp.ipv6;

import com.torsavex.galaxy.common.mvvm.model.BaseNetworkRepository;
import com.torsavex.galaxy.network.Model;

import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

public abstract class Ipv6ApiBaseRepository extends BaseNetworkRepository<Object, Model<?>> {

    @Inject
    protected Api api;

    @Inject
    ExecutorService executor;

    @Override
    protected ExecutorService generateExecutorService() {
        return executor;
    }

}
