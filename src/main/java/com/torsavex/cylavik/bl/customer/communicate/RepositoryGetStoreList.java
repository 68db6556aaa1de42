/*
 * Fetches the store list from imApi.getStoreList. That call takes no arguments, so the request
 * carries no parameters or body.
 */
package com.torsavex.cylavik.bl.customer.communicate;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.base.Response;
import com.torsavex.awesome.common.mvvm.model.NetworkRequest;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.cylavik.bl.customer.communicate.im.model.ImCarSourceModel;

import java.util.List;

/**
 * 门店列表
 */
public final class RepositoryGetStoreList extends CommunicateIMApiBaseRepository {

    /**
     * Replaced on each loadStoreList call.
     */
    public NetworkRequest request;

    @Override
    public Response performRequest(NetworkRequest<Object> request) {
        return imApi.getStoreList();
    }

    public void loadStoreList(MutableLiveData<Resource<Model<List<ImCarSourceModel>>>> resultLiveData) {
        // Built with the raw constructor, with no generic argument; mParams is never set.
        this.request = new NetworkRequest((MutableLiveData) resultLiveData);
        execute(this.request);
    }

}
