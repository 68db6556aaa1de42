/*
 * Loads car details for browsing history. requestBrowseCarsInfo stores clueIds and scene in the
 * request's parameter map before handing it to execute, and performRequest reads them back from
 * that map for cloudApi.getUniformCarList.
 */
package com.torsavex.cylavik.bl.customer.uc.mine;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.base.Response;
import com.torsavex.awesome.common.mvvm.model.NetworkRequest;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.cylavik.bl.customer.uc.mine.browse.BrowseModel;

/**
 * 浏览记录车源信息
 * {@link com.torsavex.cylavik.bl.customer.uc.mine.browse.BrowseModel}
 */
public final class RepositoryGetBrowseCarsInfo extends MineCloudApiBaseRepository {
    public NetworkRequest request;

    @Override
    public Response performRequest(NetworkRequest request) {
        // The keys and String casts must match what requestBrowseCarsInfo puts in the map; a
        // missing key passes null to the API call.
        return cloudApi.getUniformCarList((String)request.mParams.get("clueIds"),(String)request.mParams.get("scene"));
    }

    public void requestBrowseCarsInfo(MutableLiveData<Resource<Model<BrowseModel>>> liveData, String clueIds, String scene) {
        request = new NetworkRequest(liveData);
        // A new map is created for each request, so earlier parameters never leak into a later
        // call.
        request.mParams = new ArrayMap<>();
        request.mParams.put("clueIds", clueIds);
        request.mParams.put("scene", scene);
        execute(request);
    }
}
