/*
 * Requests the plate-city popup data. load stores cityPopStatus under the key of the same name in
 * a new ArrayMap on a NetworkRequest bound to the caller's live data, and onProcess reads it back
 * for api.getPlateCityPopup.
 */
package com.cylavik.buy;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.cylavik.buy.model.PlateCityPopupModel;

public final class RepositoryGetPlateCityPopup
        extends BuyApiBaseRepository {

    public NetworkRequest request;

    public void load(MutableLiveData<Resource<Model<PlateCityPopupModel>>> data,
              String cityPopStatus) {
        request = new NetworkRequest<>((MutableLiveData) data);
        request.params = new ArrayMap<>();
        // The value is passed through unchanged; the key string here and in onProcess must stay
        // identical, or get returns null.
        request.params.put("cityPopStatus", cityPopStatus);
        load(request);
    }

    @Override
    public Response onProcess(NetworkRequest<Object> p) {
        return api.getPlateCityPopup(p.params.get("cityPopStatus"));
    }
}
