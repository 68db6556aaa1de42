/*
 * Loads a page of price-cut records for a list type. requestPriceCutRecords stores type, page and
 * pageSize as strings in the request map, and onProcess passes them in that order to
 * fetchPriceCutRecords.
 */
package com.oblalor.android.haoche_c.ui.detail.model;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.network.model.PriceCutModel;
import com.oblalor.android.network.retrofit.CylavikCloudRepository;

import java.util.HashMap;

/**
 * 新降价数据
 */

public class NewPriceCutRecordsRepository extends CylavikCloudRepository {

    /**
     * @param type     榜单类型
     * @param page     页码
     * @param pageSize 当前页的条数
     */
    public void requestPriceCutRecords(MutableLiveData<Resource<Model<PriceCutModel>>> liveData, String type,
                                       String page, String pageSize) {
        NetworkRequest request = new NetworkRequest<>((MutableLiveData) liveData);
        request.headers = new HashMap<>(4);
        // The values stay strings from end to end and are neither parsed nor range-checked here,
        // so page "2" with pageSize "20" is forwarded exactly as given.
        request.headers.put("type", type);
        request.headers.put("page", page);
        request.headers.put("pageSize", pageSize);
        load(request);
    }

    @Override
    public Response onProcess(NetworkRequest<Object> request) {
        // Null is returned instead of calling the API only when the map itself is missing; missing
        // keys are still passed along as null.
        if (request.headers == null) {
            return null;
        }
        return mCylavikCloudApi.fetchPriceCutRecords(
                request.headers.get("type"), request.headers.get("page"), request.headers.get("pageSize"));
    }
}
