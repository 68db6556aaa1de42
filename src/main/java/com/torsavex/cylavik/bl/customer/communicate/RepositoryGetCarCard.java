/*
 * Calls imApi.getCarCard with the "clueIds" entry of a request's parameters. There is no load
 * method here, so whoever builds the request must put that key.
 */
package com.torsavex.cylavik.bl.customer.communicate;

import com.torsavex.awesome.common.base.Response;
import com.torsavex.awesome.common.mvvm.model.NetworkRequest;

/**
 * 获取车辆卡片
 */
public final class RepositoryGetCarCard extends CommunicateIMApiBaseRepository {

    public NetworkRequest request;

    @Override
    public Response performRequest(NetworkRequest<Object> request) {
        return imApi.getCarCard(request.mParams.get("clueIds"));
    }

}
