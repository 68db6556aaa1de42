/*
 * Requests car card details for a set of clue ids. loadCarCardInfo stores the ids in the request's
 * headers map under "clueIds" and hands the request to the inherited load. onProcess reads the
 * same key back to make the API call.
 */
package com.oblalor.android.im.model;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.network.model.im.ImCarCardModel;
import com.oblalor.android.network.retrofit.CylavikCloudRepository;

import java.util.HashMap;

public class CarCardInfoRepository extends CylavikCloudRepository {

    public void loadCarCardInfo(MutableLiveData<Resource<Model<ImCarCardModel>>> result, String clueIds) {
        // The raw cast lets the typed LiveData be passed to the generic NetworkRequest
        // constructor.
        NetworkRequest request = new NetworkRequest<>((MutableLiveData) result);
        request.headers = new HashMap<>();
        request.headers.put("clueIds", clueIds);
        load(request);
    }

    @Override
    public com.torsavex.galaxy.common.base.Response onProcess(NetworkRequest<Object> resource) {
        // Without a headers map there are no ids to send, so no response is built.
        if (resource.headers == null) {
            return null;
        }
        String clueIds = resource.headers.get("clueIds");
        return mCylavikCloudApi.fetchCarCardDetail(clueIds);
    }
}
