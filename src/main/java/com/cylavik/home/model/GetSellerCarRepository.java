/*
 * Loads seller car data into caller-supplied LiveData by wrapping it in a request and handing that
 * to the inherited load. The onProcess override is what issues the actual getSellerCar API call.
 */
package com.cylavik.home.model;

import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.oblalor.android.network.model.home.SellerCar;
import com.oblalor.android.network.retrofit.NewCylavikRepository;
import com.cylavik.android.network.Model;

import common.mvvm.model.NetworkRequest;
import common.mvvm.model.Resource;

import java.util.HashMap;

/**
 * 获取车源车辆信息
 */
public class GetSellerCarRepository extends NewCylavikRepository {

    public void loadSellerCars(@NonNull MutableLiveData<Resource<Model<SellerCar>>> live){
        NetworkRequest request = new NetworkRequest<>((MutableLiveData) live);
        request.headers = new HashMap<>();
        load(request);
    }

    @Override
    public common.base.Response onProcess(@NonNull NetworkRequest<Object> request) {
        // A request without headers yields null instead of a call, and loadSellerCars always sets
        // headers before loading.
        return request.headers == null ? null : mNewCylavikApi.getSellerCar();
    }
}
