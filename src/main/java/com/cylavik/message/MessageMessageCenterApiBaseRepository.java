/*
 * Abstract base for repositories that call MessageCenterApi through BaseNetworkRepository. The
 * members injector fills messageCenterApi and executor, generateExecutorService hands back that
 * executor, and onProcess forwards each request to the subclass's executeRequest, as
 * RepositoryGetMsgGroups and RepositoryUpdateGroupsRead do.
 */
package com.cylavik.message;

import com.torsavex.galaxy.common.mvvm.model.BaseNetworkRepository;
import com.torsavex.galaxy.network.Model;

import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

public abstract class MessageMessageCenterApiBaseRepository extends BaseNetworkRepository<Object, Model<?>> {

    @Inject
    protected MessageCenterApi messageCenterApi;

    /**
     * Package-private so the members injector in this package can assign it directly.
     */
    @Inject
    ExecutorService executor;

    @Override
    protected ExecutorService generateExecutorService() {
        return executor;
    }

    /**
     * Runs the request's call on the api; subclasses implement it and onProcess hands it the request.
     */
    public abstract com.torsavex.galaxy.common.base.Response executeRequest(com.torsavex.galaxy.common.mvvm.model.NetworkRequest<Object> request);

    @Override
    public com.torsavex.galaxy.common.base.Response<Model<?>> onProcess(com.torsavex.galaxy.common.mvvm.model.NetworkRequest<Object> request) {
        return executeRequest(request);
    }
}
