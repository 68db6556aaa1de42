/*
 * Turns contact authorization on or off. setUserContactAuth encodes the flag under "operation" and
 * passes the request to the inherited load. onProcess sends that value to
 * mCylavikCloudApi.setAuthOperation.
 */
package com.cylavik.mine.model;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.ModelNoData;
import com.oblalor.android.network.retrofit.CylavikCloudRepository;

import java.util.HashMap;

/**
 * 设置用户联系授权
 */
public class UserContactAuthSetRepository extends CylavikCloudRepository {

    public void setUserContactAuth(MutableLiveData<Resource<ModelNoData>> liveData, boolean isAuthOpen) {
        NetworkRequest<Object> networkRequest = new NetworkRequest<>((MutableLiveData) liveData);
        networkRequest.headers = new HashMap<>();
        // The flag is encoded as "1" for true and "0" for false, so only these two strings are
        // ever sent.
        networkRequest.headers.put("operation", isAuthOpen ? "1" : "0");
        load(networkRequest);
    }

    @Override
    public Response onProcess(NetworkRequest<Object> networkRequest) {
        // A request without a header map returns null instead of calling the api.
        if(networkRequest.headers==null)return null;
        return mCylavikCloudApi.setAuthOperation(networkRequest.headers.get("operation"));
    }
}
