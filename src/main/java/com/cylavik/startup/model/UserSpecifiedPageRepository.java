/*
 * Asks the cloud API which page the user should be sent to, passing a fixed osType parameter.
 * loadUserSpecifiedPage builds the request around the caller's LiveData and hands it to load,
 * which calls back into onProcess to run the actual API call.
 */
package com.cylavik.startup.model;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.network.model.startup.UserSpecifiedPageModel;
import com.oblalor.android.network.retrofit.CylavikCloudRepository;

import java.util.HashMap;

/**
 * 根据条件要求进入的特定页
 */

public class UserSpecifiedPageRepository extends CylavikCloudRepository {

    /*
     * 条件化要求进入的页面
     */
    public void loadUserSpecifiedPage(MutableLiveData<Resource<Model<UserSpecifiedPageModel>>> liveData) {
        // The raw cast lets the typed LiveData be carried by an untyped NetworkRequest so the base
        // repository can post the response into it.
        NetworkRequest<Object> request = new NetworkRequest<>((MutableLiveData) liveData);
        request.params = new HashMap<>();
        request.params.put("osType", "2");
        load(request);
    }

    @Override
    public com.torsavex.galaxy.common.base.Response onProcess(NetworkRequest<Object> request) {
        // A null request yields a null response instead of an API call.
        if (request == null) {
            return null;
        }
        // Reads back the osType value stored in loadUserSpecifiedPage; no other parameter is sent.
        return mCylavikCloudApi.getUserSpecifiedPage(request.params.get("osType"));
    }
}
