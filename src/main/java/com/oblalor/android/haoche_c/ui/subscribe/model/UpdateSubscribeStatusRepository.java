/*
 * Updates the push settings. updateSubscribeStatus stores the push time type, push frequency and
 * customer id under "push_time_type", "push_frequency" and "customerId", then calls load with the
 * caller's LiveData. onProcess reads the three keys back for mLoginFreeApi.updateSubscribeStatus.
 * A missing map yields null, and a null argument is stored and passed on as null.
 */
package com.oblalor.android.haoche_c.ui.subscribe.model;

import androidx.lifecycle.MutableLiveData;
import androidx.annotation.NonNull;

import com.oblalor.android.network.retrofit.CylavikApiRepository;
import com.cylavik.android.network.ModelNoData;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;

import java.util.HashMap;
import java.util.Map;

/**
 * 更新消息推送状态
 */
public class UpdateSubscribeStatusRepository extends CylavikApiRepository {

    @Override
    public com.torsavex.galaxy.common.base.Response onProcess(@NonNull NetworkRequest<Object> request) {

        Map<String, String> headers = request.headers;
        if (headers == null) {
            return null;
        }
        // Values go to the API in the order time type, frequency, customer id, the same order
        // updateSubscribeStatus takes them.
        return mLoginFreeApi.updateSubscribeStatus(headers.get("push_time_type"),
                request.headers.get("push_frequency"),
                request.headers.get("customerId"));
    }

    public void updateSubscribeStatus(MutableLiveData<Resource<ModelNoData>> result,
                                      String pushTimeType, String pushFrequency, String customerId) {
        NetworkRequest request = new NetworkRequest<>((MutableLiveData) result);
        request.headers = new HashMap<>();
        request.headers.put("push_time_type", pushTimeType);
        request.headers.put("push_frequency", pushFrequency);
        request.headers.put("customerId", customerId);
        load(request);
    }
}
