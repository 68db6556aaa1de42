/*
 * Asks the login-free API to send a verification code to a phone number. sendCode stores the
 * number under "phone" in a NetworkRequest bound to the caller's LiveData and passes it to load;
 * onProcess reads that key back for the call.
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

public class CodeSendRepository extends CylavikApiRepository {
    /**
     * The result type is ModelNoData, so the LiveData reports only the status and carries no
     * payload.
     */
    public void sendCode(@NonNull MutableLiveData<Resource<ModelNoData>> liveData, String mobile) {
        NetworkRequest request = new NetworkRequest(liveData);
        request.params = new HashMap<>();
        request.params.put("phone", mobile);
        load(request);
    }

    @Override
    public Response onProcess(@NonNull NetworkRequest<Object> request) {
        if (request.params == null) {
            return null;
        }
        // Returns null instead if params were never set.
        return mLoginFreeApi.sendVerifyCode(request.params.get("phone"));
    }
}
