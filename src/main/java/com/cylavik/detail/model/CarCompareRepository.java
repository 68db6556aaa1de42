/*
 * Checks whether one clue is in the compare list and reports through the caller's LiveData. The
 * clue id travels under the "clue_id" key from loadCompareStatus to onProcess, which passes it to
 * checkCarCompare.
 */
package com.cylavik.detail.model;

import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.oblalor.android.network.model.CheckCarCompareModel;
import com.oblalor.android.network.retrofit.CylavikApiRepository;
import com.cylavik.android.network.Model;

import common.mvvm.model.NetworkRequest;
import common.mvvm.model.Resource;

import java.util.HashMap;
import java.util.Map;

public class CarCompareRepository extends CylavikApiRepository {

    public void loadCompareStatus(MutableLiveData<Resource<Model<CheckCarCompareModel>>> request, String clueId) {
        common.mvvm.model.NetworkRequest networkRequest = new common.mvvm.model.NetworkRequest(request);
        networkRequest.headers = new HashMap<>();
        networkRequest.headers.put("clue_id", clueId);
        load(networkRequest);
    }

    @Override
    public common.base.Response onProcess(@NonNull common.mvvm.model.NetworkRequest<Object> request) {
        Map<String, String> params = request.headers;
        // A request lacking a headers map gets a null response rather than a lookup with no id.
        if (params == null) {
            return null;
        }
        return mLoginFreeApi.checkCarCompare(request.headers.get("clue_id"));
    }
}
