/*
 * Loads deal records over the network into a LiveData supplied by the caller. loadDealRecords
 * wraps that LiveData and the header map in a request and passes it to the inherited load. load
 * then calls onProcess, which performs the API call with those headers.
 */
package com.cylavik.querycondition.mode;

import androidx.lifecycle.MutableLiveData;
import androidx.annotation.NonNull;

import com.oblalor.android.network.model.NewDealRecordsModel;
import com.oblalor.android.network.retrofit.NewCylavikRepository;
import com.cylavik.android.network.Model;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;

import java.util.Map;

/**
 * 成交记录
 */
public class DealRecordsRepository extends NewCylavikRepository {

    public void loadDealRecords(@NonNull MutableLiveData<Resource<Model<NewDealRecordsModel>>> liveData, Map<String, String> authorParams) {
        // The raw cast lets the typed LiveData fit the request's generic parameter.
        NetworkRequest request = new NetworkRequest<>((MutableLiveData) liveData);
        request.headers = authorParams;
        load(request);
    }

    @Override
    public com.torsavex.galaxy.common.base.Response onProcess(@NonNull NetworkRequest<Object> request) {
        // Without headers, no API call is made and null is returned instead of a response.
        if (request.headers == null) {
            return null;
        }
        return api.getDealRecords(request.headers);
    }
}
