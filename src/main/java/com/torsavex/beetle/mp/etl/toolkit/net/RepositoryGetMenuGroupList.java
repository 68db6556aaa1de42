/*
 * Fetches a product's group list together with its menus, delivered as ToolkitResponseModel rather
 * than the item list model. loadMenuGroupList stores five query values in a new NetworkRequest
 * tied to the caller's LiveData, keeps it in the public request field and hands it to load.
 * performRequest reads them back and calls the getAllGroupWithMenus endpoint.
 */
package com.torsavex.beetle.mp.etl.toolkit.net;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.base.Response;
import com.torsavex.awesome.common.mvvm.model.NetworkRequest;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.beetle.mp.etl.toolkit.entry.ToolkitResponseModel;

public final class RepositoryGetMenuGroupList extends NetMockApiBaseRepository {

    public NetworkRequest request;

    public RepositoryGetMenuGroupList() {
    }

    @Override
    public Response performRequest(NetworkRequest<Object> request) {
        // Reads the request parameter, not the field of the same name; a missing key gives null,
        // which Retrofit omits.
        return api.getAllGroupWithMenus(request.mParams.get("productId"),
                request.mParams.get("guid"),
                request.mParams.get("userId"),
                request.mParams.get("appPlatform"),
                request.mParams.get("packageType"));
    }

    public void loadMenuGroupList(MutableLiveData<Resource<Model<ToolkitResponseModel>>> data,
                                            String productId,
                                            String guid,
                                            String userId,
                                            String appPlatform,
                                            String packageType) {
        // Each call replaces the field, so it holds only the latest request.
        request = new NetworkRequest(data);
        request.mParams = new ArrayMap();
        request.mParams.put("productId", productId);
        request.mParams.put("guid", guid);
        request.mParams.put("userId", userId);
        request.mParams.put("appPlatform", appPlatform);
        request.mParams.put("packageType", packageType);
        load(request);
    }
}
