/*
 * Loads the consult URL data for the picture preview screen: the caller's parameter map is sent as
 * the request headers, and onProcess hands those headers to api.getConsultUrl, returning null when
 * none were set.
 */
package com.cylavik.detail;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.network.model.PrePicBtnUrlModel;

import java.util.Map;

/**
 *  获取点击预览图界面的咨询咨询
 */
public final class RepositoryGetConsultUrl extends DetailApiJavaBaseRepository {

    public void loadConsultUrl(MutableLiveData<Resource<Model<PrePicBtnUrlModel>>> data, Map<String,String> params) {
        // The raw cast lets the typed LiveData travel in the base NetworkRequest of Object, so
        // results land in the caller's data.
        NetworkRequest<Object> networkRequest = new NetworkRequest<>((MutableLiveData) data);
        networkRequest.headers = params;
        load(networkRequest);
    }

    @Override
    public Response onProcess(NetworkRequest<Object> networkRequest) {
        if (networkRequest.headers == null)
            return null;
        return api.getConsultUrl(networkRequest.headers);
    }

}
