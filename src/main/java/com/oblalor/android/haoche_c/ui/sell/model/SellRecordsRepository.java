package com.oblalor.android.haoche_c.ui.sell.model;

import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.oblalor.android.network.model.DealRecordsModel;
import com.oblalor.android.network.retrofit.CylavikApiRepository;
import com.oblalor.android.network.retrofit.Model;

import common.base.Response;
import common.mvvm.model.NetworkRequest;
import common.mvvm.model.Resource;

public class SellRecordsRepository extends CylavikApiRepository {

    /**
     * Takes no parameters, so the request carries no params map.
     */
    public void loadRecords(@NonNull MutableLiveData<Resource<Model<DealRecordsModel>>> liveData) {
        NetworkRequest request = new NetworkRequest(liveData);
        execute(request);
    }

    @Override
    public Response buildResponse(@NonNull NetworkRequest<Object> request) {
        // Params are never read here, so the call needs no null check.
        return api.getDealRecords();
    }
}
