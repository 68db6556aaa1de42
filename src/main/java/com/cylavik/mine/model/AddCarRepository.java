/*
 * Sends an add-car request. addCar stores the caller's parameter map in a NetworkRequest tied to
 * the given LiveData and passes it to the inherited load. onProcess then turns that map into the
 * api.addCar call.
 */
package com.cylavik.mine.model;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.torsavex.galaxy.network.ModelNoData;
import com.oblalor.android.network.retrofit.NewCylavikRepository;

import java.util.Map;

/**
 * 添加爱车请求
 */
public class AddCarRepository extends NewCylavikRepository {


    public void addCar(MutableLiveData<Resource<Model<ModelNoData>>> liveData,Map<String,String> params){
        NetworkRequest<Object> networkRequest = new NetworkRequest<>((MutableLiveData) liveData);
        // The caller's map is assigned by reference rather than copied, so all its entries are
        // sent as they are.
        networkRequest.headers = params;
        load(networkRequest);
    }

    @Override
    public Response onProcess(NetworkRequest<Object> networkRequest) {
        // If EmptyUtil reports the map empty, null is returned and no api call is made.
        if(EmptyUtil.isEmpty(networkRequest.headers))return null;
        return api.addCar(networkRequest.headers);
    }
}
