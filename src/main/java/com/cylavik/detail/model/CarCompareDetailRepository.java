/*
 * Loads comparison details for a set of clue ids into the caller's LiveData. loadCompareDetail
 * stores the ids under "clue_ids" in the headers map, and onProcess reads that key back to call
 * getCompareDetail. Both sides must therefore use the same key.
 */
package com.cylavik.detail.model;

import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.oblalor.android.network.model.CarCompareDetailModel;
import com.oblalor.android.network.retrofit.CylavikApiRepository;
import com.cylavik.android.network.Model;

import common.mvvm.model.NetworkRequest;
import common.mvvm.model.Resource;

import java.util.HashMap;
import java.util.Map;

public class CarCompareDetailRepository extends CylavikApiRepository {

    public void loadCompareDetail(MutableLiveData<Resource<Model<CarCompareDetailModel>>> request, String clueIds) {
        common.mvvm.model.NetworkRequest networkRequest = new common.mvvm.model.NetworkRequest(request);
        networkRequest.headers = new HashMap<>();
        networkRequest.headers.put("clue_ids", clueIds);
        load(networkRequest);
    }

    @Override
    public common.base.Response onProcess(@NonNull common.mvvm.model.NetworkRequest<Object> request) {
        Map<String, String> params = request.headers;
        // Without a headers map, no API call is made and null is returned.
        if (params == null) {
            return null;
        }
        return mLoginFreeApi.getCompareDetail(request.headers.get("clue_ids"));
    }
}
