/*
 * Fetches the live room options, which take no parameters: loadOptions sends a request with an
 * empty headers map, and onProcess ignores the headers and calls the options API directly.
 */
package com.cylavik.liveroom.model;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.network.model.liveroom.LiveOptionsModel;
import com.oblalor.android.network.retrofit.NewCylavikRepository;

import java.util.HashMap;

public class LiveOptionsRepository extends NewCylavikRepository {

    public void loadOptions(MutableLiveData<Resource<Model<LiveOptionsModel>>> liveData) {
        NetworkRequest request = new NetworkRequest(liveData);
        request.headers = new HashMap<>();
        load(request);
    }

    @Override
    public com.torsavex.galaxy.common.base.Response onProcess(NetworkRequest<Object> params) {
        // Only a null request yields a null response; any other request calls the API.
        if (params == null) {
            return null;
        }
        return api.getLiveOptions();
    }
}
