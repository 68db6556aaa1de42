/*
 * Fetches car-source details for a set of clue ids. loadCarsByClueIds stores the ids in the
 * request's header map and passes the request to the inherited load, which calls onProcess to make
 * the API call and posts the result to the given LiveData.
 */
package com.oblalor.android.im;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.network.model.owner.ImCarSourceModel;
import com.oblalor.android.network.retrofit.CylavikCloudRepository;

import java.util.HashMap;
import java.util.List;

/**
 * 取浏览车源列表
 */
public class ImBrowseListRepository extends CylavikCloudRepository {

    public void loadCarsByClueIds(MutableLiveData<Resource<Model<List<ImCarSourceModel>>>> liveData, String clueIds) {
        // The raw cast lets the typed LiveData be used by a request whose type parameter is
        // Object.
        NetworkRequest<Object> request = new NetworkRequest<>((MutableLiveData) liveData);
        request.headers = new HashMap<>();
        request.headers.put("clueIds", clueIds);
        load(request);
    }

    @Override
    public Response onProcess(NetworkRequest<Object> request) {
        // Returns null when no header map is attached; loadCarsByClueIds always attaches one.
        if (request.headers == null) {
            return null;
        }
        return mCylavikCloudApi.fetchBrowseList(request.headers.get("clueIds"));
    }
}
