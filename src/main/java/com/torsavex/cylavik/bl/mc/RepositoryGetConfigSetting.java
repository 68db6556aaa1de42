/*
 * Requests the message-center config setting. load wraps the caller's LiveData in a NetworkRequest
 * and passes it to execute, and performRequest calls getConfigSetting on messageCenterApi with no
 * parameters.
 */
package com.torsavex.cylavik.bl.mc;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.base.Response;
import com.torsavex.awesome.common.mvvm.model.NetworkRequest;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.cylavik.bl.mc.model.MsgCenterConfig;

/**
 * 获取系统通知配置
 */
public final class RepositoryGetConfigSetting extends McMessageCenterApiBaseRepository {

    /**
     * Holds the most recent request; each load replaces it.
     */
    public NetworkRequest request;

    public void load(MutableLiveData<Resource<Model<MsgCenterConfig>>> liveData) {
        request = new NetworkRequest<>((MutableLiveData) liveData);
        execute(request);
    }

    @Override
    public Response performRequest(NetworkRequest<Object> request) {
        return messageCenterApi.getConfigSetting();
    }
}
