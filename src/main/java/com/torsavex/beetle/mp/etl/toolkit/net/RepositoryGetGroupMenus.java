/*
 * Fetches the menu items of one group. loadGroupMenus stores six query values, including groupKey,
 * in a new NetworkRequest tied to the caller's LiveData, keeps it in the public request field and
 * hands it to load. performRequest reads the values back under the same keys and calls the
 * getGroupMenus endpoint.
 */
package com.torsavex.beetle.mp.etl.toolkit.net;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.base.Response;
import com.torsavex.awesome.common.mvvm.model.NetworkRequest;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.beetle.mp.etl.toolkit.entry.ToolkitAllMenuResponseModel;

public final class RepositoryGetGroupMenus extends NetMockApiBaseRepository {

    public NetworkRequest request;

    public RepositoryGetGroupMenus() {
    }

    @Override
    public Response performRequest(NetworkRequest<Object> request) {
        // Reads the request parameter, not the field of the same name; a key missing from mParams
        // gives null, which Retrofit leaves out of the query.
        return api.getGroupMenus(request.mParams.get("productId"),
                request.mParams.get("guid"),
                request.mParams.get("userId"),
                request.mParams.get("appPlatform"),
                request.mParams.get("packageType"),
                request.mParams.get("groupKey"));
    }

    public void loadGroupMenus(MutableLiveData<Resource<Model<ToolkitAllMenuResponseModel>>> data,
                                            String productId,
                                            String guid,
                                            String userId,
                                            String appPlatform,
                                            String packageType,
                                            String groupKey) {
        // Each call replaces the field, so it holds only the latest request; the map keys must
        // match those read in performRequest.
        request = new NetworkRequest(data);
        request.mParams = new ArrayMap();
        request.mParams.put("productId", productId);
        request.mParams.put("guid", guid);
        request.mParams.put("userId", userId);
        request.mParams.put("appPlatform", appPlatform);
        request.mParams.put("packageType", packageType);
        request.mParams.put("groupKey", groupKey);
        load(request);
    }
}
