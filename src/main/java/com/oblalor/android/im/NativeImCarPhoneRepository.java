/*
 * Loads a phone number for a car clue. It stores the clue id in the request's header map and calls
 * load; onProcess passes that id to getCarPhone on the api field inherited from
 * NewCylavikRepository.
 */
package com.oblalor.android.im;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.network.retrofit.NewCylavikRepository;

import java.util.HashMap;

public class NativeImCarPhoneRepository extends NewCylavikRepository {

    public void loadCarPhone(MutableLiveData<Resource<Model<String>>> responseData, String clueId) {
        NetworkRequest<Object> request = new NetworkRequest(responseData);
        request.headers = new HashMap<>();

        // Left out when empty, so onProcess then passes null to getCarPhone.
        if (!TextUtils.isEmpty(clueId)) {
            request.headers.put("clueId", clueId);
        }

        load(request);
    }

    @Override
    public com.torsavex.galaxy.common.base.Response onProcess(NetworkRequest<Object> request) {
        // Assumes the header map was set by loadCarPhone; a request without one would throw here.
        return api.getCarPhone(request.headers.get("clueId"));
    }
}
