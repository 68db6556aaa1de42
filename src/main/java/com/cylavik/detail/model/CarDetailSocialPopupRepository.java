/*
 * Loads social popup content for one clue into the caller's LiveData. loadSocialPopup stores the
 * clue id as "clueId", and onProcess reads the same key to call getSocialPopup on mAppBeginApi.
 */
package com.cylavik.detail.model;

import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.oblalor.android.network.model.detail.CarSocialPopupModel;
import com.oblalor.android.network.retrofit.NewCylavikRepository;
import com.cylavik.android.network.Model;

import common.mvvm.model.NetworkRequest;
import common.mvvm.model.Resource;

import java.util.HashMap;
import java.util.Map;

public class CarDetailSocialPopupRepository extends NewCylavikRepository {

    public void loadSocialPopup(MutableLiveData<Resource<Model<CarSocialPopupModel>>> model, String clueId) {
        NetworkRequest networkRequest = new NetworkRequest(model);
        networkRequest.headers = new HashMap<>();
        networkRequest.headers.put("clueId", clueId);
        load(networkRequest);
    }

    @Override
    public common.base.Response onProcess(@NonNull NetworkRequest<Object> request) {
        Map<String, String> params = request.headers;
        // A request whose headers were never set returns null without calling getSocialPopup.
        if (params == null) {
            return null ;
        }
        return mAppBeginApi.getSocialPopup(request.headers.get("clueId"));
    }
}
