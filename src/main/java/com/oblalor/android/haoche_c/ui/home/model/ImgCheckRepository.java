package com.oblalor.android.haoche_c.ui.home.model;

import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.oblalor.android.network.model.home.ImgCheckModel;
import com.oblalor.android.network.retrofit.CylavikApiRepository;
import com.oblalor.android.network.retrofit.Model;

import common.base.Response;
import common.mvvm.model.NetworkRequest;
import common.mvvm.model.Resource;

import java.util.HashMap;

public class ImgCheckRepository extends CylavikApiRepository {

    /**
     * Returns null when the request has no params. The "urls" key must match the one checkImages
     * puts. A null urls value is passed on as is.
     */
    @Override
    public Response createResponse(@NonNull NetworkRequest<Object> request) {
        if (request.params == null) {
            return null;
        }
        String urls = (String) request.params.get("urls");
        return api.checkImages(urls);
    }

    /**
     * urls is sent as a single string. No splitting or checking happens here.
     */
    public void checkImages(@NonNull MutableLiveData<Resource<Model<ImgCheckModel>>> liveData, String urls) {
        NetworkRequest request = new NetworkRequest<>((MutableLiveData) liveData);
        request.params = new HashMap<>();
        request.params.put("urls", urls);
        load(request);
    }
}
