/*
 * Loads evaluator location messages for one clue into the caller's LiveData. loadEvaluatorLocation
 * stores the clue id under "clue_id", and onProcess reads that key to call getEvaluatorLocation on
 * mLoginFreeApi.
 */
package com.cylavik.detail.model;

import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.oblalor.android.network.model.EvaluatorLocationMsgModel;
import com.oblalor.android.network.retrofit.CylavikApiRepository;
import com.cylavik.android.network.Model;

import common.mvvm.model.NetworkRequest;
import common.mvvm.model.Resource;

import java.util.HashMap;
import java.util.Map;

public class CarEvaluatorLocationRepository extends CylavikApiRepository {

    public void loadEvaluatorLocation(MutableLiveData<Resource<Model<EvaluatorLocationMsgModel>>> model, String clueId) {
        common.mvvm.model.NetworkRequest networkRequest = new common.mvvm.model.NetworkRequest(model);
        networkRequest.headers = new HashMap<>();
        networkRequest.headers.put("clue_id", clueId);
        load(networkRequest);
    }

    @Override
    public common.base.Response onProcess(@NonNull common.mvvm.model.NetworkRequest<Object> request) {
        Map<String, String> params = request.headers;
        // If the request has no headers map, null is returned and no API call is made.
        if (params == null) {
            return null ;
        }
        return mLoginFreeApi.getEvaluatorLocation(request.headers.get("clue_id"));
    }
}
