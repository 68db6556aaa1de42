/*
 * Sends the user's close feedback for one home card. closeCell stores the cell type and opt key
 * under fixed keys in a request's parameter map, bound to the caller's LiveData. onProcess reads
 * both back by the same keys to call closeHomeCell, whose reply carries no data.
 */
package com.cylavik.home.model;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.ModelNoData;
import com.oblalor.android.network.retrofit.NewCylavikRepository;

import java.util.HashMap;

/**
 * 首页卡片负反馈: tells the server the user closed one card.
 */
public class CloseCellRepository extends NewCylavikRepository {

    public void closeCell(MutableLiveData<Resource<ModelNoData>> liveData, String cellType, String optKey) {
        NetworkRequest request = new NetworkRequest<>((MutableLiveData) liveData);
        request.params = new HashMap<>();
        request.params.put("cellType", cellType);
        request.params.put("optKey", optKey);
        load(request);
    }

    @Override
    public Response onProcess(NetworkRequest<Object> networkRequest) {
        // Without a map there is nothing to send, so no response is made.
        if (networkRequest.params == null) {
            return null;
        }
        return api.closeHomeCell(networkRequest.params.get("cellType"), networkRequest.params.get("optKey"));
    }
}
