/*
 * Fetches initial chat info for a chat id through imCardApi.getImInitInfo and publishes the result
 * into the given LiveData. The id travels under "chatId": loadImInitInfo writes it and
 * performRequest reads it.
 */
package com.torsavex.cylavik.bl.customer.communicate;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.base.Response;
import com.torsavex.awesome.common.mvvm.model.NetworkRequest;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.cylavik.bl.customer.communicate.im.model.ImInitInfoModel;

/**
 * 获取客户初始化信息
 */
public final class RepositoryGetImInitInfo extends CommunicateIMCardApiBaseRepository {

    /**
     * Holds only the last request built by loadImInitInfo.
     */
    public NetworkRequest request;

    @Override
    public Response performRequest(NetworkRequest<Object> request) {
        return imCardApi.getImInitInfo(request.mParams.get("chatId"));
    }

    public void loadImInitInfo(MutableLiveData<Resource<Model<ImInitInfoModel>>> resultLiveData, String chatId) {
        // The raw cast erases the generic type so the LiveData matches the constructor.
        this.request = new NetworkRequest<>((MutableLiveData) resultLiveData);
        this.request.mParams = new ArrayMap<>();

        this.request.mParams.put("chatId", chatId);
        execute(this.request);
    }

}
