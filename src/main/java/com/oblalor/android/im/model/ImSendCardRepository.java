/*
 * Sends a card message. sendCard stores the car info JSON text under "result" in the request
 * headers. onProcess parses it with fastjson before passing it to the send-card API.
 */
package com.oblalor.android.im.model;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSONObject;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.ModelNoData;
import com.oblalor.android.network.retrofit.GzImRepository;

import java.util.HashMap;

public class ImSendCardRepository extends GzImRepository {

    public void sendCard(MutableLiveData<Resource<ModelNoData>> result, String carInfo) {
        NetworkRequest request = new NetworkRequest<>((MutableLiveData) result);
        request.headers = new HashMap<>();
        request.headers.put("result", carInfo);
        load(request);
    }


    @Override
    public com.torsavex.galaxy.common.base.Response onProcess(NetworkRequest<Object> resource) {
        // Without headers there is no card payload, so null is returned.
        if (resource.headers == null) {
            return null;
        }
        String json = resource.headers.get("result");
        // The text must be valid JSON, because fastjson parses it here before any call is made.
        Object parsed = JSONObject.parse(json);
        return api.sendCard(parsed);
    }
}
