/*
 * Fetches deal records. loadRecords wraps the caller's LiveData in a NetworkRequest with no params
 * and passes it to the inherited load. onProcess answers any request by calling fetchDealRecords
 * and ignores what the request contains.
 */
package com.cylavik.sell.model;

import androidx.lifecycle.MutableLiveData;
import androidx.annotation.NonNull;

import com.oblalor.android.network.model.DealRecordsModel;
import com.oblalor.android.network.retrofit.CylavikApiRepository;
import com.torsavex.galaxy.network.Model;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;

/**
 * 记录Repository
 */
public class SellRecordsRepository extends CylavikApiRepository{
    public void loadRecords(@NonNull MutableLiveData<Resource<Model<DealRecordsModel>>> observable){
        // The raw cast lets the typed LiveData fit the Object-typed request.
        NetworkRequest<Object> networkRequest = new NetworkRequest<>((MutableLiveData) observable);
        load(networkRequest);
    }

    @Override
    public com.torsavex.galaxy.common.base.Response onProcess(@NonNull NetworkRequest<Object> request) {
        return mLoginFreeApi.fetchDealRecords();
    }
}
