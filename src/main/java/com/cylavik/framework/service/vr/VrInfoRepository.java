/*
 * Fetches VR info for a clue id: requestVrInfo wraps the caller's LiveData in a request carrying
 * the id as a clueId header and passes it to load, and onProcess reads that header back to call
 * fetchVrInfo.
 */
package com.cylavik.framework.service.vr;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.network.model.detail.VrInfoModel;
import com.oblalor.android.network.retrofit.CylavikCloudRepository;

import java.util.HashMap;

class VrInfoRepository extends CylavikCloudRepository {

    public void requestVrInfo(MutableLiveData<Resource<Model<VrInfoModel>>> data, String clueId) {
        // The raw cast lets the typed LiveData fit the request's Object type.
        NetworkRequest<Object> request = new NetworkRequest<>((MutableLiveData) data);
        request.headers = new HashMap<>();
        request.headers.put("clueId", clueId);
        load(request);
    }

    @Override
    public Response onProcess(NetworkRequest<Object> request) {
        // Without headers there is no id, so no call is made and null is returned.
        if(request.headers == null){
            return null;
        }
        return mCylavikCloudApi.fetchVrInfo(request.headers.get("clueId"));
    }
}
