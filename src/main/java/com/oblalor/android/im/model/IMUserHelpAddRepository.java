/*
 * Adds a user-help entry for an optional business id. The id travels from addUserHelp to onProcess
 * through the request's headers map under "businessId".
 */
package com.oblalor.android.im.model;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.ModelNoData;
import com.oblalor.android.network.retrofit.CylavikCloudRepository;

import java.util.HashMap;

/**
 * IM用户帮助添加Repository
 */

public class IMUserHelpAddRepository extends CylavikCloudRepository {

    public void addUserHelp(MutableLiveData<Resource<ModelNoData>> result,String businessId) {
        NetworkRequest request = new NetworkRequest<>((MutableLiveData) result);
        request.headers = new HashMap<>();
        // A null or empty id is left out of the map, so onProcess then reads null for the key and
        // passes null to the API.
        if (!TextUtils.isEmpty(businessId)){
            request.headers.put("businessId",businessId);
        }
        load(request);
    }

    @Override
    public com.torsavex.galaxy.common.base.Response onProcess(NetworkRequest<Object> resource) {
        // addUserHelp always creates the headers map, so this read expects requests built there.
        String businessId = resource.headers.get("businessId");
        return mCylavikCloudApi.addUserHelp(businessId);
    }
}
