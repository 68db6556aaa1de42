/*
 * Saves a bargain offer for a car. saveBargain stores puid, heartPrice, originalPrice, type and
 * operatSource as string entries in the request's headers map and calls load. onProcess reads
 * those five keys back in the same order and passes them to mLoginFreeApi.saveBargain. Renaming a
 * key in one method without the other would send null for that argument.
 */
package com.oblalor.android.haoche_c.ui.detail.model;

import androidx.lifecycle.MutableLiveData;
import androidx.annotation.NonNull;

import com.oblalor.android.network.model.BarginModel;
import com.oblalor.android.network.retrofit.CylavikApiRepository;
import com.cylavik.android.network.Model;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;

import java.util.HashMap;

public class CarDetailSaveBarginRepository extends CylavikApiRepository {

    public void saveBargain(@NonNull MutableLiveData<Resource<Model<BarginModel>>> data,
                            String puid, String heartPrice, String originalPrice, String type, String operatSource) {
        // The raw cast lets the typed LiveData be handed to an Object-typed request.
        NetworkRequest<Object> request = new NetworkRequest<>((MutableLiveData) data);
        request.headers = new HashMap<>();
        request.headers.put("puid", puid);
        request.headers.put("heartPrice", heartPrice);
        request.headers.put("originalPrice", originalPrice);
        request.headers.put("type", type);
        request.headers.put("operatSource", operatSource);
        load(request);
    }

    @Override
    public com.torsavex.galaxy.common.base.Response onProcess(@NonNull NetworkRequest<Object> networkRequest) {
        // A request without headers yields null instead of an API call.
        if (networkRequest.headers == null) {
            return null;
        }
        // Arguments are read in the order the API method expects: puid, heartPrice, originalPrice,
        // type, operatSource.
        return mLoginFreeApi.saveBargain(networkRequest.headers.get("puid"),
                               networkRequest.headers.get("heartPrice"),
                               networkRequest.headers.get("originalPrice"),
                               networkRequest.headers.get("type"),
                               networkRequest.headers.get("operatSource"));
    }
}
