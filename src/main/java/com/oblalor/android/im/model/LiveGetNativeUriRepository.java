/*
 * Asks the cloud API for a native URI. getNativeUri builds a map of query values, and onProcess
 * passes the whole map to the API unchanged, so every key put here is sent.
 */
package com.oblalor.android.im.model;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.network.model.NativeImAb;
import com.oblalor.android.network.retrofit.CylavikCloudRepository;

import java.util.HashMap;

public class LiveGetNativeUriRepository extends CylavikCloudRepository {

    public void getNativeUri(MutableLiveData<Resource<Model<NativeImAb>>> result,String pos,String dealerId,String clueId,String specifyMsg) {
        NetworkRequest request = new NetworkRequest<>((MutableLiveData) result);
        request.headers = new HashMap<>();
        // dealerId, clueId and specifyMsg are added only when non-empty. pos is always put, even
        // if it is null.
        if (!TextUtils.isEmpty(dealerId)) {
            request.headers.put("dealerId", dealerId);
        }
        if (!TextUtils.isEmpty(clueId)) {
            request.headers.put("clueId", clueId);
        }
        request.headers.put("pos",pos);
        // isApp is fixed to "1" for every request built here.
        request.headers.put("isApp","1");
        if (!TextUtils.isEmpty(specifyMsg)) {
            request.headers.put("specifyMsg", specifyMsg);
        }
        load(request);
    }

    @Override
    public com.torsavex.galaxy.common.base.Response onProcess(NetworkRequest<Object> resource) {
        return mCylavikCloudApi.getNativeUri(resource.headers);
    }
}
