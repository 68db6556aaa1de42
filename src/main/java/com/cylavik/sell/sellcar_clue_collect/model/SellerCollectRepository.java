/*
 * Submits collected seller data and delivers the SubmitIdModel result to the caller's LiveData.
 * The caller's map becomes the request header map, and onProcess passes that whole map to
 * submitSellerCollect.
 */
package com.cylavik.sell.sellcar_clue_collect.model;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.network.model.SubmitIdModel;
import com.oblalor.android.network.retrofit.CylavikApiRepository;

import java.util.Map;

public class SellerCollectRepository extends CylavikApiRepository {

    public void submitCollect(MutableLiveData<Resource<Model<SubmitIdModel>>> liveData, String id, Map<String, String> map) {
        NetworkRequest request = new NetworkRequest<>((MutableLiveData) liveData);
        // The caller's map object is used directly, so the "id" entry added below also appears in
        // that map. The map must be non-null whenever id is non-empty.
        request.headers = map;
        if (!TextUtils.isEmpty(id)) {
            request.headers.put("id", id);
        }
        load(request);
    }

    @Override
    public com.torsavex.galaxy.common.base.Response onProcess(NetworkRequest<Object> request) {
        // With a null map and an empty id, the headers stay null and no response is returned.
        if (request.headers == null) {
            return null;
        }
        return mLoginFreeApi.submitSellerCollect(request.headers);
    }
}
