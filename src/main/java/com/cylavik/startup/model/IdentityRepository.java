/*
 * Sends an identity string to the server. submitIdentity packs it into a request's params map
 * under the key "identity" and passes the request to load. The onProcess override reads that same
 * key back and calls postIdentity.
 */
package com.cylavik.startup.model;

import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.oblalor.android.network.retrofit.CylavikApiRepository;
import com.cylavik.android.network.ModelNoData;

import common.mvvm.model.NetworkRequest;
import common.mvvm.model.Resource;

import java.util.HashMap;

public class IdentityRepository extends CylavikApiRepository {

    public void submitIdentity(@NonNull MutableLiveData<Resource<ModelNoData>> resultLiveData, String identity) {
        // The raw cast lets the typed LiveData pass into the request's generic constructor.
        NetworkRequest request = new NetworkRequest<>((MutableLiveData) resultLiveData);
        request.params = new HashMap<>();
        request.params.put("identity", identity);
        load(request);
    }

    @Override
    public common.base.Response onProcess(@NonNull NetworkRequest<Object> request) {
        // Returns null when the request carries no params map.
        if (request.params == null) return null;
        return mLoginFreeApi.postIdentity(request.params.get("identity"));
    }
}
