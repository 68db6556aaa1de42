/*
 * Removes a clue from the compare list and reports the outcome through the caller's LiveData. The
 * clue id is stored under the key "body", and onProcess reads that same key for deleteCompare.
 * Renaming the key on only one side would send null.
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

public class CarDeleteCompareRepository extends CylavikApiRepository {

    public void deleteCompare(MutableLiveData<Resource<ModelNoData>> request, String clueId) {
        common.mvvm.model.NetworkRequest networkRequest = new common.mvvm.model.NetworkRequest(request);
        networkRequest.headers = new HashMap<>();
        networkRequest.headers.put("body", clueId);
        load(networkRequest);
    }

    @Override
    public common.base.Response onProcess(@NonNull common.mvvm.model.NetworkRequest<Object> request) {
        Map<String, String> params = request.headers;
        // No map means no API call: null is returned.
        if (params == null) {
            return null;
        }
        return mLoginFreeApi.deleteCompare(request.headers.get("body"));
    }
}
