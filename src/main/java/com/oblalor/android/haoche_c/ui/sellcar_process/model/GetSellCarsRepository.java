/*
 * Fetches one page of the sell-progress list. loadSellCars puts page and limit into a new header
 * map on a request wrapped around the caller's LiveData and calls the inherited load. onProcess
 * reads those keys and passes them to getSellCars on mLoginFreeApi.
 */
package com.oblalor.android.haoche_c.ui.sellcar_process.model;

import androidx.lifecycle.MutableLiveData;
import androidx.annotation.NonNull;

import com.oblalor.android.network.model.sell.SellCarModel;
import com.oblalor.android.network.retrofit.CylavikApiRepository;
import com.cylavik.android.network.Model;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;

import java.util.HashMap;

/**
 * 获取卖车进度列表
 */
public class GetSellCarsRepository extends CylavikApiRepository {

    @Override
    public Response onProcess(@NonNull NetworkRequest<Object> request) {
        // With no header map, null is returned and no request goes out.
        if (request.headers == null) {
            return null;
        }
        return mLoginFreeApi.getSellCars(
                request.headers.get("page"),
                request.headers.get("limit")
        );
    }

    public void loadSellCars(MutableLiveData<Resource<Model<SellCarModel>>> result, String page, String limit) {
        // Paging values are passed through unchanged as Strings, e.g. page "1", limit "10". No
        // parsing or range check happens here.
        NetworkRequest request = new NetworkRequest<>((MutableLiveData) result);
        request.headers = new HashMap<>();
        request.headers.put("page", page);
        request.headers.put("limit", limit);
        load(request);
    }
}
