/*
 * Sends a "say hello" request for the current IM user. It puts the IM uid and any non-empty
 * optional values into a header map on a request built around the caller's LiveData, then calls
 * load. onProcess hands that map to the cloud API.
 */
package com.oblalor.android.im;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.ModelNoData;
import com.oblalor.android.network.retrofit.CylavikCloudRepository;
import com.cylavik.im.imsdk.chat.ImSdkManager;

import java.util.HashMap;

public class ImSayHelloRepository extends CylavikCloudRepository {

    public void sendSayHello(MutableLiveData<Resource<ModelNoData>> responseData,
                             String groupId,
                             String trackingData,
                             String entrance,
                             String businessData) {
        // The IM uid is always added; the other four values are added only when they are neither
        // null nor empty, so the API sees no key for a missing value.
        NetworkRequest<Object> request = new NetworkRequest(responseData);
        request.headers = new HashMap<>();
        request.headers.put("imUserUid", ImSdkManager.getInstance().getUid());

        if (!TextUtils.isEmpty(groupId)) {
            request.headers.put("groupId", groupId);
        }

        if (!TextUtils.isEmpty(trackingData)) {
            request.headers.put("trackingData", trackingData);
        }

        if (!TextUtils.isEmpty(entrance)) {
            request.headers.put("entrance", entrance);
        }

        if (!TextUtils.isEmpty(businessData)) {
            request.headers.put("businessData", businessData);
        }

        load(request);
    }

    @Override
    public com.torsavex.galaxy.common.base.Response onProcess(NetworkRequest<Object> request) {
        // A request with no header map gets null back and no API call.
        if (request.headers == null) {
            return null;
        }
        return mCylavikCloudApi.sendSayHello(request.headers);
    }
}
