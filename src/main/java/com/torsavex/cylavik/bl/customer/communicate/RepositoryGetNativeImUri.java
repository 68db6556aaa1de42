/*
 * Fetches a NativeImAb model from imApi.getNativeImUri using a caller-built parameter map. The map
 * is carried in mParams, whereas the by-post variant sends an object in mBody.
 */
package com.torsavex.cylavik.bl.customer.communicate;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.base.Response;
import com.torsavex.awesome.common.mvvm.model.NetworkRequest;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.cylavik.bl.customer.communicate.im.model.NativeImAb;

import java.util.Map;

public final class RepositoryGetNativeImUri extends CommunicateIMApiBaseRepository {

    public NetworkRequest request;

    @Override
    public Response performRequest(NetworkRequest<Object> request) {
        return imApi.getNativeImUri(request.mParams);
    }

    /**
     * Each call replaces request before executing, so the field reflects only the newest call.
     */
    public void loadNativeImUri(MutableLiveData<Resource<Model<NativeImAb>>> resultLiveData,Map<String, String> params) {
        this.request = new NetworkRequest<>((MutableLiveData) resultLiveData);
        this.request.mParams = params;
        execute(this.request);
    }

}
