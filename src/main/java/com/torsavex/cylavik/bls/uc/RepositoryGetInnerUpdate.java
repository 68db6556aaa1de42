/*
 * Repository for the batch content search. loadInnerUpdate wraps the caller's LiveData in a new
 * request, attaches the parameter map, stores the request and passes it to the base load;
 * performRequest then sends that map to batchSearchContent.
 */
package com.torsavex.cylavik.bls.uc;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.base.Response;
import com.torsavex.awesome.common.mvvm.model.NetworkRequest;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.network.ext.Model;

import java.util.List;
import java.util.Map;

public final class RepositoryGetInnerUpdate extends UcApiCloudBaseRepository {
    public NetworkRequest request;

    @Override
    public Response performRequest(NetworkRequest<Object> networkRequest) {
        return apiCloud.batchSearchContent(networkRequest.mParams);
    }

    public void loadInnerUpdate(MutableLiveData<Resource<Model<Map<String, List<InnerUpdateModel>>>>> liveData, Map<String, String> params) {
        request = new NetworkRequest((MutableLiveData) liveData);
        // The caller's map is attached as is and forwarded whole as the search parameters.
        request.mParams = params;
        load(request);
    }
}
