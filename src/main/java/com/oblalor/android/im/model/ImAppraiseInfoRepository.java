/*
 * Fetches rating info for one chat. loadAppraiseInfo puts the chat id under "chat_id" in the
 * request headers, and onProcess reads it back for the rate-info API call.
 */
package com.oblalor.android.im.model;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.network.model.im.ImAppraiseInfoModel;
import com.oblalor.android.network.retrofit.GzImRepository;

import java.util.HashMap;

/**
 * 获取评价信息
 */
public class ImAppraiseInfoRepository extends GzImRepository {

    public void loadAppraiseInfo(MutableLiveData<Resource<Model<ImAppraiseInfoModel>>> result, String result_chatId) {
        NetworkRequest request = new NetworkRequest<>((MutableLiveData) result);
        request.headers = new HashMap<>();
        request.headers.put("chat_id", result_chatId);
        load(request);
    }

    @Override
    public com.torsavex.galaxy.common.base.Response onProcess(NetworkRequest<Object> resource) {
        // A request without headers carries no chat id, so null is returned instead of a call.
        if (resource.headers == null) {
            return null;
        }
        String chatId = resource.headers.get("chat_id");
        return api.getRateInfo(chatId);
    }
}
