/*
 * Calls api.getCityTipInfo without parameters; performRequest ignores whatever the request
 * carries.
 */
package com.torsavex.cylavik.bl.wares;

import com.torsavex.awesome.common.mvvm.model.NetworkRequest;

public final class RepositoryGetCylavikCityTipInfo extends WaresApiBaseRepository {
    public NetworkRequest request;

    @Override
    public com.torsavex.awesome.common.base.Response performRequest(NetworkRequest<Object> request) {
        return api.getCityTipInfo();
    }
}
