/*
 * Loads highlight popup content for one clue through the mAppBeginApi service. loadHighlightPopup
 * puts the clue id under "clueId", and onProcess reads it back for getHighlightPopup. The result
 * reaches the given LiveData.
 */
package com.cylavik.detail.model;

import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.oblalor.android.network.model.detail.CarHighlightPopupModel;
import com.oblalor.android.network.retrofit.NewCylavikRepository;
import com.cylavik.android.network.Model;

import common.mvvm.model.NetworkRequest;
import common.mvvm.model.Resource;

import java.util.HashMap;
import java.util.Map;

public class CarDetailHighLightPopupRepository extends NewCylavikRepository {

    public void loadHighlightPopup(MutableLiveData<Resource<Model<CarHighlightPopupModel>>> model, String clueId) {
        NetworkRequest networkRequest = new NetworkRequest(model);
        networkRequest.headers = new HashMap<>();
        networkRequest.headers.put("clueId", clueId);
        load(networkRequest);
    }

    @Override
    public common.base.Response onProcess(@NonNull NetworkRequest<Object> request) {
        Map<String, String> params = request.headers;
        // Returns null without calling the API when the request carries no map.
        if (params == null) {
            return null ;
        }
        return mAppBeginApi.getHighlightPopup(request.headers.get("clueId"));
    }
}
