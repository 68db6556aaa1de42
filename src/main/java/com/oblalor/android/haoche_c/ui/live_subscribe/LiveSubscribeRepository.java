/*
 * Sends a live-subscribe request whose parameters travel as request headers. subscribe wraps the
 * caller's LiveData and map in a NetworkRequest and hands it to load, and onProcess later reads
 * that same map back to call the subscribe endpoint.
 */
package com.oblalor.android.haoche_c.ui.live_subscribe;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.ModelNoData;
import com.oblalor.android.network.retrofit.NewCylavikRepository;

import java.util.Map;

/**
 * 直播预约
 */
public class LiveSubscribeRepository extends NewCylavikRepository {

    public void subscribe(MutableLiveData<Resource<ModelNoData>> liveData, Map<String, String> args) {
        NetworkRequest request = new NetworkRequest<>((MutableLiveData) liveData);
        request.headers = args;
        load(request);
    }

    @Override
    public com.torsavex.galaxy.common.base.Response onProcess(NetworkRequest<Object> networkRequest) {
        // An empty or null map yields null instead of an endpoint call.
        if (EmptyUtil.isEmpty(networkRequest.headers)) {
            return null;
        }
        return api.subscribeLive(networkRequest.headers);
    }

}
