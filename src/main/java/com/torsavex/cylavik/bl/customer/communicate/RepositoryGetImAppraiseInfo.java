/*
 * Fetches appraisal info for one chat through imCardApi.getRateInfo. loadImAppraiseInfo stores the
 * chat id under "chat_id" in a fresh map and executes. performRequest reads that key back, so
 * renaming only one side would send null.
 */
package com.torsavex.cylavik.bl.customer.communicate;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.base.Response;
import com.torsavex.awesome.common.mvvm.model.NetworkRequest;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.cylavik.bl.customer.communicate.im.model.ImAppraiseInfoModel;

/**
 * 获取客户评价信息
 */
public final class RepositoryGetImAppraiseInfo extends CommunicateIMCardApiBaseRepository {

    /**
     * Overwritten on each load call.
     */
    public NetworkRequest request;

    @Override
    public Response performRequest(NetworkRequest<Object> request) {
        return imCardApi.getRateInfo(request.mParams.get("chat_id"));
    }

    public void loadImAppraiseInfo(MutableLiveData<Resource<Model<ImAppraiseInfoModel>>> resultLiveData, String chatId) {
        this.request = new NetworkRequest<>((MutableLiveData) resultLiveData);
        this.request.mParams = new ArrayMap<>();

        // This key is snake_case, unlike the "chatId" key used by the init-info repository.
        this.request.mParams.put("chat_id", chatId);
        execute(this.request);
    }

}
