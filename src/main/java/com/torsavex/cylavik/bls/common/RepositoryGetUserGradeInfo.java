/*
 * Loads user grade info. getUserGradeInfo wraps the caller's LiveData and params map in a new
 * request and calls load, and performRequest forwards that request's params to
 * api.getUserGradeInfo.
 */
package com.torsavex.cylavik.bls.common;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.base.Response;
import com.torsavex.awesome.common.mvvm.model.NetworkRequest;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.cylavik.bls.common.model.UserGradeInfo;

import java.util.Map;

/**
 * 获取用户档位信息repository
 */
public final class RepositoryGetUserGradeInfo extends CommonMApiBaseRepository {

    public NetworkRequest request;

    @Override
    public Response performRequest(NetworkRequest<Object> request) {
        return api.getUserGradeInfo(request.mParams);
    }

    public void getUserGradeInfo(MutableLiveData<Resource<Model<UserGradeInfo>>> modelLiveData, Map<String, String> params) {
        request = new NetworkRequest(modelLiveData);
        // The map is stored by reference, and neither this method nor performRequest checks it for
        // null.
        request.mParams = params;
        load(request);
    }
}
