/*
 * Submits a new-car reduce reminder for one clue. submitNewCarReduceRemind stores clueId in the
 * header map, and onProcess passes it to mCylavikCloudApi.submitNewCarReduceRemind; the result is
 * typed ModelNoData.
 */
package com.cylavik.detail.model;

import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.oblalor.android.network.retrofit.CylavikCloudRepository;
import com.cylavik.android.network.ModelNoData;

import common.mvvm.model.NetworkRequest;
import common.mvvm.model.Resource;

import java.util.HashMap;

public class NewCarReduceRemindRepository extends CylavikCloudRepository {

    public void submitNewCarReduceRemind(@NonNull MutableLiveData<Resource<ModelNoData>> out, String clueId) {
        NetworkRequest request = new NetworkRequest<>((MutableLiveData) out);
        // The initial capacity of 2 only sizes the map; it holds a single entry here.
        request.headers = new HashMap<>(2);
        request.headers.put("clueId", clueId);
        load(request);
    }

    @Override
    public common.base.Response onProcess(@NonNull NetworkRequest<Object> request) {
        if (request.headers == null) {
            return null;
        }
        return mCylavikCloudApi.submitNewCarReduceRemind(request.headers.get("clueId"));
    }

}
