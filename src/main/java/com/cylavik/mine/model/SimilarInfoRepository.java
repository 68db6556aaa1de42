/*
 * Loads similar car sources, one page at a time. getSimilarInfo stores the clue id, the page and a
 * fixed page size as strings, then passes the request to the inherited load. onProcess reads the
 * three values back for mCylavikCloudApi.fetchSimilarCars.
 */
package com.cylavik.mine.model;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.network.model.owner.SimilarInfoModel;
import com.oblalor.android.network.retrofit.CylavikCloudRepository;

import java.util.HashMap;

/**
 * 相似车源
 */
public class SimilarInfoRepository extends CylavikCloudRepository {

    public void getSimilarInfo(MutableLiveData<Resource<Model<SimilarInfoModel>>> liveData, String params, int page) {
        NetworkRequest<Object> networkRequest = new NetworkRequest<>((MutableLiveData) liveData);
        networkRequest.headers = new HashMap<>();
        networkRequest.headers.put("clueId", params);
        // The int page is converted to text because the header map holds strings, so page 3 is
        // stored as "3".
        networkRequest.headers.put("page", String.valueOf(page));
        // The page size is fixed at 10 for every call.
        networkRequest.headers.put("pageSize", "10");
        load(networkRequest);
    }

    @Override
    public Response onProcess(NetworkRequest<Object> networkRequest) {
        // A missing map returns null without an api call.
        if(networkRequest.headers ==null)return null;
        return mCylavikCloudApi.fetchSimilarCars(
                networkRequest.headers.get("clueId"),
                networkRequest.headers.get("page"),
                networkRequest.headers.get("pageSize"));
    }
}
