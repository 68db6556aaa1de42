/*
 * Fetches the customer-service phone data from the cloud API and delivers it into the caller's
 * LiveData through the base repository's load and onProcess flow.
 */
package com.cylavik.startup.model;

import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.oblalor.android.network.model.startup.IntentionCollectionCalServiceModel;
import com.oblalor.android.network.retrofit.CylavikCloudRepository;
import com.cylavik.android.network.Model;

import common.base.Response;
import common.mvvm.model.NetworkRequest;
import common.mvvm.model.Resource;

import java.util.HashMap;

public class GuideCallPhoneServiceRepository extends CylavikCloudRepository {
    /**
     * 获取客服电话
     */
    public void fetchCallService(@NonNull final MutableLiveData<Resource<Model<IntentionCollectionCalServiceModel>>> data) {
        // The raw cast lets the typed LiveData be passed to a NetworkRequest of Object.
        final NetworkRequest<Object> request = new NetworkRequest<>((MutableLiveData) data);
        // No parameters are needed, so the header map stays empty.
        request.headers = new HashMap<>();
        load(request);
    }

    @Override
    public Response onProcess(@NonNull final NetworkRequest<Object> request) {
        // The request contents are ignored; the result comes straight from the API call.
        return mCylavikCloudApi.getCallPhoneService();
    }
}
