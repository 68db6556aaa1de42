/*
 * Fetches a market phone number for a city and agency into the given LiveData. loadPhoneNumber
 * packs both values into request headers and passes the request to load. onProcess, invoked
 * through the base repository, reads the headers back and calls fetchMarketPhone with them.
 */
package com.oblalor.android.utils.model;

import androidx.lifecycle.MutableLiveData;
import androidx.annotation.NonNull;

import com.oblalor.android.network.model.GetPhoneModel;
import com.oblalor.android.network.retrofit.CylavikCloudRepository;
import com.cylavik.android.network.Model;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;

import java.util.HashMap;

public class GetPhoneRepository extends CylavikCloudRepository {

    public void loadPhoneNumber(MutableLiveData<Resource<Model<GetPhoneModel>>> data, String cityid, String agency) {
        // Raw cast so the typed LiveData fits the untyped request constructor.
        NetworkRequest request = new NetworkRequest<>((MutableLiveData) data);
        request.headers = new HashMap<>();
        request.headers.put("city_id", cityid);
        request.headers.put("agency", agency);
        load(request);
    }

    @Override
    public com.torsavex.galaxy.common.base.Response onProcess(@NonNull NetworkRequest<Object> request) {
        // A request without headers yields a null response instead of an API call.
        if (request.headers == null) {
            return null;
        }
        return mCylavikCloudApi.fetchMarketPhone(request.headers.get("city_id"), request.headers.get("agency"));
    }
}
