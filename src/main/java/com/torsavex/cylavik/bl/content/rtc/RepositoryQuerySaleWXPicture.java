/*
 * Sends the caller's map unchanged to api.querySaleWXPicture. requestSaleWXPicture builds a new
 * NetworkRequest around the map and a LiveData typed as Model<AuthorVoiceInfoModel>, then calls
 * execute.
 */
package com.torsavex.cylavik.bl.content.rtc;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.base.Response;
import com.torsavex.awesome.common.mvvm.model.NetworkRequest;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.cylavik.bl.content.rtc.model.AuthorVoiceInfoModel;

import java.util.Map;

public final class RepositoryQuerySaleWXPicture extends RtcRtcAPIBaseRepository {


    @Override
    public Response performRequest(NetworkRequest<Object> request) {
        return api.querySaleWXPicture(request.mParams);
    }

    public NetworkRequest request;


    public void requestSaleWXPicture(MutableLiveData<Resource<Model<AuthorVoiceInfoModel>>> privateMediatorLiveData, Map<String, String> mParams) {
        // The raw cast means the compiler does not check that AuthorVoiceInfoModel matches what
        // the api call returns.
        request = new NetworkRequest<>((MutableLiveData) privateMediatorLiveData);
        request.mParams = mParams;
        execute(request);
    }
}
