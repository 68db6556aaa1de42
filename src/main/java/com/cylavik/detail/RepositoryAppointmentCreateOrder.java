/*
 * Requests creation of an appointment order for an action and clue id, delivering the outcome to
 * the caller's LiveData. createOrder stores both values in the request's header map and passes the
 * request to the inherited load, and onProcess reads them back to call
 * apiPhp.createAppointmentOrder.
 */
package com.cylavik.detail;

import android.arch.lifecycle.MutableLiveData;
import android.support.v4.util.ArrayMap;

import com.cylavik.android.network.ModelNoData;

import common.base.Response;
import common.mvvm.model.NetworkRequest;
import common.mvvm.model.Resource;

public final class RepositoryAppointmentCreateOrder
        extends DetailApiPhpBaseRepository {

    public void createOrder(MutableLiveData<Resource<ModelNoData>> data, String action, String clueId) {
        // The raw cast lets the typed LiveData go into a NetworkRequest<Object>.
        NetworkRequest<Object> request = new NetworkRequest<>((MutableLiveData) data);
        request.headers = new ArrayMap<>();
        // These keys must match the ones onProcess reads, or it would pass null to the API.
        request.headers.put("action", action);
        request.headers.put("clueId", clueId);
        load(request);
    }
    @Override
    public Response onProcess(NetworkRequest<Object> request) {
        // createOrder always sets headers; a request without them gives a null response.
        if (null == request.headers) {
            return null;
        }
        String action = request.headers.get("action");
        String clueId = request.headers.get("clueId");
        return apiPhp.createAppointmentOrder(action, clueId);
    }
}
