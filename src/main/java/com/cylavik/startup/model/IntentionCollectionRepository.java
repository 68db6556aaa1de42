/*
 * Submits the user's selected intention ids to the cloud API, with the result delivered into the
 * caller's LiveData through the base repository's load and onProcess flow.
 */
package com.cylavik.startup.model;

import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.oblalor.android.network.retrofit.CylavikCloudRepository;
import com.cylavik.android.network.ModelNoData;

import common.base.Response;
import common.mvvm.model.NetworkRequest;
import common.mvvm.model.Resource;

import java.util.HashMap;
import java.util.Map;

public class IntentionCollectionRepository extends CylavikCloudRepository {

    /**
     * 意向收集提交用户行为信息
     */
    public void submitUserName(@NonNull MutableLiveData<Resource<ModelNoData>> data, String userNameIds) {
        final NetworkRequest<Object> request = new NetworkRequest<>((MutableLiveData) data);
        // The headers map carries the ids from submitUserName into onProcess under the "userName"
        // key.
        request.headers = new HashMap<>(2);
        // Ids arrive comma-joined from the caller, for example "3,7".
        request.headers.put("userName", userNameIds);
        load(request);
    }

    @Override
    public Response onProcess(@NonNull NetworkRequest<Object> request) {
        Map<String, String> headers = request.headers;
        // A request without headers produces a null response instead of a call.
        if (headers == null) {
            return null;
        }
        return mCylavikCloudApi.submitUserName(headers.get("userName"));
    }
}
