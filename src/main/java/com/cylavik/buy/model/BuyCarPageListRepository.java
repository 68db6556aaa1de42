/*
 * Requests the buy-car list page. loadCarList adds fixed query entries to the caller's map, stores
 * that map in request.headers and starts the request. onProcess passes the same map to
 * fetchCarList, and results go to the given LiveData.
 */
package com.cylavik.buy.model;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.network.model.ListPageModel;
import com.oblalor.android.network.retrofit.CylavikCloudRepository;
import com.oblalor.android.service.AbTestServiceImpl;

import java.util.Map;

/**
 * 购车一级页列表数据请求
 * 从 {@link CylavikCloudRepository} 获取数据
 */
public class BuyCarPageListRepository extends CylavikCloudRepository {

    /**
     * @param params 请求的参数集合
     */
    public void loadCarList(MutableLiveData<Resource<Model<ListPageModel>>> liveData,
                            Map<String, String> params) {
        // The raw cast lets a typed LiveData be stored in a request typed on Object.
        NetworkRequest<Object> request = new NetworkRequest<>((MutableLiveData) liveData);
        // These entries are written into the caller's own map and overwrite any same keys; a null
        // map throws here.
        params.put("detail_abtest", AbTestServiceImpl.getInstance().getDetailAbTest());
        params.put("ec_buy_car_list_ab", "1");
        params.put("mti_param", "c2c.android.12.list");
        params.put("scene_id", "list");
        request.headers = params;
        load(request);
    }

    @Override
    public com.torsavex.galaxy.common.base.Response onProcess(NetworkRequest<Object> request) {
        // The headers map is the full query sent to fetchCarList.
        return mCylavikCloudApi.fetchCarList(request.headers);
    }
}
