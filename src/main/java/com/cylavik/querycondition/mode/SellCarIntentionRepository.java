/*
 * Fetches the sell-car intention list. loadSellCarIntention wraps the caller's LiveData in a
 * request and hands it to the inherited load. load then calls onProcess to issue the API call. The
 * request carries nothing beyond the LiveData because the call takes no arguments.
 */
package com.cylavik.querycondition.mode;

import androidx.lifecycle.MutableLiveData;
import androidx.annotation.NonNull;

import com.oblalor.android.network.model.sell.SellCarIntentionModel;
import com.oblalor.android.network.retrofit.NewCylavikRepository;
import com.cylavik.android.network.Model;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;

/**
 * 卖车意向
 */
public class SellCarIntentionRepository extends NewCylavikRepository {

    public void loadSellCarIntention(@NonNull MutableLiveData<Resource<Model<SellCarIntentionModel>>> liveData) {
        load(new NetworkRequest<Object>((MutableLiveData) liveData));
    }

    @Override
    public com.torsavex.galaxy.common.base.Response onProcess(@NonNull NetworkRequest<Object> request) {
        return api.getSellCarIntention();
    }
}
