/*
 * Asks for a video service call. requestServiceCall stores token, clueId, cityId and sourceType in
 * the request's headers map and calls load. onProcess logs the request, then passes those four
 * values to mLoginFreeApi.serviceCallVideo. The key strings in both methods must match.
 */
package com.oblalor.android.haoche_c.ui.detail.model;

import androidx.lifecycle.MutableLiveData;
import androidx.annotation.NonNull;

import com.oblalor.android.network.model.BaseModel;
import com.oblalor.android.network.retrofit.CylavikApiRepository;
import com.oblalor.android.utils.DLog;
import com.cylavik.android.network.Model;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;

import java.util.HashMap;

public class ServiceCallVideoRepository extends CylavikApiRepository {

    public void requestServiceCall(MutableLiveData<Resource<Model<BaseModel>>> data, String token, String clueId,
                                   String cityId, String sourceType) {
        // The raw cast lets the typed LiveData be handed to an Object-typed request.
        NetworkRequest<Object> request = new NetworkRequest<>((MutableLiveData) data);
        request.headers = new HashMap<>();
        request.headers.put("token", token);
        request.headers.put("clueId", clueId);
        request.headers.put("cityId", cityId);
        request.headers.put("sourceType", sourceType);
        load(request);
    }

    @Override
    public com.torsavex.galaxy.common.base.Response onProcess(@NonNull NetworkRequest<Object> networkRequest) {
        // Logged on every call, before the null checks, so a null request is logged too.
        DLog.debug(ServiceCallVideoRepository.class.getSimpleName(), "ServiceCallVideoRepository onProcess : " + networkRequest);
        // Checks the request itself as well as its headers; either being null yields null instead
        // of an API call.
        if (networkRequest == null || networkRequest.headers == null) {
            return null;
        }
        // Values are passed in the API's order: token, clueId, cityId, sourceType.
        return mLoginFreeApi.serviceCallVideo(networkRequest.headers.get("token"), networkRequest.headers.get("clueId"),
                networkRequest.headers.get("cityId"), networkRequest.headers.get("sourceType"));
    }
}
