/*
 * Requests cancellation of a price cut. deleteCuttingPrice stores the body in the request
 * parameters, with the caller's LiveData, and hands it to load; onProcess reads the body back and
 * calls the login-free API.
 */
package com.cylavik.mine.model;

import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.oblalor.android.network.retrofit.CylavikApiRepository;
import com.cylavik.android.network.ModelNoData;

import common.mvvm.model.NetworkRequest;
import common.mvvm.model.Resource;

import java.util.HashMap;
import java.util.Map;

/**
 *  取消砍价
 */
public class DeleteCuttingPriceRepository extends CylavikApiRepository {

    public void deleteCuttingPrice(MutableLiveData<Resource<ModelNoData>> data, String reqBody) {
        NetworkRequest request = new NetworkRequest(data);
        request.params = new HashMap<>(2);
        // The key "body" must match the one onProcess reads.
        request.params.put("body", reqBody);
        load(request);
    }

    @Override
    public common.base.Response onProcess(@NonNull NetworkRequest<Object> request) {
        Map<String, String> tmp = request.params;
        // Returns null when no parameters were set.
        if (tmp == null) return null;
        return mLoginFreeApi.deleteCuttingPrice(tmp.get("body"));
    }
}
