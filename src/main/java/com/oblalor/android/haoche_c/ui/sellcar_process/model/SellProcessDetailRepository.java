/*
 * Loads the sell-process detail for a single clue. loadSellProcessDetail stores clue_id in a new
 * header map on a request wrapped around the caller's LiveData and calls the inherited load.
 * onProcess reads that key and calls getSellProcessDetail on mLoginFreeApi.
 */
package com.oblalor.android.haoche_c.ui.sellcar_process.model;

import androidx.lifecycle.MutableLiveData;
import androidx.annotation.NonNull;

import com.oblalor.android.network.model.sell.SellProcessDetailModel;
import com.oblalor.android.network.retrofit.CylavikApiRepository;
import com.cylavik.android.network.Model;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;

import java.util.HashMap;

/**
 * 卖车流程详情请求
 */
public class SellProcessDetailRepository extends CylavikApiRepository {
    @Override
    public Response onProcess(@NonNull NetworkRequest<Object> request) {
        // Returns null when the request carries no header map.
        if (request.headers == null) {
            return null;
        }
        return mLoginFreeApi.getSellProcessDetail(request.headers.get("clue_id"));
    }

    public void loadSellProcessDetail(MutableLiveData<Resource<Model<SellProcessDetailModel>>> result, String clueId) {
        // clue_id is the only key set here, and it is the only one onProcess reads.
        NetworkRequest request = new NetworkRequest<>((MutableLiveData) result);
        request.headers = new HashMap<>();
        request.headers.put("clue_id", clueId);
        load(request);
    }

}
