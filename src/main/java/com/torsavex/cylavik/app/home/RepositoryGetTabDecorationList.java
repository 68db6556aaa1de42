/*
 * Fetches tab decoration bubbles: the four form values are packed into the request's parameter map
 * under fixed keys, the request goes to the inherited load, and performRequest unpacks the same
 * keys into the form-encoded API call.
 */
package com.torsavex.cylavik.app.home;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.base.Response;
import com.torsavex.awesome.common.mvvm.model.NetworkRequest;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.cylavik.bls.api.TabInfoService;

public final class RepositoryGetTabDecorationList extends HomeMainApiBaseRepository {

    /**
     * Overwritten on each load, so it holds only the latest request.
     */
    public NetworkRequest request;

    public void loadTabDecorationList(MutableLiveData<Resource<Model<TabInfoService.TabDecorationList>>> liveData,
                               String tabIds, String clickTabId,
                               String visitTimes, String guaGuaUserId) {
        request = new NetworkRequest<>((MutableLiveData) liveData);
        // The keys written here must match the ones read back in performRequest; a mismatched key
        // would read as null, and the form call would then omit that field.
        request.mParams = new ArrayMap<>();
        request.mParams.put("tabIds", tabIds);
        request.mParams.put("clickTabId", clickTabId);
        request.mParams.put("visitTimes", visitTimes);
        request.mParams.put("guaGuaUserId", guaGuaUserId);
        load(request);
    }

    @Override
    public Response performRequest(NetworkRequest<Object> request) {
        return mainApi.getTabDecorationList(
                request.mParams.get("tabIds"),
                request.mParams.get("clickTabId"),
                request.mParams.get("visitTimes"),
                request.mParams.get("guaGuaUserId")
        );
    }
}
