/*
 * Fetches the recently browsed car list for a set of clue ids into the caller's LiveData.
 * loadBrowseCars uses the request's headers map to carry clueIds and passes the request to load.
 * onProcess takes the value back out under the same key and calls api.getBrowseCarList.
 */
package com.cylavik.mine;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.network.model.owner.BrowseRecordModel;

public final class RepositoryGetBrowseCars extends MineApiBaseRepository {

    /**
     * 获取最近浏览的车列表
     * @param result - 获取最近浏览的车列表
     * @param clueIds - 车源线索id
     */
    public void loadBrowseCars(MutableLiveData<Resource<Model<BrowseRecordModel>>> result, String clueIds) {
        NetworkRequest<Object> request = new NetworkRequest<>((MutableLiveData) result);
        request.headers = new ArrayMap<>();
        request.headers.put("clueIds", clueIds);
        load(request);
    }

    @Override
    public Response onProcess(NetworkRequest<Object> request) {
        // Without a headers map there is no clueIds value to send, so no API call is made and null
        // is returned.
        if (request.headers == null) {
            return null;
        }
        return api.getBrowseCarList(request.headers.get("clueIds"));
    }

}
