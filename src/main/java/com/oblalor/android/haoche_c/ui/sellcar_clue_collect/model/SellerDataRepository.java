package com.oblalor.android.haoche_c.ui.sellcar_clue_collect.model;

import androidx.lifecycle.MutableLiveData;
import androidx.annotation.NonNull;

import com.oblalor.android.network.model.ClueCarInfoModel;
import com.oblalor.android.network.retrofit.CylavikApiRepository;
import com.oblalor.android.network.retrofit.Model;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;

public class SellerDataRepository extends CylavikApiRepository {
    public void loadCarInfo(@NonNull MutableLiveData<Resource<Model<ClueCarInfoModel>>> result) {
        // The request carries no params.
        load(new NetworkRequest<>((MutableLiveData) result));
    }

    @Override
    public com.torsavex.galaxy.common.base.Response onProcess(@NonNull NetworkRequest<Object> request) {
        // Ignores the request and always calls mLoginFreeApi.loadCarInfo().
        return mLoginFreeApi.fetchSellerData();
    }
}
