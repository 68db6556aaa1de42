/*
 * Requests call info for a consultation click, extending CommonWXApiBaseRepository rather than
 * CommonMApiBaseRepository. requestCallInfo stores its eight string arguments in an ArrayMap under
 * snake_case keys and calls load. performRequest reads them back under the same keys and passes
 * them in the same order to api.requestCallInfo.
 */
package com.torsavex.cylavik.bls.common;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.base.Response;
import com.torsavex.awesome.common.mvvm.model.NetworkRequest;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.network.ext.Model;

/**
 * 点击咨询相关信息返回
 */
public final class RepositoryRequestCallInfo extends CommonWXApiBaseRepository {

    /**
     * Shadowed by the performRequest parameter, it holds the last request that requestCallInfo
     * built.
     */
    public NetworkRequest request;

    @Override
    public Response performRequest(NetworkRequest<Object> request) {
        // Each key must match the one written in requestCallInfo exactly; a mismatched key reads
        // null, and a null argument is stored and read back as null.
        String phoneType = request.mParams.get("phone_type");
        String cityId = request.mParams.get("city_id");
        String channel = request.mParams.get("channel");
        String callPhone = request.mParams.get("call_phone");
        String fromSource = request.mParams.get("from_source");
        String selfPhone = request.mParams.get("self_phone");
        String carId = request.mParams.get("car_id");
        String extend = request.mParams.get("extend_params");
        return api.requestCallInfo(phoneType, cityId, channel, callPhone, fromSource, selfPhone, carId, extend);
    }

    public void requestCallInfo(MutableLiveData<Resource<Model<String>>> modelLiveData, String phoneType,
                                String cityId, String channel, String callPhone, String fromSource,
                                String selfPhone, String carId, String extend) {
        request = new NetworkRequest(modelLiveData);
        request.mParams = new ArrayMap<>();
        request.mParams.put("phone_type", phoneType);
        request.mParams.put("city_id", cityId);
        request.mParams.put("channel", channel);
        request.mParams.put("call_phone", callPhone);
        request.mParams.put("from_source", fromSource);
        request.mParams.put("self_phone", selfPhone);
        request.mParams.put("car_id", carId);
        request.mParams.put("extend_params", extend);
        load(request);
    }
}
