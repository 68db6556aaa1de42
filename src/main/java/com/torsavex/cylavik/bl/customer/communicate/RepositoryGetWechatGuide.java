/*
 * Fetches a wechat guide model for a user and chat through imCardApi.getWechatGuideAgent.
 * loadWechatGuide stores gzUserId, chatId and businessType in a new map. performRequest reads them
 * back in that same order as positional arguments, so reordering either side would mismatch the
 * api call.
 */
package com.torsavex.cylavik.bl.customer.communicate;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.base.Response;
import com.torsavex.awesome.common.mvvm.model.NetworkRequest;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.cylavik.bl.customer.communicate.im.model.AddWechatModel;

/**
 * 私人微信引导
 */
public final class RepositoryGetWechatGuide extends CommunicateIMCardApiBaseRepository {

    /**
     * Holds only the latest request.
     */
    public NetworkRequest request;

    @Override
    public Response performRequest(NetworkRequest<Object> request) {
        return imCardApi.getWechatGuideAgent(request.mParams.get("gzUserId"),request.mParams.get("chatId")
                ,request.mParams.get("businessType"));
    }

    public void loadWechatGuide(MutableLiveData<Resource<Model<AddWechatModel>>> resultLiveData, String gzUserId, String chatId, String businessType) {
        this.request = new NetworkRequest<>((MutableLiveData) resultLiveData);
        this.request.mParams = new ArrayMap<>();

        // These keys must match the strings read in performRequest exactly, because a missing key
        // yields null.
        this.request.mParams.put("gzUserId", gzUserId);
        this.request.mParams.put("chatId", chatId);
        this.request.mParams.put("businessType", businessType);

        execute(this.request);
    }

}
