/*
 * Asks the login-free API for the float window configured for one home page. requestFloatWindow
 * puts the page name under "page" in a request's parameter map, bound to the caller's LiveData,
 * and onProcess reads it back to call fetchFloatWindow.
 */
package com.cylavik.home.model;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.network.model.home.FloatWindowData;
import com.oblalor.android.network.retrofit.CylavikApiRepository;

import java.util.HashMap;

/**
 * 首页浮窗: the float window configured for one page (e.g. "index").
 */
public class FloatWindowRepository extends CylavikApiRepository {

    public void requestFloatWindow(MutableLiveData<Resource<Model<FloatWindowData>>> liveData, String page) {
        NetworkRequest request = new NetworkRequest<>((MutableLiveData) liveData);
        request.params = new HashMap<>();
        request.params.put("page", page);
        load(request);
    }

    @Override
    public Response onProcess(NetworkRequest<Object> networkRequest) {
        // A request built without parameters yields no response instead of failing on the map
        // lookup.
        if (networkRequest.params == null) {
            return null;
        }
        return mLoginFreeApi.fetchFloatWindow(networkRequest.params.get("page"));
    }
}
