/*
 * Submits a subscription message: submitSubscribeMsg packs four string arguments into a new
 * NetworkRequest for the inherited load, and performRequest reads them back by the same keys to
 * call api.submitSubscribeMsg in a fixed argument order.
 */
package com.torsavex.cylavik.bl.wares;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.base.Response;
import com.torsavex.awesome.common.mvvm.model.NetworkRequest;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.cylavik.bl.wares.model.SubmitScribeModel;

public final class RepositorySubmitSubscribeMsg extends WaresApiBaseRepository {

    public NetworkRequest request;

    public void submitSubscribeMsg(MutableLiveData<Resource<Model<SubmitScribeModel>>> liveData, String clueId, String conditions, String canReplace, String noticeAuthStatus) {

        request = new NetworkRequest(liveData);
        request.mParams = new ArrayMap();
        // All four keys must match the ones read in performRequest; a renamed key would reach the
        // Api call as null.
        request.mParams.put("clueId", clueId);
        request.mParams.put("conditions", conditions);
        request.mParams.put("canReplace", canReplace);
        request.mParams.put("noticeAuthStatus", noticeAuthStatus);

        load(request);
    }

    @Override
    public Response performRequest(NetworkRequest<Object> networkRequest) {
        // The argument order here must follow api.submitSubscribeMsg's parameter order, since all
        // four are Strings and a swap would not fail to compile.
        return api.submitSubscribeMsg(
                networkRequest.mParams.get("clueId"),
                networkRequest.mParams.get("conditions"),
                networkRequest.mParams.get("canReplace"),
                networkRequest.mParams.get("noticeAuthStatus"));
    }

}
