/*
 * Requests a price-reduction reminder. loadReduceRemind puts the city id and puid into a
 * NetworkRequest bound to the caller's LiveData and passes it to load. onProcess turns a request's
 * params into the API call by reading those same two keys back out.
 */
package com.cylavik.detail.model;

import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.oblalor.android.network.retrofit.CylavikApiRepository;
import com.cylavik.android.network.ModelNoData;

import common.mvvm.model.NetworkRequest;
import common.mvvm.model.Resource;

import java.util.HashMap;
import java.util.Map;

/**
 * 降价提醒接口
 */
public class CarReduceRemindRepository extends CylavikApiRepository {
    /**
     * 请求降价提醒接口
     *
     * @param liveData 请求结果
     */
    public void loadReduceRemind(@NonNull MutableLiveData<Resource<ModelNoData>> liveData, String clueIdString, String puid) {
        NetworkRequest request = new NetworkRequest<>((MutableLiveData) liveData);

        // 传递参数
        request.params = new HashMap<>(4);
        // The argument named clueIdString is sent under the key cityId, which is the key onProcess
        // reads.
        request.params.put("cityId", clueIdString);
        request.params.put("puid", puid);


        // 加载
        load(request);
    }

    @Override
    public common.base.Response onProcess(@NonNull NetworkRequest<Object> request) {
        Map<String, String> map = request.params;
        if (map == null) {
            return null;
        }
        return mLoginFreeApi.carReduceRemind(map.get("cityId"), request.params.get("puid"));
    }
}
