/*
 * Fetches a native IM URI for a live-room seller. loadNativeUri builds the request parameters and
 * hands the request, bound to the caller's LiveData, to the inherited load; onProcess passes those
 * parameters to getNativeUri on the inherited API client.
 */
package com.cylavik.liveroom.model;

import androidx.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.oblalor.android.network.model.NativeImAb;
import com.oblalor.android.network.retrofit.CylavikCloudRepository;
import com.torsavex.galaxy.network.Model;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;

import java.util.HashMap;

public class LiveGetNativeUriRepository extends CylavikCloudRepository {
    public void loadNativeUri(@NonNull MutableLiveData<Resource<Model<NativeImAb>>> data, String sellerId) {
        NetworkRequest request = new NetworkRequest(data);
        request.params = new HashMap<>();
        // A null or empty sellerId leaves out dealerId, so the request then carries only pos.
        if (!TextUtils.isEmpty(sellerId)) {
            request.params.put("dealerId", sellerId);
        }
        // pos is added on every call.
        request.params.put("pos", "cheshang_live_detail_im");
        load(request);
    }

    @Override
    public com.torsavex.galaxy.common.base.Response onProcess(@NonNull NetworkRequest<Object> request) {
        return mCylavikCloudApi.getNativeUri(request.params);
    }
}
