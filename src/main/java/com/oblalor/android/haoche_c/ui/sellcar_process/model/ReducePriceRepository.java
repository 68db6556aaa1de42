/*
 * Sends a new price for a clue. reducePrice stores the clue id and new price in a header map and
 * adds an agency value looked up at call time, then calls the inherited load on a request wrapped
 * around the caller's LiveData. onProcess reads all three keys and calls reducePrice on
 * mLoginFreeApi.
 */
package com.oblalor.android.haoche_c.ui.sellcar_process.model;

import androidx.lifecycle.MutableLiveData;
import androidx.annotation.NonNull;

import com.oblalor.android.network.retrofit.CylavikApiRepository;
import com.cylavik.android.network.ModelNoData;
import com.cylavik.framework.core.service.ChannelService;

import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;

import java.util.HashMap;

/**
 * 降价请求
 */
public class ReducePriceRepository extends CylavikApiRepository {

    @Override
    public Response onProcess(@NonNull NetworkRequest<Object> request) {
        // A missing header map yields null and no API call.
        if (request.headers == null) {
            return null;
        }
        return mLoginFreeApi.reducePrice(
                request.headers.get("clue_id"),
                request.headers.get("new_price"),
                request.headers.get("agency"));
    }

    public void reducePrice(MutableLiveData<Resource<ModelNoData>> result, String clueId, String newPrice) {
        NetworkRequest request = new NetworkRequest<>((MutableLiveData) result);
        request.headers = new HashMap<>();
        request.headers.put("clue_id", clueId);
        request.headers.put("new_price", newPrice);
        // The agency is not a parameter. It comes from ChannelService through Common on every
        // call, so callers supply only the clue id and price. This line depends on that service
        // being registered with Common.
        request.headers.put("agency", Common.getInstance().getService(ChannelService.class).getChannel());
        load(request);
    }

}
