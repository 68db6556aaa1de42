/*
 * A base for the feedback repositories. Dagger fills executor and mapi, and createExecutor hands
 * the injected executor to the network repository base class.
 */
package com.torsavex.cylavik.bls.feedback;

import com.torsavex.awesome.common.mvvm.model.BaseNetworkRepository;
import com.torsavex.awesome.network.ext.Model;

import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

public abstract class FeedbackMapiBaseRepository extends BaseNetworkRepository<Object, Model<?>> {

    @Inject
    ExecutorService executor;

    @Inject
    protected Mapi mapi;

    @Override
    protected ExecutorService createExecutor() {
        return executor;
    }
}
