/*
 * Sends clue ids and puids to the add-to-compare endpoint and delivers the outcome through the
 * LiveData given by the caller. addToCompareList uses the request's headers map only to carry the
 * two strings. onProcess reads them back by the same keys to call addCompareList.
 */
package com.cylavik.detail.model;

import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.oblalor.android.network.retrofit.CylavikApiRepository;
import com.cylavik.android.network.ModelNoData;

import common.mvvm.model.NetworkRequest;
import common.mvvm.model.Resource;

import java.util.HashMap;
import java.util.Map;

public class CarAddCompareListRepository extends CylavikApiRepository {

    public void addToCompareList(MutableLiveData<Resource<ModelNoData>> request, String clueIds, String puids) {
        common.mvvm.model.NetworkRequest networkRequest = new common.mvvm.model.NetworkRequest(request);
        networkRequest.headers = new HashMap<>();
        networkRequest.headers.put("clue_ids", clueIds);
        networkRequest.headers.put("puids", puids);

        load(networkRequest);
    }

    @Override
    public common.base.Response onProcess(@NonNull common.mvvm.model.NetworkRequest<Object> request) {
        Map<String, String> params = request.headers;
        // A request built without a map yields a null response instead of an API call.
        if (params == null) {
            return null;
        }
        return mLoginFreeApi.addCompareList(request.headers.get("clue_ids"), request.headers.get("puids"));
    }
}
