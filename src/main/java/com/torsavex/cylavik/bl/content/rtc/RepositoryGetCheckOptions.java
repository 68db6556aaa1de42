/*
 * Queries whether options can be chosen. requestCheckOptions wraps the caller's LiveData and
 * parameter map in a new NetworkRequest and calls execute, and performRequest hands that whole map
 * to api.getCheckOptions.
 */
package com.torsavex.cylavik.bl.content.rtc;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.base.Response;
import com.torsavex.awesome.common.mvvm.model.NetworkRequest;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.cylavik.bl.content.rtc.model.RtcOptionConfigModel;

import java.util.Map;

/**
 * AVR-查询选项是否可选
 */
public final class RepositoryGetCheckOptions extends RtcRtcAPIBaseRepository {


    @Override
    public Response performRequest(NetworkRequest<Object> request) {
        return api.getCheckOptions(request.mParams);
    }

    public NetworkRequest request;

    public void requestCheckOptions(MutableLiveData<Resource<Model<RtcOptionConfigModel>>> privateMediatorLiveData, Map<String, String> mParams) {
        request = new NetworkRequest<>((MutableLiveData) privateMediatorLiveData);
        // The caller's map is stored by reference, not copied, so later edits to it show through
        // request.mParams.
        request.mParams = mParams;
        execute(request);
    }
}
