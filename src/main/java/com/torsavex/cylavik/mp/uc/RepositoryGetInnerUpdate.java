/*
 * Repository for the inner-update request. load wraps the caller's live data and parameters in a
 * new NetworkRequest, keeps it in request (replacing any earlier one) and passes it to the
 * inherited load. onProcess answers with apiCloud.getInnerUpdate using the request's params.
 */
package com.torsavex.cylavik.mp.uc;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;

import java.util.List;
import java.util.Map;

public final class RepositoryGetInnerUpdate extends UcApiCloudBaseRepository {

    public NetworkRequest request;

    @Override
    public Response onProcess(NetworkRequest<Object> request) {
        return apiCloud.getInnerUpdate(request.params);
    }

    public void load(MutableLiveData<Resource<Model<Map<String, List<InnerUpdateModel>>>>> resultLiveData, Map<String, String> params) {
        request = new NetworkRequest(resultLiveData);
        request.params = params;
        load(request);
    }
}
