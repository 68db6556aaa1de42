/*
 * Fetches bargain records. requestBargainRecords packs type, clueId, page and pageSize into the
 * request's headers map and hands it to load. onProcess reads the same four keys back and passes
 * them to mLoginFreeApi.getBargainRecords, so the key strings in both methods must match exactly.
 */
package com.oblalor.android.haoche_c.ui.detail.model;

import androidx.lifecycle.MutableLiveData;
import androidx.annotation.NonNull;

import com.oblalor.android.network.model.BargainModel;
import com.oblalor.android.network.retrofit.CylavikApiRepository;
import com.cylavik.android.network.Model;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;

import java.util.HashMap;

public class CarBargainRecordsRepository extends CylavikApiRepository {
    public void requestBargainRecords(MutableLiveData<Resource<Model<BargainModel>>> data, String type,
            String clueId, String page, String pageSize) {
        // The raw cast lets the typed LiveData be given to an Object-typed request.
        NetworkRequest<Object> request = new NetworkRequest<>((MutableLiveData) data);
        request.headers = new HashMap<>();
        request.headers.put("type", type);
        request.headers.put("clueId", clueId);
        request.headers.put("page", page);
        request.headers.put("pageSize", pageSize);
        load(request);
    }

    @Override
    public com.torsavex.galaxy.common.base.Response onProcess(@NonNull NetworkRequest<Object> networkRequest) {
        // Without headers there are no arguments, so no API call is made and null is returned.
        if (networkRequest.headers == null) {
            return null;
        }
        return mLoginFreeApi.getBargainRecords(networkRequest.headers.get("type"), networkRequest.headers.get("clueId"),
                networkRequest.headers.get("page"), networkRequest.headers.get("pageSize"));
    }
}
