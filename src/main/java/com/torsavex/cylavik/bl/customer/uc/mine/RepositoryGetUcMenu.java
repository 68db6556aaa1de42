/*
 * Loads the configured mine menu. fetchUcMenu stores the caller's parameter map on a new request
 * and hands it to load. performRequest passes that whole map to businessApi.getMineMenu, so its
 * entries become the query parameters.
 */
package com.torsavex.cylavik.bl.customer.uc.mine;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.base.Response;
import com.torsavex.awesome.common.mvvm.model.NetworkRequest;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.cylavik.bl.customer.uc.mine.model.MineMenuModel;

import java.util.Map;

/**
 * 我的-拉取配置菜单
 */
public final class RepositoryGetUcMenu extends MineBusinessApiBaseRepository {
    public NetworkRequest request;

    @Override
    public Response performRequest(NetworkRequest<Object> request) {
        return businessApi.getMineMenu(request.mParams);
    }

    public void fetchUcMenu(final MutableLiveData<Resource<Model<MineMenuModel>>> result, Map<String, String> params) {
        request = new NetworkRequest(result);
        // The caller's map is stored as the request params with no copying or added keys, so any
        // change the caller makes to it afterwards is seen by the request.
        request.mParams = params;
        load(request);
    }

}
