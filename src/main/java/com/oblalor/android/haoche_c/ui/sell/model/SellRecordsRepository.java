/*
 * Fetches deal records from the login-free API with no parameters; the result reaches the LiveData
 * bound to the request in loadRecords.
 */
package com.oblalor.android.haoche_c.ui.sell.model;

import androidx.lifecycle.MutableLiveData;
import androidx.annotation.NonNull;

import com.oblalor.android.network.model.DealRecordsModel;
import com.oblalor.android.network.retrofit.CylavikApiRepository;
import com.oblalor.android.network.retrofit.Model;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;

public class SellRecordsRepository extends CylavikApiRepository {

    /**
     * No params are set, since the API call takes no arguments.
     */
    public void loadRecords(@NonNull MutableLiveData<Resource<Model<DealRecordsModel>>> liveData) {
        NetworkRequest request = new NetworkRequest(liveData);
        load(request);
    }

    @Override
    public Response onProcess(@NonNull NetworkRequest<Object> request) {
        // Reads no params, so unlike the other repositories it has no null check before the call.
        return mLoginFreeApi.fetchDealRecords();
    }
}
