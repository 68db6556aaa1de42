/*
 * Requests deal records for a query map. fetchDealRecords packs the caller's LiveData and params
 * into a NetworkRequest and passes it to the inherited load. The onProcess override turns that
 * request's params into the api call.
 */
package com.oblalor.android.haoche_c.ui.deal_record.model;

import androidx.lifecycle.MutableLiveData;
import androidx.annotation.NonNull;

import com.oblalor.android.network.model.NewDealRecordsModel;
import com.oblalor.android.network.retrofit.NewCylavikRepository;
import com.cylavik.android.network.Model;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;

import java.util.Map;

public class DealRecordsRepository extends NewCylavikRepository {
    public DealRecordsRepository() {

    }

    public void fetchDealRecords(@NonNull MutableLiveData<Resource<Model<NewDealRecordsModel>>> result, Map<String, String> params) {
        // The raw MutableLiveData cast lets the caller's typed result holder be passed to the
        // Object-typed NetworkRequest constructor.
        final NetworkRequest<Object> networkRequest = new NetworkRequest<>((MutableLiveData) result);
        networkRequest.params = params;
        load(networkRequest);

    }

    @Override
    public Response onProcess(@NonNull NetworkRequest<Object> request) {
        Map<String, String> params = request.params;
        // With a null map no api call is made, and null is returned in place of a Response.
        if (params == null) {
            return null;
        }

        return api.getDealRecords(params);
    }
}
