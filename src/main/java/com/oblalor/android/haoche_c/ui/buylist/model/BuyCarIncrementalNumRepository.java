/*
 * Fetches an incremental count: fetchIncrementalNum stores last_new_pub and last_time in the
 * params field, puts the caller's map in request.d and submits the request through b. onProcess
 * passes the stored values and request.d to a.a, and returns null when d is null.
 */
package com.oblalor.android.haoche_c.ui.buylist.model;

import androidx.lifecycle.MutableLiveData;
import androidx.annotation.NonNull;

import com.oblalor.android.network.model.IncrementalNumModel;
import com.oblalor.android.network.retrofit.CylavikApiRepository;
import com.oblalor.android.network.retrofit.Model;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;

import java.util.HashMap;
import java.util.Map;

public class BuyCarIncrementalNumRepository extends CylavikApiRepository {
    /**
     * Shared by all calls, so each fetch overwrites the previous values.
     */
    private Map<String, String> params = new HashMap<>();

    public void fetchIncrementalNum(String newPub, String time, HashMap<String, String> params, MutableLiveData<Resource<Model<IncrementalNumModel>>> mutableLiveData) {
        NetworkRequest request = new NetworkRequest<>((MutableLiveData) mutableLiveData);

        this.params.put("last_new_pub", newPub);
        this.params.put("last_time", time);

        request.d = params;

        b(request);
    }

    @Override
    public com.torsavex.galaxy.common.base.Response onProcess(@NonNull NetworkRequest<Object> parameters) {
        if (parameters != null) {
            if (parameters.d != null) {
                return a.a(params.get("last_new_pub"), params.get("last_time"), parameters.d);
            }
        }

        return null;
    }
}
