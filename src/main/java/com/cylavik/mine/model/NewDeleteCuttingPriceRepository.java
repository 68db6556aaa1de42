/*
 * Deletes price-drop reminders. deleteCuttingPrice joins the given ids into one comma-separated
 * string stored under "body" and passes the request to the inherited load. onProcess sends that
 * string to mCylavikCloudApi.deleteReduceRecords.
 */
package com.cylavik.mine.model;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.ModelNoData;
import com.oblalor.android.network.retrofit.CylavikCloudRepository;

import java.util.HashMap;
import java.util.List;

/**
 * 删除降价提醒
 */
public class NewDeleteCuttingPriceRepository extends CylavikCloudRepository {
    public void deleteCuttingPrice(MutableLiveData<Resource<ModelNoData>> liveData, List<String> params) {
        // An empty list returns before any request is built, so this call never touches the
        // LiveData.
        if (EmptyUtil.isEmpty(params)) {
            return;
        }
        StringBuilder listStr = new StringBuilder();
        // The loop joins with commas and leaves no trailing separator. For ["a","b","c"] a comma
        // follows only indices 0 and 1, giving "a,b,c". A single id gives just that id.
        for (int j = 0; j < params.size(); j++) {
            listStr.append(params.get(j));
            if (j < params.size() - 1) {
                listStr.append(",");
            }
        }
        NetworkRequest<Object> networkRequest = new NetworkRequest<>((MutableLiveData) liveData);
        // An initial capacity of 2 is enough for the single entry stored.
        networkRequest.headers = new HashMap<>(2);
        networkRequest.headers.put("body", listStr.toString());
        load(networkRequest);
    }

    @Override
    public Response onProcess(NetworkRequest<Object> networkRequest) {
        if(networkRequest.headers==null)return null;
        // A missing map yields null and no api call.
        return mCylavikCloudApi.deleteReduceRecords(networkRequest.headers.get("body"));
    }
}
