/*
 * Fetches a browse list for one or more clue ids through imApi and delivers it into a
 * caller-supplied LiveData. loadBrowseList builds a request holding the ids under "clueIds" and
 * executes it, and performRequest reads that same key back, so both strings must match.
 */
package com.torsavex.cylavik.bl.customer.communicate;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.base.Response;
import com.torsavex.awesome.common.mvvm.model.NetworkRequest;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.cylavik.bl.customer.communicate.im.model.ImCarSourceModel;

import java.util.List;

/**
 * 获取浏览记录列表
 */
public final class RepositoryGetBrowseList extends CommunicateIMApiBaseRepository {

    /**
     * Replaced by each load call, so it holds only the most recent request.
     */
    public NetworkRequest request;

    @Override
    public Response performRequest(NetworkRequest<Object> request) {
        return imApi.getBrowseList(request.mParams.get("clueIds"));
    }

    public void loadBrowseList(MutableLiveData<Resource<Model<List<ImCarSourceModel>>>> resultLiveData, String clueIds) {
        // The raw cast drops the generic arguments so the typed LiveData fits the request
        // constructor.
        this.request = new NetworkRequest<>((MutableLiveData) resultLiveData);
        this.request.mParams = new ArrayMap<>();

        this.request.mParams.put("clueIds", clueIds);
        execute(this.request);
    }

}
