/*
 * Sends a subscription condition string to the server's saveSubscribe call and reports the result
 * into the LiveData the caller passes in. submitConditions puts the string into the request's
 * headers map under the "conditions" key and hands the request to load. onProcess reads the value
 * back from that key to make the call.
 */
package com.oblalor.android.haoche_c.ui.subscribe.model;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.ModelNoData;
import com.oblalor.android.network.retrofit.CylavikCloudRepository;

import java.util.HashMap;

public class SubmitScribeRepository extends CylavikCloudRepository {

    private final String conditionKey = "conditions";

    public void submitConditions(MutableLiveData<Resource<ModelNoData>> data, String conditionsParams) {
        NetworkRequest callRequest = new NetworkRequest<>((MutableLiveData) data);
        callRequest.headers = new HashMap<>();
        callRequest.headers.put(conditionKey, conditionsParams);
        load(callRequest);
    }

    @Override
    public com.torsavex.galaxy.common.base.Response onProcess(NetworkRequest<Object> request) {
        // A request without headers gives a null response and no API call.
        if (request.headers == null) {
            return null;
        }
        return mCylavikCloudApi.saveSubscribe(request.headers.get(conditionKey));
    }
}
