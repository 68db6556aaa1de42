/*
 * Loads push-list data for a query string into the given LiveData. getMsgPushList stores the key
 * in the request headers under "params" and starts the base class load. onProcess reads the key
 * back to call the login-free push list API, and returns a null response when the request has no
 * headers.
 */
package com.cylavik.message.model;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.network.model.MessagePushListBean;
import com.oblalor.android.network.retrofit.CylavikApiRepository;

import java.util.HashMap;
import java.util.Map;

public class GetMsgPushListRepository extends CylavikApiRepository {
    public static final String PUSHLIST_PARAMS = "params";
    public void getMsgPushList(MutableLiveData<Resource<Model<Map<String, MessagePushListBean>>>> data, String key) {
        NetworkRequest<Object> request = new NetworkRequest<>((MutableLiveData) data);
        request.headers = new HashMap<>();
        request.headers.put(PUSHLIST_PARAMS, key);
        load(request);
    }

    @Override
    public Response onProcess(NetworkRequest<Object> request) {
        if (request.headers == null) {
            return null;
        }
        Map<String, String> params = request.headers;
        return mLoginFreeApi.fetchMessagePushList(params.get(PUSHLIST_PARAMS));
    }
}
