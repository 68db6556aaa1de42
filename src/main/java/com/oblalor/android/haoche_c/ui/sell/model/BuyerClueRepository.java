/*
 * Reports a seller clue, a phone number plus a position string, to the login-free API. requestClue
 * puts both values into a NetworkRequest tied to the caller's LiveData and passes it to load;
 * onProcess reads the same two keys back to make the call.
 */
package com.oblalor.android.haoche_c.ui.sell.model;

import androidx.lifecycle.MutableLiveData;
import androidx.annotation.NonNull;

import com.oblalor.android.network.retrofit.CylavikApiRepository;
import com.oblalor.android.network.retrofit.ModelNoData;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;

import java.util.HashMap;

public class BuyerClueRepository extends CylavikApiRepository {

    /**
     * The keys "phone" and "position" must match those read in onProcess.
     */
    public void requestClue(@NonNull MutableLiveData<Resource<ModelNoData>> liveData,
                            String mobile, String position) {
        NetworkRequest request = new NetworkRequest(liveData);
        request.params = new HashMap<>();
        request.params.put("phone", mobile);
        request.params.put("position", position);
        load(request);
    }

    @Override
    public Response onProcess(@NonNull NetworkRequest<Object> request) {
        // A request without params produces no response instead of a call with missing values.
        if (request.params == null) {
            return null;
        }
        return mLoginFreeApi.reportSellClue(request.params.get("phone"),
                request.params.get("position"));
    }
}
