/*
 * Loads IM init info for one chat. fetchInitInfo stores the chat id as a string param on a
 * NetworkRequest bound to the caller's LiveData and passes it to the inherited load. onProcess
 * reads that same "chatId" param, converts it to a long and returns api.fetch for it.
 */
package com.oblalor.android.im.model;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.network.model.im.ImInitInfoModel;
import com.oblalor.android.network.retrofit.GzImRepository;

import java.util.HashMap;
import java.util.Map;

public class ImInitInfoRepository extends GzImRepository {

    public void fetchInitInfo(MutableLiveData<Resource<Model<ImInitInfoModel>>> model, String chatId) {
        // The raw cast lets the typed LiveData fit the NetworkRequest<Object> constructor.
        NetworkRequest<Object> networkRequest = new NetworkRequest<>((MutableLiveData) model);
        Map<String, String> params = new HashMap<>();
        params.put("chatId", chatId);
        networkRequest.params = params;
        load(networkRequest);
    }

    @Override
    public Response onProcess(NetworkRequest<Object> request) {
        // Without params there is no chat id, so null is returned instead of an api call.
        if (null == request.params) {
            return null;
        }
        String chatId = request.params.get("chatId");
        long id = 0;
        // A null or non-numeric chatId throws and is caught, so id stays 0. For example, "42"
        // gives 42 and "abc" gives 0.
        try {
            id = Long.parseLong(chatId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return api.fetch(id);
    }
}
