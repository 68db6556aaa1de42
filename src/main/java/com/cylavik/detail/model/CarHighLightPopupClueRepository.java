/*
 * Posts a highlight-popup event for one clue and returns a model carrying one toast through the
 * caller's LiveData. The clue id travels under "clue_id" from loadHighlightClue to onProcess,
 * which passes it to postHighlightPopupClue.
 */
package com.cylavik.detail.model;

import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.oblalor.android.network.model.ModelWithOneToast;
import com.oblalor.android.network.retrofit.CylavikApiRepository;
import com.cylavik.android.network.Model;

import common.mvvm.model.NetworkRequest;
import common.mvvm.model.Resource;

import java.util.HashMap;
import java.util.Map;

public class CarHighLightPopupClueRepository extends CylavikApiRepository {

    public void loadHighlightClue(MutableLiveData<Resource<Model<ModelWithOneToast>>> request, String clueId) {
        common.mvvm.model.NetworkRequest networkRequest = new common.mvvm.model.NetworkRequest(request);
        networkRequest.headers = new HashMap<>();
        networkRequest.headers.put("clue_id", clueId);
        load(networkRequest);
    }

    @Override
    public common.base.Response onProcess(@NonNull common.mvvm.model.NetworkRequest<Object> request) {
        Map<String, String> params = request.headers;
        // A missing map short-circuits to a null response.
        if (params == null) {
            return null ;
        }
        return mLoginFreeApi.postHighlightPopupClue(request.headers.get("clue_id"));
    }
}
