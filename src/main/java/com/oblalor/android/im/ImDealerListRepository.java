/*
 * Requests one page of a dealer's cars. loadDealerList stores the query values as strings in the
 * request's header map. onProcess passes that whole map to the API call when the inherited load
 * runs the request, and the result goes to the given LiveData.
 */
package com.oblalor.android.im;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.network.retrofit.CylavikCloudRepository;

import java.util.HashMap;

public class ImDealerListRepository extends CylavikCloudRepository {

    public void loadDealerList(MutableLiveData<Resource<Model<ImDealerListModel>>> livedata, String dealerId, int page) {
        NetworkRequest<Object> request = new NetworkRequest<>((MutableLiveData) livedata);
        request.headers = new HashMap<>();
        // A null or empty dealerId is left out of the map instead of being sent blank.
        if (!TextUtils.isEmpty(dealerId)) {
            request.headers.put("dealerId", dealerId);
        }
        request.headers.put("page", String.valueOf(page));
        // The page size is fixed at 20 and source at 1. The page is sent as given, so page 2
        // becomes "2".
        request.headers.put("pageSize", String.valueOf(20));
        request.headers.put("source", String.valueOf(1));
        load(request);
    }

    @Override
    public Response onProcess(NetworkRequest<Object> request) {
        if (request.headers == null) {
            return null;
        }
        return mCylavikCloudApi.fetchDealerCarList(request.headers);
    }
}
