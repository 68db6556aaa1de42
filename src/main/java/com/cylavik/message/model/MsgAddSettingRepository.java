/*
 * Sends a message setting change. addMessageSetting stores the user id in an instance map, uses
 * the given params as the request headers and starts the base class load. onProcess reads the user
 * id back from that map and passes it with the headers to the configure API. A request without
 * headers gets a null response.
 */
package com.cylavik.message.model;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.ModelNoData;
import com.oblalor.android.network.retrofit.CylavikCloudRepository;

import java.util.HashMap;
import java.util.Map;

public class MsgAddSettingRepository extends CylavikCloudRepository {
    private Map<String, String> map = new HashMap<>();

    public void addMessageSetting(MutableLiveData<Resource<ModelNoData>> data, String from, Map<String, String> params) {
        NetworkRequest<Object> request = new NetworkRequest<>((MutableLiveData) data);
        map.put("user_id", from);
        // The caller's map is used as the headers directly, without copying.
        request.headers = params;
        load(request);
    }


    @Override
    public Response onProcess(NetworkRequest<Object> request) {
        if (request.headers == null) {
            return null;
        }
        return mCylavikCloudApi.addMessageConfigure(map.get("user_id"), request.headers);
    }
}
