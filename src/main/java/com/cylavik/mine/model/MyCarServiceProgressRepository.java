/*
 * Loads the car-service progress. getMyCarServiceProgress sends a request with an empty header map
 * through the inherited load. onProcess calls userCenterApi.getAftermarketTask without reading any
 * parameters.
 */
package com.cylavik.mine.model;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.network.model.owner.CarServiceProgressModel;
import com.oblalor.android.network.retrofit.UserCenterRepository;

import java.util.HashMap;

/**
 * 车辆服务进度接口
 */
public class MyCarServiceProgressRepository extends UserCenterRepository {

    public void getMyCarServiceProgress(MutableLiveData<Resource<Model<CarServiceProgressModel>>> liveData) {
        NetworkRequest<Object> networkRequest = new NetworkRequest<>((MutableLiveData) liveData);
        // The empty map is what lets onProcess pass its null check. Without it, every request from
        // this method would return null.
        networkRequest.headers = new HashMap<>();
        load(networkRequest);
    }

    @Override
    public Response onProcess(NetworkRequest<Object> networkRequest) {
        // The map is only tested for null, and its contents are never read.
        if (networkRequest.headers==null) {
            return null;
        }
        return userCenterApi.getAftermarketTask();
    }
}
