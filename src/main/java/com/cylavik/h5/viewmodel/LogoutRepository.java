/*
 * Sends a logout request. requestLogout stores the token in the request's headers map and calls
 * load; onProcess reads it back and calls logout on mLoginFreeApi. The result is delivered into
 * the caller's LiveData.
 */
package com.cylavik.h5.viewmodel;

import androidx.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.oblalor.android.network.retrofit.CylavikApiRepository;
import com.cylavik.android.network.ModelNoData;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;

import java.util.HashMap;

public class LogoutRepository extends CylavikApiRepository {

    public void requestLogout(@NonNull MutableLiveData<Resource<ModelNoData>> result, String token) {
        NetworkRequest request = new NetworkRequest<>((MutableLiveData) result);
        request.headers = new HashMap<>();
        request.headers.put("token", token);
        load(request);
    }

    @Override
    public com.torsavex.galaxy.common.base.Response onProcess(@NonNull NetworkRequest<Object> request) {
        // Returns null without calling the API when no headers were set.
        if (request.headers == null) {
            return null;
        }
        return mLoginFreeApi.logout(request.headers.get("token"));
    }
}
