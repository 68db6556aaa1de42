/*
 * Posts an object body to imCardApi.postWechatCardLink and delivers the returned link string into
 * the caller's LiveData.
 */
package com.torsavex.cylavik.bl.customer.communicate;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.base.Response;
import com.torsavex.awesome.common.mvvm.model.NetworkRequest;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.network.ext.Model;

/**
 * 获取企微二维码地址卡片发送
 */
public final class RepositoryGetWorkWxUrl extends CommunicateIMCardApiBaseRepository {

    /**
     * Replaced each time loadWorkWxUrl runs.
     */
    public NetworkRequest request;

    @Override
    public Response performRequest(NetworkRequest<Object> request) {
        return imCardApi.postWechatCardLink(request.mBody);
    }

    public void loadWorkWxUrl(MutableLiveData<Resource<Model<String>>> resultLiveData, Object params) {
        this.request = new NetworkRequest<>((MutableLiveData) resultLiveData);
        // Only mBody is set, and performRequest reads nothing else.
        this.request.mBody = params;
        execute(this.request);
    }

}
