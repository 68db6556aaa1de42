package com.oblalor.android.haoche_c.ui.sellcar_clue_collect.model;

import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.oblalor.android.network.model.ClueCarInfoModel;
import com.oblalor.android.network.retrofit.CylavikApiRepository;
import com.oblalor.android.network.retrofit.Model;

import common.mvvm.model.NetworkRequest;
import common.mvvm.model.Resource;

public class SellerDataRepository extends CylavikApiRepository {
    public void loadCarInfo(@NonNull MutableLiveData<Resource<Model<ClueCarInfoModel>>> result) {
        // The request carries no params.
        load(new NetworkRequest<>((MutableLiveData) result));
    }

    @Override
    public common.base.Response doRequest(@NonNull NetworkRequest<Object> request) {
        // Ignores the request and always calls api.loadCarInfo().
        return api.loadCarInfo();
    }
}
