/*
 * Fetches the push status. getSubscribeStatus hands the caller's LiveData to load with an empty
 * headers map. onProcess calls mLoginFreeApi.getSubscribeStatus without reading any request data,
 * so the call needs no parameters.
 */
package com.oblalor.android.haoche_c.ui.subscribe.model;

import androidx.lifecycle.MutableLiveData;
import androidx.annotation.NonNull;

import com.oblalor.android.network.model.SubscribeStatus;
import com.oblalor.android.network.retrofit.CylavikApiRepository;
import com.cylavik.android.network.Model;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;

import java.util.HashMap;

/**
 * 获取消息推送状态
 */

public class GetSubscribeStatusRepository extends CylavikApiRepository {

    @Override
    public com.torsavex.galaxy.common.base.Response onProcess(@NonNull NetworkRequest<Object> request) {
        return mLoginFreeApi.getSubscribeStatus();
    }

    public void getSubscribeStatus(MutableLiveData<Resource<Model<SubscribeStatus>>> result) {
        NetworkRequest request = new NetworkRequest<>((MutableLiveData) result);
        // Left empty, since onProcess reads nothing from it.
        request.headers = new HashMap<>();
        load(request);
    }
}
