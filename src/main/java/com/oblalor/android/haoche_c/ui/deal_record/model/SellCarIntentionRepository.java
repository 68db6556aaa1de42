/*
 * Requests sell-car intention data. fetchSellCarIntention wraps the caller's LiveData in a
 * NetworkRequest that carries no params and passes it to the inherited load. The onProcess
 * override issues a fixed api call.
 */
package com.oblalor.android.haoche_c.ui.deal_record.model;

import androidx.lifecycle.MutableLiveData;
import androidx.annotation.NonNull;

import com.oblalor.android.network.model.sell.SellCarIntentionModel;
import com.oblalor.android.network.retrofit.NewCylavikRepository;
import com.cylavik.android.network.Model;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;

public class SellCarIntentionRepository extends NewCylavikRepository {

    public SellCarIntentionRepository() {

    }

    public void fetchSellCarIntention(@NonNull MutableLiveData<Resource<Model<SellCarIntentionModel>>> result) {
        final NetworkRequest<Object> networkRequest = new NetworkRequest<Object>((MutableLiveData) result);
        load(networkRequest);
    }

    @Override
    public Response onProcess(@NonNull NetworkRequest<Object> request) {
        // The request argument is not read, so the call is the same whatever request arrives.
        return api.getSellCarIntention();
    }
}
