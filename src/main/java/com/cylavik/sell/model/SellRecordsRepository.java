package com.cylavik.sell.model;

import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.oblalor.android.network.model.DealRecordsModel;
import com.oblalor.android.network.retrofit.CylavikApiRepository;
import com.cylavik.android.network.Model;

import common.mvvm.model.NetworkRequest;
import common.mvvm.model.Resource;

/**
 * 记录Repository
 */
public class SellRecordsRepository extends CylavikApiRepository{
    /**
     * Takes no parameters, so the request carries no params and onProcess ignores them.
     */
    public void loadRecords(@NonNull MutableLiveData<Resource<Model<DealRecordsModel>>> observable){
        NetworkRequest<Object> networkRequest = new NetworkRequest<>((MutableLiveData) observable);
        load(networkRequest);
    }

    @Override
    public common.base.Response onProcess(@NonNull NetworkRequest<Object> request) {
        // Always hits the same endpoint; any params on the request are never read here.
        return mLoginFreeApi.getDealRecords();
    }
}
